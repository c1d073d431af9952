/*
 * Holds a chat user's profile update for Gson to serialize: each var maps to a snake_case JSON key
 * through @SerializedName, and the defaults let callers build it empty and then set fields one by
 * one.
 */
package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

data class ChatUserUpdateParams(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("interests")
    var interests: MutableList<String> = mutableListOf(),
    @SerializedName("pronoun")
    var pronoun: Int = 0,
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",
    @SerializedName("role_image")
    var roleImage: String = "",
    @SerializedName("is_first_open")
    var isFirstOpen: Boolean = false,
    @SerializedName("locale")
    var locale: String = ""
) {
    /**
     * Replaces the data-class generated text with every property, listed in declaration order.
     */
    override
    fun toString(): String {
        return "ChatUserUpdateParams(name=$name, interests=$interests, pronoun=$pronoun, roleId=$roleId, roleName=$roleName, roleImage=$roleImage, isFirstOpen=$isFirstOpen, locale=$locale)"
    }
}
