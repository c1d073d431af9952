/*
 * Gson body listing role IDs as a JSON array under role_ids.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

data class SyncCustomRoleParams(
    @SerializedName("role_ids")
    var roleIds: MutableList<String> = mutableListOf()
)
