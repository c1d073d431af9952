package com.bribeza.repository.http.util

import android.content.Context
import com.bribeza.repository.data.source.repository.BringLazilyYottabytes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * Sends the start request ("hi") to the common host when built; the app builds one on every
 * start to the foreground. The listener, when given, learns whether the server took it.
 */
class HiReporter(context: Context, private val listener: Listener?) {

    fun interface Listener {
        fun onResult(success: Boolean)
    }

    init {
        CoroutineScope(Dispatchers.IO).launch {
            var failed = false
            BringLazilyYottabytes.withCommonLocal().hi()
                .catch { failed = true }
                .onCompletion { listener?.onResult(!failed && it == null) }
                .collect { }
        }
    }
}
