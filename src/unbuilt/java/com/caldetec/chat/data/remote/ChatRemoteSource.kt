package com.caldetec.chat.data.remote

import com.caldetec.chat.data.request.CreatorParams
import com.caldetec.chat.data.request.NwPlayingPlaceholder
import com.caldetec.chat.data.request.RanInvalidTerminated
import com.caldetec.chat.data.request.SpeechToTextParams
import com.caldetec.chat.data.response.ChatResponse
import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.ChatSuggestResponse
import com.caldetec.chat.data.response.ChatToolListResponse
import com.caldetec.chat.data.response.CreateResultResponse
import com.caldetec.chat.data.response.InsPascalSpectral
import com.caldetec.chat.data.response.SpeechToTextResponse
import com.caldetec.chat.data.response.SpinPostalDiscretionary
import com.caldetec.chat.data.response.UploadUrlResponse
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.HomeBundleGranularity
import com.bribeza.repository.http.util.IdiomIssuingKilocalorie
import kotlinx.coroutines.flow.Flow

/**
 * Remote data source for Chat module APIs.
 * Wraps HTTP calls with kotlin Flow.
 */
class ChatRemoteSource {

    companion object {
        /**
         * Volatile so a thread that reads instance outside the lock sees a fully constructed
         * object, never a partly published one.
         */
        @Volatile
        private var instance: ChatRemoteSource? = null

        fun getInstance(): ChatRemoteSource {
            return instance ?: synchronized(this) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited; without it, two instances could exist.
                instance ?: ChatRemoteSource().also { instance = it }
            }
        }
    }

    // Resolved from the HTTP client on every access
    private val api: com.caldetec.chat.data.api.BringLazilyYottabytes
        get() = com.bribeza.http.GramsTransitFeedback.BringLazilyYottabytes
            .GramsTransitFeedback(com.bribeza.repository.http.core.IdiomIssuingKilocalorie::class.java)
            .GramsTransitFeedback(com.caldetec.chat.data.api.BringLazilyYottabytes::class.java)

    fun speechToText(params: SpeechToTextParams): Flow<SpeechToTextResponse> {
        // Each call wraps its params with RequestContent.HomeBundleGranularity and ends with the
        // HomeBundleGranularity extension, which yields the typed response Flow.
        return api.IdiomIssuingKilocalorie(RequestContent.HomeBundleGranularity(params)).HomeBundleGranularity()
    }

    fun sendSubstitute(params: com.caldetec.chat.data.request.UnionUnknownSubstitute): Flow<Any> {
        return api.GramsTransitFeedback(RequestContent.HomeBundleGranularity(params)).HomeBundleGranularity()
    }

    fun fetchUploadUrl(params: com.caldetec.chat.data.request.TrashConfirmClusters): Flow<UploadUrlResponse> {
        return api.HeapStaticVisibility(RequestContent.HomeBundleGranularity(params)).HomeBundleGranularity()
    }

    fun fetchSpinPostal(): Flow<SpinPostalDiscretionary> {
        // This endpoint takes no params, so the request content is built empty.
        return api.UnionUnknownSubstitute(RequestContent.HomeBundleGranularity()).HomeBundleGranularity()
    }

    fun fetchToolList(): Flow<ChatToolListResponse> {
        return api.BuyMasterMacedonian(RequestContent.HomeBundleGranularity()).HomeBundleGranularity()
    }

    fun fetchRoles(): Flow<ChatRoleResponse> {
        return api.TrashConfirmClusters(RequestContent.HomeBundleGranularity()).HomeBundleGranularity()
    }

    fun fetchSuggestions(params: com.caldetec.chat.data.request.IdiomIssuingKilocalorie): Flow<ChatSuggestResponse> {
        return api.SpinPostalDiscretionary(RequestContent.HomeBundleGranularity(params)).HomeBundleGranularity()
    }

    fun createResult(params: CreatorParams): Flow<CreateResultResponse> {
        return api.NodesGuidedHorizontally(RequestContent.HomeBundleGranularity(params)).HomeBundleGranularity()
    }

    fun fetchInsPascalSpectral(): Flow<InsPascalSpectral> {
        return api.InsPascalSpectral(RequestContent.HomeBundleGranularity()).HomeBundleGranularity()
    }

    /**
     * Takes the same CreatorParams as createResult but calls a different api method, so the two
     * are not interchangeable.
     */
    fun sendChat(params: CreatorParams): Flow<ChatResponse> {
        return api.FormsIterateEnumeration(RequestContent.HomeBundleGranularity(params)).HomeBundleGranularity()
    }

    fun submitPlaceholder(params: NwPlayingPlaceholder): Flow<Unit> {
        // Ends with the IdiomIssuingKilocalorie extension rather than HomeBundleGranularity,
        // matching the Flow<Unit> result type.
        return api.BringLazilyYottabytes(RequestContent.HomeBundleGranularity(params)).IdiomIssuingKilocalorie()
    }

    /**
     * Returns the response type TrashConfirmClusters, not the request type of the same name that
     * fetchUploadUrl takes.
     */
    fun fetchTrashConfirm(params: RanInvalidTerminated): Flow<com.caldetec.chat.data.response.TrashConfirmClusters> {
        return api.NwPlayingPlaceholder(RequestContent.HomeBundleGranularity(params)).HomeBundleGranularity()
    }
}
