package com.caldetec.chat.data.repository

import com.caldetec.chat.data.remote.FeedbackRemoteDataSource
import com.caldetec.chat.data.request.FeedbackParams
import com.caldetec.chat.data.response.FeedbackResponse
import kotlinx.coroutines.flow.Flow

/**
 * 反馈仓库
 */
class FeedbackRepository(private val remoteDataSource: FeedbackRemoteDataSource) {

    fun submitFeedback(params: FeedbackParams): Flow<Any> = remoteDataSource.submitFeedback(params)

    fun getFeedbackResult(): Flow<FeedbackResponse> = remoteDataSource.getFeedbackResult()

    companion object {
        // Volatile makes the instance written inside the lock visible to threads taking the
        // unlocked fast path.
        @Volatile
        private var instance: FeedbackRepository? = null

        fun getInstance(
            remoteDataSource: FeedbackRemoteDataSource = FeedbackRemoteDataSource.getInstance()
        ): FeedbackRepository =
            instance ?: synchronized(this) {
                // Rechecked under the lock. A data source passed after creation is ignored.
                instance ?: FeedbackRepository(remoteDataSource).also { instance = it }
            }
    }
}
