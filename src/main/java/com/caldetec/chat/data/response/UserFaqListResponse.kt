package com.caldetec.chat.data.response

/**
 * The user's FAQ list AppCache keeps (file_key_chat_faq_list).
 */
class UserFaqListResponse
