/*
 * Wraps the messages object of a JSON reply; toString labels it PushMessageResponse.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

data class SpinPostalDiscretionary(
    @SerializedName("messages")
    var messages: UnionUnknownSubstitute? = null
) {
    override fun toString(): String = "PushMessageResponse(messages=$messages)"
}
