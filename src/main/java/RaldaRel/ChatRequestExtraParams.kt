/*
 * Gson body of thirteen string fields: cnl, pcnl, seven UTM tags, uid, token, locale and
 * apk_signature, each defaulting to empty.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so a caller can create the default instance and fill them one by one; the Kotlin
 * name pCnl serializes as "pcnl", and unset fields are written as "" rather than omitted.
 */
data class ChatRequestExtraParams(
    @SerializedName("cnl") var cnl: String = "",
    @SerializedName("pcnl") var pCnl: String = "",
    @SerializedName("utm_source") var utmSource: String = "",
    @SerializedName("utm_content") var utmContent: String = "",
    @SerializedName("utm_medium") var utmMedium: String = "",
    @SerializedName("utm_medium_name") var utmMediumName: String = "",
    @SerializedName("utm_campaign") var utmCampaign: String = "",
    @SerializedName("utm_creative_id") var utmCreativeId: String = "",
    @SerializedName("utm_country") var utmCountry: String = "",
    @SerializedName("uid") var uid: String = "",
    @SerializedName("token") var token: String = "",
    @SerializedName("locale") var locale: String = "",
    @SerializedName("apk_signature") var apkSignature: String = "",
)
