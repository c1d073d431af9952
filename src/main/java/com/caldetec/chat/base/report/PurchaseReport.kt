/*
 * Logs purchase-funnel events to both Firebase and AppsFlyer through AnalyticsReporter, using the
 * caller's event name directly as the event name on each.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

/**
 * 商品支付埋点
 */
object PurchaseReport {
    object EncodedCodes {
        const val CODE_1 = "fai9xh"
        const val CODE_2 = "13xszh"
        const val CODE_3 = "bj01lr"
        const val CODE_4 = "j2cuo1"
        const val CODE_5 = "8fft30"
        const val CODE_6 = "32uo2m"
        const val CODE_7 = "jmmtni"
        const val CODE_8 = "h5tnqf"
        const val CODE_9 = "owwn0c"
        const val CODE_10 = "qh7n8m"
        const val CODE_11 = "6l3h2m"
        const val CODE_12 = "ol23je"
    }

    /**
     * Event names passed to track; they share a "uac_" prefix, and several distinguish where the
     * purchase screen was opened from, such as profile, main bottom or main top.
     */
    object Event {
        const val SHOW_PURCHASE = "uac_show_purchase"
        const val STAY_PURCHASE_15S = "uac_stay_purchase_15s"
        const val OPEN_PURCHASE = "uac_open_purchase"
        const val SELECT_PRODUCT = "uac_select_product"
        const val OPEN_PURCHASE_FROM_PROFILE = "uac_open_purchase_from_profile"
        const val LIMIT_REACHED = "uac_limit_reached"
        const val STAY_CHAT_2MIN = "uac_stay_chat_2min"
        const val INSPIRATION_CREATE = "uac_inspiration_create"
        const val SEND_MSG = "uac_send_msg"
        const val OPEN_PURCHASE_FROM_MAIN_BOTTOM = "uac_open_purchase_from_main_bottom"
        const val OPEN_PURCHASE_FROM_MAIN_TOP = "uac_open_purchase_from_main_top"

        const val TOOLS_USE = "uac_tools_use"
    }

    fun track(eventName: String, token:String = "") {
        // The bundle stays empty, so each event carries no parameters; the event name alone tells
        // events apart, and the same empty bundle goes to both reporters.
        val bundle = Bundle()
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), eventName, bundle)
        AnalyticsReporter.logAppsFlyerEvent(eventName, bundle)
    }


}
