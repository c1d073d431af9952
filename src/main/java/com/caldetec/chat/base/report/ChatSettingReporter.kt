/*
 * Sends chat-setting events to Firebase through AnalyticsReporter, each carrying an action string
 * and optionally an image URL.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object ChatSettingReporter {
    /**
     * Names to pass as eventName to logSettingEvent.
     */
    object Events {
        const val SHOW = "ud_chat_setting_show"

        const val EDIT_NAME = "ud_chat_setting_edit_name"

        const val CHANGE_IMG = "ud_chat_setting_change_img"

        const val SAVED = "ud_chat_setting_saved"

        const val CLICK_VIDEO = "ud_chat_setting_click_video"

        const val CLICK_NSFW = "ud_chat_setting_click_nsfw"

        const val CLICK_SAVE = "ud_chat_setting_click_save"
    }

    fun logSettingEvent(eventName: String, action: String, imageUrl: String? = null) {
        val params = Bundle()
        params.putString("action", action)
        // img is added whenever imageUrl is non-null, so an empty string is still sent.
        imageUrl?.let {
            params.putString("img", imageUrl)
        }
        AnalyticsReporter.logFirebaseEvent(
            BaseApplication.getContext(),
            eventName,
            params
        )
    }
}
