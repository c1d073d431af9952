/*
 * Sends FcmParams to FcmApi.postFcm through a lazily created singleton and returns Flow<Unit> via
 * toFlow, so the caller gets no response body.
 */
package com.caldetec.chat.data.remote

import com.caldetec.chat.data.api.FcmApi
import com.caldetec.chat.data.request.FcmParams
import com.bribeza.http.RetrofitManager
import com.bribeza.repository.http.core.CommonHttpConfig
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.toFlow
import kotlinx.coroutines.flow.Flow

/**
 * Remote data source for miscellaneous APIs.
 */
class MiscRemoteSource {

    companion object {
        @Volatile
        private var instance: MiscRemoteSource? = null

        fun getInstance(): MiscRemoteSource {
            return instance ?: synchronized(this) {
                // Re-checking under the lock keeps two racing first callers from each creating an
                // instance.
                instance ?: MiscRemoteSource().also { instance = it }
            }
        }
    }

    // Resolved from a different HTTP client than the other sources, on every access
    private val api: FcmApi
        get() = RetrofitManager
            .create(CommonHttpConfig::class.java)
            .create(FcmApi::class.java)

    /**
     * Because the getter builds FcmApi from CommonHttpConfig, moving this call onto HttpConfig
     * would change which client sends it.
     */
    fun submitVisibility(param: FcmParams): Flow<Unit> {
        return api.postFcm(RequestContent.of(param)).toFlow()
    }
}
