/*
 * Posts a map body to /vip/status and reads the reply as VipStatusResponse from the in-app
 * purchase server package.
 */
package com.caldetec.chat.data.api

import com.bribeza.iap.server.response.VipStatusResponse
import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

interface VipStatusApi {
    @POST("/vip/status")
    fun postVipStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<VipStatusResponse>>
}
