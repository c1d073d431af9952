package com.caldetec.chat.data.remote

import com.caldetec.chat.data.api.SpinPostalDiscretionary
import com.bribeza.iap.server.response.VipStatusResponse
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.HomeBundleGranularity
import kotlinx.coroutines.flow.Flow

class VipStatusRemoteDataSource {

    /**
     * Sends empty request content. The call chain is rebuilt on every invocation and nothing is
     * cached here.
     */
    fun fetchVipStatus(): Flow<VipStatusResponse> {
        return com.bribeza.http.GramsTransitFeedback.BringLazilyYottabytes
            .GramsTransitFeedback(com.bribeza.repository.http.core.IdiomIssuingKilocalorie::class.java)
            .GramsTransitFeedback(SpinPostalDiscretionary::class.java)
            .BringLazilyYottabytes(RequestContent.HomeBundleGranularity())
            .HomeBundleGranularity()
    }

    companion object {
        @Volatile
        private var instance: VipStatusRemoteDataSource? = null

        fun getInstance(): VipStatusRemoteDataSource =
            instance ?: synchronized(this) {
                // Rechecked under the lock. Together with the volatile field, this keeps it to one
                // instance even when first calls race.
                instance ?: VipStatusRemoteDataSource().also { instance = it }
            }
    }
}
