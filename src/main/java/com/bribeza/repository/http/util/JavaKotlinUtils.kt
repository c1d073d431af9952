package com.bribeza.repository.http.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Coroutine helpers for Java code.
 */
object JavaKotlinUtils {

    @JvmStatic
    fun launch(runnable: Runnable, dispatcher: CoroutineDispatcher) {
        CoroutineScope(dispatcher).launch { runnable.run() }
    }

    /**
     * `JavaKotlinUtils.collect(flow, onError, dispatcher).subscribe(value -> ...)` collects the flow
     * on the dispatcher; an error goes to onError (when given) and ends the collection.
     */
    @JvmStatic
    fun <T> collect(flow: Flow<T>, onError: Callback<Throwable>?, dispatcher: CoroutineDispatcher): Collector<T> =
        Collector(flow, onError, dispatcher)

    fun interface Callback<T> {
        fun onResult(value: T)
    }

    class Collector<T>(
        private val flow: Flow<T>,
        private val onError: Callback<Throwable>?,
        private val dispatcher: CoroutineDispatcher
    ) {
        fun subscribe(onValue: Callback<T>) {
            CoroutineScope(dispatcher).launch {
                flow.catch { onError?.onResult(it) }
                    .collect { onValue.onResult(it) }
            }
        }
    }
}
