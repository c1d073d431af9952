/*
 * Holds compile-time string constants for the chat screen, grouped into nested objects by kind:
 * actions, model names, content types and results. Nothing here reads or changes them; code that
 * uses them refers to them by object and name.
 */
package com.caldetec.chat.ui.chat

object ChatTracking {

    /**
     * 项目使用名称
     */
    object ActionKeys {

        const val SERVER = "server"
        const val USER = "user"

        const val PRESET = "preset"
        const val PHOTO = "photo"
        const val NEW_CONVERSATION = "new_conversation"
        const val MODEL_SELECT = "model_select"
        const val MODEL_INFO = "model_info"
        const val GPT_ANSWER_SUGGEST = "gpt_answer_suggest"
        const val GUIDE_QUESTION = "guide_question"

        const val WAIT = "wait"
        const val GPT_ROB = "gpt_rob"

    }

    /**
     * 使用Model名称
     */
    object ModelNames {
        /**
         * These two values use capitals, a dot and a dash, unlike the lowercase snake_case keys in
         * the other groups.
         */
        const val GPT_3_5 = "GPT-3.5"
        const val GPT_4 = "GPT-4"
    }

    /**
     * 内容名称
     */
    object ContentKeys {
        const val TEXT = "text"
        const val RECORD = "record"
        const val IMG = "img"
        const val CODE = "code"
        const val SUGGEST = "suggest"
        const val VIP_TIP = "vip_tip"
        /**
         * INTERRUPT_ERROR is a content key and FAIL_INTERRUPT_ERROR is a result key; they are
         * different strings.
         */
        const val INTERRUPT_ERROR = "interrupt_error"
        const val INTERRUPT_ERROR_TIP = "interrupt_error_tip"
    }

    /**
     * 使用结果
     */
    object ResultKeys {
        const val GENERATING= "generating"
        const val EMPTY = "empty"
        const val SUCCESS = "success"
        const val FAIL = "fail"
        /**
         * The failure variants all start with the fail prefix and differ only in the named cause.
         */
        const val FAIL_NETWORK= "fail_network"
        const val FAIL_SERVER_BUSY = "fail_server_busy"
        const val FAIL_SERVER_ERROR= "fail_server_error"
        const val FAIL_INTERRUPT_ERROR = "fail_interrupt_error"
    }

}
