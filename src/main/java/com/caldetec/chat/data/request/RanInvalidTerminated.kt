/*
 * Wraps a single pronoun integer under the JSON key pronoun, defaulting to 0.
 */
package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

data class RanInvalidTerminated(
    @SerializedName("pronoun")
    var pronoun: Int = 0,
) {
    override
    fun toString(): String {
        return "PurchaseResourceParams(pronoun=$pronoun)"
    }
}
