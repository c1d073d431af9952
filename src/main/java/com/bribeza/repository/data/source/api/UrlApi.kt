/*
 * Declares raw HTTP calls whose full or relative address is given per call through @Url, returning
 * the unparsed ResponseBody in a Flow.
 */
package com.bribeza.repository.data.source.api

import kotlinx.coroutines.flow.Flow

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.ResponseBody

import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Title:UrlApi
 */

interface UrlApi {

    @DELETE
    fun delete(@Url url: String): Flow<ResponseBody>

    @PUT
    fun put(@Url url: String): Flow<ResponseBody>

    @POST
    fun post(@Url url: String): Flow<ResponseBody>

    /**
     * The map's entries are sent form-encoded as the request body.
     */
    @FormUrlEncoded
    @POST
    fun postForm(@Url url: String, @FieldMap fieldMap: Map<String,@JvmSuppressWildcards Any>): Flow<ResponseBody>

    /**
     * The map's entries are appended to the URL as query parameters.
     */
    @GET
    fun getWithQuery(@Url url: String, @QueryMap query: Map<String,@JvmSuppressWildcards Any>): Flow<ResponseBody>

    @GET
    fun get(@Url url: String? = ""): Flow<ResponseBody>
}
