/*
 * Sends analytics events through AnalyticsReporter.logFirebaseEvent, with the application instance
 * as context. reportEvent packs a required action and up to three optional fields into a Bundle.
 * The nested GuidePage object supplies the event-name strings to pass as eventName.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object SpinPostalDiscretionary {
    fun reportEvent(eventName: String, action: String, pronouns: String? = null, tab: String? = null, role: String? = null) {
        val bundle = Bundle()
        bundle.putString("action", action)
        // Optional fields are added only when non-null, so an omitted argument leaves its key
        // absent from the Bundle rather than stored as null.
        pronouns?.let { bundle.putString("pronouns", it) }
        tab?.let { bundle.putString("tab", it) }
        role?.let { bundle.putString("role", it) }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.instance, eventName, bundle)
    }

    /**
     * Every name here begins with ud_guide_page_, which keeps these events grouped under one
     * prefix.
     */
    object GuidePage {
        const val SHOW1 = "ud_guide_page_show1"
        const val SHOW2 = "ud_guide_page_show2"
        const val SHOW3 = "ud_guide_page_show3"
        const val SHOW4 = "ud_guide_page_show4"
        const val SELECT1 = "ud_guide_page_select1"
        const val SELECT2 = "ud_guide_page_select2"
        const val SELECT3 = "ud_guide_page_select3"
        const val SELECT4 = "ud_guide_page_select4"
        const val BACK2 = "ud_guide_page_back2"
        const val BACK3 = "ud_guide_page_back3"
        const val BACK4 = "ud_guide_page_back4"
        const val CLICK_PAY_BTN = "ud_guide_page_click_pay_btn"
        const val SHOW_GEN_PAGE = "ud_guide_page_show_gen_page"
        const val SHOW_CHAT_PAGE = "ud_guide_page_show_chat_page"
        const val SHOW_VIP_PAGE = "ud_guide_page_show_vip_page"
        const val SHOW_VIP_RIGHT_PAGE = "ud_guide_page_show_vip_right_page"
        const val CHANGE_PRODUCT = "ud_guide_page_change_product"
        const val NO_PURCHASE_PRODUCT = "ud_guide_page_no_purchase_product"
        const val CLOSE_VIP_PAGE = "ud_guide_page_close_vip_page"
    }
}
