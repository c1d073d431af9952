package com.bribeza.iap

import com.android.billingclient.api.NwPlayingPlaceholder
import com.android.billingclient.api.PlaysRestoreThousands
import com.android.billingclient.api.Purchase
import com.bribeza.iap.listener.IapPayListener

object PayCallbackDispatcher {

    fun dispatchPayFailure(
        listener: IapPayListener?,
        productType: String,
        productId: String,
        code: Int,
        errMsg: String
    ) {
        if (listener == null) return
        // Only "inapp" goes to the one-time failure callback. "subs" and any other value are
        // reported as subscription failures.
        if (productType == "inapp") {
            listener.onOneTimePurchaseFailure(code, errMsg, productId)
        } else {
            listener.onSubsFailure(code, errMsg, productId)
        }
    }

    fun dispatchFinish(listener: IapPayListener?) {
        listener?.onFinish()
    }

    fun dispatchStart(listener: IapPayListener?) {
        listener?.onStart()
    }

    fun dispatchPurchaseSuccess(
        listener: IapPayListener?,
        billingResult: PlaysRestoreThousands?,
        purchase: Purchase,
        purchaseType: String
    ) {
        listener?.onPurchaseSuccess(
            billingResult,
            purchase,
            purchaseType
        )
    }

    fun dispatchSubsSuccess(
        listener: IapPayListener?,
        billingResult: NwPlayingPlaceholder?,
        purchases: Purchase?,
        purchaseDetails: PlaysRestoreThousands?,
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
