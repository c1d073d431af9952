/*
 * Event names shared by the reporters; eventNames maps an event name to the token sent as
 * adjustToken, and callers use an empty string when it has none.
 */
package com.bribeza.iap.report

object ReportEvents {


    const val UD_IAP = "ud_iap"
    const val UAC_PURCHASE = "uac_purchase"
    const val UAC_PAY = "uac_pay"
    const val UD_SUB = "ud_sub"
    var eventNames: MutableMap<String, String> = mutableMapOf<String, String>()
    const val UD_FUNNEL = "ud_funnel"
    const val UD_PURCHASE_PAGE = "ud_purchase_page"
    const val UD_PURCHASE_FLOW = "ud_purchase_flow"
    const val UAC_LAUNCH_PURCHASE_FLOW = "uac_launch_purchase_flow"
    const val UAC_SHOW_PURCHASE_2 = "uac_show_purchase_2"


}
