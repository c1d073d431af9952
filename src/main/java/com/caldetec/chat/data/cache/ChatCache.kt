/*
 * Persists chat-module state in CacheStorage under fixed string keys, with each getter reading the
 * key that its saver writes. Model objects such as role lists, user lists, history and role config
 * go through getData, which is given a new empty instance as the default and a class token for
 * parsing. Primitives use typed getters that default to 0, 0L, false or an empty string. Each save
 * overwrites the whole value under its key. The open counters are read, incremented and written
 * back, and the feedback conversation id is created on first read and then reused.
 */
package com.caldetec.chat.data.cache

import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.InspirationListResponse
import com.caldetec.chat.data.response.PayResourceResponse
import com.caldetec.chat.model.ChatHistoryList
import com.caldetec.chat.model.ChatUserList
import com.caldetec.chat.model.RoleConfigVo
import com.caldetec.chat.ui.chat.manager.ChatIdGenerator
import com.bribeza.cache.storage.CacheStorage

/**
 * 聊天模块相关 SP/缓存辅助类。
 */
object ChatCache {
    /**
     * Keys are written as literals in both the getter and its saver, so changing one string alone
     * makes the pair read and write different entries.
     */
    fun getPreChatRoleResponse(): ChatRoleResponse {
        return CacheStorage.getData("sp_key_main_v1_pre_chat_roles_response", ChatRoleResponse(), ChatRoleResponse::class.java)
    }

    fun savePreChatRoleResponse(preChatRoleResponse: ChatRoleResponse) {
        CacheStorage.put("sp_key_main_v1_pre_chat_roles_response", preChatRoleResponse)
    }

    fun saveUserRoleList(roleResponse: ChatRoleResponse) {
        CacheStorage.put("sp_key_main_user_role_list", roleResponse)
    }

    fun getUserRoleList(): ChatRoleResponse {
        return CacheStorage.getData("sp_key_main_user_role_list", ChatRoleResponse(), ChatRoleResponse::class.java)
    }

    /**
     * Reads the count, adds one and stores the result before returning it; with nothing stored
     * yet, the default of 0 makes the first call return 1.
     */
    fun incrementOpenAppCount(): Int {
        val count = CacheStorage.getInt("sp_key_main_open_app_count", 0) + 1
        CacheStorage.put("sp_key_main_open_app_count", count)
        return count
    }

    fun getOpenAppCount(): Int {
        return CacheStorage.getInt("sp_key_main_open_app_count", 0)
    }

    fun incrementOpenHomeCount(): Int {
        val count = CacheStorage.getInt("sp_key_main_open_home_count", 0) + 1
        CacheStorage.put("sp_key_main_open_home_count", count)
        return count
    }

    fun getOpenHomeCount(): Int {
        return CacheStorage.getInt("sp_key_main_open_home_count", 0)
    }

    fun saveVideoModelSwitch(enable: Boolean) {
        CacheStorage.put("sp_key_main_video_model_switch", enable)
    }

    fun getVideoModelSwitch(): Boolean {
        return CacheStorage.getBoolean("sp_key_main_video_model_switch", false)
    }

    /**
     * Private, so this id is only written by the lazy creation in getFeedbackConversationId.
     */
    private fun saveFeedbackConversationId(conversationId: String) {
        CacheStorage.put("sp_key_main_feedback_conversation_id", conversationId)
    }

    /**
     * When the stored id is empty, generates one with ChatIdGenerator.newId() and saves it, so
     * every later call returns that same id.
     */
    fun getFeedbackConversationId(): String {
        var conversationId = CacheStorage.getString("sp_key_main_feedback_conversation_id", "")
        if (conversationId.isEmpty()) {
            conversationId = ChatIdGenerator.newId()
            saveFeedbackConversationId(conversationId)
        }
        return conversationId
    }

    /**
     * Unlike the open counters, this one is not incremented here; callers read it and write a new
     * value with saveRateCount.
     */
    fun getRateCount(): Int {
        return CacheStorage.getInt("sp_key_main_rate_count", 0)
    }

    fun saveRateCount(count: Int) {
        CacheStorage.put("sp_key_main_rate_count", count)
    }

    /**
     * One RoleConfig per role id, all under the one key.
     */
    fun getRoleConfig(): RoleConfigVo {
        // Since every role shares this key, changing one role's config means reading this object,
        // editing it and saving it whole, or the other roles' entries are overwritten.
        return CacheStorage.getData("sp_key_main_role_config", RoleConfigVo(), RoleConfigVo::class.java)
    }

    fun saveRoleConfig(roleConfig: RoleConfigVo) {
        CacheStorage.put("sp_key_main_role_config", roleConfig)
    }

    fun savePurchaseResourceConfig(payResourceResponse: PayResourceResponse) {
        CacheStorage.put("sp_key_main_purchase_resource_config", payResourceResponse)
    }

    fun saveChatUserList(chatUserList: ChatUserList) {
        CacheStorage.put("sp_key_main_chat_user_list", chatUserList)
    }

    fun getChatUserList(): ChatUserList {
        return CacheStorage.getData("sp_key_main_chat_user_list", ChatUserList(), ChatUserList::class.java)
    }

    fun saveInspirationList(inspirationListResponse: InspirationListResponse) {
        CacheStorage.put("sp_key_main_main_inspiration", inspirationListResponse)
    }

    fun getInspirationList(): InspirationListResponse {
        return CacheStorage.getData("sp_key_main_main_inspiration", InspirationListResponse(), InspirationListResponse::class.java)
    }

    fun saveChatUserHistoryList(chatHistoryList: ChatHistoryList) {
        CacheStorage.put("sp_key_main_chat_user_history_list", chatHistoryList)
    }

    fun getChatUserHistoryList(): ChatHistoryList {
        return CacheStorage.getData("sp_key_main_chat_user_history_list", ChatHistoryList(), ChatHistoryList::class.java)
    }

    fun saveSetupRoleId(roleId: String) {
        CacheStorage.put("sp_key_main_setup_role_id", roleId)
    }

    /**
     * Returns an empty string when no role id has been saved; getSetupName uses the same default.
     */
    fun getSetupRoleId(): String {
        return CacheStorage.getString("sp_key_main_setup_role_id", "")
    }

    fun saveSetupName(name: String) {
        CacheStorage.put("sp_key_main_setup_name", name)
    }

    fun getSetupName(): String {
        return CacheStorage.getString("sp_key_main_setup_name", "")
    }

    fun saveSetupInterest(interest: String) {
        CacheStorage.put("sp_key_main_setup_interest", interest)
    }

    fun saveSetupPronoun(pronoun: Int) {
        CacheStorage.put("sp_key_main_setup_pronoun", pronoun)
    }

    fun getSetupPronoun(): Int {
        return CacheStorage.getInt("sp_key_main_setup_pronoun", 0)
    }

    fun saveUserHasSetup(has: Boolean) {
        CacheStorage.put("sp_key_main_user_has_setup", has)
    }

    fun getUserHasSetup(): Boolean {
        return CacheStorage.getBoolean("sp_key_main_user_has_setup", false)
    }

    fun saveFeedbackLastMessageTime(time: Long) {
        CacheStorage.put("sp_key_main_feedback_last_message_time", time)
    }

    /**
     * Returns 0L when no time has been saved.
     */
    fun getFeedbackLastMessageTime(): Long {
        return CacheStorage.getLong("sp_key_main_feedback_last_message_time", 0L)
    }
}
