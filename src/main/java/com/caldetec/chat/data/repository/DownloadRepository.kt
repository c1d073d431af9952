/*
 * Downloads a file by URL through DownloadRemoteDataSource and returns its body as a Flow of
 * ResponseBody, from one shared repository instance.
 */
package com.caldetec.chat.data.repository

import com.caldetec.chat.data.remote.DownloadRemoteDataSource
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * Repository for download operations.
 */
class DownloadRepository(
    private val remoteDataSource: DownloadRemoteDataSource
) {

    fun download(url: String): Flow<ResponseBody> =
        remoteDataSource.downloadFile(url)

    companion object {
        @Volatile
        private var instance: DownloadRepository? = null

        // Only the first call's data source is used. Later calls return the existing repository
        // whatever argument they pass.
        @JvmOverloads
        fun getInstance(
            remoteDataSource: DownloadRemoteDataSource =
                DownloadRemoteDataSource.getInstance()
        ): DownloadRepository =
            instance ?: synchronized(this) {
                instance ?: DownloadRepository(remoteDataSource).also { instance = it }
            }
    }
}
