package com.caldetec.chat.viewmodel

import com.caldetec.chat.data.response.ChatItem

/**
 * One message of a role conversation as the view model shows it and ChatRepository stores it
 * (chat_message_info). type is who or what it is ("user", "server", "preset", "photo", "wait",
 * "retry_response", "new_conversation"); status is null for messages not yet stored; question is
 * the user message a reply answers. createTime is the photo creation time used for locked photos.
 */
data class Message(
    var id: Long,
    val conversationId: String,
    val items: MutableList<ChatItem>,
    var status: String?,
    var type: String,
    val question: String = "",
    var createTime: Long = 0L,
    var messageId: String = ""
)
