package com.bribeza.repository.data.source.local

import com.bribeza.repository.data.response.GramsTransitFeedback
import com.bribeza.repository.data.source.declare.HomeBundleGranularity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class YoloUrlLocalDataSource private constructor() : HomeBundleGranularity {

    companion object {
        /**
         * Volatile plus the second null check under the lock give one shared instance across
         * threads.
         */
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
    override fun timestamp(): Flow<GramsTransitFeedback> {
        // Completes without emitting anything, so collectors receive no values.
        return flow {  }
    }


}
