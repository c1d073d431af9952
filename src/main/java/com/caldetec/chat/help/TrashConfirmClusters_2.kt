/*
 * Sets up ad and analytics consent once a callback fires. GramsTransitFeedback passes initAds to
 * SpinPostalDiscretionary_2.NwPlayingPlaceholder as that callback. initAds reads two flags from
 * BringLazilyYottabytes(context) and logs them. When HeapStaticVisibility() is true, it sets
 * MBridge and AppLovin privacy options and preloads cold-start ads. Either way, the same flag then
 * goes to setupConsent, which turns it into one Firebase consent status.
 */
package com.caldetec.chat.help

import BasalSuffixGrandson.HomeBundleGranularity_2
import PanesAlignedMegawatts.SpinPostalDiscretionary_2
import ZincPluralRevolutions.FormsIterateEnumeration_2
import android.app.Activity
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.ad.InterstitialAds
import com.caldetec.chat.ad.NativeAds

/**
 * Ads Helper
 */
object TrashConfirmClusters_2 {

    fun GramsTransitFeedback(context: Activity) {
        SpinPostalDiscretionary_2.NwPlayingPlaceholder(context, null) { enumation ->
            initAds(context, enumation)
        }
    }

    private fun setupConsent(isConsent: Boolean) {
        // runCatching swallows any exception from Firebase, so a failure here does not reach
        // initAds; if setConsent throws, the log call is skipped.
        runCatching {
            // The same status is applied to all four consent types below, so they can never differ
            // from one another.
            val consentStatus = if (isConsent) {
                ConsentStatus.GRANTED
            } else {
                ConsentStatus.DENIED
            }
            FirebaseAnalytics.getInstance(BaseApplication.getContext()).setConsent(
                mapOf(
                    ConsentType.ANALYTICS_STORAGE to consentStatus,
                    ConsentType.AD_STORAGE to consentStatus,
                    ConsentType.AD_USER_DATA to consentStatus,
                    ConsentType.AD_PERSONALIZATION to consentStatus,
                )
            )
            // Logs the enum name, either GRANTED or DENIED.
            HomeBundleGranularity_2.TrashConfirmClusters("setup", consentStatus.name)
        }
    }

    private fun initAds(context: Activity, enumation: FormsIterateEnumeration_2) {
        // Both flags are logged before either is acted on.
        HomeBundleGranularity_2.UnionUnknownSubstitute(
            tag = "setup",
            ccpaStatus = SelfDigestLocalization.TrashConfirmClusters_2.GramsTransitFeedback.BringLazilyYottabytes(context).HeapStaticVisibility(),
            isConsent = SelfDigestLocalization.TrashConfirmClusters_2.GramsTransitFeedback.BringLazilyYottabytes(context).InsPascalSpectral(),
        )

        // SDK privacy setup and cold-start preloading happen only when this flag is true.
        if (SelfDigestLocalization.TrashConfirmClusters_2.GramsTransitFeedback.BringLazilyYottabytes(context).HeapStaticVisibility()) {
            val sdk = MBridgeSDKFactory.getMBridgeSDK();
            sdk.setDoNotTrackStatus(true); //Notify ads service that user has set DoNotTrack.
            AppLovinPrivacySettings.setHasUserConsent(true, context);
            AppLovinPrivacySettings.setDoNotSell(true, context);
            // init cold start ads;
            InterstitialAds.preload(BaseApplication.getContext(), "ad_scene_cold_start")
            NativeAds.preload(BaseApplication.getContext(), "ad_scenes_req_cold_start")
        }
        // Runs whether or not the branch above ran, so a false flag yields DENIED for every
        // Firebase consent type.
        TrashConfirmClusters_2.setupConsent(SelfDigestLocalization.TrashConfirmClusters_2.GramsTransitFeedback.BringLazilyYottabytes(context).HeapStaticVisibility())
    }
}
