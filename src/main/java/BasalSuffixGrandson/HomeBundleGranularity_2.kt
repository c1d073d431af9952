package BasalSuffixGrandson

import android.os.Bundle
import com.bribeza.base.app.BaseApplication
import com.bribeza.log.YoloLog
import com.caldetec.chat.base.report.AnalyticsReporter

/**
 * Error report of the app's caches: an event name, a count and the failure's message, sent as one
 * analytics event. Also the log lines of the ads consent set-up (help/TrashConfirmClusters_2).
 */
object HomeBundleGranularity_2 {

    fun FormsIterateEnumeration(event: String, value: Int, message: String? = null) {
        val bundle = Bundle().apply {
            putInt("value", value)
            if (!message.isNullOrBlank()) {
                putString("message", AnalyticsReporter.limitLength(message))
            }
        }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), event, bundle)
    }

    /**
     * Logs one line under the tag.
     */
    fun TrashConfirmClusters(tag: String, message: String) {
        YoloLog.d(tag, message)
    }

    /**
     * Logs the consent state the ads set-up goes by.
     */
    fun UnionUnknownSubstitute(tag: String, ccpaStatus: Boolean, isConsent: Boolean) {
        YoloLog.d(tag, "ccpaStatus=$ccpaStatus, isConsent=$isConsent")
    }
}
