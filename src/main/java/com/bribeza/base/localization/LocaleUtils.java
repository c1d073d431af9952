/*
 * Reads the language code stored under SAVE_LANGUAGE_KEY, which defaults to "en", and turns it
 * into a Locale, mapping "zh-TW" and "zh-CN" to the Taiwan and China locales. applyLocale builds a
 * context with that locale and a matching layout direction. launchActivityWithLanguage and
 * recreateIfLanguageChanged compare a requested code with the stored one and restart or recreate
 * screens only when the two differ.
 */
package com.bribeza.base.localization;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;

import com.bribeza.cache.storage.CacheStorage;

import java.util.Locale;

public class LocaleUtils {

    public static Context applyLocale(Context context) {
        // Localization is only applied on API 17+.
        if (!isApi17OrLater()) return context;

        String savedLanguage = getSavedLanguage();
        // new Locale takes its argument as a language only, so "zh-TW" would not yield a region;
        // the two checks below replace it with the proper Chinese locales.
        Locale locale = new Locale(savedLanguage);
        if (LanguageCodes.ZH_TW.equals(savedLanguage)) {
            locale = Locale.TAIWAN;
        }
        if (LanguageCodes.ZH_CN.equals(savedLanguage)) {
            locale = Locale.CHINA;
        }
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        // setLocale has just updated config.locale, so codes such as "ar" or "fa" get a
        // right-to-left layout.
        config.setLayoutDirection(config.locale);
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
        }
        // Callers must use the returned context, because its resources carry the saved locale.
        return context.createConfigurationContext(config);
    }

    public static Locale getSavedLocale() {
        String language = CacheStorage.getString(LanguageCodes.SAVE_LANGUAGE_KEY, getDefaultLanguage());
        // Only a stored empty string reaches this branch, since a missing value defaults to "en";
        // it falls back to the system locale.
        if (TextUtils.isEmpty(language)) {
            return Resources.getSystem().getConfiguration().locale;
        } else if (LanguageCodes.ZH_TW.equals(language)) {
            return Locale.TAIWAN;
        } else if (LanguageCodes.ZH_CN.equals(language)) {
            return Locale.CHINA;
        } else {
            return new Locale(language);
        }
    }

    public static void launchActivityWithLanguage(Activity context, String code, Intent intent) {
        if (TextUtils.isEmpty(code)) {
            code = getDefaultLanguage();
        }
        // When the code equals the stored one, nothing happens and the intent is not started.
        // Otherwise the code is stored first, and then the flags clear the task so every screen is
        // rebuilt under the new language.
        if (!isSavedLanguage(code)) {
            saveLanguage(code);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    public static String getSavedLanguage() {
        return CacheStorage.getString(LanguageCodes.SAVE_LANGUAGE_KEY, getDefaultLanguage());
    }

    public static Resources getLocalizedResources(Context context) {
        Resources res = context.getResources();
        Configuration conf = new Configuration(res.getConfiguration());
        conf.locale = LocaleUtils.getSavedLocale();
        // Updates the context's own Resources object in place and returns that same object.
        res.updateConfiguration(conf, res.getDisplayMetrics());
        return res;
    }

    private static void saveLanguage(String code) {
        CacheStorage.put(LanguageCodes.SAVE_LANGUAGE_KEY, code);
    }

    public static void recreateIfLanguageChanged(Activity activity, String code) {
        if (!isApi17OrLater()) {
            // No need to recreate Activities on old OSs since we don't localize.
            return;
        }

        if (!isSavedLanguage(code)) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one; recreate runs after the current message finishes.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    activity.recreate();
                }
            });
        }
    }

    @TargetApi(17)
    public static void syncLayoutDirection(Activity activity) {
        if (!isApi17OrLater()) return;
        int uiLayoutDirection = activity.getResources().getConfiguration().getLayoutDirection();
        if (uiLayoutDirection != activity.getWindow().getDecorView().getLayoutDirection()) {
            activity.getWindow().getDecorView().setLayoutDirection(uiLayoutDirection);
        }
    }

    private static boolean isSavedLanguage(String code) {
        // TextUtils.equals treats two nulls as equal and treats null versus non-null as different.
        return TextUtils.equals(code, getSavedLanguage());
    }

    public static boolean isApi17OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    private static String getDefaultLanguage() {
        return LanguageCodes.EN;
    }
}
