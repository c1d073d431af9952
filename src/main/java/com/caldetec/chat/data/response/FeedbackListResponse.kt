/*
 * Feedback thread reply: the messages list and the is_solved key read as isSolved; both are
 * read-only and default to empty and false.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FeedbackListResponse(
    @SerializedName("messages")
    val messages: List<FeedbackMessage> = arrayListOf(),
    @SerializedName("is_solved")
    val isSolved: Boolean = false,
) : Serializable
