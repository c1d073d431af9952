package com.caldetec.chat.ui.subscription

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapPayListenerBase
import com.bribeza.iap.PurchaseConfigManager
import com.bribeza.iap.listener.OnFinishListener
import com.bribeza.iap.report.CallbackReporter
import com.bribeza.iap.server.response.purchase.ComboInfo
import com.bribeza.iap.server.response.purchase.PurchaseConfigResponse
import com.bribeza.iap.server.response.purchase.PurchaseItem
import com.bribeza.iap.server.response.purchase.PurchasePage
import com.caldetec.chat.bot.R
import com.caldetec.chat.widgets.SubscriptionSuccessPopup
import com.caldetec.chat.widgets.ToastMaker

import MidMagentaExponential.PurchasePageReport

/**
 * The work every purchase page shares: the page config from PurchaseConfigManager (refreshed from
 * the server when its cache is old), the selected product, the billing flow through IapManager,
 * restore, and close (the host activity's back route). Arguments "enter_from" and "role_id".
 */
abstract class BasePurchaseFragment : Fragment() {

    protected val enterFrom by lazy { arguments?.getString("enter_from") ?: "" }
    protected val roleId by lazy { arguments?.getString("role_id") ?: "" }

    private var selected: PurchaseItem? = null

    /** Product names billing gave, by product id; empty while billing is unavailable. */
    private val productNames = HashMap<String, String>()

    private val configListener = OnFinishListener<PurchaseConfigResponse> {
        selected = null
        queryPrices()
        onPageChanged()
    }

    private val payListener = object : IapPayListenerBase() {
        override fun onPurchaseSuccess(billingResult: ProductDetails?, purchases: Purchase, purchaseType: String) {
            showSuccess()
        }

        override fun onOneTimePurchaseFailure(errorCode: Int, errorMsg: String, productId: String) {
            showFailure(errorCode)
        }

        override fun onStart() {}

        override fun onFinish() {}

        override fun onSubsSuccess(
            billingResult: BillingResult?,
            purchases: Purchase?,
            purchaseDetails: ProductDetails?,
            purchaseType: String
        ) {
            showSuccess()
        }

        override fun onSubsFailure(errorCode: Int, errorMessage: String?, productId: String, isQueryProductFail: Boolean) {
            showFailure(errorCode)
        }
    }

    // IapManager holds its listeners weakly; these fields keep them while the page lives.
    private val restoreListener = PurchasesResponseListener { result, purchases ->
        activity?.runOnUiThread {
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
                ToastMaker.showResToast(R.string.paywall_restore_done)
                close()
            } else {
                ToastMaker.showResToast(R.string.paywall_restore_none)
            }
        }
    }

    private val priceListener = ProductDetailsResponseListener { result, detailsList ->
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return@ProductDetailsResponseListener
        activity?.runOnUiThread {
            val items = purchasePage().purchaseList
            detailsList.forEach { details ->
                productNames[details.productId] = details.name
                val price = details.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
                    ?: details.oneTimePurchaseOfferDetails?.formattedPrice
                items.filter { it.productId == details.productId }.forEach { it.convertedPrice = price ?: "" }
            }
            onPageChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PurchasePageReport.setSource(enterFrom)
        PurchaseConfigManager.addOnFinishListener(configListener)
        PurchaseConfigManager.fetchRemoteConfig(requireContext())
    }

    override fun onDestroy() {
        PurchaseConfigManager.removeOnFinishListener(configListener)
        super.onDestroy()
    }

    /**
     * Called when the page config or the product prices change; the page shows them again.
     */
    open fun onPageChanged() {}

    fun purchasePage(): PurchasePage = PurchaseConfigManager.purchaseConfig().purchasePageBean.default

    fun comboInfo(): ComboInfo? = PurchaseConfigManager.purchaseConfig().comboInfo

    fun selectedItem(): PurchaseItem? = selected ?: purchasePage().purchaseList.firstOrNull()

    fun select(item: PurchaseItem?) {
        selected = item
        onPageChanged()
    }

    fun productName(item: PurchaseItem): String = productNames[item.productId] ?: item.productId

    /**
     * Starts the billing flow for the item. The user becomes VIP only through what billing then
     * reports (IapVipStatusHelper, VipInfoManager).
     */
    fun buy(item: PurchaseItem) {
        CallbackReporter.reportCallback(
            requireContext(), CallbackReporter.CallbackEvents.CLICK_DEFAULT_BTN, enterFrom, comboInfo()
        )
        IapManager.purchase(requireActivity(), item.productId, productType(item), payListener)
    }

    /**
     * Asks billing for the purchases the user owns; found ones make the user VIP again through
     * IapVipStatusHelper.
     */
    fun restore() {
        IapManager.queryOwnedPurchases(restoreListener)
    }

    /**
     * Leaves the page the way back does, so the host's routes apply.
     */
    fun close() {
        activity?.onBackPressed()
    }

    private fun productType(item: PurchaseItem): String =
        if (item.type == BillingClient.ProductType.SUBS) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP

    /**
     * Fills the prices (and names) of the page's products from billing.
     */
    private fun queryPrices() {
        val items = purchasePage().purchaseList
        listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP).forEach { type ->
            val ids = items.filter { productType(it) == type }.map { it.productId }
            if (ids.isEmpty()) return@forEach
            IapManager.queryProductDetails(ids, type, priceListener)
        }
    }

    private fun showSuccess() {
        val context = context ?: return
        SubscriptionSuccessPopup(context).apply {
            onDismissListener = { close() }
        }.showPopupWindow()
    }

    private fun showFailure(errorCode: Int) {
        if (errorCode != BillingClient.BillingResponseCode.USER_CANCELED) {
            ToastMaker.showResToast(R.string.paywall_buy_failed)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        queryPrices()
    }
}
