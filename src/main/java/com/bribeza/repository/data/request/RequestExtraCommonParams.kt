/*
 * Holds the channel, UTM attribution, uid and token values sent as extra common request
 * parameters. Gson writes each property under its SerializedName key, so pCnl becomes "pcnl" in
 * JSON. Every property defaults to an empty string, so a fresh instance still serializes all
 * eleven keys.
 */
package com.bribeza.repository.data.request

import com.google.gson.annotations.SerializedName

data class RequestExtraCommonParams(
    // 渠道号
    @SerializedName("cnl") var cnl: String = "",
    @SerializedName("pcnl") var pCnl: String = "",
    @SerializedName("utm_source") var utmSource: String = "",
    @SerializedName("utm_content") var utmContent: String = "",
    @SerializedName("utm_medium") var utmMedium: String = "",
    @SerializedName("utm_medium_name") var utmMediumName: String = "",
    @SerializedName("utm_campaign") var utmCampaign: String = "",
    @SerializedName("utm_creative_id") var utmCreativeId: String = "",
    @SerializedName("utm_country") var utmCountry: String = "",
    // 用户唯一标识
    @SerializedName("uid") var uid: String = "",
    @SerializedName("token") var token: String = ""
) {
    /**
     * Prints each property under its Kotlin name rather than its JSON key, for example pCnl
     * instead of pcnl.
     */
    override fun toString(): String {
        return "RequestExtraCommonParams(cnl=$cnl, pCnl=$pCnl, utmSource=$utmSource, utmContent=$utmContent, utmMedium=$utmMedium, utmMediumName=$utmMediumName, utmCampaign=$utmCampaign, utmCreativeId=$utmCreativeId, utmCountry=$utmCountry, uid=$uid, token=$token)"
    }
}
