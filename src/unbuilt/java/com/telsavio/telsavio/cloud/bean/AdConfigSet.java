/*
 * Gson maps a default AdConfig and a list of special AdConfig entries tagged by country. Either is
 * null when its key is absent, and the getters return the stored references without choosing an
 * entry.
 */
package com.telsavio.telsavio.cloud.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdConfigSet {

    @SerializedName("default_ad_config")
    private AdConfig defaultAdConfig;

    @SerializedName("special_ad_config_list")
    private List<SpecialAdConfig> specialAdConfigList;

    /**
     * Pairs one AdConfig with the list of country strings it is tagged with. Nothing here checks
     * that list for nulls, duplicates or emptiness.
     */
    public static class SpecialAdConfig {

        @SerializedName("ad_config")
        private AdConfig adConfig;

        @SerializedName("country")
        private List<String> country;

        public void setAdConfig(AdConfig adConfig) {
            this.adConfig = adConfig;
        }

        public void setCountry(List<String> country) {
            this.country = country;
        }

        public List<String> getCountry() {
            return country;
        }

        public AdConfig getAdConfig() {
            return adConfig;
        }
    }

    public AdConfig getDefaultAdConfig() {
        return defaultAdConfig;
    }

    public void setSpecialAdConfigList(List<SpecialAdConfig> specialAdConfigList) {
        this.specialAdConfigList = specialAdConfigList;
    }

    public List<SpecialAdConfig> getSpecialAdConfigList() {
        return specialAdConfigList;
    }

    public void setDefaultAdConfig(AdConfig defaultAdConfig) {
        this.defaultAdConfig = defaultAdConfig;
    }
}
