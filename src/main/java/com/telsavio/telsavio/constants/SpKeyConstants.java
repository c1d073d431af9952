/*
 * Holds shared numeric limits and the names of stored keys, with appKey building per-name keys
 * under one fixed prefix.
 */
package com.telsavio.telsavio.constants;

public class SpKeyConstants {

    public static final int BASE_CODE_LOW = 1000;

    public static final int BASE_CODE_HIGH = 2000;

    /**
     * Evaluates to 3,600,000; the int product fits without overflow before it is widened to long.
     */
    public static final long DEFAULT_CACHE_AVAILABLE_TIME = 60 * 60 * 1000;




    public static final String AD_PREFIX = "sp_ad_";

    public static final String INTERSTITIAL_DISPLAY_COUNT_KEY = "sp_key_app_ad_interstitial_display_count";
    public static final String INTERSTITIAL_DISPLAY_5_REPORT_KEY = "sp_key_app_ad_interstitial_display_5_report";
    public static final String INTERSTITIAL_DISPLAY_6_REPORT_KEY = "sp_key_app_ad_interstitial_display_6_report";
    public static final String INTERSTITIAL_DISPLAY_7_REPORT_KEY = "sp_key_app_ad_interstitial_display_7_report";

    public static final String CLOUD_INFO_KEY = "file_key_cloud_" + "_info_decoded_str";

    /**
     * Plain concatenation: appKey("x") returns "sp_key_app_x", and a null name gives
     * "sp_key_app_null".
     */
    public static String appKey(String name){
        return "sp_key_app_" + name;
    }
}
