/*
 * Holds the reply to ApiService.hi; Gson maps error, msg and lock by name.
 */
package com.bribeza.repository.data.response

import com.google.gson.annotations.SerializedName

data class RegionsLimitBean(
    @SerializedName("error")
    var error: Int = -1,
    @SerializedName("msg")
    var msg: String="",
    @SerializedName("lock")
    var lock: String="",
)
