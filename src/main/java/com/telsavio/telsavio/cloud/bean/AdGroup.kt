/*
 * Holds one ad unit with its id, name, mediation platform and integer weight, each read from the
 * JSON key named beside it.
 */
package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdGroup(
    @SerializedName("ad_unit_id")
    var adUnitId: String = "",
    @SerializedName("ad_unit_name")
    var adUnitName: String = "",
    @SerializedName("mediation_platform")
    var mediationPlatform: String = "",
    @SerializedName("weight")
    var weight: Int = 0,
) : Serializable
