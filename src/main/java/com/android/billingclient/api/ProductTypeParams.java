package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * Holds a product type.
 */
public final class ProductTypeParams {

    private final String productType;

    /**
     * Reads the builder's value once; later builder changes don't affect this instance.
     */
    ProductTypeParams(ProductTypeParams.Builder builder) {
        this.productType = builder.productType;
    }

    /**
     * Returns a builder instance for this class.
     */
    @NonNull
    public static ProductTypeParams.Builder newBuilder() {
        return new ProductTypeParams.Builder();
    }

    /**
     * Non-null because build() rejects a missing type.
     */
    @NonNull
    public final String getProductType() {
        return productType;
    }

    /** Builder to build {@link ProductTypeParams}. */
    public static class Builder {

        private String productType;

        /**
         * Returns an instance of {@link ProductTypeParams}.
         */
        @NonNull
        public ProductTypeParams build() {
            // Only null is rejected; an empty or unrecognized string passes through unchanged.
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new ProductTypeParams(this);
        }

        /**
         * Private so instances come only from newBuilder().
         */
        private Builder() {
        }

        /**
         * Product type
         */
        @NonNull
        public Builder setProductType(@NonNull final String productType) {
            this.productType = productType;
            return this;
        }
    }
}
