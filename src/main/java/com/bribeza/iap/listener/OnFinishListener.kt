package com.bribeza.iap.listener

/**
 * Called once a request of the in-app purchase module has its result.
 */
fun interface OnFinishListener<T> {
    fun onFinish(result: T)
}
