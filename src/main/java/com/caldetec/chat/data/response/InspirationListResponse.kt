/*
 * Wraps the InspirationItem list Gson reads from the inspirations key, empty by default.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InspirationListResponse(
    @SerializedName("inspirations")
    var inspirationsList: ArrayList<InspirationItem> = arrayListOf(),
) : Serializable
