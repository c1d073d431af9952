/*
 * Gson body holding a full user profile update, where each Kotlin property maps to the snake_case
 * JSON key in its SerializedName annotation.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

/**
 * Fields the caller leaves unset are still serialized with their defaults (empty string, 0, false,
 * empty list) rather than being omitted.
 */
data class ChatUserUpdateParams(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("interests")
    var interests: MutableList<String> = mutableListOf(),
    @SerializedName("pronoun")
    var pronoun: Int = 0,
    @SerializedName("gender")
    var gender: Int = 0,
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
)
