/*
 * Gson-mapped ad bundle that holds weighted ad groups and flattens them into AdCloudMeta entries,
 * each stamped with the bundle's tag and format. Equality and hashing use adTag alone, so bundles
 * with the same tag but different ids or groups count as equal in sets and maps.
 */
package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdBundle(

    @SerializedName("ad_bundle_id")
    var adBundleId: String = "",//广告bundle id


    @SerializedName("ad_bundle_name")
    var adBundleName: String = "",//广告bundle 名称


    @SerializedName("ad_max_cache_count")
    var adMaxCacheCount: Int = 3,//广告缓存数量


    @SerializedName("ad_format")
    var adFormat: String = "",//广告格式


    @SerializedName("ad_tag")
    var adTag: String = "",//广告tag


    @SerializedName("groups")
    var groups: List<AdGroup> = emptyList(),//广告组


    @SerializedName("is_format_default")
    var isFormatDefault: Boolean = false,//是否格式默认

) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as AdBundle

        if (adTag != other.adTag) return false

        return true
    }

    override fun hashCode(): Int {
        return adTag.hashCode()
    }
    /**
     * Returns one meta per group, in group order; an empty groups list gives an empty list.
     */
    fun toAdCloudMetaList(): List<AdCloudMeta> {
        val result = ArrayList<AdCloudMeta>(10)
        groups.forEach { group ->
            val adType = AdType.fromValue(adFormat)
            // Only admob groups get a type id; all others use 0
            val adtTypeId = when (group.mediationPlatform) {
                "admob" -> {
                    // Example: an admob group in a bundle whose adFormat maps to REWARDED gets
                    // 200003, while the same group under any other platform gets 0.
                    when (adType) {
                        AdType.APP_OPEN -> 200001
                        AdType.INTERSTITIAL -> 200002
                        AdType.REWARDED -> 200003
                        AdType.REWARDED_INTERSTITIAL -> 200004
                        AdType.BANNER -> 200005
                        AdType.NATIVE -> 200006
                        else -> 0
                    }
                }
                else -> 0
            }
            result.add(
                AdCloudMeta(group.adUnitName, adtTypeId, group.weight, group.adUnitId)
                    .apply {
                        this.adTag = this@AdBundle.adTag
                        this.adFormat = this@AdBundle.adFormat
                    }
            )
        }
        // toList detaches the result from the working ArrayList, so callers get a read-only List.
        return result.toList()
    }
}
