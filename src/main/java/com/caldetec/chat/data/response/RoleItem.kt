/*
 * Holds one chat role as decoded by Gson from JSON, with each property bound to a snake_case key
 * through SerializedName. The nested classes describe the role's grouped question-and-answer sets,
 * its opening prologue and its fallback answer. Every class is Serializable, and all of their
 * fields are strings, primitives, lists or other Serializable nested classes, so a whole role can
 * be written out with Java serialization.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so Gson builds the object through it, and any key absent from the JSON keeps its empty string,
 * zero, false or empty-list default. Gson fills the List-typed fields with ArrayList instances,
 * which are Serializable.
 */
data class RoleItem(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",

    @SerializedName("role_type")
    var roleType: String = "",

    @SerializedName("role_system")
    var roleSystem: String = "",
    @SerializedName("questions")
    var questions: ArrayList<String> = ArrayList(),

    @SerializedName("qas")
    var qas: ArrayList<Qas> = ArrayList(),

    @SerializedName("prologue")
    var prologue: Prologue = Prologue(),

    @SerializedName("standby_animation")
    var standbyAnimation:String = "",

    @SerializedName("default_qa")
    var defaultQa: DefaultQa = DefaultQa(),

    @SerializedName("weight")
    var weight: Int = 0,

    @SerializedName("chat_button")
    var chatButton: String = "",

    /**
     * 角色头像
     */
    @SerializedName("role_avatars")
    var roleAvatars: List<String> = ArrayList(),
    @SerializedName("vip_role_avatars")
    var vipRoleAvatars: List<String> = ArrayList(),

    @SerializedName("role_animations")
    var roleAnimations: List<String> = ArrayList(),
    @SerializedName("vip_role_animations")
    var vipRoleAnimations: List<String> = ArrayList(),

    @SerializedName("interests")
    var interests: List<String> = ArrayList(),

    @SerializedName("gender")
    var gender: Int = 0,

    @SerializedName("is_vip")
    var isVip: Boolean = false,

    @SerializedName("role_tags")
    var roleTags: List<String> = ArrayList(),

    @SerializedName("role_image")
    var roleImage: String = "",

    @SerializedName("role_icon")
    var roleIcon: String = "",

    @SerializedName("is_nsfw")
    var isNsfw: Boolean = false,

    @SerializedName("is_custom_role")
    var isCustomRole: Boolean = false,
    @SerializedName("is_new")
    var isNew: Boolean = false,

    @SerializedName("role_memory")
    var roleMemory: String = "",

    ) : Serializable {

    // One group of questions for a role. The JSON key "qa" lands in the property named qas, so a
    // RoleItem's qas holds Qas objects, and each of those holds its own qas list of Qa.
    data class Qas(
        @SerializedName("qa_type")
        val qaType: String = "",
        /**
         * 角色id
         */
        @SerializedName("role_id")
        var roleId: String = "",
        @SerializedName("qa_type_icon")
        val qaTypeIcon: String = "",
        @SerializedName("qa")
        var qas: ArrayList<Qa> = ArrayList()
    ) : Serializable

    // Separates the question text shown to the user from the apiQuestion text sent to the server.
    data class Qa(

        /**
         * 显示的问题
         */
        @SerializedName("question")
        val question: String = "",

        /**
         * 向服务器发送的问题
         */
        @SerializedName("api_question")
        val apiQuestion: String = "",
        @SerializedName("answers_animations")
        val animations: ArrayList<String> = ArrayList(),
        @SerializedName("answers")
        val answers: ArrayList<String> = ArrayList()
    ) : Serializable

    data class Prologue(
        @SerializedName("text")
        var text: String = "",
        @SerializedName("animation")
        val animation: String = "",
        /**
         * 预览文本
         */
        @SerializedName("preview")
        val preview: String = "",
        @SerializedName("image")
        val image: String = "",
        @SerializedName("video")
        val video: String = "",
        @SerializedName("video_preview")
        val videoPreview: String = ""
    ) : Serializable

    // Unlike Qa, each field here is a single string: the property answers reads the key "answer",
    // and animations reads the key "animation_animation".
    data class DefaultQa(
        @SerializedName("question")
        val question: String = "",
        @SerializedName("answer")
        val answers: String = "",
        @SerializedName("animation_animation")
        val animations: String = ""
    ) : Serializable
}
