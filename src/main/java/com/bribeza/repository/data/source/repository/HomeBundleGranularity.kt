/*
 * Holds one lazily created BundleDataSource repository, whose load call returns the remote
 * source's TimeStamp flow unchanged.
 */
package com.bribeza.repository.data.source.repository

import com.bribeza.repository.data.source.declare.BundleDataSource
import com.bribeza.repository.data.source.local.YoloUrlLocalDataSource
import com.bribeza.repository.data.source.remote.YoloUrlRemoteDataSource
import com.bribeza.repository.data.response.TimeStamp
import kotlinx.coroutines.flow.Flow

class HomeBundleGranularity(
    private val remoteDataSource: BundleDataSource,
    private val localDataSource: BundleDataSource
) : BundleDataSource {

    companion object {
        @Volatile
        private var instance: HomeBundleGranularity? = null

        /**
         * Has no default sources, so the first caller must supply both. A later call with
         * different sources still gets the first instance.
         */
        fun getInstance(
            remoteBundleDataSource: BundleDataSource,
            localBundleDataSource: BundleDataSource
        ): HomeBundleGranularity {
            return instance ?: synchronized(this) {
                instance ?: HomeBundleGranularity(remoteBundleDataSource, localBundleDataSource).also {
                    instance = it
                }
            }
        }

        /**
         * Supplies the YoloUrl remote and local sources to getInstance, so callers can obtain the
         * repository without choosing sources themselves.
         */
        fun withDefaults(): HomeBundleGranularity {
            return getInstance(
                remoteBundleDataSource = YoloUrlRemoteDataSource.getInstance(),
                localBundleDataSource = YoloUrlLocalDataSource.getInstance()
            )
        }
    }

    override fun load(): Flow<TimeStamp> {
        return remoteDataSource.load()
    }
}
