package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Callback invoked with the result of a purchase history request.
 */
public interface PurchaseHistoryListener {
    /**
     * Callback that notifies when a purchase history request has responded.
     *
     * @param billingResult Result of the purchase history query.
     * @param purchasesList List of purchased records in the purchase history.
     */
    void onPurchaseHistoryResponse(
            @NonNull BillingResult billingResult,
            @Nullable List<PurchaseHistoryRecord> purchasesList);
}
