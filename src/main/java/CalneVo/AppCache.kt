/*
 * Persists app state as key-value entries in CacheStorage: each setter writes one fixed key, and
 * the matching getter reads that key back with a default for when nothing is stored. Scalar
 * settings use typed getBoolean, getInt, getLong and getString reads. Whole response and model
 * objects go through getData with a fresh default instance and their class. Key strings are
 * written inline in each method, so a setter and its getter stay paired only while both spell the
 * key identically. Apart from getChatUserList, which recovers from a failed read, and
 * getSetupInterestList, which splits a stored string, getters return the storage result unchanged.
 */
package CalneVo

import BasalSuffixGrandson.HomeBundleGranularity_2 as HomeBundleGranularity

import com.caldetec.chat.model.ChatUserList as FormsIterateEnumeration
import IxteTec.IdiomIssuingKilocalorie_2 as IdiomIssuingKilocalorie
import com.caldetec.chat.model.RoleConfigVo as NodesGuidedHorizontally

import JoinGermanCompress.HomeBundleGranularity_2 as SignResponse

import com.bribeza.cache.storage.CacheStorage

import android.text.TextUtils

import com.caldetec.chat.data.response.AutoFaqListResponse
import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.UserFaqListResponse
import com.caldetec.chat.model.LocalVideoSaveVo
import com.bribeza.iap.server.response.VipStatusResponse

/**
 * A Kotlin object with no fields of its own, so all state lives in CacheStorage and survives only
 * as long as that storage does.
 */
object AppCache {

    /**
     * A non-null info is stored under the key. A null info goes to remove for the
     * same key, the same call clearCustomRoleTemp uses.
     */
    fun setLoginUserInfo(info: SignResponse?) {
        info?.let {
            CacheStorage.put("sp_key_main_login_user_info", it)
        } ?: CacheStorage.remove("sp_key_main_login_user_info")
    }

    /**
     * Reads back what setLoginUserInfo stored, handing getData a new empty SignResponse as the
     * default for when the key was never written or was removed by a null.
     */
    fun getLoginUserInfo(): SignResponse {
        return CacheStorage.getData(
            "sp_key_main_login_user_info",
            SignResponse(),
            SignResponse::class.java
        )
    }

    fun setRoleConfig(config: NodesGuidedHorizontally) {
        CacheStorage.put("sp_key_main_role_config", config)
    }

    /**
     * Defaults to true, so dark mode counts as on until setDarkMode(false) has been stored.
     */
    fun isDarkMode(): Boolean {
        return CacheStorage.getBoolean("sp_key_main_dark_mode", true)
    }

    fun getRoleConfig(): NodesGuidedHorizontally {
        return CacheStorage.getData(
            "sp_key_main_role_config",
            NodesGuidedHorizontally(),
            NodesGuidedHorizontally::class.java
        )
    }

    /**
     * The only getter wrapped in try/catch; catching Throwable means errors as well as exceptions
     * from the read land in the catch block.
     */
    fun getChatUserList(): FormsIterateEnumeration {
        return try {
            CacheStorage.getData(
                "sp_key_main_chat_user_list",
                FormsIterateEnumeration(),
                FormsIterateEnumeration::class.java
            )
        } catch (e: Throwable) {
            // Unreadable cached list: reset it and report the failure
            CacheStorage.put("sp_key_main_chat_user_list", FormsIterateEnumeration())
            // Passes the error tag, 0 and the throwable's message, which may be null.
            HomeBundleGranularity.FormsIterateEnumeration("chat_user_list_error", 0, message = e.message)
            // Callers get an empty list after a failure, so the read error does not propagate.
            FormsIterateEnumeration()
        }
    }

    fun setChatUserList(roleList: FormsIterateEnumeration) {
        CacheStorage.put("sp_key_main_chat_user_list", roleList)
    }

    /**
     * Pairs with getUserRoleList; this key is separate from file_key_chat_custom_user_role_list
     * even though both hold a ChatRoleResponse.
     */
    fun setMainUserRoleList(roleList: ChatRoleResponse) {
        CacheStorage.put("sp_key_main_user_role_list", roleList)
    }

    fun getUserRoleList(): ChatRoleResponse {
        return CacheStorage.getData(
            "sp_key_main_user_role_list",
            ChatRoleResponse(),
            ChatRoleResponse::class.java
        )
    }

    /**
     * Writes the current epoch milliseconds on every call, overwriting any earlier value, so the
     * caller decides when it runs.
     */
    fun saveAppFirstOpenTs() {
        CacheStorage.put("sp_key_main_app_first_open_ts", System.currentTimeMillis())
    }

    /**
     * Returns -1 when saveAppFirstOpenTs has never written a value.
     */
    fun getAppFirstOpenTs(): Long {
        return CacheStorage.getLong("sp_key_main_app_first_open_ts", -1)
    }

    fun setDarkMode(isDarkMode: Boolean) {
        CacheStorage.put("sp_key_main_dark_mode", isDarkMode)
    }

    /**
     * Defaults to true; setLastQuestionDone writes the same key further down.
     */
    fun isLastQuestionDone(): Boolean {
        return CacheStorage.getBoolean("sp_key_main_last_question_done", true)
    }


    fun setSetupName(name: String) {
        CacheStorage.put("sp_key_main_setup_name", name)
    }

    /**
     * Returns an empty string when no name has been set; getSetupUserAvatar and getSetupRoleId use
     * the same empty default.
     */
    fun getSetupName(): String {
        return CacheStorage.getString("sp_key_main_setup_name", "")
    }

    fun setSetupUserAvatar(iconId: String) {
        CacheStorage.put("sp_key_main_setup_user_avatar", iconId)
    }

    fun getSetupUserAvatar(): String {
        return CacheStorage.getString("sp_key_main_setup_user_avatar", "")
    }

    /**
     * Stores the string as given; getSetupInterestList later splits it on commas, so callers must
     * join several interests with ',' before passing them.
     */
    fun setSetupInterest(interest: String) {
        CacheStorage.put("sp_key_main_setup_interest", interest)
    }

    fun setSetupUserGender(gender: Int) {
        CacheStorage.put("sp_key_main_setup_user_gender", gender)
    }

    fun getSetupUserGender(): Int {
        // -1 is the default when no gender was stored, while getSetupPronoun defaults to 0
        // instead.
        return CacheStorage.getInt("sp_key_main_setup_user_gender", -1)
    }

    fun getSetupInterestList(): List<String> {
        // TextUtils.split returns an empty array for an empty string, so with nothing stored the
        // list is empty rather than holding one blank entry; "music,travel" gives ["music",
        // "travel"].
        return TextUtils.split(CacheStorage.getString("sp_key_main_setup_interest", ""), ",").toList()
    }

    fun setSetupRoleId(roleId: String) {
        CacheStorage.put("sp_key_main_setup_role_id", roleId)
    }

    fun getSetupRoleId(): String {
        return CacheStorage.getString("sp_key_main_setup_role_id", "")
    }

    fun setMemoryGuideCount(count: Int) {
        CacheStorage.put("sp_key_main_memory_guide_count_1", count)
    }

    /**
     * Starts at 0, and nothing in this object increments it; the value changes only through
     * setMemoryGuideCount.
     */
    fun getMemoryGuideCount(): Int {
        return CacheStorage.getInt("sp_key_main_memory_guide_count_1", 0)
    }

    fun setAutoSayHello(isAuto: Boolean) {
        CacheStorage.put("sp_key_main_is_auto_say_hello", isAuto)
    }

    fun isAutoSayHello(): Boolean {
        return CacheStorage.getBoolean("sp_key_main_is_auto_say_hello", true)
    }

    /**
     * This and the other file_key_chat_ entries hold whole objects under a second key family,
     * still read and written through the same CacheStorage calls.
     */
    fun setChatFaqList(faqList: UserFaqListResponse) {
        CacheStorage.put("file_key_chat_faq_list", faqList)
    }

    fun getChatFaqList(): UserFaqListResponse {
        return CacheStorage.getData(
            "file_key_chat_faq_list",
            UserFaqListResponse(),
            UserFaqListResponse::class.java
        )
    }

    fun setChatAutoFaqList(faqList: AutoFaqListResponse) {
        CacheStorage.put("file_key_chat_auto_faq_list", faqList)
    }

    fun getChatAutoFaqList(): AutoFaqListResponse {
        return CacheStorage.getData(
            "file_key_chat_auto_faq_list",
            AutoFaqListResponse(),
            AutoFaqListResponse::class.java
        )
    }

    fun getChatVipStatus(): VipStatusResponse {
        return CacheStorage.getData(
            "file_key_chat_vip_status",
            VipStatusResponse(),
            VipStatusResponse::class.java
        )
    }

    fun setChatVipStatus(data: VipStatusResponse) {
        CacheStorage.put("file_key_chat_vip_status", data)
    }

    fun setChatCustomUserRoleList(data: ChatRoleResponse) {
        CacheStorage.put("file_key_chat_custom_user_role_list", data)
    }

    fun getChatCustomUserRoleList(): ChatRoleResponse {
        return CacheStorage.getData(
            "file_key_chat_custom_user_role_list",
            ChatRoleResponse(),
            ChatRoleResponse::class.java
        )
    }

    /**
     * The type is appended to the key, so type 3 writes sp_key_main_rate_condition_3 and every
     * type keeps its own flag.
     */
    fun setRateCondition(type: Int, isReach: Boolean) {
        CacheStorage.put("sp_key_main_rate_condition_" + type, isReach)
    }

    fun getRateCondition(type: Int): Boolean {
        // A type that was never set reads as false.
        return CacheStorage.getBoolean("sp_key_main_rate_condition_" + type, false)
    }

    fun setHasAppRate(has: Boolean) {
        CacheStorage.put("sp_key_main_has_app_rate", has)
    }

    fun hasAppRate(): Boolean {
        return CacheStorage.getBoolean("sp_key_main_has_app_rate", false)
    }

    fun setLastQuestionDone(done: Boolean) {
        CacheStorage.put("sp_key_main_last_question_done", done)
    }

    fun setSetupPronoun(pronoun: Int) {
        CacheStorage.put("sp_key_main_setup_pronoun", pronoun)
    }

    fun getSetupPronoun(): Int {
        return CacheStorage.getInt("sp_key_main_setup_pronoun", 0)
    }

    fun setVideoModelSwitch(on: Boolean) {
        CacheStorage.put("sp_key_main_video_model_switch", on)
    }

    fun getVideoModelSwitch(): Boolean {
        return CacheStorage.getBoolean("sp_key_main_video_model_switch", false)
    }

    fun setMessageTranslate(on: Boolean) {
        CacheStorage.put("sp_key_main_message_translate", on)
    }

    /**
     * Defaults to true, so translation is on unless it has been turned off.
     */
    fun isMessageTranslate(): Boolean {
        return CacheStorage.getBoolean("sp_key_main_message_translate", true)
    }

    fun getLocalVideoMap(): LocalVideoSaveVo {
        return CacheStorage.getData(
            "sp_key_main_local_video_map",
            LocalVideoSaveVo(),
            LocalVideoSaveVo::class.java
        )
    }

    fun setLocalVideoMap(data: LocalVideoSaveVo) {
        CacheStorage.put("sp_key_main_local_video_map", data)
    }

    /**
     * Overwrites any earlier value; clearCustomRoleTemp removes the key rather than storing an
     * empty object.
     */
    fun setCustomRoleTemp(data: IdiomIssuingKilocalorie) {
        CacheStorage.put("file_key_chat_custom_role_temp", data)
    }

    fun getCustomRoleTemp(): IdiomIssuingKilocalorie {
        return CacheStorage.getData(
            "file_key_chat_custom_role_temp",
            IdiomIssuingKilocalorie(),
            IdiomIssuingKilocalorie::class.java
        )
    }

    fun clearCustomRoleTemp() {
        CacheStorage.remove("file_key_chat_custom_role_temp")
    }

    fun setUserHasSetup(hasSetup: Boolean) {
        CacheStorage.put("sp_key_main_user_has_setup", hasSetup)
    }

    fun isUserHasSetup(): Boolean {
        return CacheStorage.getBoolean("sp_key_main_user_has_setup", false)
    }

    fun setCustomRoleIsSynced(isSynced: Boolean) {
        CacheStorage.put("sp_key_main_custom_role_is_synced", isSynced)
    }

    /**
     * Defaults to true, so custom roles count as synced until setCustomRoleIsSynced(false) has
     * been stored.
     */
    fun isCustomRoleSynced(): Boolean {
        return CacheStorage.getBoolean("sp_key_main_custom_role_is_synced", true)
    }

    fun getAppIconId(): Int {
        return CacheStorage.getInt("sp_key_main_app_icon_id", 0)
    }

    fun setAppIconId(appIcon: Int) {
        CacheStorage.put("sp_key_main_app_icon_id", appIcon)
    }

    /**
     * Reads the stored count, adds one, writes it back and returns it, so the first call on empty
     * storage returns 1 and the next returns 2.
     */
    fun incrementOpenAppCount(): Int {
        val count = CacheStorage.getInt("sp_key_main_open_app_count", 0) + 1
        CacheStorage.put("sp_key_main_open_app_count", count)
        return count
    }

    /**
     * Same read-add-write as incrementOpenAppCount but on its own key, so the two counters move
     * independently.
     */
    fun incrementOpenHomeCount(): Int {
        val count = CacheStorage.getInt("sp_key_main_open_home_count", 0) + 1
        CacheStorage.put("sp_key_main_open_home_count", count)
        return count
    }

    fun getFeedbackConversationId(): String {
        return CacheStorage.getString("sp_key_main_feedback_conversation_id", "")
    }

    /**
     * Pairs with getFeedbackLastMessageTime, which returns 0 when nothing has been written.
     */
    fun setFeedbackLastMessageTime(value: Long) {
        CacheStorage.put("sp_key_main_feedback_last_message_time", value)
    }

    fun getFeedbackLastMessageTime(): Long {
        return CacheStorage.getLong("sp_key_main_feedback_last_message_time", 0)
    }

    fun getHomeGuideShow2(): Boolean {
        return CacheStorage.getBoolean("sp_key_main_home_guide_show_2", false)
    }

    fun setHomeGuideShow2(show: Boolean) {
        CacheStorage.put("sp_key_main_home_guide_show_2", show)
    }

    /** Whether the chat-setting page has shown its gallery guide once. */
    fun isGalleryGuideShown(): Boolean {
        return CacheStorage.getBoolean("sp_key_main_gallery_guide_show", false)
    }

    /**
     * Writes the flag that isGalleryGuideShown reads; passing false makes the guide read as not
     * shown again.
     */
    fun setGalleryGuideShown(show: Boolean) {
        CacheStorage.put("sp_key_main_gallery_guide_show", show)
    }
}
