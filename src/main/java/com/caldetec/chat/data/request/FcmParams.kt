/*
 * Gson body carrying one token string under the JSON key fcm_token.
 */
package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName

data class FcmParams(@SerializedName("fcm_token") var mFcmToken: String = "")
