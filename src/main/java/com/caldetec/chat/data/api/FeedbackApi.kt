/*
 * Groups the feedback and question-and-answer endpoints, each posting a map body: postFeedback and
 * postQa return an untyped payload, while postQaList and postQaUnread parse the reply into a list
 * model and an unread model.
 */
package com.caldetec.chat.data.api

import com.caldetec.chat.data.response.FeedbackListResponse
import com.caldetec.chat.data.response.FeedbackUnreadResponse
import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackApi {

    @POST("/feedback")
    fun postFeedback(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<Any>>

    @POST("/chat/user/qa/list")
    fun postQaList(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<FeedbackListResponse>>

    @POST("/chat/user/qa/unread")
    fun postQaUnread(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<FeedbackUnreadResponse>>

    @POST("/chat/user/qa")
    fun postQa(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<Any>>
}
