/*
 * Holds the unread feedback count from the JSON "unread" field, zero by default.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

data class FeedbackUnreadResponse(
    @SerializedName("unread")
    var unread: Int = 0
)
