package com.caldetec.chat.base.util

import BelleDex.readAssetText
import com.blankj.utilcode.util.GsonUtils
import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.data.response.AutoFaqListResponse

/**
 * Defaults of the support conversation.
 */
object FeedbackDefaults {

    private const val FAQ_FILE_NAME = "feedback_faq.json"

    /**
     * The FAQ shipped with the app (assets/feedback_faq.json) that the question card offers.
     */
    fun defaultAutoFaq(): AutoFaqListResponse =
        GsonUtils.fromJson(readAssetText(BaseApplication.getContext(), FAQ_FILE_NAME), AutoFaqListResponse::class.java)
}
