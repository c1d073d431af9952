package com.bribeza.repository.http.core

import com.bribeza.base.app.BaseConfig

/**
 * Client settings of the business host: chat, roles, feedback, VIP, ad units.
 * RetrofitManager builds one client per config class and host.
 */
open class HttpConfig {

    /**
     * Host the relative paths of the Retrofit interfaces resolve against.
     */
    open fun baseUrl(): String = BaseConfig.businessHost

    /**
     * Sent as the X-Token header when not empty.
     */
    open fun token(): String = BaseConfig.xToken

    open fun timeoutSeconds(): Long = 30
}

/**
 * Client settings of the common host: hi, first_open, FCM.
 */
class CommonHttpConfig : HttpConfig() {

    override fun baseUrl(): String = BaseConfig.commonHost

    override fun token(): String = BaseConfig.commonXToken
}

/**
 * Client for calls that carry their own absolute URL (@Url); the base URL is then not used.
 */
class UrlHttpConfig : HttpConfig() {

    override fun token(): String = ""
}
