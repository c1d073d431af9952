/*
 * Requests an upload URL for a QR code by posting a map body; the reply uses the same
 * UploadUrlResponse model as the speech upload endpoint in ChatApi.
 */
package com.caldetec.chat.data.api

import com.caldetec.chat.data.response.UploadUrlResponse
import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

interface QrcodeUploadApi {
    @POST("/gcs/qrcode/upload/url")
    fun getQrcodeUploadUrl(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<UploadUrlResponse>>
}
