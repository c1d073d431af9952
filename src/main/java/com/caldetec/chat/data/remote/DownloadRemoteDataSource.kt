package com.caldetec.chat.data.remote

import com.caldetec.chat.data.api.FileDownloadApi
import com.bribeza.http.RetrofitManager
import com.bribeza.repository.http.core.UrlHttpConfig
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * Remote data source for file downloads. The url is absolute, so the client's base URL is not
 * used.
 */
class DownloadRemoteDataSource {

    fun downloadFile(url: String): Flow<ResponseBody> {
        return RetrofitManager
            .create(UrlHttpConfig::class.java)
            .create(FileDownloadApi::class.java)
            .downloadFile(url)
    }

    companion object {
        @Volatile
        private var instance: DownloadRemoteDataSource? = null

        fun getInstance(): DownloadRemoteDataSource =
            instance ?: synchronized(this) {
                instance ?: DownloadRemoteDataSource().also { instance = it }
            }
    }
}
