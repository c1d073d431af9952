/*
 * Keeps the two API hosts and the debug flag for the purchase module, and starts the HTTP and
 * AppsFlyer libraries. initHosts must run before either host getter is read, because both getters
 * read lateinit fields.
 */
package com.bribeza.iap

import android.content.Context
import androidx.annotation.RawRes
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bribeza.yolohttp.constants.YoloHttpConfig

object IapNetConfig {

    internal const val MODULE_NAME = "yolo_iap_base"

    private lateinit var baseUrl: String

    private lateinit var commonUrl: String

    internal val commonHost: String
        get() = commonUrl

    internal val businessHost: String
        get() = baseUrl

    internal var debugEnabled: Boolean = false

    fun initHosts(
        authorizationHmacMd5Key: String,
        businessHost: String,
        xToken: String,
        @RawRes businessVersion: Int,
        commonHost: String,
        commonXToken: String,
        @RawRes commonVersion: Int,
        enableDebug: Boolean = false
    ) {
        // Only the business host is passed to YoloHttpConfig as its base URL; the common host is
        // just stored for commonHost.
        baseUrl = businessHost
        commonUrl = commonHost
        debugEnabled = enableDebug
        YoloHttpConfig.init(
            authorizationHmacMd5Key,
            xToken,
            businessVersion,
            baseUrl,
            "gp",
            "",
            commonVersion
        )
    }

    fun initAppsFlyer(context: Context, key: String) {
        // AppsFlyer is initialised with the key and a listener before start is called on the same
        // instance.
        AppsFlyerLib.getInstance().init(
            key,
            AppsFlyerListener(),
            context
        )
        AppsFlyerLib.getInstance().start(context)
    }

    /**
     * Receives conversion and attribution callbacks but ignores all four of them.
     */
    class AppsFlyerListener : AppsFlyerConversionListener {

        override fun onConversionDataSuccess(data: Map<String, Any>?) {}

        override fun onConversionDataFail(error: String?) {}

        override fun onAppOpenAttribution(data: Map<String, String>?) {}

        override fun onAttributionFailure(error: String?) {}

    }

}
