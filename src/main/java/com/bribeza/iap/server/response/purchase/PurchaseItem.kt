package com.bribeza.iap.server.response.purchase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One product of a purchase page, as /api/subscription/cfg serves it.
 * type: "subs", "inapp" or "lifetime"; discount: e.g. "Save 30%" or "3 Days Free".
 */
data class PurchaseItem(
    @SerializedName("productId")
    val productId: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("discount")
    val discount: String = "",
    @SerializedName("buttonTitle")
    val buttonTitle: String = "",
    /**
     * Price text of the product as billing formats it; empty until billing has answered.
     */
    @SerializedName("convertedPrice")
    var convertedPrice: String = ""
) : Serializable
