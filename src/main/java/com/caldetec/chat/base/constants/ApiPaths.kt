/*
 * Gathers server roots and endpoint paths as compile-time constants. Each path starts with a slash
 * and carries no host, so it must be joined to one of the four roots. The terms and privacy
 * entries are complete page addresses and need no root.
 */
package com.caldetec.chat.base.constants

object ApiPaths {

    const val BASE_URL = "https://service.example"

    const val YOLOBASE_API_URL = "https://base-api.example"

    /**
     * Unlike the first two roots, this one names an explicit port.
     */
    const val ALT_BASE_URL = "http://203.0.113.10:7475"

    const val IP_BASE_URL = "http://203.0.113.20"


    const val CHAT_PAY_RESOURCE = "/chat/pay/resource"

    const val VIP_STATUS = "/vip/status"

    const val FEEDBACK = "/feedback"

    const val FCM = "/api/fcm"


    const val CHAT_ROLE_LIST = "/chat/role/list"

    const val V2_CHAT = "/v2/chat"
    /**
     * Same string as V2_CHAT, so both names reach one endpoint.
     */
    const val V2_CHAT_ALIAS = "/v2/chat"

    const val CHAT_STREAM = "/chat/chat_stream"

    const val CHAT_USER_CONVERSATION_RECORD = "/chat/user/conversation/record"

    const val CHAT_USER_MESSAGE_RECOMMEND = "/chat/user/message/recommend"

    const val CHAT_INSPIRATION_LIST = "/chat/inspiration/list"

    const val CHAT_USER_INTEREST_LIST = "/chat/user/interest/list"

    const val CHAT_TOOL_LIST = "/chat/tool/list"

    const val CHAT_INDEX_QA = "/chat/index_qa"

    const val CHAT_USER_QA_LIST = "/chat/user/qa/list"

    const val CHAT_USER_QA = "/chat/user/qa"

    const val CHAT_USER_QA_UNREAD = "/chat/user/qa/unread"

    const val CHAT_USER_UPDATE = "/chat/user/update"

    const val CHAT_USER_ROLE_RECOMMEND = "/chat/user/role/recommend"

    const val CHAT_USER_ROLE_IMAGE = "/chat/user/role/image"

    const val CHAT_USER_ROLE_PUSH_MESSAGE = "/chat/user/role/push_message"

    const val CHAT_SUGGEST = "/chat/suggest"

    const val CHAT_SPEECH_TO_TEXT = "/chat/speech_to_text"

    const val GCS_QRCODE_UPLOAD_URL = "/gcs/qrcode/upload/url"

    const val GCS_SPEECH_UPLOAD_URL = "/gcs/speech/upload/url"

    /**
     * Needs no root, since it already includes scheme and host.
     */
    const val TERMS_OF_USE_URL = "https://service.example/static/talentaichat/terms_of_use.html"

    const val PRIVACY_POLICY_URL = "https://service.example/static/elonchat/privacy-policy.html"
}
