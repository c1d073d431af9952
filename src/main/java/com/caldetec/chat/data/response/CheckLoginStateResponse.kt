/*
 * Reads the is_login key into isLogin, which stays false unless the reply sets it.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckLoginStateResponse(
    @SerializedName("is_login")
    var isLogin: Boolean = false
) : Serializable
