/*
 * Room relation result that pairs one ChatConversation with every ChatMessageInfo whose
 * conversation_id equals the conversation's own conversation_id column.
 */
package com.caldetec.chat.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * 会话与消息的组合实体类，用于一对多关系
 *
 */
data class HomeBundleGranularity(
    @Embedded
    val conversation: ChatConversation,  // 所属会话

    @Relation(
        entity = ChatMessageInfo::class,
        parentColumn = "conversation_id",  // 会话表中的字段
        entityColumn = "conversation_id"  // 消息表中的引用字段
    )
    val messages: List<ChatMessageInfo>  // 关联的消息列表
) {
    /**
     * Prints the conversation together with the whole message list, so the text grows with the
     * number of messages.
     */
    override fun toString(): String {
        return "ChatConversationsCombo(conversation=$conversation, messages=$messages)"
    }
}
