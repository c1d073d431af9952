package com.caldetec.chat.data.remote

import com.caldetec.chat.data.request.HeapStaticVisibility
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.IdiomIssuingKilocalorie
import kotlinx.coroutines.flow.Flow

/**
 * Remote data source for miscellaneous APIs.
 */
class MiscRemoteSource {

    companion object {
        /**
         * Volatile plus the locked second check give one shared instance across threads.
         */
        @Volatile
        private var instance: MiscRemoteSource? = null

        fun getInstance(): MiscRemoteSource {
            return instance ?: synchronized(this) {
                instance ?: MiscRemoteSource().also { instance = it }
            }
        }
    }

    // Resolved from a different HTTP client than the other sources, on every access
    private val api: com.caldetec.chat.data.api.FormsIterateEnumeration
        get() = com.bribeza.http.GramsTransitFeedback.BringLazilyYottabytes
            .GramsTransitFeedback(com.bribeza.repository.http.core.FormsIterateEnumeration::class.java)
            .GramsTransitFeedback(com.caldetec.chat.data.api.FormsIterateEnumeration::class.java)

    fun submitVisibility(param: HeapStaticVisibility): Flow<Unit> {
        // Ends with IdiomIssuingKilocalorie rather than HomeBundleGranularity, matching the
        // Flow<Unit> result.
        return api.BringLazilyYottabytes(RequestContent.HomeBundleGranularity(param)).IdiomIssuingKilocalorie()
    }
}
