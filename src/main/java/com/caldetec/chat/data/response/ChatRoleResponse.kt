/*
 * Reads the JSON roles array into chatList, a mutable ArrayList of RoleItem.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatRoleResponse(
    @SerializedName("roles")
    var chatList: ArrayList<RoleItem> = arrayListOf()
) : Serializable
