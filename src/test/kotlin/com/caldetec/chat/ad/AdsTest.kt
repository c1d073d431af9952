package com.caldetec.chat.ad

import android.os.Looper
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.idleUntil
import com.telsavio.telsavio.cloud.AdConfigNewServerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Ads: the ad-unit config comes from the stand-in's /api/ad_unit/cfg; requests go to the ad SDK
 * stand-ins, which never fill, and the app goes on.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val server get() = standIn.server

    @Test
    fun adUnitConfigIsFetchedAndAnUnfilledInterstitialLetsTheAppGoOn() {
        val app = RuntimeEnvironment.getApplication()
        val manager = AdConfigNewServerManager.getInstance()
        // The Application's start (before the server ran) may find no server: the next try starts
        // once that fetch has ended (a call while one is in flight does nothing).
        idleUntil {
            manager.updateCloudConfig()
            manager.loadAdConfig().adConfig["interstitial"]?.firstOrNull()?.adBundleId == "bundle_inter_1"
        }
        assertEquals("bundle_inter_1", manager.loadAdConfig().adConfig["interstitial"]?.first()?.adBundleId)

        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        InterstitialAds.preload(app, "ad_scene_cold_start")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(InterstitialAds.isReady(app))
        InterstitialAds.show(activity, "ad_scene_close_purchase_page", null)
        assertFalse(activity.isFinishing)
    }
}
