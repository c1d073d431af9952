/*
 * Holds the language codes that the localization helpers compare against, plus the storage key for
 * the chosen code. The Chinese variants carry a region suffix, and the others are bare language
 * codes.
 */
package com.bribeza.base.localization;

public class LanguageCodes {

    public static final String EN = "en";
    public static final String HI = "hi";
    public static final String ES = "es";
    public static final String AR = "ar";
    public static final String FR = "fr";
    public static final String TH = "th";
    public static final String IN = "in";
    public static final String PT = "pt";
    public static final String ZH_CN = "zh-CN";
    public static final String ZH_TW = "zh-TW";
    public static final String FA = "fa";
    public static final String RU = "ru";

    public static final String SETTING_KEY_PREFIX = "sp_key_setting_";
    public static final String SAVE_LANGUAGE_KEY = SETTING_KEY_PREFIX + "save_language";
}
