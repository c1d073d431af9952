/*
 * Gson model holding a numeric score, default 5, and a rate string.
 */
package com.caldetec.chat.model

import com.google.gson.annotations.SerializedName

data class PurchaseRateVo(
    @SerializedName("score")
    var score: Int = 5,
    @SerializedName("rate")
    var rate: String = "",
)
