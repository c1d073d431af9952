package com.caldetec.chat.data

import CalneVo.AppCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caldetec.chat.data.cache.ChatCache
import com.caldetec.chat.data.repository.FeedbackRepository
import com.caldetec.chat.data.request.FeedbackStatusParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * App-wide configuration the screens observe. Only the members the feedback screens and the home
 * red dot use stand here so far: the support conversation's unread count and the text of the
 * app entry shown on the support screen.
 */
object ChatConfigManager {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val unread = MutableLiveData(0)

    /** Answers of the support conversation newer than the last visit; above 0 shows the red dot. */
    val unreadCount: LiveData<Int>
        get() = unread

    private val appEntry = MutableLiveData<String>()

    /** Text of the app entry on the support screen; empty hides the entry. Nothing sets it yet. */
    fun appEntryText(): LiveData<String> = appEntry

    fun refresh() {
        refreshUnreadCount()
    }

    /** Asks /chat/user/qa/unread for answers since the last visit (last_ts in seconds). */
    fun refreshUnreadCount() {
        scope.launch {
            val params = FeedbackStatusParams(
                conversationId = ChatCache.getFeedbackConversationId(),
                lastTs = AppCache.getFeedbackLastMessageTime()
            )
            FeedbackRepository.getInstance().feedbackDetail(params).catch {
                // A failed query leaves the count as it was.
            }.collect {
                unread.postValue(it.unread)
            }
        }
    }
}
