/*
 * Sets up SDKs at three moments: application creation, cold start and hot start. initApplication
 * prepares helpers, purchases (with logging on), the version hook and VIP info, then records the
 * first open once. Both start paths refresh the push token, gate chat-times, fetch purchase config
 * and preload an interstitial for their own scene. Hot start also reconfigures base and purchase
 * networking. The object holds no state of its own.
 */
package BrileLio

import android.app.Activity
import android.app.Application
import android.content.Context

import com.caldetec.chat.base.util.ChatTimesGate
import com.caldetec.chat.ad.InterstitialAds
import com.caldetec.chat.base.report.GeneralReport
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.fcm.FCMTokenHelper
import com.caldetec.chat.help.AppsFlyerConfig
import com.caldetec.chat.help.StartupHelper
import com.caldetec.chat.ui.chat.manager.ChatTimesManager
import com.caldetec.chat.ui.subscription.VipInfoManager
import ColonLatencyShutdown.VersionStartHook
import com.bribeza.base.app.ApiHosts
import com.bribeza.base.app.BaseConfig
import com.bribeza.base.installl.HomeBundleGranularity
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapLog
import com.bribeza.iap.IapNetConfig
import com.bribeza.iap.PurchaseConfigManager
import com.bribeza.repository.http.util.HiReporter

/**
 * 应用创建、冷启动与热启动时的 SDK 初始化入口。
 */
object AppBootstrap {

    /**
     * Application-level setup. The VersionStartHook calls here must stay in step with the
     * matching calls in onHotStart.
     */
    fun initApplication(application: Application) {
        StartupHelper
            .init(application.applicationContext)
        HomeBundleGranularity.init(application, false)

        // Called before IapManager.init, so the logging switch is set before any purchase setup
        // runs.
        enableIapLogging()

        IapManager
            .init(
                application,
                false,
            )
        VipInfoManager.instance.notifyVipChanged()

        VersionStartHook.init()
        VersionStartHook.setVersionCode(2454)
        VersionStartHook.start(
            application
        )
        VipInfoManager.instance.initialize(application)

        // Runs only while the first-open flag is set. The current epoch milliseconds are saved and
        // the flag is cleared, so later launches skip this block.
        val joinState = JoinLinearCriteria
        if (joinState.isFirstOpen()) {
            joinState.saveFirstOpenTime(System.currentTimeMillis())
            joinState.setFirstOpen(false)
        }
    }

    fun onColdStart(context: Context) {
        // The "open_app" event is sent only on cold start, not on hot start.
        GeneralReport.trackEvent(
            "open_app",
        )
        maybeStartChatTimes()
        PurchaseConfigManager.fetchRemoteConfig(context)
        InterstitialAds.preload(
            context,
            "ad_scene_cold_start",
        )
        FCMTokenHelper.refreshToken()
    }

    fun onHotStart(activity: Activity) {
        FCMTokenHelper.refreshToken()
        maybeStartChatTimes()
        // Base configuration is set up here on every hot start. It is not called from
        // initApplication or onColdStart.
        BaseConfig
            .init(
                "qVZeH26bK3tUY0g",
                "qVZeH26bK3tUY0g",
                "BEHQZCxb3wpt",
                R.raw.gpt,
                R.raw.gpt_common,
                ApiHosts.businessHost(),
                ApiHosts.commonHost(),
                AppsFlyerConfig.appsFlyerKey(),
                R.raw.chat_fb,
                false,
            )
        // Takes the same strings and raw resources as BaseConfig, but in a different order, with
        // the IAP host second. Check the positions when editing either call.
        IapNetConfig
            .initHosts(
                "qVZeH26bK3tUY0g",
                ApiHosts.iapHost(),
                "qVZeH26bK3tUY0g",
                R.raw.gpt,
                ApiHosts.commonHost(),
                "BEHQZCxb3wpt",
                R.raw.gpt_common,
            )
        VersionStartHook.init()
        VersionStartHook.setVersionCode(2454)
        VersionStartHook.start(
            activity.applicationContext
        )
        HiReporter(activity.applicationContext, null)
        VipInfoManager.instance
            .initialize(activity.application)
        ChatConfigManager.refresh()
        PurchaseConfigManager.fetchRemoteConfig(activity.application)
        InterstitialAds.preload(
            activity,
            "ad_scene_hot_start_app",
        )
    }

    /**
     * Shared by both start paths. ChatTimesManager starts only when the gate allows it.
     */
    private fun maybeStartChatTimes() {
        if (ChatTimesGate.shouldStart()) {
            ChatTimesManager.start()
        }
    }

    /**
     * Always passes true; nothing in this object turns IAP logging off.
     */
    private fun enableIapLogging() =
        IapLog.setEnabled(true)

}
