/*
 * Sends a visibility update built from FcmParams to the server through MiscRemoteSource and
 * returns its Flow<Unit>, from one shared repository instance.
 */
package com.caldetec.chat.data.repository

import com.caldetec.chat.data.remote.MiscRemoteSource
import com.caldetec.chat.data.request.FcmParams
import kotlinx.coroutines.flow.Flow

class StaticVisibilityRepository(
    private val remoteDataSource: MiscRemoteSource
) {

    fun updateVisibility(param: FcmParams): Flow<Unit> =
        remoteDataSource.submitVisibility(param)

    companion object {
        @Volatile
        private var instance: StaticVisibilityRepository? = null

        // Later calls ignore their argument and return the instance built on the first call.
        @JvmOverloads
        fun getInstance(
            remoteDataSource: MiscRemoteSource = MiscRemoteSource.getInstance()
        ): StaticVisibilityRepository =
            instance ?: synchronized(this) {
                instance ?: StaticVisibilityRepository(remoteDataSource).also { instance = it }
            }
    }
}
