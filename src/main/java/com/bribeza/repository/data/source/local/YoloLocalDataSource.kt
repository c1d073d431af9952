/*
 * Supplies one shared YoloDataSource whose every operation returns a flow that completes without
 * emitting. The private constructor leaves getInstance as the only way to obtain it, so collectors
 * of these flows finish at once without receiving data.
 */
package com.bribeza.repository.data.source.local

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.base.installl.bean.InstallParamsRequest
import com.bribeza.repository.data.response.AuthResponse
import com.bribeza.repository.data.response.RegionsLimitBean
import com.bribeza.repository.data.source.declare.YoloDataSource
import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 本地源
 */
class YoloLocalDataSource private constructor() : YoloDataSource {

    companion object {
        /**
         * Volatile makes a fully constructed instance visible to threads that read it outside the
         * lock.
         */
        @Volatile
        private var instance: YoloLocalDataSource? = null

        fun getInstance(): YoloLocalDataSource {
            if (instance == null) {
                synchronized(this) {
                    // Checked again under the lock so two threads that both saw null create only
                    // one instance.
                    if (instance == null) {
                        instance = YoloLocalDataSource()
                    }
                }
            }
            return instance!!
        }
    }

    override fun goddoBlockWhiteList(): Flow<Unit> {
        return flow {  }
    }

    override fun installCall(params: InstallParamsRequest): Flow<InstallCallResponse> {
        return flow {  }
    }

    override fun signByVisitor(): Flow<AuthResponse> {
        return flow {  }
    }

    override fun isAppEnable(): Flow<ApiResponse<RegionsLimitBean>> {
        return flow {  }
    }

    override fun usageUser(): Flow<ApiResponse<Any>> {
        return flow {  }
    }

}
