/*
 * Describes one ad configuration, with its format, tag, ids, name, default flag, a cache limit
 * that defaults to 3, and its SourceAdBundleInfo groups, each read from the JSON key named beside
 * it.
 */
package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdConfigSourceBundle(
    @SerializedName("ad_format")
    var adFormat: String = "",
    @SerializedName("ad_max_cache_count")
    var adMaxCacheCount: Int = 3,
    @SerializedName("ad_tag")
    var adTag: String = "",
    @SerializedName("config_id")
    var configId: String = "",
    @SerializedName("groups")
    var groups: List<SourceAdBundleInfo> = emptyList(),
    @SerializedName("is_default")
    var isDefault: Boolean = false,
    @SerializedName("name")
    var name: String = "",
) : Serializable
