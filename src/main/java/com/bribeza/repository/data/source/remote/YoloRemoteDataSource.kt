/*
 * Remote data source whose methods each build an ApiService from the Retrofit instance configured
 * by HttpConfig and turn one endpoint call into a Flow. The methods differ in how they adapt the
 * call: blockWhiteList goes through toFlow, installCall and loginVisitor through requestFlow, and
 * hi is returned as its raw ApiResponse flow. One instance is shared through a lazily created
 * singleton.
 */
package com.bribeza.repository.data.source.remote

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.base.installl.bean.InstallParamsRequest
import com.bribeza.http.RetrofitManager
import com.bribeza.repository.data.response.AuthResponse
import com.bribeza.repository.data.response.RegionsLimitBean
import com.bribeza.repository.data.source.api.ApiService
import com.bribeza.repository.data.source.declare.YoloDataSource
import com.bribeza.repository.http.core.HttpConfig
import com.bribeza.repository.http.model.common.ApiResponse
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.requestFlow
import com.bribeza.repository.http.util.toFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class YoloRemoteDataSource private constructor() : YoloDataSource {

    /**
     * toFlow adapts the call into a Flow<Unit>, so callers get completion or an error but no body.
     */
    override fun goddoBlockWhiteList(): Flow<Unit> {
        return RetrofitManager
            .create(HttpConfig::class.java)
            .create(ApiService::class.java)
            .blockWhiteList(RequestContent.create())
            .toFlow()
    }

    /**
     * Only this call sends a payload, wrapping params with RequestContent.of; the others send an
     * empty RequestContent.create().
     */
    override fun installCall(params: InstallParamsRequest): Flow<InstallCallResponse> {
        return RetrofitManager
            .create(HttpConfig::class.java)
            .create(ApiService::class.java)
            .installCall(RequestContent.of(params))
            .requestFlow()
    }

    override fun signByVisitor(): Flow<AuthResponse> {
        return RetrofitManager
            .create(HttpConfig::class.java)
            .create(ApiService::class.java)
            .loginVisitor(RequestContent.create())
            .requestFlow()
    }

    /**
     * No adapter is applied, so callers receive the ApiResponse wrapper and must check it
     * themselves.
     */
    override fun isAppEnable(): Flow<ApiResponse<RegionsLimitBean>> {
        return RetrofitManager
            .create(HttpConfig::class.java)
            .create(ApiService::class.java)
            .hi(RequestContent.create())
    }

    override fun usageUser(): Flow<ApiResponse<Any>> {
        // Completes without emitting anything.
        return flow { }
    }

    companion object {
        @Volatile
        private var INSTANCE: YoloRemoteDataSource? = null

        fun getInstance(): YoloRemoteDataSource {
            // The first read of the volatile field skips locking once an instance exists; the
            // second check inside synchronized stops two threads that both saw null from creating
            // two instances.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: YoloRemoteDataSource().also { INSTANCE = it }
            }
        }
    }
}
