/*
 * Gson request body with one integer JSON field, pronoun, defaulting to zero.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

data class ChatUpdatePronounParam(
    @SerializedName("pronoun")
    var pronoun: Int = 0
)
