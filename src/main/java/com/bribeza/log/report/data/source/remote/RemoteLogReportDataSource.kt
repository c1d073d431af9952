/*
 * Log report source that sends anchor logs to the server. It gets a LogReportApi service through
 * RetrofitManager using HttpConfig and converts the request with RequestContent.of. It posts the
 * result and turns the ApiResponse flow into a Flow of Unit with toFlow. One instance is created
 * lazily and shared through getInstance.
 */
package com.bribeza.log.report.data.source.remote

import com.bribeza.http.RetrofitManager
import com.bribeza.log.report.data.request.AnchorLogRequest
import com.bribeza.log.report.data.source.api.LogReportApi
import com.bribeza.log.report.data.source.declare.LogReportDataSource
import com.bribeza.repository.http.core.HttpConfig
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.toFlow
import kotlinx.coroutines.flow.Flow

class RemoteLogReportDataSource private constructor() : LogReportDataSource {

    override fun anchorLog(params: AnchorLogRequest): Flow<Unit> {
        // The service is looked up on each call rather than held in a field.
        return RetrofitManager.create(HttpConfig::class.java)
            .create(LogReportApi::class.java)
            .anchorLog(RequestContent.of(params))
            .toFlow()
    }

    companion object {

        @Volatile
        private var instance: RemoteLogReportDataSource? = null

        fun getInstance(): RemoteLogReportDataSource {
            // This is double-checked locking, so only the first caller to reach the lock builds
            // the instance.
            return instance ?: synchronized(this) {
                instance ?: RemoteLogReportDataSource().also { instance = it }
            }

        }
    }
}
