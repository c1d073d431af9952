package com.bribeza.repository.data.source.declare

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.base.installl.bean.InstallParamsRequest
import com.bribeza.repository.data.response.AuthResponse
import com.bribeza.repository.data.response.RegionsLimitBean
import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow

/**
 * Business-host calls of the Yolo backend.
 */
interface YoloDataSource {

    fun goddoBlockWhiteList(): Flow<Unit>

    fun installCall(params: InstallParamsRequest): Flow<InstallCallResponse>

    fun signByVisitor(): Flow<AuthResponse>

    /**
     * The whole envelope, so the caller can read its code.
     */
    fun isAppEnable(): Flow<ApiResponse<RegionsLimitBean>>

    fun usageUser(): Flow<ApiResponse<Any>>
}
