/*
 * Holds one AdMob NativeAd and the identifiers given by setAdObject, and shows it either inline in
 * a container or by handing it to NativeAdActivity. The inline path, showNative, builds a
 * NativeAdView through GramsTransitFeedback and registers a paid-event listener that records a
 * timestamp and reports the AdValue. It then calls the show listener's onShow and swaps the view
 * into the container. The show path parks the ad and listener in static fields before calling
 * NativeAdActivity.MucusPronounSubsequent, and clearPending empties two of them. isAdAvailable
 * adds a one-hour age limit, counted from setAdObject, on top of the base class check.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.ItemsInsetsProcessed;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telsavio.telsavio.ad.bean.INativeAdObject;
import com.telsavio.telsavio.ad.report.HomeBundleGranularity;
import com.telsavio.telsavio.ad.ui.GramsTransitFeedback;
import com.telsavio.telsavio.ad.ui.activity.NativeAdActivity;
import com.telsavio.telsavio.constants.BringLazilyYottabytes;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.bribeza.cache.storage.HeapStaticVisibility;

import java.util.UUID;

/**
 * Wraps an AdMob NativeAd for the telsavio cache. It is available for one hour after setAdObject, and
 * can be shown into a container or through NativeAdActivity.
 */
public class FormsIterateEnumeration extends INativeAdObject<NativeAd> {
    /**
     * These fields are static, so all instances share one pending ad and listener, and a second
     * show call before clearPending overwrites the first.
     */
    public static NativeAd pendingAd;
    public static IAdShowListener pendingListener;
    public static String pendingUnitId;
    public static String pendingTag;
    public static String pendingScene;

    @SuppressLint("ResourceType")
    private void showNativeSafely(NativeAd ad, ViewGroup adContainer, @ItemsInsetsProcessed int nativeLayoutRes, IAdShowListener listener) {
        try {
            //AD调用方法展示原生
            showNativeView(ad, adContainer, listener,"");

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Anything thrown here is caught and printed, so if building fails the listener gets no onShow
     * and the container keeps its previous children.
     */
    private void showNativeView(NativeAd ad, ViewGroup adContainer, IAdShowListener adShowListener, String placementId) {
        try {
            NativeAdView adView;
            GramsTransitFeedback marketNativeHelper = new GramsTransitFeedback();
            boolean isStoreAd = marketNativeHelper.SpinPostalDiscretionary(ad);
            // The builder is chosen by whether the ad has a non-empty store value:
            // FormsIterateEnumeration with HeapStaticVisibility in that case, otherwise
            // TrashConfirmClusters with InsPascalSpectral.
            if (!TextUtils.isEmpty(ad.getStore())) {
                adView = marketNativeHelper.FormsIterateEnumeration(adContainer.getContext(), isStoreAd);
                marketNativeHelper.HeapStaticVisibility(ad, adView, isStoreAd);
            } else {
                adView = marketNativeHelper.TrashConfirmClusters(adContainer.getContext(), isStoreAd);
                marketNativeHelper.InsPascalSpectral(ad, adView);
            }
            // The cache id and scene are copied into locals here, so the paid-event callback uses
            // the values read at show time rather than reading them when it fires.
            String adCacheId = getAdCacheId();
            String adScene = getAdReqScene();
            ad.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    // A paid event stamps the current time under the key derived from the cache
                    // id, the same key that is stamped below when the ad is shown.
                    HeapStaticVisibility.ArrowProcessObstruction(BringLazilyYottabytes.BringLazilyYottabytes(adCacheId), System.currentTimeMillis());
                    HomeBundleGranularity.SpinPostalDiscretionary(
                            "admob",
                            adContainer.getContext(),
                            FtoExtentsTargeted,
                            placementId,
                            ApplyClientPrioritizes,
                            mAdCacheId,
                            getCacheTime(),
                            adValue,
                            mItem.getResponseInfo(),
                            getGroupBundleName(),
                            adScene
                    );
                }
            });
            updateAdListener(adContainer, adView, placementId, adShowListener);
            HeapStaticVisibility.ArrowProcessObstruction(BringLazilyYottabytes.BringLazilyYottabytes(adCacheId), System.currentTimeMillis());
            adShowListener.onShow(mAdCacheId, ApplyClientPrioritizes, FtoExtentsTargeted);
            // The container is emptied before addView, so it ends up holding only this ad view.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void startNativeActivity(Context context, IAdShowListener listener) {
        // With no ad set, the method returns without setting the pending fields or calling the
        // activity, and the listener is never notified.
        if (mItem == null) {
            return;
        }
        pendingAd = (NativeAd) mItem;
        pendingListener = listener;
        NativeAdActivity.MucusPronounSubsequent(context);
    }

    /**
     * This clears only the ad and listener; pendingUnitId, pendingTag and pendingScene keep their
     * values.
     */
    public static void clearPending() {
        pendingAd = null;
        pendingListener = null;
    }

    @Override
    public void setAdObject(NativeAd ad, String adUnitId, String adPlatformType, int adWeight) {
        // Each call creates a fresh random cache id and restarts the age clock used by
        // isAdAvailable.
        mAdCacheId = UUID.randomUUID().toString();
        mItem = ad;
        FtoExtentsTargeted = adUnitId;
        ApplyClientPrioritizes = adPlatformType;
        mWeight = adWeight;
        mCreateTime = System.currentTimeMillis();
    }

    @Override
    public boolean isAdAvailable() {
        boolean superAvailable = super.isAdAvailable();
        if (!superAvailable) {
            return false;
        }
        if (mItem == null) {
            return false;
        }
        long hasTime = System.currentTimeMillis() - mCreateTime;
        // The limit is 3,600,000 ms. Because the comparison is <=, an ad set exactly 3,600,000 ms
        // ago still counts as available, and one millisecond later it does not.
        long maxTime = 1000 * 60 * 60;
        return hasTime <= maxTime;
    }

    @Override
    public void show(Context activity, String placementId, IAdShowListener listener) {
        startNativeActivity(activity, listener);
    }

    @Override
    public void showNative(Context context, String position_id, String placementId, ViewGroup adContainer, IAdShowListener adShowListener) {
        // The position_id argument, not placementId, is the value passed on as the placement id in
        // the paid-event report.
        showNativeView(mItem, adContainer, adShowListener, position_id);
    }

    @Override
    public void showNative(@NonNull Context context, String position_id, String placementId, ViewGroup adContainer, int layoutRes, IAdShowListener adShowListener) {
    }
}
