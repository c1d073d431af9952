package com.bribeza.base.auth.bean

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user.
 */
data class User(
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("token")
    var token: String = "",
    @SerializedName("login_with")
    var loginWith: String = "",
    @SerializedName("user_profile")
    var userProfile: UserProfile? = null,
)
