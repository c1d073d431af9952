/*
 * Gson-mapped wrapper for the ad_config map. Its equals and hashCode defer to the map, so two
 * responses match when each key holds bundle lists that are equal by adTag.
 */
package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdCloudResponse(

    @SerializedName("ad_config")
    var adConfig: AdConfig = AdConfig(),//广告配置

) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AdCloudResponse) return false

        if (adConfig != other.adConfig) return false

        return true
    }

    override fun hashCode(): Int {
        return adConfig.hashCode()
    }
}
