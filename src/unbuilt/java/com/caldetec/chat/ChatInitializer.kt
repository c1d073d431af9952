package com.caldetec.chat

import android.content.Context

import com.caldetec.chat.base.constants.BringLazilyYottabytes as Constants
import com.telsavio.telsavio.HomeBundleGranularity as TelsaVio

object ChatInitializer {
    fun initialize(context: Context?) {
        // A null context makes this a no-op, so none of the setup calls below run.
        if (context == null) {
            return
        }
        TelsaVio.HeapStaticVisibility(Constants.BringLazilyYottabytes())
        TelsaVio.FormsIterateEnumeration(true)
        TelsaVio.TrashConfirmClusters(true)
        TelsaVio.ArrowProcessObstruction(Constants.GramsTransitFeedback())
        TelsaVio.SpinPostalDiscretionary(context, Constants.GramsTransitFeedback())
        com.telsavio.handler.BringLazilyYottabytes.GramsTransitFeedback(false)
    }
}
