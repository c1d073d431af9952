package com.caldetec.chat.ui.chat.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bribeza.cache.storage.CacheStorage
import com.caldetec.chat.ui.subscription.VipInfoManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The free role chats: FREE_TIMES a day, plus the chats a watched rewarded ad gives
 * (REWARD_TIMES). A VIP chats without limit. The count is kept per day in CacheStorage.
 */
object ChatTimesManager {

    const val FREE_TIMES = 5
    const val REWARD_TIMES = 3

    private const val KEY_DAY = "sp_key_chat_times_day"
    private const val KEY_LEFT = "sp_key_chat_times_left"

    private val left = MutableLiveData(currentLeft())

    /** Chats left today. */
    val timesLeft: LiveData<Int> get() = left

    /** How many chats a rewarded ad gives. */
    fun rewardTimes(): Int = REWARD_TIMES

    /** True while the user may send (VIP, or chats left today). */
    fun hasTimes(): Boolean = VipInfoManager.instance.isVip() || currentLeft() > 0

    /** One chat used (a VIP uses none). */
    fun consume() {
        if (VipInfoManager.instance.isVip()) return
        save((currentLeft() - 1).coerceAtLeast(0))
    }

    /** Reads the day's count again (a new day starts from FREE_TIMES). */
    fun start() = left.postValue(currentLeft())

    fun addReward() = save(currentLeft() + REWARD_TIMES)

    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    private fun currentLeft(): Int {
        if (CacheStorage.getString(KEY_DAY, "") != today()) {
            return FREE_TIMES
        }
        return CacheStorage.getInt(KEY_LEFT, FREE_TIMES)
    }

    private fun save(times: Int) {
        CacheStorage.put(KEY_DAY, today())
        CacheStorage.put(KEY_LEFT, times)
        left.postValue(times)
    }
}
