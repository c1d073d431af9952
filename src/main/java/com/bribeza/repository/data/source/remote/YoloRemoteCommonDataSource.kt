/*
 * Implements CommonDataSource against the common host: each call builds an InitApi service from
 * RetrofitManager with CommonHttpConfig, then turns the envelope flow into plain results. One
 * shared instance comes from getInstance.
 */
package com.bribeza.repository.data.source.remote

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.base.installl.bean.InstallParamsRequest
import com.bribeza.http.RetrofitManager
import com.bribeza.repository.data.source.api.InitApi
import com.bribeza.repository.data.source.declare.CommonDataSource
import com.bribeza.repository.http.core.CommonHttpConfig
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.requestFlow
import com.bribeza.repository.http.util.toFlow

import kotlinx.coroutines.flow.Flow

class YoloRemoteCommonDataSource private constructor() :
    CommonDataSource {

    /**
     * Sends an empty body and gives Unit on a success envelope; any other code ends the flow with
     * ResponseErrorException.
     */
    override fun hi(): Flow<Unit> {
        return RetrofitManager
            .create(CommonHttpConfig::class.java)
            .create(InitApi::class.java)
            .hi(RequestContent.create())
            .toFlow()
    }

    /**
     * The params go out as their non-null JSON fields; the flow gives the envelope's data.
     */
    override fun firstOpen(params: InstallParamsRequest): Flow<InstallCallResponse> {
        return RetrofitManager
            .create(CommonHttpConfig::class.java)
            .create(InitApi::class.java)
            .firstOpen(RequestContent.of(params))
            .requestFlow()
    }

    companion object {
        @Volatile
        private var INSTANCE: YoloRemoteCommonDataSource? = null

        fun getInstance(): YoloRemoteCommonDataSource {
            // The second check inside the lock keeps two racing threads from each building an
            // instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: YoloRemoteCommonDataSource().also { INSTANCE = it }
            }
        }
    }
}
