/*
 * Turns a loaded AdMob NativeAd into a FormsIterateEnumeration that carries this platform's
 * settings, passes it to the load listener, and then reports the request through AdReportUtils.
 * The platform type and unit id it reports come from AD_PLATFORM_TYPE and AD_UNIT_ID.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.listener.IAdLoadListener;

public class FullNativeAdmobPlatform extends AdmobNativePlatform {
    @Override
    protected void onNativeAdLoaded(@NonNull Context activity, String placementId, NativeAd ad, String cacheId, long startTime, String adScene, IAdLoadListener listener) {
        if (ad == null) {
            return;
        }
        // setAdObject must run before setAdCacheId, because setAdObject assigns a random UUID that
        // the caller's cacheId then replaces.
        FormsIterateEnumeration nativeAdObject = new FormsIterateEnumeration();
        nativeAdObject.setAdObject(ad, getAdUnitId(), getAdPlatformType(), getAdPlatformWeight());

        nativeAdObject.setPlatformCacheType(getPlatformCacheType());
        nativeAdObject.setAdCacheId(cacheId);
        nativeAdObject.setShowDelayTime(getShowDelayTime());
        nativeAdObject.setPlatformId(getAdPlatformId());
        nativeAdObject.setGroupBundleName(getBundleGroupName());
        nativeAdObject.setAdReqScene(getAdReqScene());
        nativeAdObject.setAdTag(getAdTag());
        nativeAdObject.setAdFormat(getAdFormat());
        // A null listener skips only the success callback; the request report below is still sent.
        if (listener != null) {
            listener.onLoadSuccess(nativeAdObject, getAdPlatformType(), getAdPlatformWeight());
        }

        // If the ad has no response info, the request id stays an empty string and the report is
        // still sent.
        String requestUuid = "";
        if (ad.getResponseInfo() != null) {
            requestUuid = ad.getResponseInfo().getResponseId();
        }
        // The cache id is read back from the object, so after setAdCacheId it matches the cacheId
        // passed in.
        AdReportUtils.reportAdActionRequest(
                activity,
                11,
                "native",
                "telsavio",
                "admob",
                getAdUnitId(),
                getAdPlatformType(),
                requestUuid,
                nativeAdObject.getAdCacheId(),
                nativeAdObject.getCacheTime(),
                placementId,
                -9999, "",
                getBundleGroupName(),
                adScene,
                startTime,
                getAdReqScene()
        );
    }

    @Override
    public String getAdPlatformType() {
        return AD_PLATFORM_TYPE;
    }

    @Override
    public String getAdUnitId() {
        return AD_UNIT_ID;
    }
}
