package com.telsavio.telsavio

import android.app.Application
import android.content.Context
import com.bribeza.log.YoloLog
import com.telsavio.telsavio.cloud.AdConfigNewServerManager

/**
 * Stand-in for the TelsaVio ad SDK facade, whose implementation is not in the tree: it keeps the
 * options the app sets and loads the ad-unit config (AdConfigNewServerManager: test config,
 * cache, assets, then /api/ad_unit/cfg). No ad network is reached and no ad ever fills.
 */
object TelsaVio {

    const val TAG = "TelsaVio"

    /**
     * Test mode: the built-in test ad-unit config is used instead of the server's.
     */
    @JvmStatic
    var isTestMode: Boolean = false
        private set

    /**
     * Asset mode: the config is built from assets/ad_config_source.json.
     */
    @JvmStatic
    var useAssetConfig: Boolean = false

    var adMobPubId: String = ""
        private set

    var logEnabled: Boolean = false
        private set

    var reportEnabled: Boolean = false
        private set

    /**
     * Whether ads may be requested and shown; the app switches them off for VIP users.
     */
    @Volatile
    var isAdEnabled: Boolean = true
        private set

    private var application: Application? = null

    fun setAdEnabled(enabled: Boolean) {
        isAdEnabled = enabled
        log("ads enabled: $enabled")
    }

    fun setAdMobPubId(pubId: String) {
        adMobPubId = pubId
    }

    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    fun setReportEnabled(enabled: Boolean) {
        reportEnabled = enabled
    }

    fun setTestMode(testMode: Boolean) {
        isTestMode = testMode
    }

    /**
     * Loads the ad-unit config and asks the server for a newer one.
     */
    fun init(context: Context, debug: Boolean) {
        val app = context.applicationContext as Application
        application = app
        val manager = AdConfigNewServerManager.getInstance()
        manager.attach(app)
        manager.updateCloudConfig()
        log("init debug=$debug testMode=$isTestMode formats=${manager.loadAdConfig().adConfig.keys}")
    }

    fun getApplication(): Application? = application

    internal fun log(message: String) {
        if (logEnabled) {
            YoloLog.d(TAG, message)
        }
    }
}
