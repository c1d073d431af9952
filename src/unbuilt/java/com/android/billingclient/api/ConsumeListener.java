package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * Listener that receives a {@link ConsumeResult}.
 */
@InternalApi
public interface ConsumeListener {

  /**
   * Implement this method to provide code to execute when the purchase is consumed.
   */
  @InternalApi
  void onConsumeResult(@NonNull ConsumeResult consumeResult);
}
