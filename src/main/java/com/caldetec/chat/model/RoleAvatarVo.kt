/*
 * Gson model for a role's avatar, animation and VIP flag, read from snake_case JSON keys.
 */
package com.caldetec.chat.model

import com.google.gson.annotations.SerializedName

data class RoleAvatarVo(
    @SerializedName("role_avatar")
    var role_avatar: String = "",
    @SerializedName("role_animation")
    var role_animation: String = "",
    @SerializedName("is_vip")
    var isVip: Boolean = false,
)
