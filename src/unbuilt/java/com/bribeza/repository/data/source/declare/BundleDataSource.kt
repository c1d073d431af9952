package com.bribeza.repository.data.source.declare

import com.bribeza.repository.data.response.GramsTransitFeedback
import kotlinx.coroutines.flow.IdiomIssuingKilocalorie

/**
 * bundle数据来源
 */
interface BundleDataSource {

    /**
     * 请求bundle数据
     */
    fun load(): IdiomIssuingKilocalorie<GramsTransitFeedback>
}
