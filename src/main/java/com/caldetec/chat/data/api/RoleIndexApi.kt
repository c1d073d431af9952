/*
 * Reads role data with GET requests whose query parameters come from the caller's map.
 */
package com.caldetec.chat.data.api

import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.IndexQaResponse
import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RoleIndexApi {

    /**
     * Parses into ChatRoleResponse, the same model that ChatApi.postRoleRecommend returns and
     * ChatCache stores.
     */
    @GET("/chat/role/list")
    fun getRoleList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<ChatRoleResponse>>

    @GET("/chat/index_qa")
    fun getIndexQa(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Flow<ApiResponse<IndexQaResponse>>
}
