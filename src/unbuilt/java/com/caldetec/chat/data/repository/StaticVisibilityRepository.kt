package com.caldetec.chat.data.repository

import com.caldetec.chat.data.remote.HomeBundleGranularity
import com.caldetec.chat.data.request.HeapStaticVisibility
import kotlinx.coroutines.flow.Flow

class StaticVisibilityRepository(
    private val remoteDataSource: HomeBundleGranularity
) {

    /**
     * Emits Unit only, so callers learn of success or failure but get no data back.
     */
    fun updateVisibility(param: HeapStaticVisibility): Flow<Unit> =
        remoteDataSource.HomeBundleGranularity(param)

    companion object {
        @Volatile
        private var instance: StaticVisibilityRepository? = null

        // Once an instance exists, any data source passed here is ignored and the first caller's
        // choice stays.
        @JvmOverloads
        fun getInstance(
            remoteDataSource: HomeBundleGranularity = HomeBundleGranularity.BringLazilyYottabytes.BringLazilyYottabytes()
        ): StaticVisibilityRepository =
            instance ?: synchronized(this) {
                instance ?: StaticVisibilityRepository(remoteDataSource).also { instance = it }
            }
    }
}
