package com.bribeza.log.report.data.request

import com.google.gson.annotations.SerializedName

/**
 * A batch of track log lines, uploaded together.
 */
data class LogRequest(
    @SerializedName("logs")
    var logs: List<LogEntry> = emptyList(),
)
