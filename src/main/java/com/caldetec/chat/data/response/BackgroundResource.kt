/*
 * Holds background image and animation string lists that Gson fills from the bg_images and
 * bg_animations keys; each defaults to an empty mutable list.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

data class BackgroundResource(
    @SerializedName("bg_images")
    var bgImages: MutableList<String> = mutableListOf(),
    @SerializedName("bg_animations")
    var bgAnimations: MutableList<String> = mutableListOf()
) {
    override fun toString(): String {
        return "PurchaseResource(" +
                "bgImages=$bgImages, " +
                "bgAnimations=$bgAnimations)"
    }
}
