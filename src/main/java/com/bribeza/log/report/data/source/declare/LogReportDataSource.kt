/*
 * Declares the contract for the log report sources: sending an anchor log request yields a Flow of
 * Unit.
 */
package com.bribeza.log.report.data.source.declare

import com.bribeza.log.report.data.request.AnchorLogRequest
import kotlinx.coroutines.flow.Flow

interface LogReportDataSource {

    fun anchorLog(params: AnchorLogRequest): Flow<Unit>
}
