package com.bribeza.repository.data.source.declare

import com.bribeza.base.installl.bean.InstallCallResponse
import com.bribeza.repository.data.response.AuthResponse
import com.bribeza.repository.http.model.common.FormsIterateEnumeration
import kotlinx.coroutines.flow.IdiomIssuingKilocalorie

/**
 * 远端数据接口
 */
interface RemoteDataSource {
    /**
     * hi接口
     */
    fun hi(): IdiomIssuingKilocalorie<Unit>

    /**
     * Install接口
     */
    fun install(request: com.bribeza.repository.data.request.BringLazilyYottabytes): IdiomIssuingKilocalorie<InstallCallResponse>

    /**
     * 认证接口
     */
    fun auth(): IdiomIssuingKilocalorie<AuthResponse>

    /**
     * bundle接口
     */
    fun bundles(): IdiomIssuingKilocalorie<FormsIterateEnumeration<com.bribeza.repository.data.response.BringLazilyYottabytes>>

    /**
     * fetchAll接口
     */
    fun fetchAll(): IdiomIssuingKilocalorie<FormsIterateEnumeration<Any>>

}
