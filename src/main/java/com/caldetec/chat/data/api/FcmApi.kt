/*
 * Posts a map body to /api/fcm and gets back an untyped ApiResponse payload.
 */
package com.caldetec.chat.data.api

import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

interface FcmApi {
    @POST("/api/fcm")
    fun postFcm(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<Any>>
}
