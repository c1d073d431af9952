/*
 * Describes one interest with an id, a title and an integer weight, each read from a snake_case
 * JSON key.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

data class InterestInfo(
    @SerializedName("interest_id")
    var interestId: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("weight")
    val weight: Int = 0
)
