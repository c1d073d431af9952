/*
 * Turns an AppsFlyer conversion map into an InstallInfoBean. Callers test isFacebook and
 * isGoogleAds to pick the matching from-method, and use fromConversion for the rest. Each
 * from-method starts from common, which fills the fields every source shares, then fills the ad
 * set, ad and content fields from that source's own keys.
 */
package com.bribeza.base.installl.adapter.appsflyer;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/**
 * Builds the install attribution from AppsFlyer conversion data of a non-organic first launch.
 * Keys are those AppsFlyer documents for its conversion data; Facebook and Google Ads name their
 * ad set and ad differently from other media sources.
 */
public class AppsFlyerInstallInfo {

    private static final String INFO_SOURCE = "af";

    /**
     * A source of restricted also counts as Facebook; a missing media_source reads as empty and
     * matches neither check.
     */
    public static boolean isFacebook(Map<String, Object> map) {
        String source = value(map, "media_source");
        return source.equals("Facebook Ads") || source.equals("restricted");
    }

    public static InstallInfoBean fromFacebook(Map<String, Object> map) {
        InstallInfoBean bean = common(map);
        bean.setUtmMedium(value(map, "adset_id"));
        bean.setUtmMediumName(value(map, "adset"));
        bean.setUtmCreativeId(value(map, "ad_id"));
        bean.setUtmCreativeName(value(map, "adgroup"));
        // For Facebook, the content field takes the ad group id rather than keywords or channel.
        bean.setUtmContent(value(map, "adgroup_id"));
        return bean;
    }

    public static boolean isGoogleAds(Map<String, Object> map) {
        return value(map, "media_source").equals("googleadwords_int");
    }

    public static InstallInfoBean fromGoogleAds(Map<String, Object> map) {
        InstallInfoBean bean = common(map);
        bean.setUtmMedium(value(map, "af_adset_id"));
        bean.setUtmMediumName(value(map, "af_adset"));
        bean.setUtmCreativeId(value(map, "af_ad_id"));
        bean.setUtmCreativeName(value(map, "af_ad"));
        bean.setUtmContent(value(map, "af_keywords"));
        return bean;
    }

    /**
     * Any other media source.
     */
    public static InstallInfoBean fromConversion(Map<String, Object> map) {
        InstallInfoBean bean = common(map);
        bean.setUtmMedium(value(map, "af_adset_id"));
        bean.setUtmMediumName(value(map, "af_adset"));
        bean.setUtmCreativeId(value(map, "af_ad_id"));
        bean.setUtmCreativeName(value(map, "af_ad"));
        bean.setUtmContent(value(map, "af_channel"));
        return bean;
    }

    private static InstallInfoBean common(Map<String, Object> map) {
        InstallInfoBean bean = new InstallInfoBean();
        bean.setInfoSource(INFO_SOURCE);
        bean.setUtmSource(value(map, "media_source"));
        bean.setUtmMediaSource(value(map, "media_source"));
        // The campaign id falls back to af_c_id only when campaign_id is missing or empty; if both
        // are absent it stays empty.
        bean.setUtmCampaign(value(map, "campaign_id").isEmpty() ? value(map, "af_c_id") : value(map, "campaign_id"));
        bean.setUtmCampaignName(value(map, "campaign"));
        bean.setUtmCountry(value(map, "country_code"));
        bean.setCpiCost(value(map, "cost_cents_USD"));
        // Each entry is written as key=value followed by &, so two entries give a string like
        // media_source=x&campaign=y& in the map's iteration order, and a null value appears as
        // null.
        StringBuilder raw = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            raw.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        bean.setAfReferrer(raw.toString());
        return bean;
    }

    private static String value(Map<String, Object> map, String key) {
        // Missing keys and null values both come back as an empty string, so the equals checks and
        // the setters never see null.
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
