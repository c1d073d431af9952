/*
 * Carries a nullable suffix_name; under Gson's default settings a null value is left out of the
 * JSON entirely.
 */
package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

data class TrashConfirmClusters(
    @SerializedName("suffix_name")
    var suffixName: String? = null,
) {
    override
    fun toString(): String {
        return "ChatUploadUrlRequest(suffixName=$suffixName)"
    }
}
