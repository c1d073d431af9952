/*
 * Declares the Retrofit endpoints of the chat feature: GET methods turn the caller's map into
 * query parameters, POST methods send the map as the request body, and each returns a Flow of
 * ApiResponse around the reply model. JvmSuppressWildcards keeps the map's value type as plain
 * Object in the Java signature, because Retrofit rejects parameter types that contain wildcards.
 */
package com.caldetec.chat.data.api

import com.caldetec.chat.data.response.ChatResponse
import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.ChatSuggestResponse
import com.caldetec.chat.data.response.ChatToolListResponse
import com.caldetec.chat.data.response.CreateResultResponse
import com.caldetec.chat.data.response.InterestListResponse
import com.caldetec.chat.data.response.MessagesResponse
import com.caldetec.chat.data.response.PayResourceResponse
import com.caldetec.chat.data.response.SpinPostalDiscretionary
import com.caldetec.chat.data.response.SpeechToTextResponse
import com.caldetec.chat.data.response.UploadUrlResponse
import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 聊天相关 API。
 */
interface ChatApi {

    /**
     * Each map entry becomes one query parameter of the GET; an empty map sends the request with
     * no parameters.
     */
    @GET("/chat/user/interest/list")
    fun getInterestList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<InterestListResponse>>

    /**
     * Like uploadRoleImage and updateChatUser, the payload is typed Any, so the response body is
     * not mapped to a model class.
     */
    @POST("/chat/user/conversation/record")
    fun addConversationRecord(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<Any>>

    @GET("/chat/tool/list")
    fun getToolList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<ChatToolListResponse>>

    /**
     * Shares the /v2/chat path with postChatResult; the two differ only in the model the reply is
     * parsed into, so the caller picks the method that matches the reply it expects.
     */
    @POST("/v2/chat")
    fun postChat(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<ChatResponse>>

    @POST("/chat/user/role/image")
    fun uploadRoleImage(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<Any>>

    @POST("/gcs/speech/upload/url")
    fun getSpeechUploadUrl(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<UploadUrlResponse>>

    @POST("/chat/user/update")
    fun updateChatUser(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<Any>>

    @POST("/chat/speech_to_text")
    fun speechToText(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<SpeechToTextResponse>>

    @GET("/chat/user/message/recommend")
    fun getMessageRecommend(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<MessagesResponse>>

    /**
     * Same path as postChat, but the reply is read as CreateResultResponse instead.
     */
    @POST("/v2/chat")
    fun postChatResult(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<CreateResultResponse>>

    @POST("/chat/pay/resource")
    fun postPayResource(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<PayResourceResponse>>

    @POST("/chat/suggest")
    fun postSuggest(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<ChatSuggestResponse>>

    @POST("/chat/user/role/recommend")
    fun postRoleRecommend(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<ChatRoleResponse>>

    @POST("/chat/user/role/push_message")
    fun postPushMessage(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<SpinPostalDiscretionary>>
}
