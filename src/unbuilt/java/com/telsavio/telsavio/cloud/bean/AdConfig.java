/*
 * Gson maps one ad configuration onto these fields. Because Gson runs the implicit no-argument
 * constructor, the field initializers act as defaults for absent keys. Each ad slot kind gets a
 * list of AdCloudMeta, or of SplashAdCloudMeta for splash, and the list stays null when its key is
 * missing. Three getters normalize the value on read and write the replacement back into the
 * field, so the value stays changed until a setter overwrites it.
 */
package com.telsavio.telsavio.cloud.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdConfig {

    /**
     * Equals 3,600,000 and serves both as the initial value and as the fallback that
     * getCacheAvailableTime reads.
     */
    private static final long DEFAULT_CACHE_AVAILABLE_TIME = 60 * 60 * 1000;

    @SerializedName("admob_cache_available_time")
    private
    long cacheAvailableTime = DEFAULT_CACHE_AVAILABLE_TIME; //默认1小时
    /**
     * Defaults to 1000 when the key is absent. Its getter returns the stored value unchecked,
     * including zero or negative values.
     */
    @SerializedName("ad_show_min_delay_time")
    private int showMinDelayTime = 1000; //广告展示最小间隔

    /**
     * The common, extra, native, full native and reward interstitial lists all default to null, so
     * callers must test for null before iterating.
     */
    @SerializedName("common_interstitial_ad_cloud")
    private ArrayList<AdCloudMeta> commonInterstitialAdCloud = null;

    @SerializedName("extra_interstitial_ad_cloud")
    private ArrayList<AdCloudMeta> extraInterstitialAdCloud = null;


    @SerializedName("common_reward_ad_cloud")
    private ArrayList<AdCloudMeta> commonRewardAdCloud = null;


    @SerializedName("extra_reward_ad_cloud")
    private ArrayList<AdCloudMeta> extraRewardAdCloud = null;

    @SerializedName("splash_ad_cloud")
    private ArrayList<SplashAdCloudMeta> splashAdCloud = null;

    @SerializedName("common_native_ad_cloud")
    private ArrayList<AdCloudMeta> commonNativeAdCloud = null;


    @SerializedName("extra_native_ad_cloud")
    private ArrayList<AdCloudMeta> extraNativeAdCloud = null;

    @SerializedName("full_native_ad_cloud")
    private ArrayList<AdCloudMeta> fullNativeAdCloud = null;

    /**
     * Defaults to 3000 and, like the other plain getters, is returned as stored.
     */
    @SerializedName("show_fb_loading_time")
    private int showFbLoadingTime = 3000;

    /**
     * The initializer gives 2, but getAdMaxCacheCount turns an explicit 0 in the data into 3, so
     * an absent key and a zero key read differently.
     */
    @SerializedName("ad_max_cache_count")
    private int adMaxCacheCount = 2;

    @SerializedName("ad_native_max_cache_count")
    private int adNativeMaxCacheCount = 2;

    /**
     * Unlike the two counts above, a 0 here is returned as 0 by its getter.
     */
    @SerializedName("reward_max_cache_count")
    private int rewardMaxCacheCount = 2;

    @SerializedName("reward_interstitial_ad_cloud")
    private ArrayList<AdCloudMeta> rewardInterstitialAdCloud = null;

    public ArrayList<SplashAdCloudMeta> getSplashAdCloud() {
        return splashAdCloud;
    }

    public void setCommonInterstitialAdCloud(ArrayList<AdCloudMeta> commonInterstitialAdCloud) {
        this.commonInterstitialAdCloud = commonInterstitialAdCloud;
    }

    public void setFullNativeAdCloud(ArrayList<AdCloudMeta> fullNativeAdCloud) {
        this.fullNativeAdCloud = fullNativeAdCloud;
    }

    public int getAdMaxCacheCount() {
        // Only an exact 0 is replaced: 0 reads as 3, while -1 is returned unchanged as -1.
        if(adMaxCacheCount==0){
            adMaxCacheCount=3;
        }
        return adMaxCacheCount;
    }

    public void setExtraInterstitialAdCloud(ArrayList<AdCloudMeta> extraInterstitialAdCloud) {
        this.extraInterstitialAdCloud = extraInterstitialAdCloud;
    }

    public int getRewardMaxCacheCount() {
        return rewardMaxCacheCount;
    }

    public void setSplashAdCloud(ArrayList<SplashAdCloudMeta> splashAdCloud) {
        this.splashAdCloud = splashAdCloud;
    }

    /**
     * Accepts any value, including 0; the fallback applies only when getCacheAvailableTime is next
     * called.
     */
    public void setCacheAvailableTime(long cacheAvailableTime) {
        this.cacheAvailableTime = cacheAvailableTime;
    }

    public long getCacheAvailableTime() {
        // Any value below 1 falls back: 0 and -5 both read as 3,600,000, while 1 stays 1.
        if (cacheAvailableTime < 1) {
            cacheAvailableTime = DEFAULT_CACHE_AVAILABLE_TIME;
        }
        return cacheAvailableTime;
    }

    public int getAdNativeMaxCacheCount() {
        // Same rule as getAdMaxCacheCount: 0 becomes 3 and is stored, while negative values pass
        // through.
        if(adNativeMaxCacheCount==0){
            adNativeMaxCacheCount=3;
        }
        return adNativeMaxCacheCount;
    }

    public ArrayList<AdCloudMeta> getRewardInterstitialAdCloud() {
        return rewardInterstitialAdCloud;
    }

    public int getShowMinDelayTime() {
        return showMinDelayTime;
    }

    public void setAdMaxCacheCount(int adMaxCacheCount) {
        this.adMaxCacheCount = adMaxCacheCount;
    }

    public ArrayList<AdCloudMeta> getCommonInterstitialAdCloud() {
        return commonInterstitialAdCloud;
    }

    public int getShowFbLoadingTime() {
        return showFbLoadingTime;
    }

    public void setRewardInterstitialAdCloud(ArrayList<AdCloudMeta> rewardInterstitialAdCloud) {
        this.rewardInterstitialAdCloud = rewardInterstitialAdCloud;
    }

    public void setRewardMaxCacheCount(int rewardMaxCacheCount) {
        this.rewardMaxCacheCount = rewardMaxCacheCount;
    }

    public ArrayList<AdCloudMeta> getCommonRewardAdCloud() {
        return commonRewardAdCloud;
    }

    public void setShowMinDelayTime(int showMinDelayTime) {
        this.showMinDelayTime = showMinDelayTime;
    }

    public void setAdNativeMaxCacheCount(int adNativeMaxCacheCount) {
        this.adNativeMaxCacheCount = adNativeMaxCacheCount;
    }

    public ArrayList<AdCloudMeta> getFullNativeAdCloud() {
        return fullNativeAdCloud;
    }

    public void setShowFbLoadingTime(int showFbLoadingTime) {
        this.showFbLoadingTime = showFbLoadingTime;
    }

    public void setExtraRewardAdCloud(ArrayList<AdCloudMeta> extraRewardAdCloud) {
        this.extraRewardAdCloud = extraRewardAdCloud;
    }

    public ArrayList<AdCloudMeta> getExtraRewardAdCloud() {
        return extraRewardAdCloud;
    }

    public ArrayList<AdCloudMeta> getCommonNativeAdCloud() {
        return commonNativeAdCloud;
    }

    public void setCommonRewardAdCloud(ArrayList<AdCloudMeta> commonRewardAdCloud) {
        this.commonRewardAdCloud = commonRewardAdCloud;
    }

    public ArrayList<AdCloudMeta> getExtraInterstitialAdCloud() {
        return extraInterstitialAdCloud;
    }

    public ArrayList<AdCloudMeta> getExtraNativeAdCloud() {
        return extraNativeAdCloud;
    }

    public void setExtraNativeAdCloud(ArrayList<AdCloudMeta> extraNativeAdCloud) {
        this.extraNativeAdCloud = extraNativeAdCloud;
    }

    public void setCommonNativeAdCloud(ArrayList<AdCloudMeta> commonNativeAdCloud) {
        this.commonNativeAdCloud = commonNativeAdCloud;
    }
}
