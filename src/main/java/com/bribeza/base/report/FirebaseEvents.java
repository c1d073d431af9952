/*
 * Sends analytics to Firebase Analytics: campaign events, install attribution, the signed-in user
 * id and device details as user properties, and free-form events. Each method gets the
 * FirebaseAnalytics instance for the given context itself, so the methods share no state.
 * setDeviceProperties ends by calling logServerFirstOpenTime, which loads a server timestamp on
 * the IO dispatcher, moves to the main thread to start collecting, and sets the timestamp as a
 * property when a value arrives. getDaysSinceFirstOpen turns the stored first-open time into a day
 * number that starts at 1.
 */
package com.bribeza.base.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.util.DateUtils;
import com.bribeza.base.util.MainHandler;
import com.bribeza.cache.storage.CacheKeys;
import com.bribeza.cache.storage.CacheStorage;
import com.bribeza.repository.data.response.TimeStamp;
import com.bribeza.repository.http.util.PhoneInfoUtils;
import com.bribeza.repository.http.util.JavaKotlinUtils;

import java.util.Calendar;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

/**
 * Firebase数据上报
 */

public class FirebaseEvents {

    private static Calendar addOneDay(Calendar cal) {
        // A lenient Calendar, which is the default, rolls the last day of the year over into the
        // next year, so 31 Dec becomes 1 Jan.
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
        return cal;
    }

    /**
     * Truncates property values longer than 35 characters to 34 characters.
     */
    private static String truncateParam(String str) {
        // Null and empty values are returned unchanged and reach Firebase as given.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // A 35-character value is kept whole, and a 40-character one becomes its first 34
        // characters.
        if (str.length() > 35) {
            return str.substring(0, 34);
        }
        return str;
    }

    public static int getDaysSinceFirstOpen() {
        long firstOpenTs = CacheStorage.getLong(CacheKeys.FIRST_OPEN_TS, -1L);
        // When no first-open time is stored, the day number is 1.
        if (firstOpenTs == -1) {
            return 1;
        }
        long thisTs = System.currentTimeMillis();
        // This is midnight at the start of the day after first open, so the gap is negative until
        // that midnight passes.
        long todayStartTs = startOfDayMillis(firstOpenTs);
        // Integer division truncates toward zero. With a first open at 15:00 on day D: at 18:00 on
        // D the gap is -6h, giving 0 and a result of 1; at 10:00 on D+1 it is 10h, giving 0 and a
        // result of 2; at 10:00 on D+2 it is 34h, giving 1 and a result of 3.
        int dayGap = (int) ((thisTs - todayStartTs) / (1000 * 60 * 60 * 24));
        if (DateUtils.isSameDay(firstOpenTs, thisTs)) {
            return dayGap + 1;
        } else {
            return dayGap + 2;
        }
    }

    public static void logCampaignEvents(Context context, String source, String medium, String campaign) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle analClickProps = new Bundle();
        analClickProps.putString("campaign", campaign);
        analClickProps.putString("medium", medium);
        analClickProps.putString("source", source);
        // The same bundle is logged under two event names.
        firebaseAnalytics.logEvent("campaign_details", analClickProps);
        firebaseAnalytics.logEvent("app_open", analClickProps);
    }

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


    public static void logInstallInfo(Context context, InstallInfoBean bean) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // A null bean sets nothing; each of the eleven values is cut to 34 characters when it is
        // longer than 35.
        if (null != bean) {
            firebaseAnalytics.setUserProperty("pcnl", truncateParam(bean.getPCnl()));
            firebaseAnalytics.setUserProperty("cnl", truncateParam(bean.getCnl()));
            firebaseAnalytics.setUserProperty("utm_source", truncateParam(bean.getUtmSource()));
            firebaseAnalytics.setUserProperty("utm_campaign", truncateParam(bean.getUtmCampaign()));
            firebaseAnalytics.setUserProperty("utm_campaign_name", truncateParam(bean.getUtmCampaignName()));
            firebaseAnalytics.setUserProperty("utm_content", truncateParam(bean.getUtmContent()));
            firebaseAnalytics.setUserProperty("utm_medium", truncateParam(bean.getUtmMedium()));
            firebaseAnalytics.setUserProperty("utm_medium_name", truncateParam(bean.getUtmMediumName()));
            firebaseAnalytics.setUserProperty("utm_creative_id", truncateParam(bean.getUtmCreativeId()));
            firebaseAnalytics.setUserProperty("utm_creative_name", truncateParam(bean.getUtmCreativeName()));
            firebaseAnalytics.setUserProperty("utm_country", truncateParam(bean.getUtmCountry()));
        }
    }

    public static void logEvent(Context context, String eventName, Bundle data) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        //数据上报
        mFirebaseAnalytics.logEvent(eventName, data);
    }

    public static void setUserProperties(Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        User user = BaseAuthManager.getUser();
        // Runs only for a user with a non-empty uid, which becomes both a user property and the
        // analytics user id.
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            mFirebaseAnalytics.setUserProperty("uid", user.getUid());
            mFirebaseAnalytics.setUserId(user.getUid());
        }
    }

    public static void setDeviceProperties(Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setUserProperty("did", PhoneInfoUtils.getDeviceId(context));
        mFirebaseAnalytics.setUserProperty("mcc", PhoneInfoUtils.getMcc(context));
        mFirebaseAnalytics.setUserProperty("mnc", PhoneInfoUtils.getMnc(context));
        mFirebaseAnalytics.setUserProperty("lang", PhoneInfoUtils.getLanguage(context));
        mFirebaseAnalytics.setUserProperty("cv", AppUtils.getAppVersionName());
        mFirebaseAnalytics.setUserProperty("cv_code", String.valueOf(AppUtils.getAppVersionCode()));
        // Records the time of this call, so each call replaces the property with a newer value.
        mFirebaseAnalytics.setUserProperty("ud_first_open_time", String.valueOf(System.currentTimeMillis()));
        logServerFirstOpenTime();
    }

    public static void logServerFirstOpenTime() {
        JavaKotlinUtils.launch(new Runnable() {
            @Override
            public void run() {
                // Runs on the IO dispatcher; collection is then started from the main thread and
                // itself collects on IO.
                Flow<TimeStamp> flow = com.bribeza.repository.data.source.repository.HomeBundleGranularity.Companion.withDefaults().load();
                MainHandler.get().post(()->fetchServerFirstOpen(flow));
            }

            private void fetchServerFirstOpen(Flow<TimeStamp> flow) {
                JavaKotlinUtils.collect(flow, null, Dispatchers.getIO()).subscribe(feedback -> logServerFirstOpen(feedback));
            }

            private void logServerFirstOpen(TimeStamp feedback) {
                // A null timestamp sets nothing.
                if (feedback != null) {
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.getContext());
                    mFirebaseAnalytics.setUserProperty("server_first_open_time", String.valueOf(feedback.getTime()));
                }
            }
        }, Dispatchers.getIO());
    }
}
