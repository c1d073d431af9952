package com.bribeza.iap.server.response.purchase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Texts and products of one purchase page. duration: countdown in seconds; endTime: countdown end
 * as a date string.
 */
data class PurchasePage(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subDesc")
    val subDesc: String = "",
    @SerializedName("buttonTitle")
    val buttonTitle: String = "",
    @SerializedName("endTime")
    val endTime: String = "",
    @SerializedName("duration")
    val duration: Long = 0,
    @SerializedName("purchaseList")
    val purchaseList: List<PurchaseItem> = emptyList()
) : Serializable
