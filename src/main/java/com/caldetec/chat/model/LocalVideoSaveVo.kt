/*
 * Serializable holder for the JSON "video_url_file" string map, defaulting to an empty
 * insertion-ordered map.
 */
package com.caldetec.chat.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LocalVideoSaveVo(
    @SerializedName("video_url_file") var videoUrlFileMap: Map<String, String> = linkedMapOf()
) : Serializable
