package com.bribeza.base.app

import com.caldetec.chat.base.constants.ApiPaths

/**
 * The hosts the app talks to. Each comes from a Java system property whose default is the app's
 * own host, so a run or a test can point the app at another server (a local stand-in) with
 * `-Dchat.api.host=http://127.0.0.1:<port>/`.
 *
 * `chat.api.host` sets every host; `chat.common.host` and `chat.iap.host` set one host only.
 */
object ApiHosts {

    const val HOST_PROPERTY = "chat.api.host"

    const val COMMON_HOST_PROPERTY = "chat.common.host"

    const val IAP_HOST_PROPERTY = "chat.iap.host"

    const val TIMESTAMP_URL_PROPERTY = "chat.timestamp.url"

    /**
     * Business host: chat, roles, feedback, VIP.
     */
    @JvmStatic
    fun businessHost(): String = System.getProperty(HOST_PROPERTY) ?: ApiPaths.BASE_URL

    /**
     * Common host: hi, first_open, FCM.
     */
    @JvmStatic
    fun commonHost(): String =
        System.getProperty(COMMON_HOST_PROPERTY) ?: System.getProperty(HOST_PROPERTY) ?: ApiPaths.YOLOBASE_API_URL

    /**
     * Business host of the in-app purchase module.
     */
    @JvmStatic
    fun iapHost(): String = System.getProperty(IAP_HOST_PROPERTY) ?: businessHost()

    /**
     * Absolute URL of the server-time service; with only `chat.api.host` set it is that host's
     * "timestamp" path.
     */
    @JvmStatic
    fun timestampUrl(): String = System.getProperty(TIMESTAMP_URL_PROPERTY)
        ?: System.getProperty(HOST_PROPERTY)?.let { it.trimEnd('/') + "/timestamp" }
        ?: "https://timestamp-service.example/timestamp"
}
