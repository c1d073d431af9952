/*
 * Defers a consume request. The constructor stores the client, purchase token, product list and
 * listener. Later, call() hands them to the client's consumeItems, passing null as the third
 * argument.
 */
package com.android.billingclient.api;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * This is an implementation detail and you should not instantiate this class directly.
 */
public final class ConsumeCallable implements Callable {
  public final BillingClient billingClient;
  public final String purchaseToken;
  public final List consumableSkuList;
  public final ConsumeResponseListener listener;

  public ConsumeCallable(
      BillingClient billingClient,
      String purchaseToken,
      List consumableSkuList,
      String productId,
      ConsumeResponseListener listener) {
    this.billingClient = billingClient;
    this.purchaseToken = purchaseToken;
    this.consumableSkuList = consumableSkuList;
    this.listener = listener;
  }

  @Override
  public final Object call() throws Exception {
    billingClient.consumeItems(purchaseToken, consumableSkuList, null, listener);
    // Because the Callable result is null, any Future wrapping this callable yields null.
    return null;
  }
}
