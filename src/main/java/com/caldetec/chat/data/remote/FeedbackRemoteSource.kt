/*
 * Wraps the feedback endpoints as Flow-returning functions behind a double-checked singleton, the
 * same pattern the other remote sources here use. Listing, submitting, reporting and unread-status
 * calls go through FeedbackApi, while requests for an upload URL go through QrcodeUploadApi. Both
 * interfaces are built from the same HttpConfig client. Submissions and reports return Flow<Unit>
 * via toFlow, and the other calls return typed responses via requestFlow.
 */
package com.caldetec.chat.data.remote

import com.caldetec.chat.data.api.FeedbackApi
import com.caldetec.chat.data.api.QrcodeUploadApi
import com.caldetec.chat.data.request.AddFeedbackParams
import com.caldetec.chat.data.request.FeedbackListParams
import com.caldetec.chat.data.request.FeedbackParams
import com.caldetec.chat.data.request.FeedbackStatusParams
import com.caldetec.chat.data.request.ObtainUrlParams
import com.caldetec.chat.data.response.FeedbackListResponse
import com.caldetec.chat.data.response.FeedbackUnreadResponse
import com.caldetec.chat.data.response.UploadUrlResponse
import com.bribeza.http.RetrofitManager
import com.bribeza.repository.http.core.HttpConfig
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.util.requestFlow
import com.bribeza.repository.http.util.toFlow
import kotlinx.coroutines.flow.Flow

/**
 * Remote data source for Feedback module APIs.
 */
class FeedbackRemoteSource {

    companion object {
        @Volatile
        private var instance: FeedbackRemoteSource? = null

        fun getInstance(): FeedbackRemoteSource {
            return instance ?: synchronized(this) {
                // The second null check under the lock keeps concurrent first callers from
                // creating two instances.
                instance ?: FeedbackRemoteSource().also { instance = it }
            }
        }
    }

    // Resolved from the HTTP client on every access
    private val api: FeedbackApi
        get() = RetrofitManager
            .create(HttpConfig::class.java)
            .create(FeedbackApi::class.java)

    // Upload URLs come from a separate API interface
    private val uploadApi: QrcodeUploadApi
        get() = RetrofitManager
            .create(HttpConfig::class.java)
            .create(QrcodeUploadApi::class.java)

    fun fetchFeedbackList(param: FeedbackListParams): Flow<FeedbackListResponse> {
        return api.postQaList(RequestContent.of(param)).requestFlow()
    }

    /**
     * This sends AddFeedbackParams to postQa, separate from reportFeedback below, which sends
     * FeedbackParams to postFeedback. Neither returns a response body.
     */
    fun submitFeedback(param: AddFeedbackParams): Flow<Unit> {
        return api.postQa(RequestContent.of(param)).toFlow()
    }

    fun reportFeedback(params: FeedbackParams): Flow<Unit> {
        return api.postFeedback(RequestContent.of(params)).toFlow()
    }

    /**
     * Returns the same UploadUrlResponse type as ChatRemoteSource.fetchUploadUrl, but gets it from
     * QrcodeUploadApi using ObtainUrlParams.
     */
    fun uploadFeedbackUrl(request: ObtainUrlParams): Flow<UploadUrlResponse> {
        return uploadApi.getQrcodeUploadUrl(RequestContent.of(request)).requestFlow()
    }

    fun fetchFeedback(param: FeedbackStatusParams): Flow<FeedbackUnreadResponse> {
        return api.postQaUnread(RequestContent.of(param)).requestFlow()
    }
}
