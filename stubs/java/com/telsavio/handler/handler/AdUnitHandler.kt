package com.telsavio.handler.handler

import com.telsavio.telsavio.TelsaVio
import com.telsavio.telsavio.cloud.AdConfigNewServerManager
import com.telsavio.telsavio.cloud.bean.AdType

/**
 * Stand-in for the TelsaVio ad handlers' loading: requests go to the ad units the ad-unit config
 * lists for the format and tag (none while ads are switched off). The ad networks are not in the
 * build, so every request reports no fill and nothing is ever loaded.
 */
object AdUnitHandler {

    /**
     * Whether an ad of the format and tag is loaded: never.
     */
    fun isReady(adType: AdType, adTag: String): Boolean = false

    /**
     * Requests the units of the format and tag for the scene; returns the unit ids requested.
     */
    fun load(adType: AdType, adScenes: String, adTag: String): List<String> {
        if (!TelsaVio.isAdEnabled) return emptyList()
        val bundles = AdConfigNewServerManager.getInstance().loadAdConfig()
            .adConfig[adType.value()].orEmpty()
        val units = bundles.filter { it.adTag == adTag || (adTag.isEmpty() && it.isFormatDefault) }
            .flatMap { bundle -> bundle.groups.map { it.adUnitId } }
        units.forEach { TelsaVio.log("${adType.value()} request $it scene=$adScenes: no fill") }
        return units
    }
}
