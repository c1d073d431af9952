package com.caldetec.chat.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caldetec.chat.data.repository.InspirationRepository
import com.caldetec.chat.data.response.InspirationListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The configuration lists the screens share. Holds the inspiration list from
 * /chat/inspiration/list; refresh loads it again.
 */
object ChatConfigManager {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val inspirations = MutableLiveData<InspirationListResponse?>()

    /**
     * The one list the screens hold: each load replaces its items in place, so an adapter built
     * on it before the load shows the new items once notified.
     */
    private val current = InspirationListResponse()

    /**
     * The last inspiration list loaded, or null before the first load has answered.
     */
    fun inspirationList(): LiveData<InspirationListResponse?> = inspirations

    /**
     * The list shown while none has been loaded.
     */
    fun defaultInspirations(): InspirationListResponse = current

    /**
     * Loads the inspiration list; a failed request keeps the list there was.
     */
    fun refresh() {
        scope.launch {
            InspirationRepository.getInstance().getInspirationList()
                .catch { }
                .collect {
                    withContext(Dispatchers.Main) {
                        current.inspirationsList.clear()
                        current.inspirationsList.addAll(it.inspirationsList)
                        inspirations.value = current
                    }
                }
        }
    }
}
