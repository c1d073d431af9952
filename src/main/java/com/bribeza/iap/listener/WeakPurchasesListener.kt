/*
 * Forwards purchase query results to a weakly held listener, so a pending billing callback does
 * not keep that listener reachable.
 */
package com.bribeza.iap.listener

import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

import java.lang.ref.WeakReference

class WeakPurchasesListener(purchasesListener: PurchasesResponseListener?) :
    PurchasesResponseListener {
    private val listenerRef: WeakReference<PurchasesResponseListener>? = if (purchasesListener != null) {
        WeakReference(purchasesListener)
    } else {
        null
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchase: MutableList<Purchase>
    ) {
        // The result is dropped silently when the listener was null or has been collected.
        listenerRef?.get()?.onQueryPurchasesResponse(billingResult, purchase)
    }
}
