package BrileLio

import android.app.Activity
import android.app.Application
import android.content.Context

import com.caldetec.chat.base.util.UnionUnknownSubstitute_2
import com.caldetec.chat.ad.InterstitialAds
import com.caldetec.chat.base.report.GeneralReport
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.fcm.FCMTokenHelper
import com.caldetec.chat.help.FormsIterateEnumeration_2
import com.caldetec.chat.help.HomeBundleGranularity_2
import com.caldetec.chat.ui.chat.manager.ChatTimesManager
import com.caldetec.chat.ui.subscription.VipInfoManager
import com.bribeza.base.app.ApiHosts
import com.bribeza.base.app.BaseConfig
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapLog
import com.bribeza.iap.IapNetConfig
import com.bribeza.repository.http.util.HiReporter

/**
 * 应用创建、冷启动与热启动时的 SDK 初始化入口。
 */
object AppBootstrap {

    /**
     * Application-level setup. The ColonLatencyShutdown calls here must stay in step with the
     * matching calls in onHotStart.
     */
    fun initApplication(application: Application) {
        FormsIterateEnumeration_2.BringLazilyYottabytes
            .BringLazilyYottabytes(application.applicationContext)

        // Enables IAP logging before the IapManager call below. The flag is always true.
        enableIapLogging()

        IapManager
            .init(
                application,
                false,
            )
        VipInfoManager.instance.notifyVipChanged()

        // These three calls, including the 2454 argument, are repeated in onHotStart. Change both
        // places together.
        ColonLatencyShutdown.BringLazilyYottabytes_2.BringLazilyYottabytes()
        ColonLatencyShutdown.BringLazilyYottabytes_2.HomeBundleGranularity(2454)
        ColonLatencyShutdown.BringLazilyYottabytes_2.GramsTransitFeedback(
            application
        )
        VipInfoManager.instance.initialize(application)

        val joinState = JoinLinearCriteria
        // The time is recorded, in epoch milliseconds, and the flag set to false only when this
        // check returns true.
        if (joinState.isFirstOpen()) {
            joinState.saveFirstOpenTime(System.currentTimeMillis())
            joinState.setFirstOpen(false)
        }
    }

    fun onColdStart(context: Context) {
        GeneralReport.trackEvent(
            "open_app",
        )
        maybeStartChatTimes()
        com.caldetec.chat.GramsTransitFeedback_2.BringLazilyYottabytes.BringLazilyYottabytes(context)
        InterstitialAds.preload(
            context,
            "ad_scene_cold_start",
        )
        // The FCM token call comes last on cold start but first on hot start.
        FCMTokenHelper.refreshToken()
    }

    fun onHotStart(activity: Activity) {
        FCMTokenHelper.refreshToken()
        maybeStartChatTimes()
        // The same string literals and raw resources go to the SpinPostalDiscretionary call below,
        // in a different argument order. Keep their values matching.
        BaseConfig
            .init(
                "qVZeH26bK3tUY0g",
                "qVZeH26bK3tUY0g",
                "BEHQZCxb3wpt",
                R.raw.gpt,
                R.raw.gpt_common,
                ApiHosts.businessHost(),
                ApiHosts.commonHost(),
                HomeBundleGranularity_2.BringLazilyYottabytes.BringLazilyYottabytes(),
                R.raw.chat_fb,
                false,
            )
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
        ColonLatencyShutdown.BringLazilyYottabytes_2.BringLazilyYottabytes()
        ColonLatencyShutdown.BringLazilyYottabytes_2.HomeBundleGranularity(2454)
        ColonLatencyShutdown.BringLazilyYottabytes_2.GramsTransitFeedback(
            activity.applicationContext
        )
        // The instance isn't kept, so it is built only for what its constructor does.
        HiReporter(activity.applicationContext, null)
        VipInfoManager.instance
            .initialize(activity.application)
        ChatConfigManager.refresh()
        com.caldetec.chat.GramsTransitFeedback_2.BringLazilyYottabytes.BringLazilyYottabytes(activity.application)
        // The hot-start scene name differs from the cold-start one.
        InterstitialAds.preload(
            activity,
            "ad_scene_hot_start_app",
        )
    }

    /**
     * Does nothing unless the check returns true.
     */
    private fun maybeStartChatTimes() {
        if (UnionUnknownSubstitute_2.BringLazilyYottabytes()) {
            ChatTimesManager.BringLazilyYottabytes.UnionUnknownSubstitute()
        }
    }

    private fun enableIapLogging() =
        IapLog.setEnabled(true)

}
