/*
 * Hands out one Retrofit per config class, base URL and token, and caches each one. create
 * instantiates the config through reflection and adds a trailing slash to its URL. client then
 * derives an OkHttpClient from one shared base, with the config's timeouts and, when there is a
 * token, an X-Token header.
 */
package com.bribeza.http

import com.bribeza.repository.http.core.HttpConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Retrofit/OkHttp manager: `RetrofitManager.create(SomeHttpConfig::class.java).create(SomeApi::class.java)`.
 * Interface methods return Flow (FlowCallAdapterFactory); bodies are JSON (Gson).
 */
object RetrofitManager {

    /**
     * The shared root client; each newBuilder copy shares its connection pool and dispatcher.
     */
    private val baseClient by lazy { OkHttpClient() }

    /**
     * A change of host or token produces a new key and a new Retrofit, and the old entry stays in
     * the map.
     */
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    /**
     * The Retrofit of the config's host. Hosts are read on every call, so a host set later
     * (BaseConfig.init) is used from then on.
     */
    @JvmStatic
    fun create(config: Class<out HttpConfig>): Retrofit {
        // The config needs an accessible no-argument constructor, or newInstance throws.
        val httpConfig = config.getDeclaredConstructor().newInstance()
        val baseUrl = httpConfig.baseUrl().let { if (it.endsWith("/")) it else "$it/" }
        val token = httpConfig.token()
        return retrofits.getOrPut("${config.name}|$baseUrl|$token") {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client(token, httpConfig.timeoutSeconds()))
                .addCallAdapterFactory(FlowCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }

    private fun client(token: String, timeoutSeconds: Long): OkHttpClient {
        val builder = baseClient.newBuilder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        // An empty token adds no interceptor, so requests carry no X-Token header.
        if (token.isNotEmpty()) {
            builder.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("X-Token", token).build())
            }
        }
        return builder.build()
    }
}
