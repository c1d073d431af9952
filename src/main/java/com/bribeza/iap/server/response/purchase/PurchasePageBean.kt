package com.bribeza.iap.server.response.purchase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The purchase pages: the default one, the holiday offer and the new-user offer.
 */
data class PurchasePageBean(
    @SerializedName("default")
    val default: PurchasePage = PurchasePage(),
    @SerializedName("holiday")
    val holiday: PurchasePage = PurchasePage(),
    @SerializedName("newUser")
    val newUser: PurchasePage = PurchasePage()
) : Serializable
