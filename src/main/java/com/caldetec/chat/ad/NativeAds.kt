package com.caldetec.chat.ad

import android.content.Context

import com.telsavio.handler.handler.AdUnitHandler
import com.telsavio.telsavio.cloud.bean.AdType

/**
 * Native ads of the app's scenes, through the TelsaVio handlers.
 */
object NativeAds {

    fun preload(context: Context, adScenes: String) {
        AdUnitHandler.load(AdType.NATIVE, adScenes, "")
    }
}
