/*
 * Groups tools under one type: Gson reads "tool_type" into toolType and each "tool_list" entry
 * into a ToolListItem, with both empty by default.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatToolItem(
    /** 工具类型 */
    @SerializedName("tool_type")
    var toolType: String = "",
    @SerializedName("tool_list")
    var toolList: List<ToolListItem> = arrayListOf(),
) : Serializable
