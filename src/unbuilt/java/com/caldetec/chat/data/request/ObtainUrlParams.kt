package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

/**
 * 获取URL的参数
 */
data class ObtainUrlParams(
    // 业务功能
    @SerializedName("business_type")
    var businessType: String? = null,
    // 后缀名
    @SerializedName("suffix_name")
    var suffixName: String? = null
)
