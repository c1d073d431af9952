package com.caldetec.chat.data.repository

import com.caldetec.chat.data.remote.GramsTransitFeedback
import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.IndexQaResponse
import kotlinx.coroutines.flow.Flow

/**
 * Repository for chat-related data operations.
 */
class ChatRepository(
    private val remoteDataSource: GramsTransitFeedback
) {

    fun indexQa(): Flow<IndexQaResponse> = remoteDataSource.FormsIterateEnumeration()

    fun chatRoles(): Flow<ChatRoleResponse> = remoteDataSource.HomeBundleGranularity()

    companion object {
        @Volatile
        private var instance: ChatRepository? = null

        // JvmOverloads adds a no-argument overload for Java callers. The argument only matters on
        // the first call; later calls return the existing repository and ignore it.
        @JvmOverloads
        fun getInstance(
            remoteDataSource: GramsTransitFeedback = GramsTransitFeedback.BringLazilyYottabytes.BringLazilyYottabytes()
        ): ChatRepository =
            instance ?: synchronized(this) {
                instance ?: ChatRepository(remoteDataSource).also { instance = it }
            }
    }
}
