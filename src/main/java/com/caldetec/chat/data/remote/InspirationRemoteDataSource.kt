/*
 * Fetches the inspiration list from the server as a Flow, through one shared instance. Each fetch
 * builds the Retrofit service from the HttpConfig setup, sends a RequestContent made by create(),
 * and lets requestFlow turn the call into the returned Flow.
 */
package com.caldetec.chat.data.remote

import com.caldetec.chat.data.api.InspirationApi
import com.caldetec.chat.data.response.InspirationListResponse
import com.bribeza.http.RetrofitManager
import com.bribeza.repository.http.core.HttpConfig
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.requestFlow
import kotlinx.coroutines.flow.Flow

/**
 * Remote data source for inspiration-related APIs.
 */
class InspirationRemoteDataSource {

    fun fetchInspirationList(): Flow<InspirationListResponse> {
        return RetrofitManager
            .create(HttpConfig::class.java)
            .create(InspirationApi::class.java)
            .getInspirationList(RequestContent.create())
            .requestFlow()
    }

    companion object {
        @Volatile
        private var instance: InspirationRemoteDataSource? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check stops two first callers from each building one.
         */
        fun getInstance(): InspirationRemoteDataSource =
            instance ?: synchronized(this) {
                instance ?: InspirationRemoteDataSource().also { instance = it }
            }
    }
}
