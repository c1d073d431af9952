/*
 * Holds two string lists read from the JSON keys "one" and "two", each empty by default.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

data class SuggestMessage(
    @SerializedName("one")
    val one: List<String> = arrayListOf(),
    @SerializedName("two")
    val two: List<String> = arrayListOf()
)
