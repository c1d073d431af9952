/*
 * Uses the same home-tip layout as the rating tip, with its own texts, and reports the show and
 * each press through NotificationPopupReport. "Turn on" starts the system notification settings
 * for this package and then dismisses; "Later" only dismisses.
 */
package com.caldetec.chat.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.caldetec.chat.base.report.NotificationPopupReport
import com.caldetec.chat.bot.R

/**
 * The main screen's tip for a user who has notifications off: "Turn on" opens the app's
 * notification settings, "Later" only closes the tip.
 */
class NotificationTipDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Transparent, so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_home_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked on each view creation, including after a recreation.
        NotificationPopupReport.track(NotificationPopupReport.Event.SHOW, "show")
        view.findViewById<TextView>(R.id.tv_tip).setText(R.string.home_notification_tip)
        view.findViewById<TextView>(R.id.tv_action).apply {
            setText(R.string.home_notification_action)
            setOnClickListener {
                NotificationPopupReport.track(NotificationPopupReport.Event.CLICK_ALLOW, "allow")
                // EXTRA_APP_PACKAGE names this app, so the settings page opens on its own
                // notification controls.
                startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                )
                // Dismissed right after startActivity returns; the tip does not wait for the user
                // to come back.
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<TextView>(R.id.tv_later).setOnClickListener {
            NotificationPopupReport.track(NotificationPopupReport.Event.CLICK_LATER, "later")
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): NotificationTipDialog = NotificationTipDialog()
    }
}
