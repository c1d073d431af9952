/*
 * Carries the UTM fields that are written out as JSON, with one setter per field and no getters,
 * so only Gson's field access reads them. Fields start as null, and Gson by default leaves null
 * fields out of the JSON it writes.
 */
package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The UTM part of the install attribution, stored as JSON for the ad module (telsavio).
 */
public class ForTelsavioInstallInfoBean {

    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_campaign")
    private String utmCampaign;
    /**
     * The m-prefixed fields and their setm setters keep these names in Java, while the
     * SerializedName decides the JSON key.
     */
    @SerializedName("utm_campaign_name")
    private String mUtmCampaignNamem;
    @SerializedName("utm_content")
    private String utmContent;
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_medium_name")
    private String mUtmMediumName;
    @SerializedName("utm_country")
    private String utmCountry;
    @SerializedName("utm_creative_id")
    private String utmCreativeId;
    @SerializedName("utm_creative_name")
    private String mUtmCreativeName;
    /**
     * Written under utm_media_source, the same key InstallInfoBean uses for its media source.
     */
    @SerializedName("utm_media_source")
    private String mUtmMediumSource;

    public void setUtmSource(String utmSource) { this.utmSource = utmSource; }
    public void setUtmCampaign(String utmCampaign) { this.utmCampaign = utmCampaign; }
    public void setmUtmCampaignNamem(String mUtmCampaignNamem) { this.mUtmCampaignNamem = mUtmCampaignNamem; }
    public void setUtmContent(String utmContent) { this.utmContent = utmContent; }
    public void setUtmMedium(String utmMedium) { this.utmMedium = utmMedium; }
    public void setmUtmMediumName(String mUtmMediumName) { this.mUtmMediumName = mUtmMediumName; }
    public void setUtmCountry(String utmCountry) { this.utmCountry = utmCountry; }
    public void setUtmCreativeId(String utmCreativeId) { this.utmCreativeId = utmCreativeId; }
    public void setmUtmCreativeName(String mUtmCreativeName) { this.mUtmCreativeName = mUtmCreativeName; }
    public void setmUtmMediumSource(String mUtmMediumSource) { this.mUtmMediumSource = mUtmMediumSource; }
}
