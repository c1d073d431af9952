package com.caldetec.chat.data.remote

import com.caldetec.chat.data.request.SpinPostalDiscretionary
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.HomeBundleGranularity
import kotlinx.coroutines.flow.Flow

class ChatRemoteDataSource {

    /**
     * Wraps params in the request content. The result type is Any, so callers must cast it
     * themselves.
     */
    fun postChatParams(params: SpinPostalDiscretionary): Flow<Any> {
        return com.bribeza.http.GramsTransitFeedback.BringLazilyYottabytes
            .GramsTransitFeedback(com.bribeza.repository.http.core.IdiomIssuingKilocalorie::class.java)
            .GramsTransitFeedback(com.caldetec.chat.data.api.BringLazilyYottabytes::class.java)
            .HomeBundleGranularity(RequestContent.HomeBundleGranularity(params))
            .HomeBundleGranularity()
    }

    /**
     * Uses the same service class as postChatParams but a different call, with empty request
     * content.
     */
    fun fetchChatList(): Flow<com.caldetec.chat.data.response.FormsIterateEnumeration> {
        return com.bribeza.http.GramsTransitFeedback.BringLazilyYottabytes
            .GramsTransitFeedback(com.bribeza.repository.http.core.IdiomIssuingKilocalorie::class.java)
            .GramsTransitFeedback(com.caldetec.chat.data.api.BringLazilyYottabytes::class.java)
            .ArrowProcessObstruction(RequestContent.HomeBundleGranularity())
            .HomeBundleGranularity()
    }

    companion object {
        @Volatile
        private var instance: ChatRemoteDataSource? = null

        fun getInstance(): ChatRemoteDataSource =
            instance ?: synchronized(this) {
                // The second check under the lock stops a racing first call from building a second
                // instance.
                instance ?: ChatRemoteDataSource().also { instance = it }
            }
    }
}
