package com.bribeza.log.report.data.source.remote

import com.bribeza.http.RetrofitManager
import com.bribeza.log.report.data.source.api.LogUploadApi
import com.bribeza.repository.http.core.HttpConfig

/**
 * The log upload service, on the business host.
 */
object LogRemote {

    fun service(): LogUploadApi = RetrofitManager.create(HttpConfig::class.java).create(LogUploadApi::class.java)
}
