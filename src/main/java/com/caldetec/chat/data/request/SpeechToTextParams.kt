/*
 * Request body with one view_url string, built on BaseRequest and empty until set.
 */
package com.caldetec.chat.data.request

import com.google.gson.annotations.SerializedName
import com.bribeza.base.network.BaseRequest

class SpeechToTextParams : BaseRequest() {
    @SerializedName("view_url")
    var viewUrl: String = ""

}
