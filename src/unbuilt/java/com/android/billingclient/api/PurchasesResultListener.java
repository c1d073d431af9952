package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Listener that receives the result of a query.
 */

@PublicApi
public interface PurchasesResultListener {

    /**
     * Implement this method to provide code to execute when the query has responded.
     *
     * @param billingResult {@link BillingResult} of the query
     * @param purchases     list of results
     */
    @PublicApi
    void onPurchasesResponse(@NonNull BillingResult billingResult,
                                        @NonNull List<PurchaseItem> purchases);
}
