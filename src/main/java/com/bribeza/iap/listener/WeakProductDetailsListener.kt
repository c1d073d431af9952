/*
 * Forwards product-details query results to a listener held only through a weak reference, so the
 * billing callback does not keep that listener alive.
 */
package com.bribeza.iap.listener

import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

import java.lang.ref.WeakReference

class WeakProductDetailsListener(productDetailsListener: ProductDetailsResponseListener?) :
    ProductDetailsResponseListener {
    private val listenerRef: WeakReference<ProductDetailsResponseListener>? =
        if (productDetailsListener != null) {
            WeakReference(productDetailsListener)
        } else {
            null
        }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        // Does nothing if no listener was given or it was already garbage collected.
        listenerRef?.get()?.onProductDetailsResponse(billingResult, productDetailsList)
    }
}
