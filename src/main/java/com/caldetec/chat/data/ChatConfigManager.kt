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

/**
 * The configuration lists the screens share. Holds the inspiration list from
 * /chat/inspiration/list; refresh loads it again.
 */
object ChatConfigManager {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val inspirations = MutableLiveData<InspirationListResponse?>()

    /**
     * The last inspiration list loaded, or null before the first load has answered.
     */
    fun inspirationList(): LiveData<InspirationListResponse?> = inspirations

    /**
     * The list shown while none has been loaded.
     */
    fun defaultInspirations(): InspirationListResponse = InspirationListResponse()

    /**
     * Loads the inspiration list; a failed request keeps the list there was.
     */
    fun refresh() {
        scope.launch {
            InspirationRepository.getInstance().getInspirationList()
                .catch { }
                .collect { inspirations.postValue(it) }
        }
    }
}
