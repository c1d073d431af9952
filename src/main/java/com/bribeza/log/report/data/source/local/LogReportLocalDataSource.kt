/*
 * Log report source that stores nothing. Its anchorLog returns a flow that completes without
 * emitting, and getInstance creates one shared instance lazily.
 */
package com.bribeza.log.report.data.source.local

import com.bribeza.log.report.data.request.AnchorLogRequest
import com.bribeza.log.report.data.source.declare.LogReportDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LogReportLocalDataSource private constructor() : LogReportDataSource {

    override fun anchorLog(params: AnchorLogRequest): Flow<Unit> {
        return flow {
            // Nothing is kept locally; the flow completes without emitting.
        }
    }

    companion object {

        @Volatile
        private var instance: LogReportDataSource? = null

        fun getInstance(): LogReportDataSource {
            // Because the field is volatile, the unlocked read sees a fully built instance. The
            // second check inside synchronized keeps two racing threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: LogReportLocalDataSource().also { instance = it }
            }
        }
    }
}
