/*
 * Wraps the single "text" string that Gson reads from the response; it has no default.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreateResultResponse(
    @SerializedName("text")
    var text: String,
) : Serializable
