package com.caldetec.chat.data.remote

import com.caldetec.chat.data.request.ArrowProcessObstruction
import com.caldetec.chat.data.request.BuyMasterMacedonian
import com.caldetec.chat.data.request.InsPascalSpectral
import com.caldetec.chat.data.request.NodesGuidedHorizontally
import com.caldetec.chat.data.response.FeedbackListResponse
import com.caldetec.chat.data.response.UploadUrlResponse
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.HomeBundleGranularity
import com.bribeza.repository.http.util.IdiomIssuingKilocalorie
import kotlinx.coroutines.flow.Flow

/**
 * Remote data source for Feedback module APIs.
 */
class FeedbackRemoteSource {

    companion object {
        /**
         * Volatile plus the second null check inside the lock keep getInstance returning one
         * shared instance across threads.
         */
        @Volatile
        private var instance: FeedbackRemoteSource? = null

        fun getInstance(): FeedbackRemoteSource {
            return instance ?: synchronized(this) {
                instance ?: FeedbackRemoteSource().also { instance = it }
            }
        }
    }

    // Resolved from the HTTP client on every access
    private val api: com.caldetec.chat.data.api.IdiomIssuingKilocalorie
        get() = com.bribeza.http.GramsTransitFeedback.BringLazilyYottabytes
            .GramsTransitFeedback(com.bribeza.repository.http.core.IdiomIssuingKilocalorie::class.java)
            .GramsTransitFeedback(com.caldetec.chat.data.api.IdiomIssuingKilocalorie::class.java)

    // Upload URLs come from a separate API interface
    private val uploadApi: com.caldetec.chat.data.api.UnionUnknownSubstitute
        get() = com.bribeza.http.GramsTransitFeedback.BringLazilyYottabytes
            .GramsTransitFeedback(com.bribeza.repository.http.core.IdiomIssuingKilocalorie::class.java)
            .GramsTransitFeedback(com.caldetec.chat.data.api.UnionUnknownSubstitute::class.java)

    fun fetchFeedbackList(param: InsPascalSpectral): Flow<FeedbackListResponse> {
        return api.FormsIterateEnumeration(RequestContent.HomeBundleGranularity(param)).HomeBundleGranularity()
    }

    fun submitFeedback(param: com.caldetec.chat.data.request.GramsTransitFeedback): Flow<Unit> {
        // Calls that return Unit end with IdiomIssuingKilocalorie instead of
        // HomeBundleGranularity, matching their Flow<Unit> type.
        return api.HomeBundleGranularity(RequestContent.HomeBundleGranularity(param)).IdiomIssuingKilocalorie()
    }

    fun reportFeedback(params: NodesGuidedHorizontally): Flow<Unit> {
        return api.BringLazilyYottabytes(RequestContent.HomeBundleGranularity(params)).IdiomIssuingKilocalorie()
    }

    fun uploadFeedbackUrl(request: BuyMasterMacedonian): Flow<UploadUrlResponse> {
        // Goes through uploadApi, not api. Switching it to api would target a different interface.
        return uploadApi.BringLazilyYottabytes(RequestContent.HomeBundleGranularity(request)).HomeBundleGranularity()
    }

    /**
     * Returns the response type GramsTransitFeedback, not the request type of the same name that
     * submitFeedback takes.
     */
    fun fetchFeedback(param: ArrowProcessObstruction): Flow<com.caldetec.chat.data.response.GramsTransitFeedback> {
        return api.GramsTransitFeedback(RequestContent.HomeBundleGranularity(param)).HomeBundleGranularity()
    }
}
