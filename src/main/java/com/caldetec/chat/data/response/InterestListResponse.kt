/*
 * Wraps the JSON "interests" array as a list of InterestInfo items.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

data class InterestListResponse(
    @SerializedName("interests")
    val interests: List<InterestInfo> = arrayListOf()
)
