/*
 * Collects the fixed strings and integers used for ad analytics events: event names, parameter
 * keys, and the values those keys may carry, such as network, platform, format and action codes.
 * Nested static classes group them by what they describe. Every member is a public static final
 * compile-time constant, so callers read the values directly and the compiler copies them into the
 * calling classes. Receivers match on the text or number alone, so changing any value splits
 * reports sent before the change from those sent after it.
 */
package com.telsavio.telsavio.constants;

public class AdEventParamConstants {

    /**
     * Three interstitial display event names that differ only in their numeric suffix; the
     * suffixes 5, 6 and 7 match those in the display report keys of SpKeyConstants.
     */
    public static final String UAC_INTERSTITIAL_DISPLAY_5 ="uac_interstitial_display_5";

    public static final String UAC_INTERSTITIAL_DISPLAY_6 ="uac_interstitial_display_6";

    public static final String UAC_INTERSTITIAL_DISPLAY_7 ="uac_interstitial_display_7";

    /**
     * Event names for the request and impression stages, both built on the ud_ad_action_ prefix.
     */
    public static final String UD_AD_ACTION_REQUEST = "ud_ad_action_request";

    public static final String UD_AD_ACTION_IMPRESSION = "ud_ad_action_impression";

    /**
     * Parameter key names for ad events. All keys in this group are distinct strings.
     */
    public static class AD_PARAMS {

        public static final String USER_MEDIA_SOURCE = "user_media_source";
        public static final String CNL = "cnl";

        public static final String VALUE = "value"; //事件价值

        public static final String USER_UTM_CREATIVE_ID = "user_utm_creative_id"; //创意组ID
        public static final String USER_UTM_CREATIVE_NAME = "user_utm_creative_name"; //创意组名称

        public static final String USER_UTM_MEDIUM_NAME = "user_utm_medium_name"; //广告组名称
        public static final String USER_UTM_MEDIUM = "user_utm_medium"; //广告组ID

        public static final String USER_UTM_CAMPAIGN_NAME = "user_utm_campaign_name"; //广告系列名称
        public static final String USER_UTM_CAMPAIGN = "user_utm_campaign";

        public static final String USER_UTM_SOURCE = "user_utm_source"; //广告渠道ID
        public static final String UTM_COUNTRY = "utm_country";
        public static final String UTM_CONTENT = "utm_content";
        /**
         * 广告展示时长
         */
        public static final String AD_SHOW_TIME_MS = "ad_show_time_ms";
        /**
         * 广告平台回调数值
         */
        public static final String AD_VALUE = "ad_value";

        public static final String PRECISION = "precision";
        /**
         * 广告单元ID
         */
        public static final String AD_UNIT_ID = "ad_unit_id";

        public static final String AD_CACHE_ID = "ad_cache_id";

        /**
         * The ud_ error keys and the ad_error_ keys below are different strings, so a value
         * recorded under one set is not found under the other.
         */
        public static final String UD_ERROR_MSG = "ud_error_msg";
        public static final String UD_ERROR_CODE = "ud_error_code";
        public static final String UD_AD_ERROR = "ud_ad_error";
        /**
         * 广告错误码
         */
        public static final String AD_ERROR_CODE = "ad_error_code";

        public static final String AD_ERROR_MSG = "ad_error_msg";
        /**
         * 广告请求返回时长
         */
        public static final String AD_RESPONSE_TIME_MS = "ad_response_time_ms";
        /**
         * 广告缓存时长
         */
        public static final String AD_CACHE_TIME_MS = "ad_cache_time_ms";

        /**
         * 广告单元名称
         */
        public static final String AD_UNIT_NAME = "ad_unit_name";
        /**
         * 广告源
         */
        public static final String AD_SOURCE = "ad_source";

        public static final String AD_ADAPTER = "ad_adapter";

        /**
         * 广告类型
         */
        public static final String AD_FORMAT = "ad_format";

        /**
         * 广告平台
         */
        public static final String AD_PLATFORM = "ad_platform";

        /**
         * 广告行为
         */
        public static final String AD_ACTION = "ad_action";

        /**
         * 广告组成员 ID
         */
        public static final String AD_ID = "ad_id";

        /**
         * 广告Bundle
         */
        public static final String AD_BUNDLE_GROUP = "ad_bundle_group";

        /**
         * 广告Bundle 请求ID
         */
        public static final String AD_BUNDLE_GROUP_REQ_ID = "ad_bundle_group_req_id";

        public static final String AD_SCENES = "ad_scenes";

        public static final String AD_REQ_SCENE = "ad_req_scene";

        public static final String CURRENCY = "currency";

    }

    /**
     * Click-zone parameter: KEY names the parameter, and ZONE_0 to ZONE_2 are its three possible
     * integer values, numbered from 0.
     */
    public static class AD_CLICK_ZONE {

        public static final String KEY = "key_ad_click_zone";

        /**
         * 正常点击区域
         */
        public static final int ZONE_0 = 0;
        /**
         * 非常规点击区域
         */
        public static final int ZONE_1 = 1;
        /**
         * 点击区前端处理为无效点击
         */
        public static final int ZONE_2 = 2;
    }


    /**
     * "ironsource" and "telsavio" also appear in AD_PLATFORM, so a reported string alone does not
     * show which of the two groups it came from.
     */
    public static class AD_NETWORK {
        /**
         * Six lowercase network names; adx, admob, facebook and pangle appear in no other group of
         * this file.
         */
        public static final String ADX = "adx";
        public static final String ADMOB = "admob";
        public static final String FACEBOOK = "facebook";
        public static final String IRONSOURCE = "ironsource";
        public static final String TELSAVIO = "telsavio";
        public static final String PANGLE = "pangle";

    }

    public static class AD_PLATFORM {
        /**
         * mopub is the only value in this group that AD_NETWORK does not also hold.
         */
        public static final String IRONSOURCE = "ironsource";
        public static final String MOPUB = "mopub";
        public static final String TELSAVIO = "telsavio";
    }

    public static class AD_FORMAT {
        public static final String INTERSTITIAL = "interstitial";
        public static final String REWARDED = "rewarded";
        public static final String APP_OPEN = "app_open";
        public static final String REWARDED_INTERSTITIAL = "rewarded_interstitial";
        public static final String BANNER = "banner";
        /**
         * NATIVE_EXPRESS and NATIVE_ADVANCED hold the same string "native". An equals check
         * against either constant matches both, and a string switch that uses both as case labels
         * will not compile because the labels are duplicates.
         */
        public static final String NATIVE_EXPRESS = "native";
        public static final String NATIVE_ADVANCED = "native";

        public static final String INTERNAL_AD = "internal_ad";

    }

    /**
     * Status values kept as text, unlike the integer codes used by AD_ACTION.
     */
    public static class AD_STATUS {
        public static final String NO_CACHE = "no_cache";
        public static final String SHOW_SUCCEED = "show_succeed";
    }

    /**
     * Integer action codes, declared out of numeric order but grouped in bands: 10 to 13 for
     * requests, 25 to 35 for show, limit and value-callback codes, 41 for click, 51 for close, and
     * 60 to 62 for reward playback. Every code in this group is distinct, so a new code needs a
     * number not already taken.
     */
    public static class AD_ACTION {
        public static final int AD_REQUEST_START = 10;
        public static final int AD_REQUEST_SUCCESS = 11;
        public static final int AD_REQUEST_FAILURE = 12;
        public static final int AD_REQUEST_NO_FILL = 13;
        public static final int AD_REWARD_PLAY_START = 60;
        public static final int AD_REWARD_PLAY_COMPLETED = 61;
        public static final int AD_REWARD_PLAY_BREAK = 62;
        public static final int AD_CLICK = 41;
        public static final int AD_CLOSE = 51;
        public static final int AD_LTV_CALL_BACK = 33;
        public static final int AD_SHOW_FAIL = 32;
        public static final int AD_SHOW_SUCCESS = 31;
        public static final int AD_LOAD_LIMIT = 27;
        public static final int AD_SHOW_TELSAVIO_AD = 26;
        public static final int AD_SHOW_FAIL_SO_FREQUENTLY = 29;
        public static final int AD_SHOW_EXPIRED_AD = 25;
        public static final int AD_SHOW_FAIL_CLICK_LIMIT = 28;// 广告点击达到上限
        public static final int AD_SHOW_REQUEST = 30;
        public static final int AD_SHOW_NOT_CACHE = 34;
        public static final int AD_SHOW_LIMIT = 35;
    }


    /**
     * Shares its key strings (key_platform_id, key_ad_action and others) with TELSAVIO_EVENT, so only
     * the event name separates the two.
     */
    public static class SPLASH_EVENT {

        //事件名
        public static final String EVENT_AD_SPLASH_UNIT = "event_ad_splash_unit";
        //Key  广告平台ID
        public static final String KEY_PLATFORM_ID = "key_platform_id";
        //广告平台类型
        public static final String KEY_PLATFORM_TYPE = "key_platform_type";
        // 广告事件
        public static final String KEY_AD_ACTION = "key_ad_action";
        public static final String KEY_AD_REWARD = "key_ad_reward";
        public static final String KEY_AD_SKIP_TIME = "key_ad_skip_time";

        //param
        public static final int PARAM_1 = 1;
        /**
         * Values run consecutively from 1 to 5, and TELSAVIO_EVENT continues the same numbering up
         * to 7.
         */
        public static final int PARAM_2 = 2;
        public static final int PARAM_3 = 3;
        public static final int PARAM_4 = 4;
        public static final int PARAM_5 = 5;

    }

    /**
     * Key set for the event_ad_telsavio_unit event. Besides the keys it shares with SPLASH_EVENT,
     * it adds KEY_AD_ID and KEY_AD_SHOW_TIME.
     */
    public static class TELSAVIO_EVENT {

        //事件名
        public static final String EVENT_AD_TELSAVIO_UNIT = "event_ad_telsavio_unit";
        //Key  广告平台ID
        public static final String KEY_PLATFORM_ID = "key_platform_id";
        //广告平台类型
        public static final String KEY_PLATFORM_TYPE = "key_platform_type";
        //广告平台广告ID
        public static final String KEY_AD_ID = "key_ad_id";
        // 广告事件
        public static final String KEY_AD_ACTION = "key_ad_action";
        public static final String KEY_AD_REWARD = "key_ad_reward";
        public static final String KEY_AD_SKIP_TIME = "key_ad_skip_time";
        public static final String KEY_AD_SHOW_TIME = "key_ad_show_time";
        //param
        public static final int PARAM_1 = 1;
        public static final int PARAM_2 = 2;
        public static final int PARAM_3 = 3;
        public static final int PARAM_4 = 4;
        public static final int PARAM_5 = 5;

        /**
         * PARAM_6 and PARAM_7 exist only in this group, since SPLASH_EVENT stops at 5.
         */
        public static final int PARAM_6 = 6;

        public static final int PARAM_7 = 7;

    }
}
