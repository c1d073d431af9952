package com.caldetec.chat.data

import CalneVo.AppCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caldetec.chat.data.cache.ChatCache
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.repository.FeedbackRepository
import com.caldetec.chat.data.repository.InspirationRepository
import com.caldetec.chat.data.request.FeedbackStatusParams
import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.InspirationListResponse
import com.caldetec.chat.data.response.RoleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * App-wide configuration the screens observe. Only the members the feedback screens, the home
 * red dot and the inspiration tab use stand here so far: the support conversation's unread count,
 * the text of the app entry shown on the support screen, and the inspiration list from
 * /chat/inspiration/list.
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

    private val inspirations = MutableLiveData<InspirationListResponse?>()

    /**
     * The one list the screens hold, first the one saved by the last load: each load replaces its
     * items in place, so an adapter built on it before the load shows the new items once notified.
     */
    private val current by lazy { ChatCache.getInspirationList() }

    /**
     * The last inspiration list loaded, or null before the first load has answered.
     */
    fun inspirationList(): LiveData<InspirationListResponse?> = inspirations

    /**
     * The list shown while none has been loaded in this run.
     */
    fun defaultInspirations(): InspirationListResponse = current

    /** The chat roles /chat/role/list gave last (saved for the next start), or null before any. */
    val roleResponse: ChatRoleResponse?
        get() = ChatCache.getPreChatRoleResponse().takeIf { it.chatList.isNotEmpty() }

    /** The roles while none has been loaded: the assistant's own role (ChatRoleManager.defaultRoleId). */
    val roleConfig = ChatRoleResponse(arrayListOf(RoleItem(roleId = "29784562", roleName = "Chat Bot")))

    fun refresh() {
        refreshUnreadCount()
        refreshInspirations()
        refreshRoles()
    }

    /** Loads the chat roles and saves them for roleResponse; a failed request keeps the saved ones. */
    fun refreshRoles() {
        scope.launch {
            ChatRepository.getInstance().chatRoles().catch { }.collect { ChatCache.savePreChatRoleResponse(it) }
        }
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
                withContext(Dispatchers.Main) { unread.value = it.unread }
            }
        }
    }

    /**
     * Loads the inspiration list and saves it for the next start; a failed request keeps the list
     * there was.
     */
    fun refreshInspirations() {
        scope.launch {
            InspirationRepository.getInstance().getInspirationList()
                .catch { }
                .collect {
                    ChatCache.saveInspirationList(it)
                    withContext(Dispatchers.Main) {
                        current.inspirationsList.clear()
                        current.inspirationsList.addAll(it.inspirationsList)
                        inspirations.value = current
                    }
                }
        }
    }
}
