package com.bribeza.iap.server.response.purchase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data of /api/subscription/cfg: the purchase pages and the user's A/B group.
 */
data class PurchaseConfigResponse(
    @SerializedName("purchasePageBean")
    val purchasePageBean: PurchasePageBean = PurchasePageBean(),
    @SerializedName("comboInfo")
    val comboInfo: ComboInfo? = null
) : Serializable
