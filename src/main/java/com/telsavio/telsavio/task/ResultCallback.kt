package com.telsavio.telsavio.task

/**
 * Receives one result of the ad module, e.g. a new ad-unit config.
 */
fun interface ResultCallback<T> {
    fun onResult(result: T)
}
