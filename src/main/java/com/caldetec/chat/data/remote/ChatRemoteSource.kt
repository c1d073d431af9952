/*
 * Exposes the chat endpoints of ChatApi as Flow-returning functions behind a lazily created,
 * single shared instance. Each function wraps its argument with RequestContent.of, or builds an
 * empty body with RequestContent.create when it takes none. It then passes that body to one
 * ChatApi method and converts the result with requestFlow, or with toFlow where the return type is
 * Flow<Unit>. Apart from the singleton, no state is kept between calls, and no call depends on
 * another having run first.
 */
package com.caldetec.chat.data.remote

import com.caldetec.chat.data.api.ChatApi
import com.caldetec.chat.data.request.ChatParams
import com.caldetec.chat.data.request.ChatSuggestParams
import com.caldetec.chat.data.request.ConversationRecordParams
import com.caldetec.chat.data.request.CreatorParams
import com.caldetec.chat.data.request.RanInvalidTerminated
import com.caldetec.chat.data.request.SpeechToTextParams
import com.caldetec.chat.data.request.ChatUserUpdateParams
import com.caldetec.chat.data.response.ChatResponse
import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.ChatSuggestResponse
import com.caldetec.chat.data.response.ChatToolListResponse
import com.caldetec.chat.data.response.CreateResultResponse
import com.caldetec.chat.data.response.InterestListResponse
import com.caldetec.chat.data.response.MessagesResponse
import com.caldetec.chat.data.response.SpeechToTextResponse
import com.caldetec.chat.data.response.SpinPostalDiscretionary
import com.caldetec.chat.data.response.UploadUrlResponse
import com.bribeza.http.RetrofitManager
import com.bribeza.repository.http.core.HttpConfig
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.requestFlow
import com.bribeza.repository.http.util.toFlow
import kotlinx.coroutines.flow.Flow

/**
 * Remote data source for Chat module APIs.
 * Wraps HTTP calls with kotlin Flow.
 */
class ChatRemoteSource {

    companion object {
        @Volatile
        private var instance: ChatRemoteSource? = null

        fun getInstance(): ChatRemoteSource {
            // The first read takes no lock and returns an existing instance directly; only a
            // caller that sees null enters the companion's monitor.
            return instance ?: synchronized(this) {
                // Checking again inside the lock stops two threads that both saw null from each
                // building an instance, and @Volatile makes the assigned reference visible to the
                // lock-free read above.
                instance ?: ChatRemoteSource().also { instance = it }
            }
        }
    }

    // Resolved from the HTTP client on every access
    private val api: ChatApi
        get() = RetrofitManager
            .create(HttpConfig::class.java)
            .create(ChatApi::class.java)

    fun speechToText(params: SpeechToTextParams): Flow<SpeechToTextResponse> {
        return api.speechToText(RequestContent.of(params)).requestFlow()
    }

    fun sendSubstitute(params: com.caldetec.chat.data.request.UnionUnknownSubstitute): Flow<Any> {
        return api.uploadRoleImage(RequestContent.of(params)).requestFlow()
    }

    fun fetchUploadUrl(params: com.caldetec.chat.data.request.TrashConfirmClusters): Flow<UploadUrlResponse> {
        return api.getSpeechUploadUrl(RequestContent.of(params)).requestFlow()
    }

    /**
     * This function takes no parameters, so its body comes from RequestContent.create() rather
     * than from a params object; the other no-argument fetch functions here do the same.
     */
    fun fetchSpinPostal(): Flow<SpinPostalDiscretionary> {
        return api.postPushMessage(RequestContent.create()).requestFlow()
    }

    fun fetchToolList(): Flow<ChatToolListResponse> {
        return api.getToolList(RequestContent.create()).requestFlow()
    }

    fun fetchRoles(): Flow<ChatRoleResponse> {
        return api.postRoleRecommend(RequestContent.create()).requestFlow()
    }

    fun fetchSuggestions(params: ChatSuggestParams): Flow<ChatSuggestResponse> {
        return api.postSuggest(RequestContent.of(params)).requestFlow()
    }

    fun createResult(params: CreatorParams): Flow<CreateResultResponse> {
        return api.postChatResult(RequestContent.of(params)).requestFlow()
    }

    fun fetchInsPascalSpectral(): Flow<MessagesResponse> {
        return api.getMessageRecommend(RequestContent.create()).requestFlow()
    }

    /**
     * The compiler picks between this overload and the ChatParams one by the argument's static
     * type, and both post to postChat. createResult, by contrast, sends the same CreatorParams
     * type to postChatResult.
     */
    fun sendChat(params: CreatorParams): Flow<ChatResponse> {
        return api.postChat(RequestContent.of(params)).requestFlow()
    }

    /** The chat's question with its role, tool and model. */
    fun sendChat(params: ChatParams): Flow<ChatResponse> {
        return api.postChat(RequestContent.of(params)).requestFlow()
    }

    /**
     * Uses toFlow instead of requestFlow and is typed Flow<Unit>, so callers receive no response
     * body from addConversationRecord.
     */
    fun submitPlaceholder(params: ConversationRecordParams): Flow<Unit> {
        return api.addConversationRecord(RequestContent.of(params)).toFlow()
    }

    /**
     * Returns the response type PayResourceResponse, not the request type TrashConfirmClusters that
     * fetchUploadUrl takes.
     */
    fun fetchTrashConfirm(params: RanInvalidTerminated): Flow<com.caldetec.chat.data.response.PayResourceResponse> {
        return api.postPayResource(RequestContent.of(params)).requestFlow()
    }

    /**
     * Typed Flow<Any>, like sendSubstitute, so the result carries no response type for callers to
     * rely on.
     */
    fun postChatParams(params: ChatUserUpdateParams): Flow<Any> {
        return api.updateChatUser(RequestContent.of(params)).requestFlow()
    }

    fun fetchChatList(): Flow<InterestListResponse> {
        return api.getInterestList(RequestContent.create()).requestFlow()
    }
}
