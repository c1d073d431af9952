/*
 * Gson body carrying text, a locale string and an is_translate flag that defaults to false.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

data class TextTranslateParams(
    @SerializedName("locale")
    var locale: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("is_translate")
    var isTranslate: Boolean = false
)
