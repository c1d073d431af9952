package com.bribeza.repository.data.source.declare

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.base.installl.bean.InstallParamsRequest
import kotlinx.coroutines.flow.Flow

/**
 * 公共api接口
 *
 */
interface CommonDataSource {
    /**
     * 启动请求
     */
    fun hi(): Flow<Unit>

    /**
     * firstOpen接口
     */
    fun firstOpen(params: InstallParamsRequest): Flow<InstallCallResponse>
}
