/*
 * Defines the key strings for saved app state, grouped by prefix into chat, purchase, common and
 * main areas. Most keys are built from private prefixes with string templates, and these still
 * yield compile-time constants.
 */
package com.caldetec.chat.base.constants

object StorageKeys {
    /**
     * Written out in full, yet equal to the chat prefix plus a suffix, so they share one namespace
     * with CHAT_COPY_COUNT.
     */
    const val CHAT_REMAIN_COUNT = "file_key_chat_remain_count"
    const val CHAT_REMAIN_TIMES = "file_key_chat_remain_times"

    /**
     * These four are also spelled out, and they match the main prefix used by the keys further
     * down.
     */
    const val RATE_COUNT = "sp_key_main_rate_count"
    const val RATE_IS_SECOND_DAY = "sp_key_main_rate_is_second_day"
    const val OPEN_APP_COUNT = "sp_key_main_open_app_count"
    const val OPEN_HOME_COUNT = "sp_key_main_open_home_count"

    /**
     * Changing a prefix renames every key built from it, which leaves values stored under the old
     * names unread.
     */
    private const val FILE_KEY_CHAT_PREFIX = "file_key_chat_"
    private const val SP_KEY_IAP_PREFIX = "sp_key_iap_"
    private const val SP_KEY_COMMON_PREFIX = "sp_key_common_"
    private const val SP_KEY_MAIN_PREFIX = "sp_key_main_"

    /**
     * The four purchase-area keys share this prefix.
     */
    const val IS_VIP = "${SP_KEY_IAP_PREFIX}is_vip"
    const val PURCHASE_TYPE = "${SP_KEY_IAP_PREFIX}purchase_type"
    const val FIRST_NEW_USER_SHOW_TIME = "${SP_KEY_IAP_PREFIX}first_new_user_show_time"
    const val FIRST_SHOW_NEW_USER_DISCOUNT = "${SP_KEY_IAP_PREFIX}first_show_new_user_discount"


    const val IS_SHOW_GUIDE = "${SP_KEY_MAIN_PREFIX}is_show_guide"

    const val SETUP_ROLE_ID = "${SP_KEY_MAIN_PREFIX}setup_role_id"

    const val SETUP_NAME = "${SP_KEY_MAIN_PREFIX}setup_name"

    const val SETUP_PRONOUN = "${SP_KEY_MAIN_PREFIX}setup_pronoun"

    const val SETUP_INTEREST = "${SP_KEY_MAIN_PREFIX}setup_interest"

    const val MAIN_INSPIRATION = "${SP_KEY_MAIN_PREFIX}main_inspiration"

    const val PURCHASE_RESOURCE_CONFIG = "${SP_KEY_MAIN_PREFIX}purchase_resource_config"

    const val USER_ROLE_LIST = "${SP_KEY_MAIN_PREFIX}user_role_list"

    const val CHAT_USER_LIST = "${SP_KEY_MAIN_PREFIX}chat_user_list"

    const val USER_HAS_SETUP = "${SP_KEY_MAIN_PREFIX}user_has_setup"

    const val FEEDBACK_LAST_MESSAGE_TIME = "${SP_KEY_MAIN_PREFIX}feedback_last_message_time"

    const val FEEDBACK_CONVERSATION_ID = "${SP_KEY_MAIN_PREFIX}feedback_conversation_id"

    const val CHAT_COPY_COUNT = "${FILE_KEY_CHAT_PREFIX}copy_count"

    const val ROLE_CONFIG = "${SP_KEY_MAIN_PREFIX}role_config"

    /**
     * The only key under the common prefix.
     */
    const val SELECTED_VOICE = "${SP_KEY_COMMON_PREFIX}selected_voice"

    const val CHAT_USER_HISTORY_LIST = "${SP_KEY_MAIN_PREFIX}chat_user_history_list"
    const val CHAT_SHOW_IN_APP_REVIEW = "${FILE_KEY_CHAT_PREFIX}show_in_app_review"

    const val VIDEO_MODEL_SWITCH = "${SP_KEY_MAIN_PREFIX}video_model_switch"

    const val V1_PRE_CHAT_ROLES_RESPONSE = "${SP_KEY_MAIN_PREFIX}v1_pre_chat_roles_response"
}
