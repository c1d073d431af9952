package com.bribeza.base.app

import android.app.Application
import android.content.Context

/**
 * Base Application of the bribeza modules: keeps the running application so code without a
 * Context at hand (toasts, reports, storage) can reach it.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {

        /**
         * The running application; set in onCreate.
         */
        @JvmStatic
        lateinit var instance: BaseApplication
            private set

        @JvmStatic
        fun getContext(): Context = instance
    }
}
