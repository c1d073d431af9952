/*
 * Fetches the user's VIP status from the server as a Flow, through one shared instance. Each call
 * builds the VipStatusApi service from the HttpConfig setup, sends a RequestContent from create(),
 * and wraps the call with requestFlow.
 */
package com.caldetec.chat.data.remote

import com.caldetec.chat.data.api.VipStatusApi
import com.bribeza.iap.server.response.VipStatusResponse
import com.bribeza.http.RetrofitManager
import com.bribeza.repository.http.core.HttpConfig
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.requestFlow
import kotlinx.coroutines.flow.Flow

class VipStatusRemoteDataSource {

    fun fetchVipStatus(): Flow<VipStatusResponse> {
        return RetrofitManager
            .create(HttpConfig::class.java)
            .create(VipStatusApi::class.java)
            .postVipStatus(RequestContent.create())
            .requestFlow()
    }

    companion object {
        @Volatile
        private var instance: VipStatusRemoteDataSource? = null

        /**
         * The lock is taken only while the instance is still null, and the second check keeps one
         * instance when two threads race.
         */
        fun getInstance(): VipStatusRemoteDataSource =
            instance ?: synchronized(this) {
                instance ?: VipStatusRemoteDataSource().also { instance = it }
            }
    }
}
