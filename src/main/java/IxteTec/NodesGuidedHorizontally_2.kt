package IxteTec

import com.caldetec.chat.model.RoleConfig
import com.google.gson.annotations.SerializedName

/**
 * Without a "data" key, data starts as an empty mutable map.
 */
data class NodesGuidedHorizontally_2 (
    @SerializedName("data")
    val data : MutableMap<String, RoleConfig> = mutableMapOf(),
) {
    override fun toString(): String = "RoleConfigVo(data=$data)"
}
