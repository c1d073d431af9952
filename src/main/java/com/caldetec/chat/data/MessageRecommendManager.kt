package com.caldetec.chat.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caldetec.chat.data.remote.ChatRemoteSource
import com.caldetec.chat.data.response.SuggestMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The recommended replies of the role conversation (/chat/user/message/recommend), by key
 * ("gpt", "man", "girl"), fetched once on first use and kept for the process.
 */
object MessageRecommendManager {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val recommends = MutableLiveData<Map<String, SuggestMessage>>()
    private var requested = false

    fun messageRecommends(): LiveData<Map<String, SuggestMessage>> {
        if (!requested) {
            requested = true
            scope.launch {
                ChatRemoteSource.getInstance().fetchInsPascalSpectral()
                    .catch { requested = false }
                    .collect { withContext(Dispatchers.Main) { recommends.value = it.messages } }
            }
        }
        return recommends
    }
}
