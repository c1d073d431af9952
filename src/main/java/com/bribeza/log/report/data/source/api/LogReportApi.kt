/*
 * Retrofit service that posts a map of request fields to the anchor_log endpoint and returns the
 * reply as a flow.
 */
package com.bribeza.log.report.data.source.api

import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

interface LogReportApi {

    /**
     * The map becomes the JSON body.
     */
    @POST("api/anchor_log")
    fun anchorLog(@Body params: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<Any>>
}
