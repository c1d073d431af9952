/*
 * Shows a rewarded ad through RewardedAdHandler for a scene and tag, and reports on dismissal
 * whether a reward was earned. The local showAd flag is shared with the listener: onShow resets
 * it, onReward sets it, and onDismiss hands its value to adCallBack.
 */
package com.caldetec.chat.ad

import android.app.Activity

import com.telsavio.handler.handler.RewardedAdHandler
import com.telsavio.telsavio.listener.IAdVideoShowListener

object RewardedAds {
    fun show(
        activity: Activity,
        adScenes: String,
        adTag: String = "",
        adNotAvailableCallBack: () -> Unit,
        adCallBack: (showAd: Boolean) -> Unit
    ) {
        // Stays false unless onReward fires after onShow, so a dismissal without a reward reports
        // false.
        var showAd = false
        // This callback does not end the method: show below is still called after
        // it.
        if (!RewardedAdHandler.isReady(adTag)) {
            adNotAvailableCallBack()
        }
        RewardedAdHandler.show(
            activity,
            adScenes,
            adTag,
            null,
            object : IAdVideoShowListener() {
                override fun onReward(adScenes: String?, adTag: String?, channelId: String?) {
                    showAd = true
                }

                // Resetting here means a reward only counts when it arrives after display begins.
                override fun onShow(adScenes: String?, adTag: String?, channelId: String?) {
                    showAd = false
                }

                // adCallBack is only called from here, so the caller hears the result only when
                // the ad is dismissed.
                override fun onDismiss(adScenes: String?, adTag: String?, channelId: String?) {
                    adCallBack(showAd)
                }

                override fun onClick(adScenes: String?, adTag: String?, channelId: String?) {
                }

                override fun onStartPlay(adScenes: String?, adTag: String?, channelId: String?) {
                }
            }
        )
    }
}
