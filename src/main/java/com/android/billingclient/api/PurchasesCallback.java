package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Responds to the result of an in-app billing purchases - provides response code and purchase
 * details (if available).
 */
public interface PurchasesCallback {
    /**
     * Callback to provide the result of in-app billing purchases.
     *
     * @param billingResult the {@link BillingResult} response code and debug message
     * @param purchases     list of purchases see {@link Purchase}
     */
    void onPurchasesUpdated(
            @NonNull BillingResult billingResult, @NonNull List<Purchase> purchases);
}
