/*
 * Carries an install report as a Gson-mapped object, where each field's @SerializedName gives its
 * key in the sent JSON. The five referrer fields at the top are public and assigned directly. The
 * cnl, pcnl, utm_* and fb_install_referrer fields and the device fields are private and can be
 * written only through the setters below. The class has no getters, so its values leave only
 * through serialization.
 */
package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the first_open request: install attribution plus device facts.
 */
public class InstallParamsRequest {

    /**
     * Public, so callers assign it directly rather than through a setter; if never assigned it
     * stays null and, with Gson's default settings, is left out of the JSON.
     */
    @SerializedName("gp_referrer")
    public String mGpReferrer;
    @SerializedName("info_source")
    public String mInfoSource;
    @SerializedName("cpi_cost")
    public String mCpiCost;
    @SerializedName("adjust_referrer")
    public String mAdjustReferrer;
    @SerializedName("af_referrer")
    public String mAfReferrer;

    /**
     * From here to fb_install_referrer the fields are private; each has a matching setter and no
     * other way in.
     */
    @SerializedName("cnl")
    private String cnl;
    @SerializedName("pcnl")
    private String pCnl;
    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_campaign")
    private String utmCampaign;
    @SerializedName("utm_campaign_name")
    private String utmCampaignName;
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_medium_name")
    private String utmMediumName;
    @SerializedName("utm_content")
    private String utmContent;
    @SerializedName("utm_country")
    private String utmCountry;
    @SerializedName("utm_creative_id")
    private String utmCreativeId;
    @SerializedName("utm_creative_name")
    private String utmCreativeName;
    @SerializedName("fb_install_referrer")
    private String fbInstallReferrer;

    /**
     * The device block; its String fields, like the ones above, stay null until their setter is
     * called.
     */
    @SerializedName("did")
    private String did;
    @SerializedName("gaid")
    private String gaid;
    @SerializedName("mcc")
    private String mcc;
    @SerializedName("mnc")
    private String mnc;
    @SerializedName("lang")
    private String lang;
    @SerializedName("cv")
    private String cv;
    /**
     * Primitive, so without a setTs call it is serialized as 0 rather than left out, unlike the
     * null String fields.
     */
    @SerializedName("ts")
    private long ts;
    @SerializedName("pkg")
    private String pkg;
    /**
     * Primitive booleans start as false, so an unset flag and a reported false produce the same
     * JSON value.
     */
    @SerializedName("is_rooted")
    private boolean isRooted;
    @SerializedName("is_vpn_used")
    private boolean isVPNUsed;
    @SerializedName("phone_brand")
    private String phoneBrand;
    @SerializedName("phone_model")
    private String phoneModel;
    @SerializedName("os_ver")
    private String osVer;

    /**
     * Plain setters with no checks or trimming; passing null returns a field to its unset state,
     * which Gson's defaults then omit.
     */
    public void setCnl(String cnl) { this.cnl = cnl; }
    public void setPCnl(String pCnl) { this.pCnl = pCnl; }
    public void setUtmSource(String utmSource) { this.utmSource = utmSource; }
    public void setUtmCampaign(String utmCampaign) { this.utmCampaign = utmCampaign; }
    public void setUtmCampaignName(String utmCampaignName) { this.utmCampaignName = utmCampaignName; }
    public void setUtmMedium(String utmMedium) { this.utmMedium = utmMedium; }
    public void setUtmMediumName(String utmMediumName) { this.utmMediumName = utmMediumName; }
    public void setUtmContent(String utmContent) { this.utmContent = utmContent; }
    public void setUtmCountry(String utmCountry) { this.utmCountry = utmCountry; }
    public void setUtmCreativeId(String utmCreativeId) { this.utmCreativeId = utmCreativeId; }
    public void setUtmCreativeName(String utmCreativeName) { this.utmCreativeName = utmCreativeName; }
    public void setFbInstallReferrer(String fbInstallReferrer) { this.fbInstallReferrer = fbInstallReferrer; }
    public void setDid(String did) { this.did = did; }
    public void setGaid(String gaid) { this.gaid = gaid; }
    public void setMcc(String mcc) { this.mcc = mcc; }
    public void setMnc(String mnc) { this.mnc = mnc; }
    public void setLang(String lang) { this.lang = lang; }
    public void setCv(String cv) { this.cv = cv; }
    /**
     * Takes whatever long the caller passes; no unit or range is enforced here.
     */
    public void setTs(long ts) { this.ts = ts; }
    public void setPkg(String pkg) { this.pkg = pkg; }
    public void setIsRooted(boolean isRooted) { this.isRooted = isRooted; }
    public void setIsVPNUsed(boolean isVPNUsed) { this.isVPNUsed = isVPNUsed; }
    public void setPhoneBrand(String phoneBrand) { this.phoneBrand = phoneBrand; }
    public void setPhoneModel(String phoneModel) { this.phoneModel = phoneModel; }
    public void setOsVer(String osVer) { this.osVer = osVer; }
}
