package com.caldetec.chat.data.api

import com.caldetec.chat.base.constants.ApiPaths
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

/**
 * The streamed role chat answer: the body is the answer as plain text, read while it arrives.
 */
interface ChatStreamApi {

    @Streaming
    @POST(ApiPaths.CHAT_STREAM)
    fun chatStream(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<ResponseBody>
}
