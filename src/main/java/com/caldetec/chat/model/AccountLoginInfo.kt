/*
 * Serializable login-state record parsed by Gson: account type, bind and login flags, and email,
 * defaulting to empty strings or false.
 */
package com.caldetec.chat.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AccountLoginInfo(
    @SerializedName("type") val type: String = "",
    @SerializedName("is_bind") var isBind: Boolean = false,
    @SerializedName("is_login") var isLogin: Boolean = false,
    @SerializedName("email") var email: String = "",
) : Serializable
