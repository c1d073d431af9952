/*
 * Sets up the TelsaVio ad library with the publisher id and debug flag from AdMobConfig and starts
 * it with the given context; a null context skips all of it.
 */
package com.caldetec.chat

import android.content.Context

import com.caldetec.chat.base.constants.AdMobConfig as Constants
import com.telsavio.telsavio.TelsaVio

object ChatInitializer {
    fun initialize(context: Context?) {
        if (context == null) {
            return
        }
        TelsaVio.setAdMobPubId(Constants.adMobPubId)
        TelsaVio.setLogEnabled(true)
        TelsaVio.setReportEnabled(true)
        TelsaVio.setTestMode(Constants.isDebug)
        TelsaVio.init(context, Constants.isDebug)
        // The handler config's debug flag is always set false after init, whatever
        // Constants.isDebug holds.
        com.telsavio.handler.AdHandlerConfig.setDebugEnabled(false)
    }
}
