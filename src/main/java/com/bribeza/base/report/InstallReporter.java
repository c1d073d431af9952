/*
 * Sends a one-time install report to the backend and logs campaign details to Firebase.
 * reportInstall fills the caller's request with device and app fields, sets
 * installRequestInFlight, and launches requestInstall on the IO dispatcher. requestInstall posts
 * collection of the response flow to the main thread, and that collection ends in
 * onInstallResponse or onInstallError. Both handlers clear installRequestInFlight, and the
 * INSTALL_REPORTED flag they store decides whether a later reportInstall does anything.
 * reportUtmParams marks UTM_REPORTED and logs source, medium and campaign.
 */
package com.bribeza.base.report;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.installl.InstallCallback;
import com.bribeza.base.installl.bean.InstallCallResponse;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;
import com.blankj.utilcode.util.AppUtils;
import com.bribeza.base.util.MainHandler;
import com.bribeza.cache.storage.CacheKeys;
import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.repository.http.util.JavaKotlinUtils;
import com.bribeza.repository.http.util.PhoneInfoUtils;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

/**
 * Reports install info to the backend.
 */

public class InstallReporter {

    /**
     * Set by reportInstall and cleared by both result handlers; while it is true, further
     * reportInstall calls return at once.
     */
    public static boolean installRequestInFlight;
    public static boolean installLogged;

    public static final String INSTALL_REQUEST_URL_KEY = "ud_install_request_install_url";

    private static final String TAG = "AppReportUtils";
    public static final String APP_PLAY_STORE_INSTALL_KEY = "ud_app_play_store_install";
    public static final String APP_OPEN_KEY = "ud_app_open";
    public static final String RETENTION_24H_KEY = "ud_24h_retention";

    public static class UtmKeys {

        public static final String SOURCE = "ud_utm_source";
        public static final String CNL = "ud_cnl";
        public static final String MEDIUM = "ud_utm_medium";
        public static final String CAMPAIGN = "ud_utm_campaign";
        public static final String CONTENT = "ud_utm_content";
        public static final String INFO_SOURCE = "ud_utm_info_source";
        public static final String CREATIVE_ID = "ud_utm_creative_id";
        public static final String COUNTRY = "ud_utm_country";
    }

    /**
     * Skipped while a request is running or once INSTALL_REPORTED is stored as true. A
     * non-null response stores true, and an error stores false so a later call retries.
     */
    public static void reportInstall(InstallParamsRequest req, InstallCallback listener) {
        if (installRequestInFlight || CacheStorage.getBoolean(CacheKeys.INSTALL_REPORTED, false)) {
            return;
        }
        // A null request returns before the in-flight flag is set, so later calls are not blocked.
        if (req == null) {
            return;
        }
        // Set before the launch so that a call arriving while the request runs returns at the
        // first check.
        installRequestInFlight = true;

        // Overwrites these fields on the caller's request object, replacing any values the caller
        // set for them.
        req.setDid(PhoneInfoUtils.getDeviceId(BaseApplication.getContext()));
        req.setGaid(PhoneInfoUtils.getGaid(BaseApplication.getContext()));
        req.setMcc(PhoneInfoUtils.getMcc(BaseApplication.getContext()));
        req.setMnc(PhoneInfoUtils.getMnc(BaseApplication.getContext()));
        req.setLang(PhoneInfoUtils.getLanguage(BaseApplication.getContext()));
        req.setCv(AppUtils.getAppVersionName());
        req.setTs(PhoneInfoUtils.getTimestamp());
        req.setPkg(AppUtils.getAppPackageName());
        req.setIsRooted(PhoneInfoUtils.isRooted(BaseApplication.getContext()));
        req.setIsVPNUsed(PhoneInfoUtils.isVpnUsed());
        req.setPhoneBrand(Build.BRAND);
        req.setPhoneModel(Build.MODEL);
        req.setOsVer(Build.VERSION.RELEASE);
        // The network call runs on the IO dispatcher, off the caller's thread.
        JavaKotlinUtils.launch(() -> requestInstall(req, listener), Dispatchers.getIO());
    }

    private static String truncate(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // A 100-character value is kept whole, and a 120-character one becomes its first 98
        // characters.
        if (str.length() > 100) {
            return str.substring(0, 98);
        }
        return str;
    }

    public static void reportUtmParams(@NonNull Context context, InstallInfoBean info) {
        // Stores TRUE under UTM_REPORTED before any value is read.
        CacheStorage.put(CacheKeys.UTM_REPORTED, Boolean.TRUE);

        // info is dereferenced without a check, so it must not be null.
        String source = truncate(info.getUtmSource());
        String medium = truncate(info.getUtmMedium());
        String campaign = truncate(info.getUtmCampaign());

        Bundle analClickProps = new Bundle();
        analClickProps.putString(UtmKeys.SOURCE, source);
        analClickProps.putString(UtmKeys.CNL, truncate(info.getCnl()));
        analClickProps.putString(UtmKeys.MEDIUM, medium);
        analClickProps.putString(UtmKeys.CAMPAIGN, campaign);
        analClickProps.putString(UtmKeys.CONTENT, truncate(info.getUtmContent()));
        analClickProps.putString(UtmKeys.INFO_SOURCE, truncate(info.getInfoSource()));
        analClickProps.putString(UtmKeys.CREATIVE_ID, truncate(info.getUtmCreativeId()));
        analClickProps.putString(UtmKeys.COUNTRY, truncate(info.getUtmCountry()));

        // Passes the truncated source, medium and campaign, which FirebaseEvents logs as both
        // campaign_details and app_open.
        FirebaseEvents.logCampaignEvents(context, source, medium, campaign);
    }

    private static void requestInstall(InstallParamsRequest req, InstallCallback listener) {
        Flow<InstallCallResponse> flow = com.bribeza.repository.data.source.repository.BringLazilyYottabytes.Companion.withCommonLocal()
                .firstOpen(req);
        // Collection starts from the main thread, and the flow itself is collected on IO.
        MainHandler.get().post(()->collectInstallResponse(flow, listener));
    }

    private static void collectInstallResponse(Flow<InstallCallResponse> flow, InstallCallback listener) {
        // Errors go to onInstallError and emitted values go to onInstallResponse.
        JavaKotlinUtils.collect(flow, InstallReporter::onInstallError, Dispatchers.getIO())
                .subscribe(response -> onInstallResponse(listener, response));
    }

    private static void onInstallError(Throwable throwable) {
        installRequestInFlight = false;
        // Storing false stops reportInstall from skipping, so the next call retries the request.
        CacheStorage.put(CacheKeys.INSTALL_REPORTED, Boolean.FALSE);
    }

    private static void onInstallResponse(InstallCallback listener, InstallCallResponse response) {
        // A null response stores nothing and leaves INSTALL_REPORTED as it was, but the in-flight
        // flag below is still cleared.
        if (response != null) {
            CacheStorage.put(CacheKeys.INSTALL_REPORTED, Boolean.TRUE);
            InstallInfoBean bean = com.bribeza.base.installl.HomeBundleGranularity.getCachedInstallInfo();
            // Fills cnl from the response only when the cached install info has an empty one, so a
            // stored value is kept.
            if (bean != null && TextUtils.isEmpty(bean.getCnl())) {
                bean.setCnl(response.getCnl());
                com.bribeza.base.installl.HomeBundleGranularity.saveInstallInfo(bean);
            }
            if (listener != null) {
                // The listener runs only after a non-null response.
                listener.onInstallReported();
            }
        }
        // Cleared on every path through this method, so this flag does not block a later
        // reportInstall.
        installRequestInFlight = false;
    }
}
