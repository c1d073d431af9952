/*
 * Reports events through AnalyticsReporter.logFirebaseEvent; reportEvent always stores both action
 * and entrance in the Bundle, and RewardAd holds the event names, each prefixed ud_reward_ad_, to
 * pass as eventName.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object UnionUnknownSubstitute {
    fun reportEvent(eventName: String, action: String, entrance: String) {
        val bundle = Bundle()
        bundle.putString("action", action)
        bundle.putString("entrance", entrance)
        AnalyticsReporter.logFirebaseEvent(BaseApplication.instance, eventName, bundle)
    }

    object RewardAd {
        const val CLICK_AD = "ud_reward_ad_click_ad"
        const val POPUP_SHOW = "ud_reward_ad_popup_show"
        const val CLICK_VIP = "ud_reward_ad_click_vip"
        const val FINISH_AD = "ud_reward_ad_finish_ad"
        const val CLOSE_POP = "ud_reward_ad_close_pop"
    }
}
