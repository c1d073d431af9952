/*
 * Returns the VIP status Flow straight from its remote data source, through one shared, lazily
 * built instance.
 */
package com.caldetec.chat.data.repository

import com.caldetec.chat.data.remote.VipStatusRemoteDataSource
import com.bribeza.iap.server.response.VipStatusResponse
import kotlinx.coroutines.flow.Flow

/**
 * VIP 状态仓库
 */
class VipStatusRepository(private val remoteDataSource: VipStatusRemoteDataSource) {

    fun getVipStatus(): Flow<VipStatusResponse> = remoteDataSource.fetchVipStatus()

    companion object {
        // @Volatile lets threads see the published instance without taking the lock.
        @Volatile
        private var instance: VipStatusRepository? = null

        fun getInstance(
            remoteDataSource: VipStatusRemoteDataSource = VipStatusRemoteDataSource.getInstance()
        ): VipStatusRepository =
            instance ?: synchronized(this) {
                // Once it is set, the instance keeps its first data source.
                instance ?: VipStatusRepository(remoteDataSource).also { instance = it }
            }
    }
}
