/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.android.billingclient.api;

public final class BuilderMarker {
}
