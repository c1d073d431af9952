/*
 * Ad click fields as mutable strings, each defaulting to empty.
 */
package com.telsavio.handler.base

data class AdClickBean(
    var adCacheId: String = "",
    var adPlatformType: String = "",
    var adUnitId: String = "",
    var adScenes: String = ""
)
