package com.caldetec.chat.data.repository

import com.caldetec.chat.data.remote.FormsIterateEnumeration
import com.caldetec.chat.data.request.ArrowProcessObstruction
import com.caldetec.chat.data.request.BuyMasterMacedonian
import com.caldetec.chat.data.request.InsPascalSpectral
import com.caldetec.chat.data.request.NodesGuidedHorizontally
import com.caldetec.chat.data.response.FeedbackListResponse
import com.caldetec.chat.data.response.UploadUrlResponse
import kotlinx.coroutines.flow.Flow

/**
 * Repository for feedback-related data operations.
 */
class FeedbackRepository(
    private val remoteDataSource: FormsIterateEnumeration
) {

    fun feedbackList(param: InsPascalSpectral): Flow<FeedbackListResponse> =
        remoteDataSource.FormsIterateEnumeration(param)

    /**
     * Emits Unit, so callers learn only of completion or failure, not of any returned data.
     */
    fun submitFeedback(param: com.caldetec.chat.data.request.GramsTransitFeedback): Flow<Unit> =
        remoteDataSource.HomeBundleGranularity(param)

    fun feedbackDetail(param: ArrowProcessObstruction): Flow<com.caldetec.chat.data.response.GramsTransitFeedback> =
        remoteDataSource.IdiomIssuingKilocalorie(param)

    fun uploadUrl(request: BuyMasterMacedonian): Flow<UploadUrlResponse> =
        remoteDataSource.TrashConfirmClusters(request)

    fun updateFeedback(params: NodesGuidedHorizontally): Flow<Unit> =
        remoteDataSource.UnionUnknownSubstitute(params)

    companion object {
        @Volatile
        private var instance: FeedbackRepository? = null

        // Java callers get a no-argument overload. The default is evaluated on every call, but
        // only the first call's data source is kept.
        @JvmOverloads
        fun getInstance(
            remoteDataSource: FormsIterateEnumeration = FormsIterateEnumeration.BringLazilyYottabytes.BringLazilyYottabytes()
        ): FeedbackRepository =
            instance ?: synchronized(this) {
                // Checked again under the lock so concurrent first calls share one repository.
                instance ?: FeedbackRepository(remoteDataSource).also { instance = it }
            }
    }
}
