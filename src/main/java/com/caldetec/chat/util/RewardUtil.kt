package com.caldetec.chat.util

import android.app.Activity
import com.caldetec.chat.ad.RewardedAds
import com.caldetec.chat.ui.chat.manager.ChatTimesManager
import com.caldetec.chat.ui.subscription.PurchaseActivity

/**
 * Out of free chats: a rewarded ad that, watched to the end, gives ChatTimesManager's reward;
 * without an ad, the paywall (enter_from "chat_time_limit").
 */
object RewardUtil {

    fun showReward(activity: Activity, roleId: String) {
        var paywallShown = false
        RewardedAds.show(
            activity,
            "ad_scene_chat_times_reward",
            adNotAvailableCallBack = {
                paywallShown = true
                PurchaseActivity.start(activity, "chat_time_limit", roleId)
            }
        ) { rewarded ->
            if (rewarded) {
                ChatTimesManager.addReward()
            } else if (!paywallShown) {
                PurchaseActivity.start(activity, "chat_time_limit", roleId)
            }
        }
    }
}
