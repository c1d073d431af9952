package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One group of a bundle in ad_config_source.json: either the default for every country
 * (isDefault == 1) or the units for the countries listed, each with the share of devices it
 * applies to.
 */
data class SourceAdBundleInfo(
    @SerializedName("is_default")
    var isDefault: Int = 0,
    @SerializedName("country_list")
    var countryList: List<Country> = emptyList(),
    @SerializedName("ad_bundle")
    var adBundle: List<SourceAdGroup> = emptyList(),
) : Serializable
