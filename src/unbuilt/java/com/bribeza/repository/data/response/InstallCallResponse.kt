package com.bribeza.repository.data.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Title:InstallCallResponse
 */
@Parcelize
data class InstallCallResponse(
    @SerializedName("cnl")
     var cnl: String = "",
    ) : Parcelable
