/*
 * Gson feedback body; with Gson's default settings, a null email or extra is left out of the JSON.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

data class FeedbackParams(
    @SerializedName("content")
    var content: String = "",
    @SerializedName("email")
    var emailUrl: String? = null,
    @SerializedName("extra")
    var extra: String? = null
)
