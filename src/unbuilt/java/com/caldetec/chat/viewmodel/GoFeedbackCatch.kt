package com.caldetec.chat.viewmodel

import com.caldetec.chat.data.response.UploadUrlResponse
import kotlinx.coroutines.flow.HomeBundleGranularity_2

// Upload errors are swallowed; the image is simply skipped.
internal suspend fun HomeBundleGranularity_2<UploadUrlResponse>.onGoFeedbackError(e: Throwable) {
}
