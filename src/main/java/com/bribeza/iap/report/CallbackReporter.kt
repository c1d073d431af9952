/*
 * Sends funnel callback events to both AppsFlyer and Firebase Analytics, always under the single
 * event name ReportEvents.UD_FUNNEL. reportCallback builds one map of parameters, sends it as-is
 * to AppsFlyer and as a Bundle of strings to Firebase; the specific callback is carried only in
 * the callback_event parameter.
 */
package com.bribeza.iap.report

import android.content.Context
import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.bribeza.iap.server.response.purchase.ComboInfo

object CallbackReporter {
    private val TAG = CallbackReporter::class.java.simpleName
    object Level {
        const val ZERO = 0

        const val ONE = 1

        const val TWO = 2
    }

    object CallbackEvents {
        const val PAID_EVENT = "paid_event"
        const val PAID_NEWUSER = "paid_newuser"
        const val NO_AD_SHOW = "no_ad_show"
        const val APP_OPEN = "app_open"
        const val CLICK_NEWUSER_BTN = "click_newuser_btn"
        const val NO_SUBSCRIBE = "no_subscribe"
        const val PAID_RANDOM_DISCOUNT = "paid_random_discount"
        const val SHOW_EVENT_DIALOG = "show_event_dialog"
        const val CLICK_DEFAULT_BTN = "click_default_btn"
        const val CLICK_RANDOM_DISCOUNT_BTN = "click_random_discount_btn"
        const val CLICK_EVENT_BTN = "click_event_btn"
        const val PAID_DEFAULT = "paid_default"
        const val SHOW_RANDOM_DISCOUNT_DIALOG = "show_random_discount_dialog"
        const val SHOW_NEWUSER_DIALOG ="show_newuser_dialog"
        const val SHOW_DEFAULT_DIALOG = "show_default_dialog"
    }

    fun reportCallback(
        context: Context,
        callbackEvent: String,
        callbackEntrance: String? = null,
        purchaseInfo: ComboInfo? = null,
        testId: String? = null
    ) {
        // Entries are added only for non-null arguments, so an absent entrance or missing purchase
        // info leaves those keys out entirely.
        val prams = mutableMapOf<String, Any>()
        prams["callback_event"] = callbackEvent
        if (callbackEntrance != null) {
            prams["callback_entrance"] = callbackEntrance
        }
        var userAbGroup = ""
        // user_ab_group joins promotion name, group index and test id with colons, keeping empty
        // slots: promotionName "spring", groupIndex "2", testId "t1" gives "spring:2:t1"; empty
        // groupIndex and null testId give "spring::". Without purchaseInfo, testId is ignored.
        if (purchaseInfo != null) {
            userAbGroup = "${purchaseInfo.promotionName}"
            userAbGroup += if (purchaseInfo.groupIndex.isNotEmpty()) ":${purchaseInfo.groupIndex}" else ":"
            userAbGroup += if (null != testId) ":${testId}" else ":"
            prams["user_ab_group"] = userAbGroup
        }
        val params = Bundle()
        // Firebase receives every value as a string via toString, while AppsFlyer gets the
        // original typed map.
        for ((key, value) in prams) {
            params.putString(key, value.toString())
        }
        if (com.bribeza.iap.IapNetConfig.debugEnabled) {
            // Debug message is built but not logged
            "eventName:${ReportEvents.UD_FUNNEL},adjustToken:${ReportEvents.eventNames[ReportEvents.UD_FUNNEL] ?: ""},callback_event:$callbackEvent,callback_entrance:${callbackEntrance},user_ab_group:${userAbGroup}"
        }
        // AppsFlyer is called first; an exception there would prevent the Firebase report.
        reportToAppsFlyer(context, prams)
        reportToFirebase(context, params)
    }

    private fun reportToAppsFlyer(
        context: Context,
        prams: MutableMap<String, Any>
    ) {
        AppsFlyerLib.getInstance().logEvent(context, ReportEvents.UD_FUNNEL, prams)
    }

    @JvmStatic
    private fun reportToFirebase(
        context: Context,
        params: Bundle
    ) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(ReportEvents.UD_FUNNEL, params)
    }

}
