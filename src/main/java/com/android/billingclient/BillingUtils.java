/*
 * Has no members, and its private constructor blocks instantiation from outside.
 */
package com.android.billingclient;

/**
 * Non-instantiable class.
 */
public final class BillingUtils {
    private BillingUtils() {}
}
