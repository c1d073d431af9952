/*
 * One FAQ category name with its QasInfo entries, read from the category and qas keys.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FaqInfo(
    @SerializedName("category")
    val category: String = "",
    @SerializedName("qas")
    val qas: List<QasInfo> = arrayListOf(),
) : Serializable
