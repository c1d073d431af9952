package com.bribeza.iap.report

/**
 * Where the purchase page in use was opened from (e.g. the paywall's enter_from); sent as
 * open_source with the purchase reports. Empty until the page sets it.
 */
object PurchaseSource {

    @Volatile
    var openSource: String = ""
}
