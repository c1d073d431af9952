/*
 * Defers launching a billing flow. The constructor stores the client, extra-parameters bundle,
 * activity and result receiver. Later, call() passes the bundle, activity and receiver to the
 * client's startBillingFlow.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;

/**
 * This is an implementation detail and you should not rely on it.
 */
public final class StartFlowCallable implements Callable {
  public final BillingClient billingClient;
  public final Bundle extraParams;
  public final Activity activity;
  public final ResultReceiver receiver;

  public StartFlowCallable(
      BillingClient billingClient,
      Bundle extraParams,
      Activity activity,
      ResultReceiver receiver) {
    this.billingClient = billingClient;
    this.extraParams = extraParams;
    this.activity = activity;
    this.receiver = receiver;
  }

  @Override
  public final Object call() throws Exception {
    billingClient.startBillingFlow(extraParams, activity, receiver);
    // Returns null, so any Future wrapping this callable resolves to null.
    return null;
  }
}
