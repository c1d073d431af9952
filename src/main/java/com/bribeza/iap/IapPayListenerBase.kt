package com.bribeza.iap

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * Base for purchase callbacks. One-time purchases and subscriptions report success and failure
 * through separate methods, while onStart and onFinish are shared by both.
 */
abstract class IapPayListenerBase {

    /**
     * 支付后回传支付成功的方法: 支付成功后，会收到此调用回调
     * @param purchases 购买信息
     * @param purchaseType 订阅产品类型  subs:订阅,inapp 非订阅
     *
     */
    abstract fun onPurchaseSuccess(
        billingResult: ProductDetails?,
        purchases: Purchase,
        purchaseType: String
    )

    /**
     * 支付失败
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     * @param productId 商品ID
     */
    abstract fun onOneTimePurchaseFailure(errorCode: Int, errorMsg: String, productId: String = "")

    /**
     * 支付开始
     *
     */
    abstract fun onStart()

    /**
     * 支付结束
     */
    abstract fun onFinish()


    /**
     * 订阅成功回调
     * @param billingResult:订阅结果
     * @param purchases 购买成功信息
     */
    abstract fun onSubsSuccess(
        billingResult: BillingResult?,
        purchases: Purchase?,
        purchaseDetails: ProductDetails?,
        purchaseType: String
    )

    /**
     * isQueryProductFail defaults to false. PayCallbackDispatcher never passes it, so only other
     * callers can set it to true.
     */
    abstract fun onSubsFailure(
        errorCode: Int,
        errorMessage: String?,
        productId: String = "",
        isQueryProductFail: Boolean = false
    )
}
