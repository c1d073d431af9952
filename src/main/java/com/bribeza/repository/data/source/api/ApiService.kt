/*
 * Declares the Retrofit POST endpoints of this repository; each takes a string-keyed map as the
 * request body and returns a Flow of ApiResponse typed by its payload.
 */
package com.bribeza.repository.data.source.api

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.repository.data.response.AuthResponse
import com.bribeza.repository.data.response.RegionsLimitBean
import com.bribeza.repository.http.model.common.ApiResponse

import kotlinx.coroutines.flow.Flow

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  Description:api集合
 */
interface ApiService {

    /**
     * JvmSuppressWildcards keeps the map's Java type as Map<String, Object> so Retrofit can
     * resolve the body type.
     */
    @POST("install_call")
    fun installCall(@Body body: Map<String,@JvmSuppressWildcards Any>): Flow<ApiResponse<InstallCallResponse>>

    @POST("login/visitor")
    fun loginVisitor(@Body body: Map<String,@JvmSuppressWildcards Any>): Flow<ApiResponse<AuthResponse>>

    @POST("usage/user")
    fun usageUser(@Body body: Map<String,@JvmSuppressWildcards Any>): Flow<ApiResponse<Any>>

    @POST("goddo/block_white_list")
    fun blockWhiteList(@Body body: Map<String,@JvmSuppressWildcards Any>): Flow<ApiResponse<Boolean>>

    /**
     * Same path as InitApi.hi, but here the payload is typed as RegionsLimitBean.
     */
    @POST("hi")
    fun hi(@Body body: Map<String,@JvmSuppressWildcards Any>): Flow<ApiResponse<RegionsLimitBean>>
}
