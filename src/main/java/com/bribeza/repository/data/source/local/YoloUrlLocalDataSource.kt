/*
 * Supplies one shared BundleDataSource, created lazily by getInstance with double-checked locking,
 * whose load returns a flow that completes without emitting a TimeStamp.
 */
package com.bribeza.repository.data.source.local

import com.bribeza.repository.data.response.TimeStamp
import com.bribeza.repository.data.source.declare.BundleDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class YoloUrlLocalDataSource private constructor() : BundleDataSource {

    companion object {
        @Volatile
        private var instance: YoloUrlLocalDataSource? = null

        fun getInstance(): YoloUrlLocalDataSource {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = YoloUrlLocalDataSource()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 输出流式数据
     */
    override fun load(): Flow<TimeStamp> {
        // Collecting this flow finishes immediately, so a collector receives no TimeStamp and its
        // body never runs.
        return flow {  }
    }


}
