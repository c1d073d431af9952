package com.caldetec.chat.help

/**
 * The AppsFlyer dev key handed to BaseConfig on hot start. The key is hidden config that cannot be
 * had, so it is empty: the key is not set.
 */
object AppsFlyerConfig {

    /** Empty: not set. */
    fun appsFlyerKey(): String = ""
}
