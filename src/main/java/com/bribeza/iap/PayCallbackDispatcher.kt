/*
 * Forwards purchase lifecycle events to an optional listener, so callers can pass null without
 * checks, and sends each failure to the callback that matches the product type.
 */
package com.bribeza.iap

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

object PayCallbackDispatcher {

    fun dispatchPayFailure(
        listener: IapPayListenerBase?,
        productType: String,
        productId: String,
        code: Int,
        errMsg: String
    ) {
        // A null listener drops the failure. Only the exact type "inapp" counts as a one-time
        // purchase; any other string, such as "subs", goes to onSubsFailure with
        // isQueryProductFail left false.
        if (listener == null) return
        if (productType == "inapp") {
            listener.onOneTimePurchaseFailure(code, errMsg, productId)
        } else {
            listener.onSubsFailure(code, errMsg, productId)
        }
    }

    fun dispatchFinish(listener: IapPayListenerBase?) {
        listener?.onFinish()
    }

    fun dispatchStart(listener: IapPayListenerBase?) {
        listener?.onStart()
    }

    fun dispatchPurchaseSuccess(
        listener: IapPayListenerBase?,
        billingResult: ProductDetails?,
        purchase: Purchase,
        purchaseType: String
    ) {
        // The purchase is non-null here, unlike in dispatchSubsSuccess.
        listener?.onPurchaseSuccess(
            billingResult,
            purchase,
            purchaseType
        )
    }

    fun dispatchSubsSuccess(
        listener: IapPayListenerBase?,
        billingResult: BillingResult?,
        purchases: Purchase?,
        purchaseDetails: ProductDetails?,
        purchaseType: String
    ) {
        listener?.onSubsSuccess(
            billingResult,
            purchases,
            purchaseDetails,
            purchaseType
        )
    }

}
