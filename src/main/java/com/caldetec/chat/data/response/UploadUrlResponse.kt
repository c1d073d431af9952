package com.caldetec.chat.data.response

import com.google.gson.annotations.SerializedName

/**
 * A signed upload URL: the file is PUT to upload_url, and view_url is where it can be read
 * afterwards (the URL sent on to speech to text or feedback).
 */
data class UploadUrlResponse(
    @SerializedName("upload_url")
    var upload_url: String = "",
    @SerializedName("view_url")
    var view_url: String = ""
)
