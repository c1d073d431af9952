package com.caldetec.chat.installl

import com.google.gson.annotations.SerializedName

import java.io.Serializable

// 审核版本相关
data class VersionReviewInfo(
        @SerializedName("counter") var counter: Int = 0,
        @SerializedName("is_under_reviewed") var isUnderReviewed: Boolean = false,
) : Serializable
