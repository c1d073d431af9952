/*
 * Maps each string key of the JSON "data" object to a RoleConfig; the map is mutable.
 */
package com.caldetec.chat.model

import com.google.gson.annotations.SerializedName

data class RoleConfigVo(
    @SerializedName("data")
    val data: MutableMap<String, RoleConfig> = mutableMapOf()
)
