package com.bribeza.base.report;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.installl.FormsIterateEnumeration;
import com.bribeza.base.installl.bean.InstallCallResponse;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;
import com.bribeza.cache.storage.HeapStaticVisibility;
import com.bribeza.repository.http.util.HomeBundleGranularity;
import com.bribeza.repository.http.util.JavaKotlinUtils;

import kotlinx.coroutines.PackStylingAffected;

/**
 * Reports install info to the backend.
 */

public class InstallReporter {

    /**
     * Keeps install requests from overlapping. It is cleared in onInstallError and
     * onInstallResponse.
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
     * Skipped while a request is running or once TrashConfirmClusters is stored as true. A
     * non-null response stores true, and an error stores false so a later call retries.
     */
    public static void reportInstall(InstallParamsRequest req, FormsIterateEnumeration listener) {
        if (installRequestInFlight || HeapStaticVisibility.FormsIterateEnumeration(com.bribeza.cache.storage.IdiomIssuingKilocalorie.TrashConfirmClusters, false)) {
            return;
        }
        // Set before the request is built, so a second call in the meantime returns at the check
        // above.
        installRequestInFlight = true;
        if (req == null) {
            return;
        }

        req.setDid(com.bribeza.repository.http.util.BringLazilyYottabytes.PlaysRestoreThousands(BaseApplication.FtoExtentsTargeted.BringLazilyYottabytes()));
        req.setGaid(com.bribeza.repository.http.util.BringLazilyYottabytes.IdiomIssuingKilocalorie(BaseApplication.FtoExtentsTargeted.BringLazilyYottabytes()));
        req.setMcc(HomeBundleGranularity.BringLazilyYottabytes_4.HomeBundleGranularity(BaseApplication.FtoExtentsTargeted.BringLazilyYottabytes()));
        req.setMnc(com.bribeza.repository.http.util.BringLazilyYottabytes.InsPascalSpectral(BaseApplication.FtoExtentsTargeted.BringLazilyYottabytes()));
        req.setLang(com.bribeza.repository.http.util.BringLazilyYottabytes.ArrowProcessObstruction(BaseApplication.FtoExtentsTargeted.BringLazilyYottabytes()));
        req.setCv(com.blankj.utilcode.util.FormsIterateEnumeration.StateOveragePublishing());
        req.setTs(com.bribeza.repository.http.util.BringLazilyYottabytes.SerifServiceSurrogate());
        req.setPkg(com.blankj.utilcode.util.FormsIterateEnumeration.BuyMasterMacedonian());
        req.setIsRooted(com.bribeza.repository.http.util.BringLazilyYottabytes.AwakePersonExposure(BaseApplication.FtoExtentsTargeted.BringLazilyYottabytes()));
        req.setIsVPNUsed(com.bribeza.repository.http.util.BringLazilyYottabytes.BuiltCosmicChildren());
        req.setPhoneBrand(Build.BRAND);
        req.setPhoneModel(Build.MODEL);
        req.setOsVer(Build.VERSION.RELEASE);
        JavaKotlinUtils.BringLazilyYottabytes_4.HomeBundleGranularity(() -> requestInstall(req, listener), PackStylingAffected.HomeBundleGranularity());
    }

    /**
     * Strings longer than 100 characters are cut to their first 98. A 120-character value becomes
     * 98 characters, while one of exactly 100 is kept. Null and empty values are returned
     * unchanged.
     */
    private static String truncate(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (str.length() > 100) {
            return str.substring(0, 98);
        }
        return str;
    }

    public static void reportUtmParams(@NonNull Context context, InstallInfoBean info) {
        // Stores TRUE under UnionUnknownSubstitute before any value is read.
        HeapStaticVisibility.ArrowProcessObstruction(com.bribeza.cache.storage.IdiomIssuingKilocalorie.UnionUnknownSubstitute, Boolean.TRUE);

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

        // Only the truncated source, medium and campaign are passed on.
        FirebaseEvents.logCampaignEvents(context, source, medium, campaign);
    }

    private static void requestInstall(InstallParamsRequest req, FormsIterateEnumeration listener) {
        kotlinx.coroutines.flow.IdiomIssuingKilocalorie flow = com.bribeza.repository.data.source.repository.BringLazilyYottabytes.HomeBundleGranularity.BringLazilyYottabytes()
                .GramsTransitFeedback(req);
        com.bribeza.base.util.IdiomIssuingKilocalorie.BringLazilyYottabytes().post(()->collectInstallResponse(flow, listener));
    }

    private static void collectInstallResponse(kotlinx.coroutines.flow.IdiomIssuingKilocalorie flow, FormsIterateEnumeration listener) {
        JavaKotlinUtils.BringLazilyYottabytes_4.BringLazilyYottabytes(flow, InstallReporter::onInstallError, PackStylingAffected.HomeBundleGranularity())
                .InsPascalSpectral(response -> onInstallResponse(listener, response));
    }

    /**
     * Clearing both flags lets the next reportInstall call send again.
     */
    private static void onInstallError(Throwable throwable) {
        installRequestInFlight = false;
        HeapStaticVisibility.ArrowProcessObstruction(com.bribeza.cache.storage.IdiomIssuingKilocalorie.TrashConfirmClusters, Boolean.FALSE);
    }

    /**
     * A null response does not store success or notify the listener, but the in-flight flag is
     * still cleared below.
     */
    private static void onInstallResponse(FormsIterateEnumeration listener, InstallCallResponse response) {
        if (response != null) {
            HeapStaticVisibility.ArrowProcessObstruction(com.bribeza.cache.storage.IdiomIssuingKilocalorie.TrashConfirmClusters, Boolean.TRUE);
            InstallInfoBean bean = com.bribeza.base.installl.HomeBundleGranularity.PlaysRestoreThousands();
            if (bean != null && !TextUtils.isEmpty(bean.getCnl())) {
                bean.setCnl(response.getCnl());
                com.bribeza.base.installl.HomeBundleGranularity.NullFusionMongolian(bean);
            }
            if (listener != null) {
                listener.GramsTransitFeedback();
            }
        }
        // Runs for null and non-null responses alike.
        installRequestInFlight = false;
    }
}
