/*
 * Holds a photo URL and its state string, both mutable and empty by default, for Gson mapping.
 */
package IxteTec

import com.google.gson.annotations.SerializedName

data class UnionUnknownSubstitute_2 (
    @SerializedName("photo_url")
    var photoUrl : String = "",

    @SerializedName("state")
    var state : String = ""
) {
    override fun toString(): String = "PhotoMessage(photoUrl=$photoUrl, state=$state)"
}
