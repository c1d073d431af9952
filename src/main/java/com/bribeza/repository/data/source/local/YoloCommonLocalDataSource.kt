/*
 * Serves as a lazily created, process-wide CommonDataSource whose hi and firstOpen flows complete
 * as soon as they are collected, and which callers reach only through getInstance.
 */
package com.bribeza.repository.data.source.local

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.base.installl.bean.InstallParamsRequest
import com.bribeza.repository.data.source.declare.CommonDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * <pre>
 * Yolo数据公用本地数据源, 不发出任何数据
 * </pre>
 */
class YoloCommonLocalDataSource private constructor(): CommonDataSource {

    override fun hi(): Flow<Unit> {
        return flow {  }
    }

    override fun firstOpen(params: InstallParamsRequest): Flow<InstallCallResponse> {
        return flow {   }
    }

    companion object{
        /**
         * Volatile lets the unlocked read in getInstance see an instance that another thread has
         * already stored.
         */
        @Volatile
        private var instance: YoloCommonLocalDataSource? = null
        fun getInstance(): YoloCommonLocalDataSource {
            // The check is repeated inside the lock, so two threads that both saw null still
            // create only one instance.
            return instance ?: synchronized(this) {
                instance ?: YoloCommonLocalDataSource().also {
                    instance = it
                }
            }
        }
    }
}
