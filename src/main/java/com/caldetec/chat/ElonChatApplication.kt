package com.caldetec.chat

import android.app.Activity

import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.help.ForegroundTracker

/**
 * The app's Application: start-up of the SDKs and modules, and the hot-start hook each time the app
 * comes to the foreground (the first activity included).
 */
class ElonChatApplication : BaseApplication() {

    companion object {

        /**
         * Set by the main screen once it is shown.
         */
        @Volatile
        private var ready = false

        @JvmStatic
        fun setReady(ready: Boolean) {
            this.ready = ready
        }

        @JvmStatic
        fun isReady(): Boolean = ready
    }

    override fun onCreate() {
        super.onCreate()
        // Registered before any activity starts, so the first one counts as a move to the
        // foreground.
        ForegroundTracker.register(this, object : ForegroundTracker.ForegroundListener {
            override fun onForeground(activity: Activity) {
            }

            override fun onBackground() {
            }
        })
    }
}
