/*
 * Works out where the app install came from by combining the Google Play install referrer with
 * AppsFlyer conversion data, keeps the result in CacheStorage and reports it. init starts both
 * lookups; each callback records its progress in referrerState or afState and runs
 * applyInstallInfo when its own data decides the source or the other side has already finished.
 * applyInstallInfo picks one bean, stores it if nothing usable is stored yet, writes the telsavio
 * copy, reports it and hands it to the registered InstallCallback. All state is static, so every
 * caller in the process shares the same results.
 */
package com.bribeza.base.installl;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.installl.bean.ForTelsavioInstallInfoBean;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;
import com.bribeza.base.installl.adapter.appsflyer.AppsFlyerInstallInfo;
import com.bribeza.base.report.FirebaseEvents;
import com.bribeza.base.report.InstallReporter;
import com.bribeza.cache.storage.CacheKeys;
import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.repository.http.util.JavaKotlinUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.Dispatchers;

public class HomeBundleGranularity {
    /**
     * Bean parsed from the Play referrer; the AppsFlyer callbacks also append their data to it.
     */
    private static InstallInfoBean gpInstallInfo;
    /**
     * Bean built from AppsFlyer conversion data, set only for a non-organic first launch.
     */
    private static InstallInfoBean afInstallInfo;
    /**
     * Callback passed to every applyInstallInfo run, so setCallback must be called before init for
     * the callback to receive those results.
     */
    private static InstallCallback installCallback;

    // Progress of the Google Play referrer and AppsFlyer lookups
    private static final int STATE_IDLE = 0;
    private static final int STATE_DONE = 1;
    private static final int STATE_FAILED = 2;

    /**
     * Each lookup sets its state to STATE_FAILED once it has finished, and the other lookup checks
     * for that value to decide whether it should apply the result itself.
     */
    private static int referrerState = STATE_IDLE;
    private static int afState = STATE_IDLE;
    /**
     * In-memory copy of the stored utm source; empty means it is read again from CacheStorage.
     */
    private static String referrerCache;
    /**
     * Unmodified Play referrer string, kept apart from the copy that has "&info_source=gp"
     * appended.
     */
    private static String gpReferrerRaw = "";
    /**
     * Last bean saved or loaded; getCachedInstallInfo reuses it only while its utm source is
     * non-empty.
     */
    private static InstallInfoBean cachedInstallInfo;

    public static final String SP_KEY_REFERRER_UTM_SOURCE = "sp_key_home_gp_referrer_utm_source";

    private static boolean referrerFetching;

    /**
     * Static and only ever added to, so keys from an earlier parse remain visible to later
     * getReferrerParam calls.
     */
    private static final Map<String, String> referrerParams = new HashMap<>();

    /**
     * Matches on the stored utm source, so "google-play" or any value containing "organic" or
     * "Organic" counts as organic, while an empty source counts as non-organic.
     */
    private static boolean isOrganic() {
        if (TextUtils.isEmpty(referrerCache)) {
            referrerCache = getReferrerUtmSource();
        }
        return referrerCache.contains("Organic")
                || referrerCache.contains("organic")
                || referrerCache.contains("google-play");
    }

    /**
     * Prefers the Play bean only when its referrer URL carries one of the isAdReferrer markers,
     * otherwise AppsFlyer's bean, then the Play bean as a fallback. Both lookups can reach this
     * method, so it may run more than once per launch.
     */
    private static void applyInstallInfo(Context cxt, InstallCallback callback) {
        referrerFetching = false;
        // Nothing is applied while the INSTALL_INFO_DONE flag reads true.
        if (CacheStorage.getBoolean(CacheKeys.INSTALL_INFO_DONE, false)) {
            return;
        }
        InstallInfoBean infoBean;
        if (gpInstallInfo != null && isAdReferrer(gpInstallInfo.getReferrerUrl())) {
            infoBean = gpInstallInfo;
        } else {
            infoBean = afInstallInfo != null ? afInstallInfo : gpInstallInfo;
        }

        if (infoBean == null) {
            return;
        }

        // The first bean stored with a non-empty info source is kept; later runs do not overwrite
        // it.
        if (loadInstallInfo() == null || TextUtils.isEmpty(loadInstallInfo().getInfoSource())) {
            saveInstallInfo(infoBean);
        }

        // The telsavio copy and the reports use the freshly chosen bean, even when the stored record
        // was kept.
        saveInstallInfoForTelsavio(infoBean);
        reportInstall(cxt, infoBean, callback);

        if (callback != null) {
            callback.onInstallInfo(isOrganic(), infoBean);
        }
    }

    public static boolean isOrganicInstall() {
        return isOrganic();
    }

    /**
     * Returns true only for a referrer containing one of the four markers checked below; an empty
     * referrer or any other referrer gives false.
     */
    private static boolean isAdReferrer(String referrerUrl) {
        if (TextUtils.isEmpty(referrerUrl)) {
            return false;
        }
        if (referrerUrl.contains("vidmate")
                || referrerUrl.contains("telsavio")
                || referrerUrl.contains("vid")
                || referrerUrl.contains("vdm")) {
            return true;
        }
        if (!referrerUrl.contains("adjust")) {
            referrerUrl.contains("kochava");
        }
        return false;
    }

    /**
     * Firebase/UTM reporting and the install-params request are each guarded by their own
     * CacheStorage flag.
     */
    private static void reportInstall(@NonNull Context cxt, InstallInfoBean infoBean, InstallCallback callback) {
        if (infoBean == null) {
            return;
        }
        reportInstallInfo(cxt, infoBean);
        reportInstallParams(cxt, infoBean, callback);
    }

    /**
     * Returns "" for an empty key, for a missing key or for an empty value, never null.
     */
    @NonNull
    private static String getReferrerParam(String key) {
        if (referrerParams == null) {
            return "";
        }
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String value = "";
        if (referrerParams.containsKey(key)) {
            value = referrerParams.get(key);
        }
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Copies ten utm fields into a separate bean and stores it as a Gson JSON string, apart from
     * the main install record.
     */
    public static void saveInstallInfoForTelsavio(InstallInfoBean infoBean) {
        if (infoBean == null) {
            return;
        }
        ForTelsavioInstallInfoBean forTelsavioInstallInfoBean = new ForTelsavioInstallInfoBean();
        forTelsavioInstallInfoBean.setUtmSource(infoBean.getUtmSource());
        forTelsavioInstallInfoBean.setUtmCampaign(infoBean.getUtmCampaign());
        forTelsavioInstallInfoBean.setmUtmCampaignNamem(infoBean.getUtmCampaignName());
        forTelsavioInstallInfoBean.setUtmContent(infoBean.getUtmContent());
        forTelsavioInstallInfoBean.setUtmMedium(infoBean.getUtmMedium());
        forTelsavioInstallInfoBean.setmUtmMediumName(infoBean.getUtmMediumName());
        forTelsavioInstallInfoBean.setUtmCountry(infoBean.getUtmCountry());
        forTelsavioInstallInfoBean.setUtmCreativeId(infoBean.getUtmCreativeId());
        forTelsavioInstallInfoBean.setmUtmCreativeName(infoBean.getUtmCreativeName());
        forTelsavioInstallInfoBean.setmUtmMediumSource(infoBean.getUtmMediaSource());
        CacheStorage.put("file_key_install_info_for_telsavio", new Gson().toJson(forTelsavioInstallInfoBean));
    }

    /**
     * Reads storage only while the in-memory copy is empty, so an empty stored value is read again
     * on every call.
     */
    public static String getReferrerUtmSource() {
        if (!TextUtils.isEmpty(referrerCache)) {
            return referrerCache;
        }
        referrerCache = CacheStorage.getString(SP_KEY_REFERRER_UTM_SOURCE, "");
        return referrerCache;
    }

    public static void setCallback(InstallCallback callback) {
        installCallback = callback;
    }

    /**
     * Updates the memory copy as well as storage, so isOrganic sees the new source at once.
     */
    public static void saveReferrerUtmSource(String utmSource) {
        referrerCache = utmSource;
        CacheStorage.put(SP_KEY_REFERRER_UTM_SOURCE, utmSource);
    }

    /**
     * Also refreshes cachedInstallInfo, so getCachedInstallInfo returns this bean without reading
     * storage as long as its utm source is non-empty.
     */
    public static void saveInstallInfo(InstallInfoBean infoBean) {
        cachedInstallInfo = infoBean;
        CacheStorage.put("file_key_install_info", infoBean);
    }

    public static InstallInfoBean loadInstallInfo() {
        return CacheStorage.getData("file_key_install_info", null, InstallInfoBean.class);
    }

    /**
     * Starts both lookups, whose results arrive later through the listeners, and then at once
     * replays any stored install info through reporting and the callback. An exception while
     * setting up the lookups is only printed, and the replay below still runs.
     */
    @MainThread
    public static void init(Application application, Boolean fetchFromCache) {
        if (referrerFetching) {
            return;
        }
        referrerFetching = false;
        try {
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(application).build();
            InstallReferrerStateListener listener = new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // On any response other than OK no referrer will be read, so the connection is
                    // closed here; on OK it is closed after the read below.
                    if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                        referrerClient.endConnection();
                    }
                    // Only FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE mark the Play side
                    // finished; any other non-OK code leaves referrerState as it was.
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // The referrer read and parse are handed to JavaKotlinUtils.launch
                            // with the IO dispatcher, not run inside the listener.
                            JavaKotlinUtils.launch(new Runnable() {
                                @Override
                                public void run() {
                                    ReferrerDetails details = null;
                                    try {
                                        details = referrerClient.getInstallReferrer();
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                    } finally {
                                        referrerClient.endConnection();
                                    }
                                    String referrer = "";
                                    if (details != null) {
                                        // Because info_source=gp is appended last and later keys
                                        // overwrite earlier ones, the parsed info source is "gp"
                                        // even when the store's referrer carries its own
                                        // info_source.
                                        referrer = details.getInstallReferrer()+"&info_source=gp";
                                        gpReferrerRaw = details.getInstallReferrer();
                                    }
                                    // A failed read leaves referrer as "", which parses to an
                                    // empty bean, so gpInstallInfo is still set.
                                    gpInstallInfo = parseReferrer(referrer);
                                    gpInstallInfo.setGpReferrerUrl(gpReferrerRaw);
                                    if (!TextUtils.isEmpty(gpInstallInfo.getUtmSource())) {
                                        saveReferrerUtmSource(gpInstallInfo.getUtmSource());
                                    }

                                    // The Play side now counts as finished, which lets a later
                                    // non-organic AppsFlyer first launch apply its own bean.
                                    referrerState = STATE_FAILED;

                                    // An ad referrer decides the source on its own; otherwise the
                                    // Play side applies only if AppsFlyer has already reported.
                                    if (isAdReferrer(referrer) || afState == STATE_FAILED) {
                                        referrerState = STATE_DONE;
                                        applyInstallInfo(application, installCallback);
                                    } else {
                                        referrerState = STATE_FAILED;
                                    }
                                }
                            }, Dispatchers.getIO());
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            referrerState = STATE_FAILED;
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            referrerState = STATE_FAILED;
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    referrerState = STATE_FAILED;
                }
            };
            referrerClient.startConnection(listener);


            AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();

            appsFlyerLib.setDebugLog(true);

            AppsFlyerConversionListener appsFlyerConversionListener = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> map) {
                    // Set on every success callback, so a Play referrer that arrives later applies
                    // its result itself.
                    afState = STATE_FAILED;

                    // A null map leaves afInstallInfo unset, so applyInstallInfo falls back to the
                    // Play bean if one exists.
                    if (map == null) {
                        applyInstallInfo(application, installCallback);
                        return;
                    }

                    // A map without af_status, or a non-organic map without is_first_launch,
                    // throws NullPointerException inside this callback.
                    if (Objects.requireNonNull(map.get("af_status")).toString().equals("Non-organic")) {
                        // A non-organic result on a later launch builds no bean and applies
                        // nothing.
                        if (Objects.requireNonNull(map.get("is_first_launch")).toString().equals("true")) {
                            if (AppsFlyerInstallInfo.isFacebook(map)) {
                                afInstallInfo = AppsFlyerInstallInfo.fromFacebook(map);
                            } else if (AppsFlyerInstallInfo.isGoogleAds(map)) {
                                afInstallInfo = AppsFlyerInstallInfo.fromGoogleAds(map);
                            } else {
                                afInstallInfo = AppsFlyerInstallInfo.fromConversion(map);
                            }
                            // Applied here only if the Play side has already finished; otherwise
                            // the Play callback sees afState and applies instead.
                            if (referrerState == STATE_FAILED) {
                                afState = STATE_DONE;
                                applyInstallInfo(application, installCallback);
                            }
                        }
                    } else {
                        // Flattens every entry into "key=value&" text in the map's iteration
                        // order, e.g. af_status=Organic and is_first_launch=true give
                        // "af_status=Organic&is_first_launch=true&".
                        StringBuilder raw = new StringBuilder();
                        for (Map.Entry<String, Object> entry : map.entrySet()) {
                            raw.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                        }
                        String conversionString = raw.toString();
                        // Marks the Play bean as enriched by AppsFlyer, turning info source "gp"
                        // into "gp_af".
                        gpInstallInfo.setInfoSource(gpInstallInfo.getInfoSource()+"_af");
                        gpInstallInfo.setAfReferrer(conversionString);
                        gpInstallInfo.setGpReferrerUrl(gpReferrerRaw);
                        applyInstallInfo(application, installCallback);
                    }
                }

                @Override
                public void onConversionDataFail(String s) {
                    // A failure message is stored as the AppsFlyer referrer on the Play bean, and
                    // the result is applied at once.
                    afState = STATE_FAILED;
                    gpInstallInfo.setInfoSource(gpInstallInfo.getInfoSource()+"_af");
                    gpInstallInfo.setAfReferrer(s);
                    gpInstallInfo.setGpReferrerUrl(gpReferrerRaw);
                    applyInstallInfo(application, installCallback);
                }


                @Override
                public void onAppOpenAttribution(Map<String, String> map) {
                    // Only marks the AppsFlyer side finished; no bean is built and nothing is
                    // applied.
                    afState = STATE_FAILED;
                }

                @Override
                public void onAttributionFailure(String s) {
                    // Handled like onConversionDataFail: the message is attached to the Play bean
                    // and applied.
                    afState = STATE_FAILED;
                    afState = STATE_FAILED;
                    gpInstallInfo.setInfoSource(gpInstallInfo.getInfoSource()+"_af");
                    gpInstallInfo.setAfReferrer(s);
                    gpInstallInfo.setGpReferrerUrl(gpReferrerRaw);
                    applyInstallInfo(application, installCallback);
                }
            };

            // The conversion listener above receives data only after init registers it and start
            // is called.
            appsFlyerLib.init(BaseConfig.getAppsFlyerKey(), appsFlyerConversionListener, application);

            AppsFlyerLib.getInstance().start(application);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Replays the stored record right away, before either lookup answers, so reporting and the
        // callback can run twice in one launch.
        if (!CacheStorage.getBoolean(CacheKeys.INSTALL_INFO_DONE, false)) {
            InstallInfoBean infoBean = loadInstallInfo();
            if (infoBean != null) {
                referrerFetching = false;
                saveInstallInfoForTelsavio(loadInstallInfo());
                reportInstall(application, infoBean, installCallback);

                if (installCallback != null) {
                    installCallback.onInstallInfo(isOrganic(), infoBean);
                }
            }
        } else {
            // With the INSTALL_INFO_DONE flag set, only the telsavio copy is refreshed from
            // storage, and nothing is reported.
            referrerFetching = false;
            // Reads the stored record directly, so a missing record is passed on as null and
            // nothing is written.
            saveInstallInfoForTelsavio(loadInstallInfo());
        }
    }

    /**
     * Returns the memory copy only when it has a non-empty utm source; otherwise reloads from
     * storage on each call and may return null.
     */
    public static InstallInfoBean getCachedInstallInfo() {
        if (cachedInstallInfo != null && !TextUtils.isEmpty(
                cachedInstallInfo.getUtmSource())) {
            return cachedInstallInfo;
        }
        cachedInstallInfo = loadInstallInfo();
        return cachedInstallInfo;
    }

    /**
     * Sends to Firebase and to the UTM reporter only while UTM_REPORTED is false; this method
     * reads that flag but does not set it.
     */
    public static void reportInstallInfo(@NonNull Context cxt, @NonNull InstallInfoBean infoBean) {
        if (!CacheStorage.getBoolean(CacheKeys.UTM_REPORTED, false)) {
            FirebaseEvents.logInstallInfo(cxt, infoBean);
            InstallReporter.reportUtmParams(cxt, infoBean);
        }
    }

    private static void reportInstallParams(@NonNull Context cxt,
                                            InstallInfoBean infoBean,
                                            InstallCallback installCallback) {
        if (infoBean == null) {
            return;
        }


        // Skipped once INSTALL_INFO_DONE is set, the same flag that stops applyInstallInfo.
        if (!CacheStorage.getBoolean(CacheKeys.INSTALL_INFO_DONE, false)) {
            InstallParamsRequest request = new InstallParamsRequest();
            request.mGpReferrer = infoBean.getGpReferrerUrl();
            request.mInfoSource = infoBean.getInfoSource();
            request.mCpiCost = infoBean.getCpiCost();
            request.mAdjustReferrer = infoBean.getAdjustReferrer();
            request.mAfReferrer = infoBean.getAfReferrer();
            request.setCnl(infoBean.getCnl());
            request.setPCnl(infoBean.getPCnl());
            request.setUtmSource(infoBean.getUtmSource());
            request.setUtmCampaign(infoBean.getUtmCampaign());
            request.setUtmCampaignName(infoBean.getUtmCampaignName());
            request.setUtmMedium(infoBean.getUtmMedium());
            request.setUtmMediumName(infoBean.getUtmMediumName());
            request.setUtmContent(infoBean.getUtmContent());
            request.setUtmCountry(infoBean.getUtmCountry());
            request.setUtmCreativeId(infoBean.getUtmCreativeId());
            request.setUtmCreativeName(infoBean.getUtmCreativeName());
            // The Facebook install referrer field is filled from the bean's adjust Facebook
            // referrer.
            request.setFbInstallReferrer(infoBean.getAdjustFbReferrer());
            InstallReporter.reportInstall(request, installCallback);
        }
    }

    /**
     * The install's utm source, "" until an attribution is stored.
     */
    public static String getSource() {
        InstallInfoBean info = getCachedInstallInfo();
        return info == null || info.getUtmSource() == null ? "" : info.getUtmSource();
    }

    /**
     * The install's channel (cnl), "" until an attribution is stored.
     */
    public static String getChannel() {
        InstallInfoBean info = getCachedInstallInfo();
        return info == null || info.getCnl() == null ? "" : info.getCnl();
    }

    /**
     * True once the install attribution was applied for good.
     */
    public static boolean isCompleted() {
        return CacheStorage.getBoolean(CacheKeys.INSTALL_INFO_DONE, false);
    }

    /**
     * Same test as isOrganic, so an empty stored utm source makes this true.
     */
    public static boolean isNonOrganic() {
        return !isOrganic();
    }

    /**
     * Splits on "&" and then "=", keeping only pairs with exactly one "=" and a non-empty key and
     * value, e.g. "utm_source=fb&x=a=b&pid=p" keeps utm_source=fb and pid=p and drops x. Later
     * keys overwrite earlier ones.
     */
    private static InstallInfoBean parseReferrer(String referrer) {
        InstallInfoBean infoBean = new InstallInfoBean();
        if (TextUtils.isEmpty(referrer)) {
            return infoBean;
        }
        new StringBuilder().append("install referrer").append(referrer);
        if (!TextUtils.isEmpty(referrer)) {
            String[] referrerEntrys = referrer.split("&");
            for (String referrerEntry : referrerEntrys) {
                if (!TextUtils.isEmpty(referrerEntry)) {
                    String[] keyVals = referrerEntry.split("=");
                    if (keyVals.length != 2) {
                        continue;
                    }
                    String key = keyVals[0];
                    String val = keyVals[1];
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                        referrerParams.put(key, val);
                    }
                }
            }
            // Every field is read through getReferrerParam, so a missing key sets "" instead of
            // null.
            infoBean.setCnl(getReferrerParam(ReferrerKeys.CNL));

            // When utm_source is absent or empty, pid fills the utm source, e.g. "pid=p" gives utm
            // source "p".
            String utmSource = getReferrerParam(ReferrerKeys.UTM_SOURCE);
            if (!TextUtils.isEmpty(utmSource)) {
                infoBean.setUtmSource(utmSource);
            } else {
                infoBean.setUtmSource(getReferrerParam(ReferrerKeys.PID));
            }

            infoBean.setUtmCampaign(getReferrerParam(ReferrerKeys.UTM_CAMPAIGN));
            infoBean.setUtmMedium(getReferrerParam(ReferrerKeys.UTM_MEDIUM));
            infoBean.setUtmContent(getReferrerParam(ReferrerKeys.UTM_CONTENT));
            // Read from the shared map, so its value comes from this referrer only if this
            // referrer contains the key.
            infoBean.setInfoSource(getReferrerParam(ReferrerKeys.INFO_SOURCE));
            infoBean.setCpiCost(getReferrerParam(ReferrerKeys.CPI_COST));
            // Stores the full string including the appended info_source, which applyInstallInfo
            // later tests with isAdReferrer.
            infoBean.setReferrerUrl(referrer);
        }
        return infoBean;
    }

    /**
     * Query parameter keys of the install referrer
     */
    private static class ReferrerKeys {
        public static final String UTM_SOURCE = "utm_source";
        public static final String CNL = "cnl";
        /**
         * Used as the utm source when utm_source is missing.
         */
        public static final String PID = "pid";
        public static final String UTM_MEDIUM = "utm_medium";
        public static final String UTM_CAMPAIGN = "utm_campaign";
        public static final String GAID = "gaid";
        public static final String CPI_COST = "cpi_cost";
        public static final String UTM_CONTENT = "utm_content";
        public static final String INFO_SOURCE = "info_source";
    }
}
