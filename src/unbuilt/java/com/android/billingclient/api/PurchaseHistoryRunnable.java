package com.android.billingclient.api;

/**
 * This is an implementation detail and you should not instantiate this class directly.
 */
public final class PurchaseHistoryRunnable implements Runnable {
  public final PurchaseHistoryListener listener;

  @Override
  public final void run() {
    // Always reports ERROR with a null list, so listeners must accept a null purchasesList.
    listener.onPurchaseHistoryResponse(BillingResponses.ERROR, null);
  }

  public PurchaseHistoryRunnable(PurchaseHistoryListener listener) {
    this.listener = listener;
  }
}
