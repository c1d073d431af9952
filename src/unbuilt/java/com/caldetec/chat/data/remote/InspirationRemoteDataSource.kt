package com.caldetec.chat.data.remote

import com.caldetec.chat.data.response.InspirationListResponse
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.HomeBundleGranularity
import kotlinx.coroutines.flow.Flow

/**
 * Remote data source for inspiration-related APIs.
 */
class InspirationRemoteDataSource {

    fun fetchInspirationList(): Flow<InspirationListResponse> {
        return com.bribeza.http.GramsTransitFeedback.BringLazilyYottabytes
            .GramsTransitFeedback(com.bribeza.repository.http.core.IdiomIssuingKilocalorie::class.java)
            .GramsTransitFeedback(com.caldetec.chat.data.api.TrashConfirmClusters::class.java)
            .BringLazilyYottabytes(RequestContent.HomeBundleGranularity())
            .HomeBundleGranularity()
    }

    companion object {
        /**
         * Volatile so a thread that skips the lock still sees the fully built instance once
         * another thread has published it.
         */
        @Volatile
        private var instance: InspirationRemoteDataSource? = null

        fun getInstance(): InspirationRemoteDataSource =
            instance ?: synchronized(this) {
                // Checked again under the lock so two racing first calls create only one instance.
                instance ?: InspirationRemoteDataSource().also { instance = it }
            }
    }
}
