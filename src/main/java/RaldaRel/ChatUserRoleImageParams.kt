/*
 * Gson body linking a role ID to an image URL, both defaulting to empty.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

data class ChatUserRoleImageParams(
    @SerializedName("role_id") val roleId: String = "",
    @SerializedName("image_url") val imageUrl: String = ""
)
