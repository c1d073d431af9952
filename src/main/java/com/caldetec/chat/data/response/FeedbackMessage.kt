package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One message of FeedbackListResponse. messageType is "user" or "assistant"; a message carries
 * either text or an image URL, and content is the text shown for it.
 */
data class FeedbackMessage(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("message_type")
    val messageType: String = "",
    @SerializedName("text")
    val text: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("content")
    val content: String = "",
) : Serializable
