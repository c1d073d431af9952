/*
 * Repository that answers anchor log calls by passing them to its remote source while also holding
 * a local one. A single shared repository is built from the sources that are passed in, or from
 * the default singletons.
 */
package com.bribeza.log.report.data.source.repository

import com.bribeza.log.report.data.request.AnchorLogRequest
import com.bribeza.log.report.data.source.declare.LogReportDataSource
import com.bribeza.log.report.data.source.local.LogReportLocalDataSource
import com.bribeza.log.report.data.source.remote.RemoteLogReportDataSource
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.JvmOverloads

class LogReportRepository(
    private val remoteDataSource: LogReportDataSource,
    private val localDataSource: LogReportDataSource
) : LogReportDataSource {

    /**
     * The returned flow is the remote source's own flow, with no local fallback added.
     */
    override fun anchorLog(params: AnchorLogRequest): Flow<Unit> {
        return remoteDataSource.anchorLog(params)
    }

    companion object {

        @Volatile
        private var instance: LogReportRepository? = null

        /**
         * Generates Java overloads with none, one or both trailing sources, so Java callers can
         * also rely on the defaults.
         */
        @JvmOverloads
        fun getInstance(
            remoteDataSource: LogReportDataSource = RemoteLogReportDataSource.getInstance(),
            localDataSource: LogReportDataSource = LogReportLocalDataSource.getInstance()
        ): LogReportRepository {
            // Arguments matter only on the first call. Once instance is set, later calls return it
            // and ignore any sources passed in.
            return instance ?: synchronized(this) {
                instance ?: LogReportRepository(remoteDataSource, localDataSource).also { instance = it }
            }
        }
    }
}
