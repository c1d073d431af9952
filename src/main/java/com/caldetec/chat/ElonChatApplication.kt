package com.caldetec.chat

import android.app.Activity

import BrileLio.AppBootstrap
import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.fcm.TrashConfirmClusters
import com.caldetec.chat.help.ForegroundTracker
import com.caldetec.chat.ui.main.HomeActivity

/**
 * The app's Application.
 */
open class ElonChatApplication : BaseApplication() {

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
        AppBootstrap.initApplication(this)
        ChatInitializer.initialize(this)
        TrashConfirmClusters.setupChannels(this)
        // The hosts and keys are set on hot start only; the first activity's start counts as one.
        ForegroundTracker.register(this, object : ForegroundTracker.ForegroundListener {
            override fun onForeground(activity: Activity) {
                // One coming to the foreground is one session (the main screen's rating tip counts them).
                HomeActivity.sessionCount++
                AppBootstrap.onHotStart(activity)
            }

            override fun onBackground() {
            }
        })
    }
}
