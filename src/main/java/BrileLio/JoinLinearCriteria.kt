package BrileLio

import com.bribeza.cache.storage.CacheStorage

/**
 * The app's first open: whether it is still to be recorded, and when it was (epoch milliseconds).
 * The time is kept under AppCache's first-open key, so both read the same value.
 */
object JoinLinearCriteria {

    private const val SP_KEY_FIRST_OPEN = "sp_key_main_is_first_open"

    private const val SP_KEY_FIRST_OPEN_TS = "sp_key_main_app_first_open_ts"

    /**
     * True until setFirstOpen(false) is called.
     */
    fun isFirstOpen(): Boolean = CacheStorage.getBoolean(SP_KEY_FIRST_OPEN, true)

    fun setFirstOpen(firstOpen: Boolean) {
        CacheStorage.put(SP_KEY_FIRST_OPEN, firstOpen)
    }

    fun saveFirstOpenTime(time: Long) {
        CacheStorage.put(SP_KEY_FIRST_OPEN_TS, time)
    }
}
