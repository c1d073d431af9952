/*
 * Exposes two lists through plain getters and setters, which store and return the references as
 * given without copying them.
 */
package com.telsavio.telsavio.cloud.bean;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;

import java.util.List;

/**
 * Gson-mapped lists from "app_push_config" and "telsavio_sense_config". Either is null when its key
 * is absent, and callers must check before iterating.
 */
public class PushAndSenseConfig {

    public List<TelsaVioPushBean> getAppPushConfig() {
        return appPushConfig;
    }

    public void setTelsavioSenseConfig(List<TelsavioSenseConfigBean> telsavioSenseConfig) {
        this.telsavioSenseConfig = telsavioSenseConfig;
    }

    public List<TelsavioSenseConfigBean> getTelsavioSenseConfig() {
        return telsavioSenseConfig;
    }

    /**
     * The explicit null initializers match what Gson leaves for an absent key, so a newly built
     * instance and one parsed without these keys both hold null.
     */
    @SerializedName("app_push_config")
    private List<TelsaVioPushBean> appPushConfig = null;

    @SerializedName("telsavio_sense_config")
    private List<TelsavioSenseConfigBean> telsavioSenseConfig = null;

    /**
     * Calling a setter with null restores the absent-key state.
     */
    public void setAppPushConfig(List<TelsaVioPushBean> appPushConfig) {
        this.appPushConfig = appPushConfig;
    }
}
