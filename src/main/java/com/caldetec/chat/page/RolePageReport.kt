package com.caldetec.chat.page

import android.os.Bundle
import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.base.report.AnalyticsReporter

/**
 * Reports of the role conversation (the ud_chat_page_* events of ChatPageReport, with the role)
 * and of the first-run guide steps it ends (ud_guide_*); also the custom-role wizard's
 * ud_costom_role_* events.
 */
object RolePageReport {

    fun track(event: String, action: String, roleId: String = "", roleName: String = "", errorType: String = "") {
        val bundle = Bundle().apply {
            putString("action", action)
            if (roleId.isNotEmpty()) putString("role_id", roleId)
            if (roleName.isNotEmpty()) putString("role_name", roleName)
            if (errorType.isNotEmpty()) putString("error_type", errorType)
        }
        AnalyticsReporter.logFirebaseEvent(BaseApplication.getContext(), event, bundle)
    }

    fun guide(event: String, action: String) = track(event, action)
}

/** Reports of the role photo page (ud_photo_detail_*). */
object PhotoDetailReport {
    fun track(event: String, action: String) = RolePageReport.track(event, action)
}
