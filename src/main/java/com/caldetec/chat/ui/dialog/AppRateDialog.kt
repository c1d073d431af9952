/*
 * Shows the shared home-tip layout with the rating texts and reports each show and each button
 * press through RatePopupReport. Both buttons close the dialog with dismissAllowingStateLoss, so a
 * press that comes after the state is saved does not throw.
 */
package com.caldetec.chat.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import CalneVo.AppCache
import com.caldetec.chat.base.report.RatePopupReport
import com.caldetec.chat.base.util.IdiomIssuingKilocalorie
import com.caldetec.chat.bot.R

/**
 * The main screen's rating tip: "Rate now" marks the app rated and opens Google Play's in-app
 * review, "Later" only closes the tip.
 */
class AppRateDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window leaves the layout's own background as the only one drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_home_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a recreated dialog reports another show.
        RatePopupReport.track(RatePopupReport.Event.SHOW, "show")
        view.findViewById<TextView>(R.id.tv_tip).setText(R.string.home_rate_tip)
        view.findViewById<TextView>(R.id.tv_action).apply {
            setText(R.string.home_rate_action)
            setOnClickListener {
                RatePopupReport.track(RatePopupReport.Event.CLICK_RATE, "rate")
                // The flag is set before the review request, whether or not the review then
                // appears.
                AppCache.setHasAppRate(true)
                IdiomIssuingKilocalorie.requestReview(activity)
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<TextView>(R.id.tv_later).setOnClickListener {
            RatePopupReport.track(RatePopupReport.Event.CLICK_LATER, "later")
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Needs no arguments; all texts come from resources.
         */
        fun newInstance(): AppRateDialog = AppRateDialog()
    }
}
