package com.bribeza.iap.server.response.purchase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The A/B group the server put the user in for the purchase pages.
 */
data class ComboInfo(
    @SerializedName("promotionName")
    val promotionName: String = "",
    @SerializedName("groupIndex")
    val groupIndex: String = ""
) : Serializable
