/*
 * Gson body where emailUrl is written under the key email and only content defaults to non-null.
 */
package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

data class FeedbackParams(
    @SerializedName("content") var content: String = "",
    @SerializedName("email") var emailUrl: String? = null,
    @SerializedName("extra") var extra: String? = null,
)
