package com.bribeza.repository.data.source.repository

import com.bribeza.repository.data.source.declare.YoloReportDataSource
import com.bribeza.repository.data.source.local.YoloUrlLocalDataSource
import com.bribeza.repository.data.source.remote.YoloUrlRemoteDataSource
import com.bribeza.repository.data.response.GramsTransitFeedback as UrlResponse
import kotlinx.coroutines.flow.Flow

class HomeBundleGranularity(
    private val remoteDataSource: YoloReportDataSource,
    private val localDataSource: YoloReportDataSource
) : YoloReportDataSource {

    companion object {
        @Volatile
        private var instance: HomeBundleGranularity? = null

        /**
         * With no defaults here, callers must supply both sources, though only the first call's
         * pair is kept.
         */
        fun getInstance(
            remoteYoloReportDataSource: YoloReportDataSource,
            localYoloReportDataSource: YoloReportDataSource
        ): HomeBundleGranularity {
            return instance ?: synchronized(this) {
                instance ?: HomeBundleGranularity(remoteYoloReportDataSource, localYoloReportDataSource).also {
                    instance = it
                }
            }
        }

        /**
         * If getInstance already ran with other sources, that earlier instance is returned
         * instead.
         */
        fun withDefaults(): HomeBundleGranularity {
            return getInstance(
                remoteYoloReportDataSource = YoloUrlRemoteDataSource.getInstance(),
                localYoloReportDataSource = YoloUrlLocalDataSource.getInstance()
            )
        }
    }

    /**
     * Reads go only to remoteDataSource.
     */
    override fun load(): Flow<UrlResponse> {
        return remoteDataSource.load()
    }
}
