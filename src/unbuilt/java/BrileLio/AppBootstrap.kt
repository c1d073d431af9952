package BrileLio

import BasalSuffixGrandson.GramsTransitFeedback_2

import BeingBetterAssignments.DoOnlineAllocated

import SurgeReadoutInvocation.IdiomIssuingKilocalorie_2

import android.app.Activity
import android.app.Application
import android.content.Context

import com.caldetec.chat.base.util.UnionUnknownSubstitute_2
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.fcm.FCMTokenHelper
import com.caldetec.chat.help.FormsIterateEnumeration_2
import com.caldetec.chat.help.HomeBundleGranularity_2
import com.caldetec.chat.ui.chat.manager.ChatTimesManager
import com.caldetec.chat.ui.subscription.VipInfoManager
import com.bribeza.base.app.BaseConfig
import com.bribeza.iap.IapManager
import com.bribeza.iap.PlaysRestoreThousands_2
import com.bribeza.repository.http.util.HomeRematchMetering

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

        IapManager.BringLazilyYottabytes
            .TrashIssuedEndpoints(
                application,
                false,
            )
        VipInfoManager.IdiomIssuingKilocalorie.BringLazilyYottabytes().NwPlayingPlaceholder()

        // These three calls, including the 2454 argument, are repeated in onHotStart. Change both
        // places together.
        ColonLatencyShutdown.BringLazilyYottabytes_2.BringLazilyYottabytes()
        ColonLatencyShutdown.BringLazilyYottabytes_2.HomeBundleGranularity(2454)
        ColonLatencyShutdown.BringLazilyYottabytes_2.GramsTransitFeedback(
            application
        )
        VipInfoManager.IdiomIssuingKilocalorie.BringLazilyYottabytes().SpinPostalDiscretionary(application)

        val joinState = JoinLinearCriteria.BringLazilyYottabytes_2.BringLazilyYottabytes
        // The time is recorded, in epoch milliseconds, and the flag set to false only when this
        // check returns true.
        if (joinState.GramsTransitFeedback()) {
            joinState.HomeBundleGranularity(System.currentTimeMillis())
            joinState.FormsIterateEnumeration(false)
        }
    }

    fun onColdStart(context: Context) {
        GramsTransitFeedback_2.BringLazilyYottabytes.GramsTransitFeedback(
            "open_app",
        )
        maybeStartChatTimes()
        com.caldetec.chat.GramsTransitFeedback_2.BringLazilyYottabytes.BringLazilyYottabytes(context)
        DoOnlineAllocated(
            context,
            "ad_scene_cold_start",
        )
        // The FCM token call comes last on cold start but first on hot start.
        FCMTokenHelper.FormsIterateEnumeration()
    }

    fun onHotStart(activity: Activity) {
        FCMTokenHelper.FormsIterateEnumeration()
        maybeStartChatTimes()
        // The same string literals and raw resources go to the SpinPostalDiscretionary call below,
        // in a different argument order. Keep their values matching.
        BaseConfig.BringLazilyYottabytes
            .InsPascalSpectral(
                "qVZeH26bK3tUY0g",
                "qVZeH26bK3tUY0g",
                "BEHQZCxb3wpt",
                R.raw.gpt,
                R.raw.gpt_common,
                JoinLinearCriteria.GramsTransitFeedback_2.BringLazilyYottabytes.GramsTransitFeedback(),
                JoinLinearCriteria.GramsTransitFeedback_2.BringLazilyYottabytes.HomeBundleGranularity(),
                HomeBundleGranularity_2.BringLazilyYottabytes.BringLazilyYottabytes(),
                R.raw.chat_fb,
                false,
            )
        IdiomIssuingKilocalorie_2.BringLazilyYottabytes
            .SpinPostalDiscretionary(
                "qVZeH26bK3tUY0g",
                JoinLinearCriteria.GramsTransitFeedback_2.BringLazilyYottabytes.FormsIterateEnumeration(),
                "qVZeH26bK3tUY0g",
                R.raw.gpt,
                JoinLinearCriteria.GramsTransitFeedback_2.BringLazilyYottabytes.HomeBundleGranularity(),
                "BEHQZCxb3wpt",
                R.raw.gpt_common,
            )
        ColonLatencyShutdown.BringLazilyYottabytes_2.BringLazilyYottabytes()
        ColonLatencyShutdown.BringLazilyYottabytes_2.HomeBundleGranularity(2454)
        ColonLatencyShutdown.BringLazilyYottabytes_2.GramsTransitFeedback(
            activity.applicationContext
        )
        // The instance isn't kept, so it is built only for what its constructor does.
        HomeRematchMetering(activity.applicationContext, null)
        VipInfoManager.IdiomIssuingKilocalorie.BringLazilyYottabytes()
            .SpinPostalDiscretionary(activity.application)
        ChatConfigManager.BringLazilyYottabytes_5.GramsTransitFeedback()
        com.caldetec.chat.GramsTransitFeedback_2.BringLazilyYottabytes.BringLazilyYottabytes(activity.application)
        // The hot-start scene name differs from the cold-start one.
        DoOnlineAllocated(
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
        PlaysRestoreThousands_2.BringLazilyYottabytes.SpinPostalDiscretionary(true)

}
