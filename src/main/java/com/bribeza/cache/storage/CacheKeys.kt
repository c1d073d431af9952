package com.bribeza.cache.storage

/**
 * Storage keys of the install report.
 */
object CacheKeys {

    /**
     * True once the install attribution was applied for good; nothing is reported after.
     */
    const val INSTALL_INFO_DONE = "sp_key_install_info_done"

    /**
     * True once the UTM parameters of this install were reported.
     */
    const val UTM_REPORTED = "sp_key_install_utm_reported"

    /**
     * True once the first_open request was answered.
     */
    const val INSTALL_REPORTED = "sp_key_install_reported"

    /**
     * Time of the first open, epoch milliseconds.
     */
    const val FIRST_OPEN_TS = "sp_key_first_open_ts"
}
