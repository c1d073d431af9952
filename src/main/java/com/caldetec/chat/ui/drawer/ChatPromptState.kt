/*
 * Decides whether a prompt may appear, using two counters and one flag persisted in CacheStorage.
 * Every getter reads storage again on each access, so values survive restarts.
 */
package com.caldetec.chat.ui.drawer

import com.bribeza.cache.storage.CacheStorage

/**
 * 聊天页面 reviewapp 出现的逻辑
 */
object ChatPromptState {

    private const val KEY_COPY_COUNT = "file_key_chat_copy_count"
    private const val KEY_REMAIN_COUNT = "file_key_chat_remain_count"
    private const val KEY_SHOW_IN_APP_REVIEW = "file_key_chat_show_in_app_review"

    private val copyCount: Int
        get() = CacheStorage.getInt(KEY_COPY_COUNT, 0)


    private val remainCount: Int
        get() = CacheStorage.getInt(KEY_REMAIN_COUNT, 0)

    // true =  可以出现，  false =  不能出现
    private val isShowInAppReview: Boolean
        get() = CacheStorage.getBoolean(KEY_SHOW_IN_APP_REVIEW, true)


    //复制 和 离开发送消息的次数需要统计一次
    fun canShowRemainPrompt(): Boolean {
        // 离开次数 >= 3, 并且可以出现
        return isShowInAppReview && remainCount >= 3
    }

    /**
     * The flag defaults to true, and nothing in this object sets it to false. For example, after
     * two calls to incrementCopyCount from a fresh store, copyCount is 2 and this returns true.
     */
    fun canShowCopyPrompt(): Boolean {
        // 复制次数 >= 2, 并且可以出现
        return isShowInAppReview && copyCount >= 2
    }

    /**
     * The stored value is read, then rewritten plus one, so each call raises it by exactly one.
     */
    fun incrementRemainCount() {
        CacheStorage.put(KEY_REMAIN_COUNT, remainCount + 1)
    }

    fun incrementCopyCount() {
        CacheStorage.put(KEY_COPY_COUNT, copyCount + 1)
    }

}
