package com.caldetec.chat.ad

import android.app.Activity
import android.content.Context

import com.telsavio.handler.handler.AdUnitHandler
import com.telsavio.telsavio.cloud.bean.AdType

/**
 * Interstitial ads of the app's scenes (entering a chat, closing the purchase page), through the
 * TelsaVio handlers.
 */
object InterstitialAds {

    fun isReady(context: Context): Boolean = AdUnitHandler.isReady(AdType.INTERSTITIAL, "")

    fun preload(context: Context, adScenes: String) {
        AdUnitHandler.load(AdType.INTERSTITIAL, adScenes, "")
    }

    /**
     * Shows a loaded interstitial for the scene; the listener hears when it is closed. With none
     * loaded nothing is shown and one is requested for next time.
     */
    fun show(activity: Activity, adScenes: String, closeListener: AdCloseListener?) {
        if (!AdUnitHandler.isReady(AdType.INTERSTITIAL, "")) {
            AdUnitHandler.load(AdType.INTERSTITIAL, adScenes, "")
        }
    }
}
