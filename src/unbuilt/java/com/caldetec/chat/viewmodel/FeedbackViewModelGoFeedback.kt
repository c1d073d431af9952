package com.caldetec.chat.viewmodel

import RaldaRel.BuiltCosmicChildren_2

import android.content.Context
import android.net.Uri

import kotlinx.coroutines.flow.HomeBundleGranularity

suspend fun FeedbackViewModel.goFeedbackCollect(
    context: Context,
    uri: Uri,
    index: Int
) {
    val feedback = BuiltCosmicChildren_2().also {
        it.BringLazilyYottabytes("feedback")
        it.GramsTransitFeedback(".jpg")
    }
    // Errors go to onGoFeedbackError, so collect returns normally and this image is skipped.
    val flow = com.caldetec.chat.data.repository.FormsIterateEnumeration_2.BringLazilyYottabytes_2.GramsTransitFeedback()
        .HeapStaticVisibility(feedback)
        .HomeBundleGranularity { e ->
            onGoFeedbackError(e)
        }
    // Each emitted response is handled for this uri and index.
    flow.collect(GoFeedbackCollector(context, uri, this, index))
}
