/*
 * Sends a single analytics event to Firebase Analytics and AppsFlyer under the same name. The
 * Bundle goes to Firebase unchanged, while a copy is translated into a map for AppsFlyer with
 * revenue and currency keys renamed.
 */
package com.bribeza.iap.report

import android.content.Context
import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

object IapReporter {
    const val REPORT_TAG = "yolo_iap_report"

    fun reportEvent(
        context: Context,
        eventName: String,
        params: Bundle,
        adjustToken: String
    ) {
        if (com.bribeza.iap.IapNetConfig.debugEnabled) {
            // Debug message is built but not logged
            "eventName:$eventName,adjustToken:$adjustToken,params:$params"
        }
        reportToFirebase(context, eventName, params)
        reportToAppsFlyer(context, eventName, params)
    }

    @JvmStatic
    private fun reportToFirebase(context: Context, eventName: String, params: Bundle) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(eventName, params)
    }

    /**
     * Keys equal to PurchaseReporter.Params.VALUE and CURRENCY become af_revenue and af_currency,
     * other keys pass through, and null values are skipped; e.g. value 4.99 and currency USD
     * become af_revenue 4.99 and af_currency USD. Any exception is caught, so the Firebase report
     * already sent is unaffected.
     */
    private fun reportToAppsFlyer(context: Context, eventName: String, params: Bundle) {
        try {
            val map = mutableMapOf<String, Any>()
            for (key in params.keySet()) {
                val value = params[key]
                if (value != null) {
                    if (key == PurchaseReporter.Params.VALUE) {
                        map["af_revenue"] = value
                    } else if (key == PurchaseReporter.Params.CURRENCY) {
                        map["af_currency"] = value
                    } else {
                        map[key] = value
                    }
                }
            }
            AppsFlyerLib.getInstance().logEvent(context, eventName, map)
        } catch (e: Exception) {
            // Failure message is built but not logged
            "reportToAppsFlyer == ${e.message}"
        }
    }
}
