package com.bribeza.repository.data.source.declare

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.base.installl.bean.InstallParamsRequest
import com.bribeza.repository.data.response.AuthResponse
import com.bribeza.repository.data.response.RegionsLimitBean
import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow

/**
 * 远端数据接口
 */
interface RemoteDataSource {
    /**
     * hi接口
     */
    fun hi(): Flow<Unit>

    /**
     * Install接口
     */
    fun install(request: InstallParamsRequest): Flow<InstallCallResponse>

    /**
     * 认证接口
     */
    fun auth(): Flow<AuthResponse>

    /**
     * bundle接口
     */
    fun bundles(): Flow<ApiResponse<RegionsLimitBean>>

    /**
     * fetchAll接口
     */
    fun fetchAll(): Flow<ApiResponse<Any>>

}
