/*
 * Packs the six state values the caller passes into a Bundle under fixed keys and logs it through
 * AnalyticsReporter as a "user_state" event, using the application context so callers need none of
 * their own.
 */
package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

/**
 * The user's state when the main screen opens, as one analytics event.
 */
object SessionTracker {
    fun setUserState(
        entrance: String,
        isReady: Boolean,
        isPurchased: Boolean,
        source: String,
        channel: String,
        inboundCompleted: Boolean
    ) {
        // Every value is put as given; an empty string or a false flag is still sent.
        val bundle = Bundle().apply {
            putString("entrance", entrance)
            putBoolean("is_ready", isReady)
            putBoolean("is_purchased", isPurchased)
            putString("source", source)
            putString("channel", channel)
            putBoolean("inbound_completed", inboundCompleted)
        }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), "user_state", bundle)
    }
}
