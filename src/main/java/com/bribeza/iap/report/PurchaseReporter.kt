/*
 * Reports a completed purchase by deriving price and currency from Play Billing product details
 * and emitting up to three events through IapReporter: UAC_PURCHASE, UAC_PAY unless it is a free
 * trial, and UD_IAP for one-time products or UD_SUB for subscriptions. All events share one Bundle
 * that grows as the steps run.
 */
package com.bribeza.iap.report

import android.content.Context
import android.os.Bundle

import com.android.billingclient.api.ProductDetails

object PurchaseReporter {
    object Params {
        const val SKU_ID = "sku_id"
        const val CURRENCY = "currency"
        const val VALUE = "value"
        const val ORDER_ID = "order_id"
        const val OPEN_SOURCE = "open_source"
    }

    /**
     * purchaseType must be "inapp" or "subs"; any other value reports nothing. Each event's token
     * is looked up in ReportEvents.eventNames, falling back to an empty string.
     */
    fun reportPurchase(
        context: Context,
        purchaseType: String,
        productDetails: ProductDetails,
        productId: String,
        orderId: String,
        freeTrial: Boolean = false
    ) {
        try {
            val params = Bundle()
            params.putString(Params.SKU_ID, productId)
            params.putString(Params.ORDER_ID, orderId)
            if ("inapp" == purchaseType) {
                // one-time purchase offer details
                val productDetailsOfferDetails = productDetails.oneTimePurchaseOfferDetails!!
                // price currency code
                val currencyCode: String = productDetailsOfferDetails.priceCurrencyCode
                // Micros divide by one million: 4990000 becomes 4.99. A free trial reports 0.0 and
                // skips the UAC_PAY event.
                val price = if (freeTrial) {
                    0.00
                } else {
                    // price amount in micros
                    productDetailsOfferDetails.priceAmountMicros / 1000000.00
                }
                params.putString(Params.CURRENCY, currencyCode)
                params.putDouble(Params.VALUE, price)
                IapReporter.reportEvent(
                    context,
                    ReportEvents.UAC_PURCHASE, params, ReportEvents.eventNames[ReportEvents.UAC_PURCHASE] ?: ""
                )
                if (!freeTrial) {
                    IapReporter.reportEvent(context, ReportEvents.UAC_PAY, params, ReportEvents.eventNames[ReportEvents.UAC_PAY] ?: "")
                }
                // Added only after the first two events, so just the UD_IAP event carries the open
                // source.
                params.putString(Params.OPEN_SOURCE, PurchaseSource.openSource)
                IapReporter.reportEvent(context, ReportEvents.UD_IAP, params, ReportEvents.eventNames[ReportEvents.UD_IAP] ?: "")

            } else if ("subs" == purchaseType) {
                // Only the first phase of the first offer sets the price, which may be an
                // introductory rather than a recurring price.
                val subscriptionOfferDetails = productDetails.subscriptionOfferDetails!!
                // first pricing phase of the first subscription offer
                val productDetailsPricingPhase = subscriptionOfferDetails[0].pricingPhases.pricingPhaseList[0]
                // price currency code
                val currencyCode: String = productDetailsPricingPhase.priceCurrencyCode
                val price = if (freeTrial) {
                    0.00
                } else {
                    // price amount in micros
                    productDetailsPricingPhase.priceAmountMicros / 1000000.00
                }
                params.putString(Params.CURRENCY, currencyCode)
                params.putDouble(Params.VALUE, price)
                IapReporter.reportEvent(context, ReportEvents.UAC_PURCHASE, params,ReportEvents.eventNames[ReportEvents.UAC_PURCHASE] ?: "")
                if (!freeTrial) {
                    IapReporter.reportEvent(context, ReportEvents.UAC_PAY, params, ReportEvents.eventNames[ReportEvents.UAC_PAY] ?: "")
                }
                params.putString(Params.OPEN_SOURCE, PurchaseSource.openSource)
                IapReporter.reportEvent(context, ReportEvents.UD_SUB, params, ReportEvents.eventNames[ReportEvents.UD_SUB] ?: "")
            }
        } catch (e: Throwable) {
            // Catching Throwable also absorbs the NullPointerException from !! when the matching
            // offer details are missing, or an empty offer list, so such purchases go unreported
            // without crashing.
            e.printStackTrace()
        }
    }
}
