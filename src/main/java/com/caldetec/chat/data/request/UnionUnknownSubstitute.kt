/*
 * Pairs a role_id with an image_url as a Gson request body, both starting as empty strings until
 * assigned.
 */
package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

data class UnionUnknownSubstitute(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("image_url")
    var imageUrl: String = "",
) {
    override
    fun toString(): String {
        return "ChatUserRoleImageParams(roleId=$roleId, imageUrl=$imageUrl)"
    }
}
