/*
 * Fetches the inspiration list with a GET built from the caller's map; ChatCache stores this same
 * response type under its own key.
 */
package com.caldetec.chat.data.api

import com.caldetec.chat.data.response.InspirationListResponse
import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface InspirationApi {
    @GET("/chat/inspiration/list")
    fun getInspirationList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<InspirationListResponse>>
}
