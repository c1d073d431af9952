/*
 * Converts event parameters between maps and bundles and forwards named events to Firebase
 * Analytics or AppsFlyer. Callers build a bundle, often through toBundle, and pass it with one of
 * the event name constants to a log method. limitLength trims strings to 100 characters.
 */
package com.caldetec.chat.base.report

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.internal.LazilyParsedNumber
import com.bribeza.base.app.BaseApplication
import java.io.Serializable

object AnalyticsReporter {

    private val TAG = AnalyticsReporter::class.java.simpleName

    const val HOMEPAGE_INFO = "ud_homepage_info"

    const val CHAT_INFO = "ud_chat_info"

    const val HISTORY_INFO = "ud_history_info"

    const val AUTHZ_INFO = "ud_authz_info"

    const val RECORD_INFO = "ud_record_info"

    const val PROFILE_INFO = "ud_profile_info"

    const val TOOL_INFO = "ud_tool_info"

    @JvmStatic
    fun logFirebaseEvent(context: Context, eventName: String, params: Bundle) {
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.logEvent(eventName, params)
    }

    /**
     * Branch order matters: Parcelable is checked before Serializable. LazilyParsedNumber is a
     * Number and so Serializable, so it is checked before the Serializable catch-all. Null values
     * and values matching no branch are dropped.
     */
    fun toBundle(map: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        map.forEach {
            when (val value = it.value) {
                is Int -> {
                    bundle.putInt(it.key, value)
                }

                is Long -> {
                    bundle.putLong(it.key, value)
                }

                is String -> {
                    bundle.putString(it.key, value)
                }

                is Float -> {
                    bundle.putFloat(it.key, value)
                }

                is Double -> {
                    bundle.putDouble(it.key, value)
                }

                is Parcelable -> {
                    bundle.putParcelable(it.key, value)
                }

                is LazilyParsedNumber -> {
                    try {
                        // Tries Int first, then Long; if both conversions throw, the key is left
                        // out.
                        bundle.putInt(it.key, value.toInt())
                    } catch (e: Exception) {
                        // Value does not fit in an Int, store it as a Long instead
                        runCatching {
                            bundle.putLong(it.key, value.toLong())
                        }
                    }
                }


                is Serializable -> {
                    bundle.putSerializable(it.key, value)
                }
            }
        }
        return bundle
    }

    /**
     * Keys with null values are skipped, since the result map holds non-null values only.
     */
    fun toMap(bundle: Bundle): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        bundle.keySet().forEach { key ->
            bundle.get(key)?.let {
                result[key] = it
            }
        }
        return result
    }

    /**
     * Null yields an empty string. A 150-character string comes back as its first 100 characters,
     * and shorter ones are returned unchanged.
     */
    fun limitLength(str: String?): String {
        return str?.let {
            var result = it
            if (it.length > 100) {
                result = it.substring(0, 100)
            }
            return result
        } ?: ""
    }


    fun logAppsFlyerEvent(eventName: String, params: Bundle) {
        // Any exception is caught and not rethrown, so a failed send does not reach the caller.
        try {
            val map = mutableMapOf<String, Any>()
            // Copies the non-null entries, as toMap does, because the AppsFlyer call here takes a
            // map rather than a bundle.
            params.keySet().forEach { key -> params.get(key)?.let { map[key] = it } }
            AppsFlyerLib.getInstance()
                .logEvent(BaseApplication.getContext(), eventName, map)
        } catch (e: Exception) {
            "reportToAppsFlyer : ${e.message}"
        }
    }

    fun logAdjustEvent(eventName: String, params: Bundle, adjustToken: String) {
    }
}
