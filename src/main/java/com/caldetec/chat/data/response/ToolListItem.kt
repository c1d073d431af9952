/*
 * Describes one tool entry from JSON: name, id, subtitle, default question and optional category.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ToolListItem(
    @SerializedName("tool_name")
    var toolName: String = "",
    @SerializedName("tool_id")
    var toolId: String = "",
    @SerializedName("tool_subtitle")
    var toolSubtitle: String = "",
    @SerializedName("default_question")
    var defaultQuestion: String = "",
    @SerializedName("category")
    var category: String? = null
) : Serializable
