/*
 * Provides one shared CommonDataSource repository for the process, created lazily from a remote
 * source and a local source. Both of its calls hand the work to the remote source and return that
 * source's Flow unchanged.
 */
package com.bribeza.repository.data.source.repository

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.base.installl.bean.InstallParamsRequest
import com.bribeza.repository.data.source.declare.CommonDataSource
import com.bribeza.repository.data.source.local.YoloCommonLocalDataSource
import com.bribeza.repository.data.source.remote.YoloRemoteCommonDataSource
import kotlinx.coroutines.flow.Flow

class BringLazilyYottabytes(
    private val remoteDataSource: CommonDataSource,
    private val localDataSource: CommonDataSource
) : CommonDataSource {

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it on
         * the unlocked fast path.
         */
        @Volatile
        private var instance: BringLazilyYottabytes? = null

        fun getInstance(
            remoteDataSource: CommonDataSource = YoloRemoteCommonDataSource.getInstance(),
            localDataSource: CommonDataSource = YoloCommonLocalDataSource.getInstance()
        ): BringLazilyYottabytes {
            // Only the first call builds the object. Sources passed on any later call are ignored,
            // and that call still returns the original instance.
            return instance ?: synchronized(this) {
                instance ?: BringLazilyYottabytes(remoteDataSource, localDataSource).also { instance = it }
            }
        }

        fun withCommonLocal(): BringLazilyYottabytes {
            return getInstance(
                remoteDataSource = YoloRemoteCommonDataSource.getInstance(),
                localDataSource = YoloCommonLocalDataSource.getInstance()
            )
        }
    }

    override fun hi(): Flow<Unit> {
        return remoteDataSource.hi()
    }

    override fun firstOpen(params: InstallParamsRequest): Flow<InstallCallResponse> {
        return remoteDataSource.firstOpen(params)
    }

}
