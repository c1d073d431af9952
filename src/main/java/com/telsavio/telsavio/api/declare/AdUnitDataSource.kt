/*
 * Contract for fetching the general config and the ad unit config, each as a Flow of unwrapped
 * responses.
 */
package com.telsavio.telsavio.api.declare

import com.telsavio.telsavio.cloud.bean.AdCloudResponse
import com.telsavio.telsavio.cloud.bean.CfgResponse
import kotlinx.coroutines.flow.Flow

interface AdUnitDataSource {

    fun getCfg(): Flow<CfgResponse>

    fun getAdUnitCfg(): Flow<AdCloudResponse>

}
