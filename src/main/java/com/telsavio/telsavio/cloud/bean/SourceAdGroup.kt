package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One ad unit of ad_config_source.json; becomes an AdGroup.
 */
data class SourceAdGroup(
    @SerializedName("ad_unit_id")
    var adUnitId: String = "",
    @SerializedName("ad_unit_name")
    var adUnitName: String = "",
    @SerializedName("mediation_platform")
    var mediationPlatform: String = "",
    @SerializedName("weight")
    var weight: Int = 0,
) : Serializable
