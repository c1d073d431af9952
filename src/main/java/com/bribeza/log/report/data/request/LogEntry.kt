package com.bribeza.log.report.data.request

import com.google.gson.annotations.SerializedName

/**
 * One track log line; TrackWork keeps it as its Gson JSON until it is uploaded.
 */
data class LogEntry(
    @SerializedName("event")
    var event: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("ts")
    var ts: Long = System.currentTimeMillis(),
)
