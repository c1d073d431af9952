/*
 * Stand-in for AppLovin's privacy settings (com.applovin.sdk.AppLovinPrivacySettings, the AppLovin
 * ad SDK), which the build does not include: it keeps the consent and do-not-sell flags the app
 * sets. No ad network is reached.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {

    private static boolean hasUserConsent;

    private static boolean doNotSell;

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }
}
