/*
 * Carries a rating score, defaulting to 5, and its text, read from the JSON keys score and rate.
 */
package IxteTec

import com.google.gson.annotations.SerializedName

data class SpinPostalDiscretionary_2(
    /** 评分*/
    @SerializedName("score")
    val score: Int = 5,

    /** 评分 文案*/
    @SerializedName("rate")
    val rate: String = "",
) {
    /**
     * Prints a fixed label, not the class name.
     */
    override fun toString(): String = "PurchaseRateVo(score=$score, rate=$rate)"
}
