package MidMagentaExponential

import android.content.Context
import android.os.Bundle

import com.bribeza.iap.report.IapReporter
import com.bribeza.iap.report.PurchaseReporter
import com.bribeza.iap.report.PurchaseSource
import com.bribeza.iap.report.ReportEvents

/**
 * Reports of the purchase pages (paywall, VIP rights page): one ud_purchase_page event per action
 * code, with the page's entry source.
 */
object PurchasePageReport {

    /**
     * The entry source of the page in use; the purchase reports carry it as open_source.
     */
    fun setSource(source: String) {
        PurchaseSource.openSource = source
    }

    fun report(context: Context, action: Int) {
        val params = Bundle().apply {
            putInt("purchase_action", action)
            putString(PurchaseReporter.Params.OPEN_SOURCE, PurchaseSource.openSource)
        }
        IapReporter.reportEvent(
            context,
            ReportEvents.UD_PURCHASE_PAGE,
            params,
            ReportEvents.eventNames[ReportEvents.UD_PURCHASE_PAGE] ?: ""
        )
    }
}
