/*
 * setUp points the IAP module at the server's hosts. The single test then runs in a fixed order:
 * IapManager.init gives a default config from an asset, a listener is registered before
 * fetchRemoteConfig so that its answer is not missed, and the remote product list is then checked.
 * After that, IapVipStatusHelper is initialised so that activePurchase can be asked at the end,
 * and a purchase is started on a resumed Activity. Every listener callback only sets a local flag,
 * and idleUntil drives the main looper until onFinish has set finished.
 */
package com.bribeza.iap

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bribeza.base.app.ApiHosts
import com.bribeza.base.app.BaseApplication
import com.bribeza.iap.server.response.purchase.PurchaseConfigResponse
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The subscription config comes from the API stand-in through PurchaseConfigManager; a purchase
 * through IapManager meets billing unavailable (no Play Store under Robolectric) and the user
 * stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PurchaseConfigTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val server get() = standIn.server

    @Before
    fun setUp() {
        // As AppBootstrap.onHotStart does, with the hosts the app reads.
        IapNetConfig.initHosts("", ApiHosts.iapHost(), "", 0, ApiHosts.commonHost(), "", 0)
    }

    @Test
    fun configLoadsAndPurchaseLeavesUserUnpaid() {
        // Under @Config this is a BaseApplication.
        val app = RuntimeEnvironment.getApplication() as Application
        IapManager.init(app, false)
        // Before the server has answered, the config is the app's default asset.
        assertTrue(PurchaseConfigManager.purchaseConfig().purchasePageBean.default.purchaseList.isNotEmpty())

        // The finish listener sets this value. idleUntil runs the main looper so that the callback
        // can arrive, and it gives up after 30 s.
        var config: PurchaseConfigResponse? = null
        // The listener is registered before the fetch starts, so an answer that comes quickly
        // still reaches it.
        PurchaseConfigManager.addOnFinishListener { config = it }
        PurchaseConfigManager.fetchRemoteConfig(app)
        idleUntil { config != null }

        assertNotNull(config)
        // any() is used because the list may also hold other requests made during init.
        assertTrue(server.calls().any { it.path.endsWith("api/subscription/cfg") })
        // The comparison is between whole lists, so the server's product order (weekly, yearly,
        // lifetime) is also checked.
        assertEquals(
            listOf("sub_weekly_basic", "sub_yearly_basic", "lifetime_basic"),
            PurchaseConfigManager.purchaseConfig().purchasePageBean.default.purchaseList.map { it.productId }
        )
        // Only one of the three configured ids is reported as a lifetime product.
        assertEquals(listOf("lifetime_basic"), PurchaseConfigManager.lifetimeProductIds())

        IapVipStatusHelper.init(app)

        // setup() runs create, start and resume, so the purchase flow gets a resumed Activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // It stays null unless a failure callback fires.
        var failureCode: Int? = null
        var paid = false
        var finished = false
        // Both success callbacks set paid and both failure callbacks set failureCode, so the
        // assertions hold whichever of the subscription or one-time paths IapManager takes.
        IapManager.purchase(activity, "sub_yearly_basic", BillingClient.ProductType.SUBS, object : IapPayListenerBase() {
            override fun onPurchaseSuccess(billingResult: ProductDetails?, purchases: Purchase, purchaseType: String) {
                paid = true
            }

            override fun onOneTimePurchaseFailure(errorCode: Int, errorMsg: String, productId: String) {
                failureCode = errorCode
            }

            override fun onStart() {}

            override fun onFinish() {
                finished = true
            }

            override fun onSubsSuccess(
                billingResult: BillingResult?,
                purchases: Purchase?,
                purchaseDetails: ProductDetails?,
                purchaseType: String
            ) {
                paid = true
            }

            override fun onSubsFailure(errorCode: Int, errorMessage: String?, productId: String, isQueryProductFail: Boolean) {
                failureCode = errorCode
            }
        })
        // The test waits on onFinish, which comes whether the purchase succeeded or failed.
        idleUntil { finished }

        assertTrue(finished)
        assertFalse(paid)
        // Robolectric has no Play Store billing service, so the client reports
        // BILLING_UNAVAILABLE.
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, failureCode)
        // No purchase is recorded, so the user stays unpaid.
        assertNull(IapVipStatusHelper.activePurchase())
    }
}
