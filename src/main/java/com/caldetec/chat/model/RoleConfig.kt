package com.caldetec.chat.model

import com.google.gson.annotations.SerializedName

/**
 * Value type of RoleConfigVo.data; absent JSON keys keep these empty or false defaults.
 */
data class RoleConfig(
    @SerializedName("role_avatar")
    var roleAvatar: String = "",
    @SerializedName("role_animation")
    var roleAnimation: String = "",
    @SerializedName("is_vip")
    var isVip: Boolean = false,
    @SerializedName("draft")
    var draft: String = "",
    /** 用户设置背景 (a role photo the user set as the chat background) */
    @SerializedName("user_set_background")
    var userSetBackground: String = ""
)
