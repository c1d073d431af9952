/*
 * Lazily created singleton that implements AdUnitDataSource. On every call it builds an AdUnitApi
 * service through RetrofitManager and passes the resulting Flow of wrapped responses through
 * requestFlow, which yields the bare response types.
 */
package com.telsavio.telsavio.api.remote

import com.telsavio.telsavio.api.AdUnitApi
import com.telsavio.telsavio.api.declare.AdUnitDataSource
import com.telsavio.telsavio.cloud.bean.AdCloudResponse
import com.telsavio.telsavio.cloud.bean.CfgResponse
import com.bribeza.http.RetrofitManager
import com.bribeza.repository.http.core.HttpConfig
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.requestFlow
import kotlinx.coroutines.flow.Flow

class RemoteAdUnitDataSource private constructor(): AdUnitDataSource {

    companion object {
        @Volatile
        private var instance: RemoteAdUnitDataSource? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check inside synchronized stops two threads from each creating one.
         */
        fun getInstance(): RemoteAdUnitDataSource =
            instance ?: synchronized(this) {
                instance ?: RemoteAdUnitDataSource().also { instance = it }
            }
    }

    /**
     * No service is cached, so each call repeats the create chain, and the query map comes from
     * RequestContent.create() rather than from the caller.
     */
    override fun getCfg(): Flow<CfgResponse> =
        RetrofitManager.create(HttpConfig::class.java)
            .create(AdUnitApi::class.java)
            .getCfg(RequestContent.create())
            .requestFlow()

    override fun getAdUnitCfg(): Flow<AdCloudResponse> =
        RetrofitManager.create(HttpConfig::class.java)
            .create(AdUnitApi::class.java)
            .getAdUnitCfg(RequestContent.create())
            .requestFlow()

}
