package com.bribeza.base.installl.bean

import com.google.gson.annotations.SerializedName

/**
 * Data of the first_open / install_call answer: the channel the server gives this install.
 * (repository/data/response/InstallCallResponse.kt is the same bean with @Parcelize, which needs
 * the kotlin-parcelize plugin.)
 */
data class InstallCallResponse(
    @SerializedName("cnl")
    var cnl: String = "",
)
