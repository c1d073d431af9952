/*
 * Models a push payload that Gson fills from snake_case JSON keys; every field starts empty when
 * its key is absent.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

data class UnionUnknownSubstitute(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("messages")
    var messages: MutableList<String> = ArrayList(),
    @SerializedName("image")
    var image: String = "",
    @SerializedName("preview")
    var preview: String = ""
) {
    /**
     * The output is labelled PushMessage, not with the class name.
     */
    override fun toString(): String =
        "PushMessage(roleId=$roleId, messages=$messages, image=$image, preview=$preview)"
}
