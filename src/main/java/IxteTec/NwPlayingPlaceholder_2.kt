/*
 * Holds a role's avatar, animated avatar, VIP flag and user-set background, read from the
 * annotated JSON keys by Gson.
 */
package IxteTec

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and missing JSON keys keep
 * these defaults.
 */
data class NwPlayingPlaceholder_2(
    /** 角色头像*/
    @SerializedName("role_avatar")
    val roleAvatar: String = "",

    /** 角色头像动态*/
    @SerializedName("role_animation")
    var roleAnimation: String = "",

    /** 是否vip下发的角色*/
    @SerializedName("is_vip")
    val isVip: Boolean = false,

    /** 用户设置背景*/
    @SerializedName("user_set_background")
    val userSetBackground: String = "",
) {
    /**
     * Prints a fixed label with all four fields, not the class name.
     */
    override fun toString(): String =
        "RoleAvatarVo(role_avatar=$roleAvatar, role_animation=$roleAnimation, isVip=$isVip, userSetBackground=$userSetBackground)"
}
