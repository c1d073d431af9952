/*
 * Maps string keys to InsPascalSpectral_2 entries read from the JSON key data, starting empty.
 */
package IxteTec

import com.google.gson.annotations.SerializedName

data class NodesGuidedHorizontally_2 (
    @SerializedName("data")
    val data : MutableMap<String, InsPascalSpectral_2> = mutableMapOf(),
) {
    override fun toString(): String = "RoleConfigVo(data=$data)"
}
