package com.caldetec.chat.base.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

/**
 * Sends "ud_authz_info" events: the answer to a permission request (authz_action 10 granted, 20
 * denied) for the permission named by authz_type.
 */
object AuthzInfoReport {
    fun report(authzType: String = "record_audio", authzAction: Int) {
        val bundle = Bundle().apply {
            putString("authz_type", authzType)
            putInt("authz_action", authzAction)
        }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), AnalyticsReporter.AUTHZ_INFO, bundle)
    }
}
