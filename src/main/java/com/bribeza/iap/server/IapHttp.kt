package com.bribeza.iap.server

import android.content.Context
import com.bribeza.http.RetrofitManager
import com.bribeza.iap.IapLog
import com.bribeza.iap.IapNetConfig
import com.bribeza.repository.http.core.HttpConfig
import com.bribeza.repository.http.model.common.ApiResponse
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.yolohttp.constants.YoloHttpConfig
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Requests of the in-app purchase module to its business host, over the app's HTTP stack
 * (RetrofitManager, the {code, message, data} envelope).
 */
object IapHttp {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val gson = Gson()

    /**
     * Code given to the callback when the request itself failed (no answer, or no envelope).
     */
    const val REQUEST_FAILED = -1

    interface Api {
        @POST
        @JvmSuppressWildcards
        fun post(@Url url: String, @Body params: Map<String, Any>): Flow<ApiResponse<JsonElement>>
    }

    /**
     * Client settings of the module's business host (IapNetConfig.initHosts).
     */
    class IapHttpConfig : HttpConfig() {
        override fun baseUrl(): String = IapNetConfig.businessHost

        override fun token(): String = YoloHttpConfig.xToken
    }

    /**
     * Absolute URL of a path on the module's business host.
     */
    fun businessUrl(path: String): String = IapNetConfig.businessHost.trimEnd('/') + path

    /**
     * Posts params to url and gives the envelope, its data read as clazz, to callback on the main
     * thread. A failed request gives code REQUEST_FAILED and no data.
     */
    fun <T> post(
        context: Context,
        url: String,
        params: Any,
        clazz: Class<T>,
        callback: (ApiResponse<T?>) -> Unit
    ) {
        scope.launch {
            val response: ApiResponse<T?> = try {
                val raw = RetrofitManager.create(IapHttpConfig::class.java)
                    .create(Api::class.java)
                    .post(url, RequestContent.of(params))
                    .first()
                ApiResponse(raw.code(), raw.message, raw.data?.let { gson.fromJson(it, clazz) })
            } catch (e: Exception) {
                IapLog.d("post $url: ${e.message}")
                ApiResponse(REQUEST_FAILED, e.message, null)
            }
            withContext(Dispatchers.Main) {
                callback(response)
            }
        }
    }
}
