/*
 * Carries the transcribed text from a speech-to-text reply, and is Serializable for Java
 * serialization.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SpeechToTextResponse(
    @SerializedName("text")
    var text: String
) : Serializable
