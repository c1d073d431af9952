package com.bribeza.iap.listener

/**
 * Receives the VIP status found by IapVipStatusHelper; status[0] is the flag.
 */
fun interface VipStatusListener<T> {
    fun onVipStatus(status: Array<T>)
}
