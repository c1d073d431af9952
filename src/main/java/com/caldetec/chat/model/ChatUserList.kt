package com.caldetec.chat.model

/**
 * The cached list of roles the user chats with (sp_key_main_chat_user_list), read and written by
 * AppCache and ChatCache.
 */
class ChatUserList
