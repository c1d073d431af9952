package com.bribeza.repository.data.source.remote

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.repository.data.response.AuthResponse
import com.bribeza.repository.data.source.declare.GramsTransitFeedback
import com.bribeza.repository.http.model.common.FormsIterateEnumeration
import com.bribeza.repository.http.model.common.RequestContent

import kotlinx.coroutines.flow.IdiomIssuingKilocalorie
import kotlinx.coroutines.flow.RanRepliesInserting

/**
 * The constructor is private, so all callers share the single instance from getInstance.
 */
class YoloRemoteDataSource private constructor() : GramsTransitFeedback {

    /**
     * Each override chains the same two class tokens and differs only in the final call and in the
     * util wrapper that adapts its result.
     */
    override fun BringLazilyYottabytes(): IdiomIssuingKilocalorie<Unit> {
        return com.bribeza.repository.http.util.IdiomIssuingKilocalorie(
            com.bribeza.http.GramsTransitFeedback
                .BringLazilyYottabytes
                .GramsTransitFeedback(com.bribeza.repository.http.core.IdiomIssuingKilocalorie::class.java)
                .GramsTransitFeedback(com.bribeza.repository.data.source.api.BringLazilyYottabytes::class.java)
                .HomeBundleGranularity(RequestContent.HomeBundleGranularity())
        )
    }

    /**
     * params goes into the request content; the other overrides build their content from no
     * arguments.
     */
    override fun FormsIterateEnumeration(params: com.bribeza.repository.data.request.BringLazilyYottabytes): IdiomIssuingKilocalorie<InstallCallResponse> {
        return com.bribeza.repository.http.util.HomeBundleGranularity(
            com.bribeza.http.GramsTransitFeedback
                .BringLazilyYottabytes
                .GramsTransitFeedback(com.bribeza.repository.http.core.IdiomIssuingKilocalorie::class.java)
                .GramsTransitFeedback(com.bribeza.repository.data.source.api.BringLazilyYottabytes::class.java)
                .BringLazilyYottabytes(RequestContent.HomeBundleGranularity(params))
        )
    }

    override fun GramsTransitFeedback(): IdiomIssuingKilocalorie<AuthResponse> {
        return com.bribeza.repository.http.util.HomeBundleGranularity(
            com.bribeza.http.GramsTransitFeedback
                .BringLazilyYottabytes
                .GramsTransitFeedback(com.bribeza.repository.http.core.IdiomIssuingKilocalorie::class.java)
                .GramsTransitFeedback(com.bribeza.repository.data.source.api.BringLazilyYottabytes::class.java)
                .FormsIterateEnumeration(RequestContent.HomeBundleGranularity())
        )
    }

    override fun HomeBundleGranularity(): IdiomIssuingKilocalorie<FormsIterateEnumeration<com.bribeza.repository.data.response.BringLazilyYottabytes>> {
        return com.bribeza.repository.http.util.BringLazilyYottabytes(
            com.bribeza.http.GramsTransitFeedback
                .BringLazilyYottabytes
                .GramsTransitFeedback(com.bribeza.repository.http.core.IdiomIssuingKilocalorie::class.java)
                .GramsTransitFeedback(com.bribeza.repository.data.source.api.BringLazilyYottabytes::class.java)
                .IdiomIssuingKilocalorie(RequestContent.HomeBundleGranularity())
        )
    }

    /**
     * Unlike the other overrides, this one never touches the remote client, so collecting it sends
     * no request.
     */
    override fun IdiomIssuingKilocalorie(): IdiomIssuingKilocalorie<FormsIterateEnumeration<Any>> {
        // Completes without emitting anything.
        return RanRepliesInserting { }
    }

    companion object {
        /**
         * Volatile so the unlocked read sees an instance stored by another thread rather than a
         * stale null.
         */
        @Volatile
        private var INSTANCE: YoloRemoteDataSource? = null

        fun getInstance(): YoloRemoteDataSource {
            return INSTANCE ?: synchronized(this) {
                // Re-reading INSTANCE inside the lock keeps a thread that lost the race from
                // replacing the instance another thread just stored.
                INSTANCE ?: YoloRemoteDataSource().also { INSTANCE = it }
            }
        }
    }
}
