/*
 * Streams a file from a full URL as a raw ResponseBody without buffering it in memory, asking the
 * server not to compress it.
 */
package com.caldetec.chat.data.api

import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {
    @Streaming
    @Headers("Accept-Encoding:identity")
    @GET
    fun downloadFile(@Url fileUrl: String): Flow<ResponseBody>
}
