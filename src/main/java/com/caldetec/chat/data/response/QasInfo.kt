package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One entry of FaqInfo.qas: a question the card lists and the answer shown when it is tapped.
 */
data class QasInfo(
    @SerializedName("question")
    val question: String = "",
    @SerializedName("answer")
    val answer: String = "",
) : Serializable
