/*
 * Gson request body for a feedback message; both fields serialize as empty strings when unset.
 */
package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

data class AddFeedbackMessage(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("image")
    var image: String = ""
)
