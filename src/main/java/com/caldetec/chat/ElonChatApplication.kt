package com.caldetec.chat

import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.fcm.TrashConfirmClusters

/**
 * The app's Application.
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
        ChatInitializer.initialize(this)
        TrashConfirmClusters.setupChannels(this)
    }
}
