package com.telsavio.handler.handler

import android.app.Activity
import com.telsavio.telsavio.TelsaVio
import com.telsavio.telsavio.cloud.bean.AdType
import com.telsavio.telsavio.listener.IAdVideoShowListener

/**
 * Stand-in for the TelsaVio rewarded-ad handler. It looks up the rewarded units of the ad-unit
 * config for the tag (none while ads are switched off); the ad networks are not in the build, so
 * no unit ever fills: no ad is ready and show() shows nothing (the listener gets no event).
 */
object RewardedAdHandler {

    /**
     * Whether a rewarded ad for the tag is loaded and can be shown: never, as nothing fills.
     */
    fun isReady(adTag: String): Boolean {
        AdUnitHandler.load(AdType.REWARDED, "", adTag)
        return AdUnitHandler.isReady(AdType.REWARDED, adTag)
    }

    /**
     * Shows a loaded rewarded ad for the scene and tag, if any. extraParams are passed on to the
     * ad reports.
     */
    fun show(
        activity: Activity,
        adScenes: String,
        adTag: String,
        extraParams: Map<String, String>?,
        listener: IAdVideoShowListener?
    ) {
        val units = AdUnitHandler.load(AdType.REWARDED, adScenes, adTag)
        TelsaVio.log("rewarded show scene=$adScenes tag=$adTag: no fill (${units.size} units)")
    }
}
