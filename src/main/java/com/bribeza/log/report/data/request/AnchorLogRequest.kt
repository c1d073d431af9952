package com.bribeza.log.report.data.request

import com.google.gson.annotations.SerializedName

/**
 * One anchor (event) log sent to api/anchor_log.
 */
data class AnchorLogRequest(
    @SerializedName("anchor")
    var anchor: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("ts")
    var ts: Long = System.currentTimeMillis(),
)
