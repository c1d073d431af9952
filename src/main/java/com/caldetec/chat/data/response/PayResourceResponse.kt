/*
 * Maps a JSON object with four keyed BackgroundResource entries onto nullable fields, each null
 * unless its key is present.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

data class PayResourceResponse(
    @SerializedName("app_open")
    var appOpen: BackgroundResource? = null,
    @SerializedName("role_customize")
    var roleCustomize: BackgroundResource? = null,
    @SerializedName("role_unlock")
    var roleUnlock: BackgroundResource? = null,
    @SerializedName("default")
    var default: BackgroundResource? = null
) {
    /**
     * Printed under the label PurchaseResourceResponse.
     */
    override fun toString(): String =
        "PurchaseResourceResponse(appOpen=$appOpen, roleCustomize=$roleCustomize, roleUnlock=$roleUnlock, default=$default)"
}
