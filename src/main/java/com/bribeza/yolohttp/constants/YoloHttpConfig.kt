package com.bribeza.yolohttp.constants

import androidx.annotation.RawRes

/**
 * Settings of the YoloHttp client of the in-app purchase module, given by IapNetConfig.initHosts.
 * Keys are kept as given.
 */
object YoloHttpConfig {

    var authorizationHmacMd5Key: String = ""
        private set

    var xToken: String = ""
        private set

    @RawRes
    var businessVersion: Int = 0
        private set

    var host: String = ""
        private set

    /**
     * Store the app is distributed through, e.g. "gp".
     */
    var platform: String = ""
        private set

    var channel: String = ""
        private set

    @RawRes
    var commonVersion: Int = 0
        private set

    @JvmStatic
    fun init(
        authorizationHmacMd5Key: String,
        xToken: String,
        @RawRes businessVersion: Int,
        host: String,
        platform: String,
        channel: String,
        @RawRes commonVersion: Int
    ) {
        this.authorizationHmacMd5Key = authorizationHmacMd5Key
        this.xToken = xToken
        this.businessVersion = businessVersion
        this.host = host
        this.platform = platform
        this.channel = channel
        this.commonVersion = commonVersion
    }
}
