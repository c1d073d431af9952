package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

/**
 * Sends "ud_record_info" events of voice input: record_type ("video" for the record panel, "chat"
 * for a voice row of the list), record_action (10 start, 11 recorded, 12 too short, 13 cancelled,
 * 20/21 played), and where known the length, file size and source.
 */
object RecordInfoReport {
    fun report(recordType: String, recordAction: Int, recordDuration: Int = 0, recordSize: Long = 0L, source: Int = 1) {
        val bundle = Bundle().apply {
            putString("record_type", recordType)
            putInt("record_action", recordAction)
            putInt("record_duration", recordDuration)
            putLong("record_size", recordSize)
            putInt("source", source)
        }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), AnalyticsReporter.RECORD_INFO, bundle)
    }
}
