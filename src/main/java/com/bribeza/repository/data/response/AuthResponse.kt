package com.bribeza.repository.data.response

import com.google.gson.annotations.SerializedName

/**
 * Data of the visitor login answer.
 */
data class AuthResponse(
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("token")
    var token: String = "",
)
