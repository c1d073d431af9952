/*
 * Hands out the inspiration list Flow straight from the remote data source, and shares one lazily
 * built instance.
 */
package com.caldetec.chat.data.repository

import com.caldetec.chat.data.remote.InspirationRemoteDataSource
import com.caldetec.chat.data.response.InspirationListResponse
import kotlinx.coroutines.flow.Flow

/**
 * 灵感列表仓库
 */
class InspirationRepository(private val remoteDataSource: InspirationRemoteDataSource) {

    fun getInspirationList(): Flow<InspirationListResponse> =
        remoteDataSource.fetchInspirationList()

    companion object {
        @Volatile
        private var instance: InspirationRepository? = null

        fun getInstance(
            remoteDataSource: InspirationRemoteDataSource = InspirationRemoteDataSource.getInstance()
        ): InspirationRepository =
            instance ?: synchronized(this) {
                // This is checked again under the lock so that racing callers build only one
                // instance; later remoteDataSource arguments are ignored.
                instance ?: InspirationRepository(remoteDataSource).also { instance = it }
            }
    }
}
