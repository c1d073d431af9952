/*
 * Gson body carrying one locale string under key "locale", default empty.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

data class ChatLocaleUpdateParams(@SerializedName("locale") var locale: String = "")
