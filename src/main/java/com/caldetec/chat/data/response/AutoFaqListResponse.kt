/*
 * Maps the JSON faqs array onto data, a list of FaqInfo that defaults to empty.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AutoFaqListResponse(
    @SerializedName("faqs")
    var data: List<FaqInfo> = arrayListOf()
) : Serializable
