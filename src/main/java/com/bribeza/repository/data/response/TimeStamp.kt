package com.bribeza.repository.data.response

import com.google.gson.annotations.SerializedName

/**
 * Title:TimeStamp
 */
data class TimeStamp(
    @SerializedName("ts")
    var time: Long = -1L,
)
