/*
 * Defers an asynchronous purchases query. The constructor stores the client, query parameters and
 * listener, and call() passes the parameters and listener to queryPurchasesAsync.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

/**
 * This is an implementation detail and you should not instantiate this class directly.
 */
public final class QueryPurchasesCallable implements Callable {
  public final BillingClient billingClient;
  public final QueryParams queryParams;
  public final PurchasesResultListener listener;

  public QueryPurchasesCallable(
      BillingClient billingClient,
      QueryParams queryParams,
      PurchasesResultListener listener) {
    this.billingClient = billingClient;
    this.queryParams = queryParams;
    this.listener = listener;
  }

  @Override
  public final Object call() throws Exception {
    billingClient.queryPurchasesAsync(queryParams, listener);
    // Because the Callable result is null, a Future over this callable yields nothing.
    return null;
  }
}
