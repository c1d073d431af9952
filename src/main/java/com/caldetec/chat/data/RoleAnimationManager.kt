package com.caldetec.chat.data

import com.caldetec.chat.data.response.RoleItem

/**
 * Gives every role a stored look before its conversation opens: a role without a config gets
 * its first free avatar and animation.
 */
object RoleAnimationManager {

    fun prepare(role: RoleItem) {
        val config = RoleConfigStore.get(role.roleId)
        if (config.roleAvatar.isEmpty() && config.roleAnimation.isEmpty()) {
            config.roleAvatar = role.roleAvatars.firstOrNull() ?: ""
            config.roleAnimation = role.roleAnimations.firstOrNull() ?: ""
            RoleConfigStore.save(role.roleId, config)
        }
    }
}
