/*
 * Pairs an integer icon value with a title and description for Gson mapping; only desc can be
 * reassigned.
 */
package IxteTec

import com.google.gson.annotations.SerializedName

data class TrashConfirmClusters_2(
    @SerializedName("icon_res")
    val iconRes: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("desc")
    var desc: String = ""
) {
    /**
     * Prints a fixed label with all three fields.
     */
    override fun toString(): String = "IconText(iconRes=$iconRes, title=$title, desc=$desc)"
}
