/*
 * Singleton repository that forwards every AdUnitDataSource call to the source it was built with,
 * through Kotlin class delegation.
 */
package com.telsavio.telsavio.api.source

import com.telsavio.telsavio.api.declare.AdUnitDataSource
import com.telsavio.telsavio.api.remote.RemoteAdUnitDataSource

class AdUnitRepository(private val remoteDataSource: AdUnitDataSource) :
    AdUnitDataSource by remoteDataSource {

    companion object {
        @Volatile
        private var instance: AdUnitRepository? = null

        /**
         * The argument matters only on the first call; later calls return the existing instance
         * and ignore any source passed.
         */
        @JvmOverloads
        fun getInstance(
            remoteDataSource: AdUnitDataSource = RemoteAdUnitDataSource.getInstance()
        ): AdUnitRepository =
            instance ?: synchronized(this) {
                instance ?: AdUnitRepository(remoteDataSource).also { instance = it }
            }
    }

}
