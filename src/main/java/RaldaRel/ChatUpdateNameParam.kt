/*
 * Gson request body with one JSON field, name, defaulting to an empty string.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

data class ChatUpdateNameParam(
    @SerializedName("name")
    var name: String = ""
)
