/*
 * Runs a purchase history query when called. The static BillingClient.queryPurchaseHistory fetches
 * a result for the stored client and SKU type. That result's billing result and records are then
 * forwarded to the listener.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

/**
 * This is an implementation detail and you should not instantiate this class directly.
 */
final class PurchaseHistoryCallable implements Callable {
  final BillingClient billingClient;
  final String skuType;
  final PurchaseHistoryListener listener;

  @Override
  public final Object call() throws Exception {
    PurchaseHistoryResult result = BillingClient.queryPurchaseHistory(billingClient, skuType);
    listener.onPurchaseHistoryResponse(result.getBillingResult(), result.getRecords());
    // The Callable result is null, so the listener is the only place the query's outcome goes.
    return null;
  }

  PurchaseHistoryCallable(
      BillingClient billingClient,
      String skuType,
      PurchaseHistoryListener listener) {
    this.billingClient = billingClient;
    this.skuType = skuType;
    this.listener = listener;
  }
}
