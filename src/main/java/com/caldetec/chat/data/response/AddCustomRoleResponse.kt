/*
 * Gson target for a JSON reply whose role object defaults to an empty RoleItem.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddCustomRoleResponse(
    @SerializedName("role")
    var role: RoleItem = RoleItem()
) : Serializable
