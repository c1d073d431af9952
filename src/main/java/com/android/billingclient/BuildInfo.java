package com.android.billingclient;

import androidx.annotation.NonNull;

/**
 * This class defines constants for describing the build information
 * such as the library's current name and current version.
 */
public final class BuildInfo {

    /**
     * The current library package name.
     */
    @NonNull
    public static final String LIBRARY_PACKAGE_NAME = "com.android.billingclient";

    /**
     * The current library version name.
     */
    @NonNull
    public static final String VERSION_NAME = "5.1.0";
}
