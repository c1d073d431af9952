package com.bribeza.base.auth.bean

import com.google.gson.annotations.SerializedName

/**
 * Profile of the signed-in user, from the sign-in provider.
 */
data class UserProfile(
    @SerializedName("email")
    var email: String = "",
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("cat_name")
    var catName: String = "",
    @SerializedName("channel")
    var channel: String = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("plat")
    var plat: ArrayList<String> = arrayListOf(),
)
