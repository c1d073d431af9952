package BasalSuffixGrandson

import android.os.Bundle
import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.base.report.AnalyticsReporter

/**
 * Error report of the app's caches: an event name, a count and the failure's message, sent as one
 * analytics event.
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
}
