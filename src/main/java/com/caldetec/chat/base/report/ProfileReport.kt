/*
 * Logs one fixed Firebase event, "ud_profile_info", with two integer parameters, so distinct
 * profile interactions differ only by the profile_action and profile_type values.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object ProfileReport {

    fun track(
        profileAction: Int,
        profileType: Int
    ) {
        // putInt stores the raw numbers, e.g. track(ProfileAction.ACTION_2, ProfileType.TEN) sends
        // profile_action=2 and profile_type=10.
        val bundle = Bundle().apply {
            putInt("profile_action", profileAction)
            putInt("profile_type", profileType)
        }

        AnalyticsReporter.logFirebaseEvent(
            BaseApplication.getContext(),
            "ud_profile_info",
            bundle
        )
    }

    object ProfileAction {
        const val ACTION_1 = 1
        const val ACTION_2 = 2
        const val ACTION_3 = 3
        const val ACTION_4 = 4
        const val ACTION_5 = 5
        const val ACTION_6 = 6
    }

    object ProfileType {
        const val ZERO = 0
        const val TEN = 10
    }
}
