/*
 * Lists the ad formats, each tied to the lowercase string key used for it in configuration data.
 */
package com.telsavio.telsavio.cloud.bean

enum class AdType(
    private val adType: String,
) {
    APP_OPEN("app_open"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    REWARDED_INTERSTITIAL("rewarded_interstitial"),
    BANNER("banner"),
    NATIVE("native"),
    ;

    fun value(): String {
        return adType
    }

    companion object {
        /**
         * Maps a config string back to its constant only on an exact, case-sensitive match, so
         * "Banner" gives null.
         */
        fun fromValue(adType: String): AdType? =
            when (adType) {
                APP_OPEN.adType -> APP_OPEN
                INTERSTITIAL.adType -> INTERSTITIAL
                REWARDED.adType -> REWARDED
                REWARDED_INTERSTITIAL.adType -> REWARDED_INTERSTITIAL
                BANNER.adType -> BANNER
                NATIVE.adType -> NATIVE
                else -> null
            }
    }
}
