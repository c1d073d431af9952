/*
 * Gson body holding one token string, serialized under the JSON key ftoken.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

data class FacebookSignParams(
    @SerializedName("ftoken")
    var ftoken: String = ""
)
