package com.caldetec.chat.model

/**
 * The cached chat history list ChatCache keeps (sp_key_main_chat_user_history_list).
 */
class ChatHistoryList
