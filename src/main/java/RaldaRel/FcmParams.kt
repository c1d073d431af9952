/*
 * Gson body holding one token under key "fcm_token", default empty.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

data class FcmParams(
    @SerializedName("fcm_token") var mFcmToken: String = ""
)
