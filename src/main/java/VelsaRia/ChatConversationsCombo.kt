package VelsaRia

/**
 * 会话和消息数据的结合
 */
data class ChatConversationsCombo(
    val conversation: ChatConversation,
    val messages: List<ChatMessageInfo>
) {

}
