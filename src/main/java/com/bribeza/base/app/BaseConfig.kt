/*
 * Holds the keys, tokens, raw resource ids, hosts and debug flag of the base layer, and only init
 * can set them because every setter is private. The two hosts are read through getters that fall
 * back to ApiHosts while their backing fields are null, so a read before init still yields a host.
 */
package com.bribeza.base.app

import androidx.annotation.RawRes

/**
 * Settings of the bribeza base layer, given once by the app at start (AppBootstrap.onHotStart).
 * Keys are kept as given. Until init is called the hosts are those of ApiHosts.
 */
object BaseConfig {

    var authorizationHmacMd5Key: String = ""
        private set

    var xToken: String = ""
        private set

    var commonXToken: String = ""
        private set

    @RawRes
    var businessVersion: Int = 0
        private set

    @RawRes
    var commonVersion: Int = 0
        private set

    /**
     * Null until init; once set, businessHost returns it even when it is empty, because only null
     * falls back.
     */
    private var business: String? = null

    private var common: String? = null

    val businessHost: String
        get() = business ?: ApiHosts.businessHost()

    val commonHost: String
        get() = common ?: ApiHosts.commonHost()

    /**
     * AppsFlyer dev key.
     */
    @JvmStatic
    var appsFlyerKey: String = ""
        private set

    @RawRes
    var facebookConfig: Int = 0
        private set

    var debugEnabled: Boolean = false
        private set

    @JvmStatic
    fun init(
        authorizationHmacMd5Key: String,
        xToken: String,
        commonXToken: String,
        @RawRes businessVersion: Int,
        @RawRes commonVersion: Int,
        businessHost: String,
        commonHost: String,
        appsFlyerKey: String,
        @RawRes facebookConfig: Int,
        enableDebug: Boolean
    ) {
        this.authorizationHmacMd5Key = authorizationHmacMd5Key
        this.xToken = xToken
        this.commonXToken = commonXToken
        this.businessVersion = businessVersion
        this.commonVersion = commonVersion
        // Storing the hosts here ends the ApiHosts fallback for every later read.
        business = businessHost
        common = commonHost
        this.appsFlyerKey = appsFlyerKey
        this.facebookConfig = facebookConfig
        debugEnabled = enableDebug
    }
}
