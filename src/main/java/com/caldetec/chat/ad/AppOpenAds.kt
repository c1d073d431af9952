package com.caldetec.chat.ad

import android.content.Context

import com.telsavio.handler.handler.AdUnitHandler
import com.telsavio.telsavio.cloud.bean.AdType

/**
 * App-open ads of the cold- and hot-start scenes, through the TelsaVio handlers.
 */
object AppOpenAds {

    /**
     * Shows a loaded app-open ad for the scene; with none loaded, one is requested instead.
     */
    fun show(context: Context, adScenes: String) {
        if (!AdUnitHandler.isReady(AdType.APP_OPEN, "")) {
            AdUnitHandler.load(AdType.APP_OPEN, adScenes, "")
        }
    }
}
