/*
 * Declares two Retrofit GET endpoints; each takes its query parameters from a map and returns a
 * Flow of ApiResponse-wrapped results.
 */
package com.telsavio.telsavio.api

import com.telsavio.telsavio.cloud.bean.AdCloudResponse
import com.telsavio.telsavio.cloud.bean.CfgResponse
import com.bribeza.repository.http.model.common.ApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AdUnitApi {

    @GET("/cfg")
    @JvmSuppressWildcards
    fun getCfg(@QueryMap params: Map<String, Any>): Flow<ApiResponse<CfgResponse>>

    @GET("/api/ad_unit/cfg")
    @JvmSuppressWildcards
    fun getAdUnitCfg(@QueryMap params: Map<String, Any>): Flow<ApiResponse<AdCloudResponse>>

}
