/*
 * Posts one batch of queued track logs, answering with the backend envelope as a Flow.
 */
package com.bribeza.log.report.data.source.api

import com.bribeza.log.report.data.request.LogRequest
import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Upload of the queued track logs.
 */
interface LogUploadApi {

    /**
     * A relative path, resolved against the base URL of the client's config.
     */
    @POST("api/track_log")
    fun upload(@Body request: LogRequest): Flow<ApiResponse<Any>>
}
