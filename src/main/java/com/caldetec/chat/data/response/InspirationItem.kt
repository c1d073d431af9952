/*
 * Describes one inspiration entry read by Gson: texts for name, subtitle, system, description,
 * image and field_2, plus an integer list and a weight. Defaults leave missing keys as empty
 * strings, an empty list or zero.
 */
package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InspirationItem(
    @SerializedName("inspiration_name")
    val inspirationName: String = "",
    @SerializedName("inspiration_subtitle")
    val inspiration_subtitle: String = "",
    @SerializedName("inspiration_system")
    val inspiration_system: String = "",
    @SerializedName("inspiration_description")
    val inspiration_description: String = "",
    @SerializedName("inspiration_image")
    val inspiration_image: String = "",
    @SerializedName("field_2")
    val field_2: String = "",
    @SerializedName("inspiration_numbers")
    val numbers: MutableList<Int> = mutableListOf(),
    @SerializedName("weight")
    val weight: Int = 0,
) : Serializable {
    /**
     * Prints all eight properties under their Kotlin names, so inspirationName and numbers differ
     * from their JSON keys.
     */
    override fun toString(): String {
        return "InspirationItem(inspirationName=$inspirationName" +
                ", inspiration_subtitle=$inspiration_subtitle" +
                ", inspiration_system=$inspiration_system" +
                ", inspiration_description=$inspiration_description" +
                ", inspiration_image=$inspiration_image" +
                ", field_2=$field_2" +
                ", numbers=$numbers" +
                ", weight=$weight" +
                ")"
    }
}
