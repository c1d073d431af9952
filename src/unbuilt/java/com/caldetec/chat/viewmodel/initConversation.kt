/*
 * Loads a role's stored message groups into the view model's messages list, or creates a new
 * conversation showing the empty state when none exist. On the main dispatcher, photo and video
 * messages still marked "empty" are given an expiry time if they lack one, then may be set to
 * "expire" and, for VIP users, to "success", with each change saved through the repository.
 * Loading ends by setting loadingState and calling onMessagesLoaded.
 */
package com.caldetec.chat.viewmodel

import model.ChatMessage
import model.MessageStatusUtils
import androidx.lifecycle.viewModelScope
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.ui.subscription.VipInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun ConversationViewModel.initConversation(roleId: String) {
    val list = ChatRepository.getInstance().getMessageGroups(roleId)
    if (list.isEmpty()) {
        createNewConversation {
            showEmptyState(roleId)
        }
        return
    }
    viewModelScope.launch(Dispatchers.Main) {
        list.forEachIndexed { index, group ->
            //加载数据库历史消息记录时，判断当前消息状态如果时过期未领取，或者已领取过期，都改为已过期
            group.messages.forEach { message ->
                if (message.type == "photo" || message.type == "video") {
                    if (message.status == "empty") {
                        // A non-positive expireAt is replaced with the current time and saved.
                        if (message.expireAt <= 0) {
                            message.expireAt = System.currentTimeMillis()
                            ChatRepository.getInstance().updateMessageExpire(message.id, message.expireAt)
                        }

                        //判断是否过期或销毁
                        if (MessageStatusUtils.isExpired(message) || MessageStatusUtils.isDestroyed(message)) {
                            message.status = "expire"
                            ChatRepository.getInstance().updateMessageStatus(message.id, "expire")
                        }
                        //如果是vip，就从empty变为success
                        if (VipInfoManager.getInstance().isVip()) {
                            message.status = "success"
                            ChatRepository.getInstance().updateMessageStatus(message.id, "success")
                        }
                    }

                }
                messages.add(message)
            }
            // With three groups, markers follow groups 0 and 1, and none follows the last.
            if (list.lastIndex != index && index >= 0) {
                messages.add(ChatMessage(conversationId = "", messages = arrayListOf(), type = "new_conversation"))
            }
            // Only the last group's date is passed to showDateSeparator.
            if (list.lastIndex == index) {
                showDateSeparator(group.date)
            }
        }
        loadingState.value = true
        onMessagesLoaded()
    }
}
