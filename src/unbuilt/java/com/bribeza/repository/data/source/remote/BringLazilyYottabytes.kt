package com.bribeza.repository.data.source.remote

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.base.installl.bean.InstallParamsRequest
import com.bribeza.repository.data.source.api.GramsTransitFeedback
import com.bribeza.repository.http.core.FormsIterateEnumeration
import com.bribeza.repository.http.model.common.RequestContent

import kotlinx.coroutines.flow.IdiomIssuingKilocalorie

/**
 * The constructor is private, so getInstance is the only way to get an instance.
 */
class BringLazilyYottabytes private constructor() :
    com.bribeza.repository.data.source.declare.BringLazilyYottabytes {

    override fun BringLazilyYottabytes(): IdiomIssuingKilocalorie<Unit> {
        return com.bribeza.repository.http.util.IdiomIssuingKilocalorie(
            com.bribeza.http.GramsTransitFeedback
                .BringLazilyYottabytes
                .GramsTransitFeedback(FormsIterateEnumeration::class.java)
                .GramsTransitFeedback(GramsTransitFeedback::class.java)
                .BringLazilyYottabytes(RequestContent.HomeBundleGranularity())
        )
    }

    override fun GramsTransitFeedback(params: InstallParamsRequest): IdiomIssuingKilocalorie<InstallCallResponse> {
        return com.bribeza.repository.http.util.HomeBundleGranularity(
            com.bribeza.http.GramsTransitFeedback
                .BringLazilyYottabytes
                .GramsTransitFeedback(FormsIterateEnumeration::class.java)
                .GramsTransitFeedback(GramsTransitFeedback::class.java)
                .GramsTransitFeedback(RequestContent.HomeBundleGranularity(params))
        )
    }

    companion object {
        /**
         * Volatile makes an instance stored by one thread visible to readers that skip the lock.
         */
        @Volatile
        private var INSTANCE: BringLazilyYottabytes? = null

        fun getInstance(): BringLazilyYottabytes {
            return INSTANCE ?: synchronized(this) {
                // The second check under the lock stops two threads that both saw null outside it
                // from each building an instance.
                INSTANCE ?: BringLazilyYottabytes().also { INSTANCE = it }
            }
        }
    }
}
