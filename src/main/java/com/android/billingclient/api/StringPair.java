/*
 * Holds two strings fixed at construction and returns them unchanged through its getters.
 */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

/** Simple Pair implementation that stores two strings. */
public final class StringPair {
  @Nullable private final String first;
  @Nullable private final String second;

  /**
   * Package-private, so only classes in this package can create pairs; either value may be null.
   */
  StringPair(@Nullable String first, @Nullable String second) {
    this.first = first;
    this.second = second;
  }

  public @Nullable String getFirst() {
    return first;
  }

  public @Nullable String getSecond() {
    return second;
  }
}
