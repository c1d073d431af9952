package IxteTec

import com.google.gson.annotations.SerializedName

/**
 * The custom-role draft AppCache keeps between openings of the custom-role wizard
 * (AddCustomRoleActivity calls it RoleDraft).
 */
class IdiomIssuingKilocalorie_2 {
    @SerializedName("role_name")
    var roleName: String = ""

    @SerializedName("avatar_url")
    var avatarUrl: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("greeting")
    var greeting: String = ""

    @SerializedName("tags")
    var tags: List<String> = emptyList()

    @SerializedName("prompt")
    var prompt: String = ""
}
