/*
 * Declares two POST calls whose map bodies are sent as request bodies and whose replies come back
 * as a Flow of ApiResponse.
 */
package com.bribeza.repository.data.source.api

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.repository.http.model.common.ApiResponse

import kotlinx.coroutines.flow.Flow

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Title:InitApi
 */
interface InitApi {

    /**
     * Payload left as Any here, unlike ApiService.hi.
     */
    @POST("hi")
    fun hi(@Body body: Map<String,@JvmSuppressWildcards Any>): Flow<ApiResponse<Any>>

    @POST("api/first_open/")
    fun firstOpen(@Body body: Map<String,@JvmSuppressWildcards Any>): Flow<ApiResponse<InstallCallResponse>>
}
