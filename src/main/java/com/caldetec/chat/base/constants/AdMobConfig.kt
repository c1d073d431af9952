/*
 * Supplies the AdMob publisher ID, read once from string resources when the object is first used,
 * and two retry bound constants.
 */
package com.caldetec.chat.base.constants

import com.caldetec.chat.base.R
import com.bribeza.base.app.BaseApplication

object AdMobConfig {

    val adMobPubId: String

    var isDebug = false

    init {
        adMobPubId = if (isDebug) {
            BaseApplication.getContext().getString(R.string.test_admob_pub_id)
        } else {
            BaseApplication.getContext().getString(R.string.admob_pub_id)
        }
    }

    const val RETRY_LIMIT = 10
    const val RETRY_MIN = 1
}
