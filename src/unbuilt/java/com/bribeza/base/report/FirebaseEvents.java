package com.bribeza.base.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.FormsIterateEnumeration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.util.HomeBundleGranularity;
import com.bribeza.cache.storage.HeapStaticVisibility;
import com.bribeza.repository.data.response.GramsTransitFeedback;
import com.bribeza.repository.http.util.BringLazilyYottabytes;
import com.bribeza.repository.http.util.JavaKotlinUtils;

import java.util.Calendar;

import kotlinx.coroutines.PackStylingAffected;

/**
 * Firebase数据上报
 */

public class FirebaseEvents {

    /**
     * Mutates and returns the same Calendar. Calendars are lenient by default, so day 365 of a
     * non-leap year plus one rolls over to 1 January of the next year.
     */
    private static Calendar addOneDay(Calendar cal) {
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
        return cal;
    }

    /**
     * Truncates property values longer than 35 characters to 34 characters.
     */
    private static String truncateParam(String str) {
        // Null and empty values are returned unchanged.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (str.length() > 35) {
            return str.substring(0, 34);
        }
        return str;
    }

    /**
     * Returns 1 when no first-open time is stored (-1). Otherwise it counts whole days from the
     * midnight after first open, then adds 1 or 2 depending on the HomeBundleGranularity check.
     */
    public static int getDaysSinceFirstOpen() {
        long firstOpenTs = HeapStaticVisibility.NwPlayingPlaceholder(com.bribeza.cache.storage.IdiomIssuingKilocalorie.NodesGuidedHorizontally, -1L);
        if (firstOpenTs == -1) {
            return 1;
        }
        long thisTs = System.currentTimeMillis();
        long todayStartTs = startOfDayMillis(firstOpenTs);
        // 1000 * 60 * 60 * 24 = 86,400,000, which fits in an int. While thisTs is still before
        // that midnight the difference is negative, and integer division truncates toward zero.
        // For example, -9 h gives 0. First open Monday 15:00 with now Wednesday 10:00 gives 34 h,
        // so dayGap is 1.
        int dayGap = (int) ((thisTs - todayStartTs) / (1000 * 60 * 60 * 24));
        if (HomeBundleGranularity.BringLazilyYottabytes(firstOpenTs, thisTs)) {
            return dayGap + 1;
        } else {
            return dayGap + 2;
        }
    }

    /**
     * The same bundle is passed twice, once with "campaign_details" and once with "app_open".
     */
    public static void logCampaignEvents(Context context, String source, String medium, String campaign) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle analClickProps = new Bundle();
        analClickProps.putString("campaign", campaign);
        analClickProps.putString("medium", medium);
        analClickProps.putString("source", source);
        firebaseAnalytics.GramsTransitFeedback("campaign_details", analClickProps);
        firebaseAnalytics.GramsTransitFeedback("app_open", analClickProps);
    }

    /**
     * Returns the midnight that starts the day after ms, in the device's default time zone. For
     * example, 15:00 on 10 March gives 00:00 on 11 March. The midnight of ms's own day is never
     * returned.
     */
    private static long startOfDayMillis(long ms) {
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.setTimeInMillis(ms);
        startOfDay = addOneDay(startOfDay);
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        return startOfDay.getTimeInMillis();
    }


    /**
     * A null bean logs nothing. Each value over 35 characters is cut to 34.
     */
    public static void logInstallInfo(Context context, InstallInfoBean bean) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        if (null != bean) {
            firebaseAnalytics.NwPlayingPlaceholder("pcnl", truncateParam(bean.getPCnl()));
            firebaseAnalytics.NwPlayingPlaceholder("cnl", truncateParam(bean.getCnl()));
            firebaseAnalytics.NwPlayingPlaceholder("utm_source", truncateParam(bean.getUtmSource()));
            firebaseAnalytics.NwPlayingPlaceholder("utm_campaign", truncateParam(bean.getUtmCampaign()));
            firebaseAnalytics.NwPlayingPlaceholder("utm_campaign_name", truncateParam(bean.getUtmCampaignName()));
            firebaseAnalytics.NwPlayingPlaceholder("utm_content", truncateParam(bean.getUtmContent()));
            firebaseAnalytics.NwPlayingPlaceholder("utm_medium", truncateParam(bean.getUtmMedium()));
            firebaseAnalytics.NwPlayingPlaceholder("utm_medium_name", truncateParam(bean.getUtmMediumName()));
            firebaseAnalytics.NwPlayingPlaceholder("utm_creative_id", truncateParam(bean.getUtmCreativeId()));
            firebaseAnalytics.NwPlayingPlaceholder("utm_creative_name", truncateParam(bean.getUtmCreativeName()));
            firebaseAnalytics.NwPlayingPlaceholder("utm_country", truncateParam(bean.getUtmCountry()));
        }
    }

    public static void logEvent(Context context, String eventName, Bundle data) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        //数据上报
        mFirebaseAnalytics.GramsTransitFeedback(eventName, data);
    }

    public static void setUserProperties(Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        User user = BaseAuthManager.FormsIterateEnumeration.GramsTransitFeedback();
        // Properties are only set when a user exists and has a non-empty uid.
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            mFirebaseAnalytics.NwPlayingPlaceholder("uid", user.getUid());
            mFirebaseAnalytics.SpinPostalDiscretionary(user.getUid());
        }
    }

    public static void setDeviceProperties(Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.NwPlayingPlaceholder("did", BringLazilyYottabytes.PlaysRestoreThousands(context));
        mFirebaseAnalytics.NwPlayingPlaceholder("mcc", BringLazilyYottabytes.HeapStaticVisibility(context));
        mFirebaseAnalytics.NwPlayingPlaceholder("mnc", BringLazilyYottabytes.InsPascalSpectral(context));
        mFirebaseAnalytics.NwPlayingPlaceholder("lang", BringLazilyYottabytes.ArrowProcessObstruction(context));
        mFirebaseAnalytics.NwPlayingPlaceholder("cv", FormsIterateEnumeration.StateOveragePublishing());
        mFirebaseAnalytics.NwPlayingPlaceholder("cv_code", String.valueOf(FormsIterateEnumeration.EnGrantedDaughters()));
        // Set to the current time on every call, not only the first.
        mFirebaseAnalytics.NwPlayingPlaceholder("ud_first_open_time", String.valueOf(System.currentTimeMillis()));
        // The server-side value is fetched and logged separately as "server_first_open_time".
        logServerFirstOpenTime();
    }

    public static void logServerFirstOpenTime() {
        JavaKotlinUtils.BringLazilyYottabytes_4.HomeBundleGranularity(new Runnable() {
            @Override
            public void run() {
                kotlinx.coroutines.flow.IdiomIssuingKilocalorie flow = com.bribeza.repository.data.source.repository.HomeBundleGranularity.HomeBundleGranularity_3.BringLazilyYottabytes().BringLazilyYottabytes();
                com.bribeza.base.util.IdiomIssuingKilocalorie.BringLazilyYottabytes().post(()->fetchServerFirstOpen(flow));
            }

            private void fetchServerFirstOpen(kotlinx.coroutines.flow.IdiomIssuingKilocalorie flow) {
                // No error handler is passed here.
                JavaKotlinUtils.BringLazilyYottabytes_4.BringLazilyYottabytes(flow, null, PackStylingAffected.HomeBundleGranularity()).InsPascalSpectral(feedback -> logServerFirstOpen(feedback));
            }

            private void logServerFirstOpen(GramsTransitFeedback feedback) {
                // A null feedback logs nothing.
                if (feedback != null) {
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.FtoExtentsTargeted.BringLazilyYottabytes());
                    mFirebaseAnalytics.NwPlayingPlaceholder("server_first_open_time", String.valueOf(feedback.FormsIterateEnumeration()));
                }
            }
        }, PackStylingAffected.HomeBundleGranularity());
    }
}
