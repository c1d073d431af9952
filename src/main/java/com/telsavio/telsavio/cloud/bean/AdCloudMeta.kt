package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One ad unit as the ad platforms load it: unit name, platform type id (200001..200006 for the
 * AdMob formats, 0 otherwise), weight and unit id, with the tag and format of its bundle.
 */
data class AdCloudMeta(
    @SerializedName("ad_unit_name")
    var adUnitName: String = "",
    @SerializedName("ad_type_id")
    var adTypeId: Int = 0,
    @SerializedName("weight")
    var weight: Int = 0,
    @SerializedName("ad_unit_id")
    var adUnitId: String = "",
) : Serializable {
    @SerializedName("ad_tag")
    var adTag: String = ""

    @SerializedName("ad_format")
    var adFormat: String = ""
}
