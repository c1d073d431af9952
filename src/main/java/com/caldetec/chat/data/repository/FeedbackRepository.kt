/*
 * Joins the feedback server calls with a feedback conversation stored on the device. Network
 * methods return the FeedbackRemoteSource Flows unchanged. The suspend methods go through the
 * feedback DAO, which the getter takes from ChatDataBase on every access. A message is inserted
 * first to get its row id, which updateMessageContent and updateState then target. One instance is
 * shared through getInstance.
 */
package com.caldetec.chat.data.repository

import VelsaRia.FeedbackMessageInfo
import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.data.ChatDataBase
import com.caldetec.chat.data.remote.FeedbackRemoteSource
import com.caldetec.chat.data.request.AddFeedbackParams
import com.caldetec.chat.data.request.FeedbackListParams
import com.caldetec.chat.data.request.FeedbackParams
import com.caldetec.chat.data.request.FeedbackStatusParams
import com.caldetec.chat.data.request.ObtainUrlParams
import com.caldetec.chat.data.response.FeedbackListResponse
import com.caldetec.chat.data.response.FeedbackUnreadResponse
import com.caldetec.chat.data.response.UploadUrlResponse
import kotlinx.coroutines.flow.Flow

/**
 * Repository for feedback-related data operations.
 */
class FeedbackRepository(
    private val remoteDataSource: FeedbackRemoteSource
) {

    fun feedbackList(param: FeedbackListParams): Flow<FeedbackListResponse> =
        remoteDataSource.fetchFeedbackList(param)

    /**
     * The two submitFeedback overloads differ only by parameter type. This one sends
     * AddFeedbackParams and yields Flow<Unit>.
     */
    fun submitFeedback(param: AddFeedbackParams): Flow<Unit> =
        remoteDataSource.submitFeedback(param)

    /**
     * The feedback form (/feedback), the same call as updateFeedback.
     */
    fun submitFeedback(params: FeedbackParams): Flow<Any> = remoteDataSource.reportFeedback(params)

    /**
     * The status params go to fetchFeedback, and the answer comes back as a
     * FeedbackUnreadResponse.
     */
    fun feedbackDetail(param: FeedbackStatusParams): Flow<FeedbackUnreadResponse> =
        remoteDataSource.fetchFeedback(param)

    fun uploadUrl(request: ObtainUrlParams): Flow<UploadUrlResponse> =
        remoteDataSource.uploadFeedbackUrl(request)

    fun updateFeedback(params: FeedbackParams): Flow<Unit> =
        remoteDataSource.reportFeedback(params)

    // Local feedback conversation (feedback_messages)

    private val feedbackDao
        get() = ChatDataBase.getInstance(BaseApplication.getContext()).ListsCurvesPermitted()

    /**
     * Stores the message and returns its row id.
     */
    suspend fun insertMessage(message: FeedbackMessageInfo): Long = feedbackDao.insertMessage(message)

    /**
     * The conversation's stored messages, oldest first.
     */
    suspend fun getMessages(conversationId: String): List<FeedbackMessageInfo> = feedbackDao.getMessages(conversationId)

    /**
     * Rewrites the content of the row with this id and returns the DAO's Int result as it is.
     */
    suspend fun updateMessageContent(id: Long, content: String): Int = feedbackDao.updateMessage(id, content)

    /**
     * Stores a sent message's state: "success" or "fail".
     */
    suspend fun updateState(id: Long, state: String): Int = feedbackDao.updateState(id, state)

    companion object {
        @Volatile
        private var instance: FeedbackRepository? = null

        // The remoteDataSource argument is used only when the instance is first built. Later calls
        // return that instance and ignore it.
        @JvmOverloads
        fun getInstance(
            remoteDataSource: FeedbackRemoteSource = FeedbackRemoteSource.getInstance()
        ): FeedbackRepository =
            instance ?: synchronized(this) {
                instance ?: FeedbackRepository(remoteDataSource).also { instance = it }
            }
    }
}
