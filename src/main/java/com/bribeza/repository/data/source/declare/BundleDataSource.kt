package com.bribeza.repository.data.source.declare

import com.bribeza.repository.data.response.TimeStamp
import kotlinx.coroutines.flow.Flow

/**
 * bundle数据来源
 */
interface BundleDataSource {

    /**
     * 请求bundle数据
     */
    fun load(): Flow<TimeStamp>
}
