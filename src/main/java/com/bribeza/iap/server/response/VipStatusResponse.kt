package com.bribeza.iap.server.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of the business host's /vip/status: whether the server counts the user as paid.
 */
data class VipStatusResponse(
    @SerializedName("is_vip")
    val isVip: Boolean = false
)
