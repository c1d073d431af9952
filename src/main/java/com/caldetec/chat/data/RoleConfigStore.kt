package com.caldetec.chat.data

import com.caldetec.chat.data.cache.ChatCache
import com.caldetec.chat.model.RoleConfig

/**
 * The per-role look of a conversation (avatar, animation, VIP avatar flag, the background the
 * user set), kept in ChatCache's role config under the role id.
 */
object RoleConfigStore {

    /** The stored config of the role, or an empty one (not stored until [save]). */
    fun get(roleId: String): RoleConfig = ChatCache.getRoleConfig().data[roleId] ?: RoleConfig()

    fun save(roleId: String, config: RoleConfig) {
        val all = ChatCache.getRoleConfig()
        all.data[roleId] = config
        ChatCache.saveRoleConfig(all)
    }
}
