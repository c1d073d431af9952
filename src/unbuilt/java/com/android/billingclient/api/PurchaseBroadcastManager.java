/*
 * Ties a PurchaseReceiverHelper to a Context. register() subscribes the helper to the
 * purchases-updated and alternative-billing broadcast actions, and unregister() removes it through
 * the same stored context. Each constructor creates the helper with this manager as its first
 * argument, and getPendingResult and getHelper expose the helper's state to other code in the
 * package.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

/** For internal use only. */
final class PurchaseBroadcastManager {

  private final Context mContext;
  private final PurchaseReceiverHelper mHelper;

  void unregister() {
    mHelper.unregisterReceiver(mContext);
  }

  @Nullable
  PurchasesUpdatedListener getListener() {
    PurchaseReceiverHelper.clearPending(mHelper);
    return null;
  }

  @Nullable
  PendingResult getPendingResult() {
    return PurchaseReceiverHelper.getPendingResult(mHelper);
  }

  void register() {
    final IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
    // Both actions go into one filter, so a single registration receives both broadcasts.
    intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");

    mHelper.registerReceiver(mContext, intentFilter);
  }

  PurchaseBroadcastManager(
      Context context,
      PurchasesUpdatedListener listener) {
    mContext = context;
    mHelper =
        new PurchaseReceiverHelper(PurchaseBroadcastManager.this, null, null);
  }

  PurchaseBroadcastManager(
      Context context,
      PendingResult pendingResult,
      ReceiverCallback callback) {
    mContext = context;
    // Passes the given pending result and callback to the helper, where the two-argument
    // constructor passes null instead.
    mHelper =
        new PurchaseReceiverHelper(PurchaseBroadcastManager.this, pendingResult, callback, null);
  }

  // Returns the receiver helper of the given manager.
  static PurchaseReceiverHelper getHelper(PurchaseBroadcastManager manager) {
    return manager.mHelper;
  }
}
