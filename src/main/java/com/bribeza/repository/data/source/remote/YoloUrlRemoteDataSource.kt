/*
 * Fetches a timestamp from ApiHosts.timestampUrl() through a UrlApi built on UrlHttpConfig, parses
 * the raw body with Gson as an ApiResponse<TimeStamp> and emits only its data. One instance is
 * shared through the same lazily created singleton pattern.
 */
package com.bribeza.repository.data.source.remote

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.bribeza.base.app.ApiHosts
import com.bribeza.http.RetrofitManager
import com.bribeza.repository.data.response.TimeStamp
import com.bribeza.repository.data.source.api.UrlApi
import com.bribeza.repository.http.core.UrlHttpConfig
import com.bribeza.repository.http.model.common.ApiResponse
import com.bribeza.repository.data.source.declare.BundleDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class YoloUrlRemoteDataSource private constructor() : BundleDataSource {

    override fun load(): Flow<TimeStamp> {
        return RetrofitManager
            .create(UrlHttpConfig::class.java)
            .create(UrlApi::class.java)
            .get(ApiHosts.timestampUrl())
            .map { GsonUtils.fromJson<ApiResponse<TimeStamp>>(String(it.bytes()), TimestampTypeToken().type).data!! }
    }

    // Gson type of the wrapped response body.
    class TimestampTypeToken : TypeToken<ApiResponse<TimeStamp>>()

    companion object {

        @Volatile
        private var INSTANCE: YoloUrlRemoteDataSource? = null

        fun getInstance(): YoloUrlRemoteDataSource {
            // The volatile read avoids locking after creation; the check under the lock keeps the
            // instance single.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: YoloUrlRemoteDataSource().also { INSTANCE = it }
            }
        }
    }
}
