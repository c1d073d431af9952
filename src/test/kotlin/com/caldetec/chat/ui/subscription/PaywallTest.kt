package com.caldetec.chat.ui.subscription

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bribeza.base.app.ApiHosts
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapNetConfig
import com.bribeza.iap.IapVipStatusHelper
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.bot.R
import com.caldetec.chat.idleUntil
import com.caldetec.chat.stub.ApiStandInServer
import com.caldetec.chat.ui.main.HomeActivity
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
import org.robolectric.shadows.ShadowToast

/**
 * The paywall with the API stand-in server as every host: the page shows the products of the
 * served /api/subscription/cfg, and a buy or a restore meets billing unavailable (no Play Store
 * here), so the user stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val server get() = standIn.server

    @Before
    fun setUp() {
        // As the app's start-up does: the IAP module's hosts, then billing.
        IapNetConfig.initHosts("", ApiHosts.iapHost(), "", 0, ApiHosts.commonHost(), "", 0)
        IapManager.init(RuntimeEnvironment.getApplication() as Application, false)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun paywallShowsConfiguredProductsAndBuyLeavesUserUnpaid() {
        // As the cold start opens it for a user who is not VIP.
        val splash = Robolectric.buildActivity(Activity::class.java).setup().get()
        PurchaseActivity.start(splash, "cold_start", "")
        val intent = shadowOf(splash).nextStartedActivity
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        idleUntil { server.calls().any { it.path.endsWith("api/subscription/cfg") } }
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.findViewById<View>(android.R.id.content)
        assertTrue(server.calls().any { it.path.endsWith("api/subscription/cfg") })
        assertEquals("Unlock everything", root.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("All roles and unlimited messages", root.findViewById<TextView>(R.id.tv_sub_desc).text.toString())
        val products = root.findViewById<ViewGroup>(R.id.ll_products)
        assertEquals(3, products.childCount)
        // Billing gives no names or prices here, so each row names its product id.
        val rows = (0 until products.childCount).map { texts(products.getChildAt(it)) }
        assertEquals(
            listOf("sub_weekly_basic", "sub_yearly_basic", "lifetime_basic"),
            rows.map { it.first { t -> t.startsWith("sub_") || t.startsWith("lifetime_") } }
        )
        assertTrue(rows[1].contains("Save 30%"))
        // The product texts are light on the dark rows.
        val row = products.getChildAt(0) as ViewGroup
        assertTrue((0 until row.childCount).all { (row.getChildAt(it) as TextView).currentTextColor == activity.getColor(R.color.paywall_white) })
        println("paywall: " + texts(root))

        // Pick the yearly product and buy it.
        products.getChildAt(1).performClick()
        val buy = root.findViewById<TextView>(R.id.tv_buy)
        assertEquals("Continue", buy.text.toString())
        buy.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }

        assertNotNull(ShadowToast.getLatestToast())
        assertNull(IapVipStatusHelper.activePurchase())
        assertTrue(IapManager.ownedSubscriptions().isEmpty())
        assertFalse(activity.isFinishing)

        // Restore finds no purchase either.
        ShadowToast.reset()
        root.findViewById<TextView>(R.id.tv_restore).performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertNotNull(ShadowToast.getLatestToast())
        assertNull(IapVipStatusHelper.activePurchase())
        assertFalse(activity.isFinishing)

        // Close: the cold start goes on to the main screen.
        root.findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun vipFromTheServerOpensTheVipPageAndSwitchesAdsOff() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VipInfoManager.instance.openVipPage(host, "chat_page")
        assertEquals(PurchaseActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        // Only the stand-in's answer to a test's own call makes the user paid (billing here never does).
        server.setVip(ApiStandInServer.ANONYMOUS, true)
        // A fetch the app started may still answer "not VIP": ask again until the answer is VIP.
        idleUntil { VipInfoManager.instance.isVip().also { if (!it) VipInfoManager.instance.initialize(RuntimeEnvironment.getApplication()) } }
        assertTrue(VipInfoManager.instance.isVip())
        assertFalse(com.telsavio.telsavio.TelsaVio.isAdEnabled)
        VipInfoManager.instance.openVipPage(host, "chat_page")
        val page = shadowOf(host).nextStartedActivity
        assertEquals(VipRightInfoActivity::class.java.name, page.component?.className)
        Robolectric.buildActivity(VipRightInfoActivity::class.java, page).setup()
        VipInfoManager.instance.setVip(false)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
