/*
 * Provides one shared YoloDataSource repository, created lazily from a remote source and a local
 * source using double-checked locking. Each of its five calls forwards to the remote source and
 * returns that Flow as it is. So the whitelist, install, visitor sign-in, app-enable and usage
 * requests all yield remote results.
 */
package com.bribeza.repository.data.source.repository

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.base.installl.bean.InstallParamsRequest
import com.bribeza.repository.data.response.AuthResponse
import com.bribeza.repository.data.source.declare.YoloDataSource
import com.bribeza.repository.data.source.local.YoloLocalDataSource
import com.bribeza.repository.data.source.remote.YoloRemoteDataSource
import com.bribeza.repository.data.response.RegionsLimitBean
import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow

class GramsTransitFeedback(
    private val remoteDataSource: YoloDataSource,
    private val localDataSource: YoloDataSource
) : YoloDataSource {

    companion object {
        @Volatile
        private var instance: GramsTransitFeedback? = null

        fun getInstance(
            remoteDataSource: YoloDataSource = YoloRemoteDataSource.getInstance(),
            localDataSource: YoloDataSource = YoloLocalDataSource.getInstance()
        ): GramsTransitFeedback {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances. Whichever thread enters first wins, and its sources stay for
            // the life of the process.
            return instance ?: synchronized(this) {
                instance ?: GramsTransitFeedback(remoteDataSource, localDataSource).also { instance = it }
            }
        }

        /**
         * Passes the same sources as the defaults, so it behaves like getInstance() called with no
         * arguments.
         */
        fun withDefaults(): GramsTransitFeedback {
            return getInstance(
                remoteDataSource = YoloRemoteDataSource.getInstance(),
                localDataSource = YoloLocalDataSource.getInstance()
            )
        }
    }

    override fun goddoBlockWhiteList(): Flow<Unit> {
        return remoteDataSource.goddoBlockWhiteList()
    }

    override fun installCall(params: InstallParamsRequest): Flow<InstallCallResponse> {
        return remoteDataSource.installCall(params)
    }

    override fun signByVisitor(): Flow<AuthResponse> {
        return remoteDataSource.signByVisitor()
    }

    override fun isAppEnable(): Flow<ApiResponse<RegionsLimitBean>> {
        return remoteDataSource.isAppEnable()
    }

    override fun usageUser(): Flow<ApiResponse<Any>> {
        return remoteDataSource.usageUser()
    }
}
