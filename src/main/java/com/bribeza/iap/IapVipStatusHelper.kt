package com.bribeza.iap

import android.content.Context
import com.android.billingclient.api.Purchase
import com.bribeza.iap.listener.VipStatusListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * VIP status from Google Play Billing: the user is VIP while billing reports an active
 * subscription, or a lifetime product (PurchaseConfigManager.lifetimeProductIds) as PURCHASED.
 * Nothing is stored: with billing unavailable there is no active purchase.
 */
object IapVipStatusHelper {

    private val listeners = CopyOnWriteArrayList<VipStatusListener<Boolean>>()

    @Volatile
    private var activePurchase: Purchase? = null

    private var initialized = false

    private val purchaseStateObserver: (Boolean) -> Unit = { updateActivePurchase() }

    fun addVipStatusListener(listener: VipStatusListener<Boolean>) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Follows the purchases IapManager reports, and asks billing for them again.
     */
    fun init(context: Context) {
        if (!initialized) {
            initialized = true
            IapManager.observePurchaseState(purchaseStateObserver)
        }
        IapManager.queryOwnedPurchases(null)
    }

    /**
     * The purchase that makes the user VIP, or null.
     */
    fun activePurchase(): Purchase? = activePurchase

    private fun updateActivePurchase() {
        val lifetimeIds = runCatching { PurchaseConfigManager.lifetimeProductIds() }.getOrDefault(arrayListOf())
        val purchase = IapManager.ownedSubscriptions().firstOrNull()
            ?: IapManager.ownedOneTimeProducts().firstOrNull { p -> p.products.any { it in lifetimeIds } }
        activePurchase = purchase
        IapLog.d("active purchase: ${purchase?.products}")
        val status = arrayOf(purchase != null)
        listeners.forEach { it.onVipStatus(status) }
    }
}
