package com.caldetec.chat.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.bribeza.cache.storage.CacheStorage
import com.caldetec.chat.data.cache.ChatCache
import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.RoleItem

/**
 * The roles the user chats with (ChatCache's user role list) and, per role, the last message
 * shown outside the conversation (text, time, unread count, status).
 */
object UserRoleListManager {

    data class LastMessage(
        val roleId: String = "",
        var content: String = "",
        var time: Long = 0L,
        var unread: Int = 0,
        var status: String = ""
    )

    private data class LastMessages(val data: MutableMap<String, LastMessage> = mutableMapOf())

    private const val KEY_LAST_MESSAGES = "sp_key_main_role_last_messages"

    private val roles = MutableLiveData<List<RoleItem>>(ChatCache.getUserRoleList().chatList)

    val roleList: LiveData<List<RoleItem>> get() = roles

    /** Adds the role to the user's list, or replaces the stored copy with the same id. */
    fun addRole(role: RoleItem) {
        val response = ChatCache.getUserRoleList()
        val index = response.chatList.indexOfFirst { it.roleId == role.roleId }
        if (index >= 0) response.chatList[index] = role else response.chatList.add(role)
        saveRoles(response)
    }

    /** The role with this id from the user's list, else from the recommended roles. */
    fun findRole(roleId: String): RoleItem? =
        ChatCache.getUserRoleList().chatList.firstOrNull { it.roleId == roleId }
            ?: ChatCache.getPreChatRoleResponse().chatList.firstOrNull { it.roleId == roleId }

    fun saveRoles(response: ChatRoleResponse) {
        ChatCache.saveUserRoleList(response)
        ThreadUtils.runOnUiThread { roles.value = ArrayList(response.chatList) }
    }

    fun removeRole(roleId: String) {
        val response = ChatCache.getUserRoleList()
        if (response.chatList.removeAll { it.roleId == roleId }) saveRoles(response)
    }

    /** The role's messages count as read. */
    fun clearUnread(roleId: String) {
        val all = lastMessages()
        all.data[roleId]?.let {
            it.unread = 0
            CacheStorage.put(KEY_LAST_MESSAGES, all)
        }
    }

    fun updateLastMessage(roleId: String, content: String, time: Long, unread: Int, status: String) {
        val all = lastMessages()
        all.data[roleId] = LastMessage(roleId, content, time, unread, status)
        CacheStorage.put(KEY_LAST_MESSAGES, all)
    }

    fun lastMessage(roleId: String): LastMessage? = lastMessages().data[roleId]

    private fun lastMessages(): LastMessages =
        CacheStorage.getData(KEY_LAST_MESSAGES, LastMessages(), LastMessages::class.java)
}
