package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * This class defines centralized constants for supported features.
 * Each feature is indicated by a unique 'int' value.
 */
public final class SupportedFeatures {

  /**
   * Defines allowed feature types.
   * */
  @Retention(RetentionPolicy.SOURCE)
  public @interface FeatureType {
    /**
     * DEFAULT_FEATURE derives from this value: 0 + 2 = 2, so changing NONE shifts it.
     */
    int NONE = 0;
    // Feature added by Builder#addDefaultFeature().
    int DEFAULT_FEATURE = NONE + 2;
  }

  private final ArrayList<Integer> features;

  /**
   * Copies the builder's set, so later builder additions never change a built instance. List order
   * follows HashSet iteration, not insertion order.
   */
  private SupportedFeatures(Set<Integer> features) {
    // Copy the supplied features into a list.
    this.features = new ArrayList<>(Collections.unmodifiableList(new ArrayList<>(features)));
  }

  /**
   * Returns a builder instance for this class.
   */
  @NonNull
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Returns the features of this instance.
   */
  ArrayList<Integer> features() {
    // Returns the internal list itself; changes made by a caller alter this instance.
    return features;
  }

  public static final class Builder {

    // Use a set to prevent duplicate entries;
    private final Set<Integer> features = new HashSet<>();

    /**
     * A convenience method to add {@link FeatureType#DEFAULT_FEATURE}.
     */
    @NonNull
    public Builder addDefaultFeature() {
      // Calling this twice keeps one entry, since the backing set ignores duplicates.
      features.add(FeatureType.DEFAULT_FEATURE);
      return this;
    }

    @NonNull
    public Builder addFeature(int feature) {
      features.add(feature);
      return this;
    }

    @NonNull
    public SupportedFeatures build() {
      return new SupportedFeatures(features);
    }
  }
}
