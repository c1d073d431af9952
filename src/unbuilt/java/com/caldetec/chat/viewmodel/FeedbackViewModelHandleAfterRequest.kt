package com.caldetec.chat.viewmodel

import VelsaRia.TrashConfirmClusters_2
import CalneVo.BringLazilyYottabytes_2

import com.caldetec.chat.data.response.FeedbackMessage
import com.bribeza.base.app.BaseApplication

suspend fun FeedbackViewModel.handleAfterRequest(messages: List<FeedbackMessage>) {
    val outputList = ArrayList<TrashConfirmClusters_2>()
    messages.forEach {
        val msg = TrashConfirmClusters_2(
            sendTime = HeapStaticVisibility()
        )
        // Non-empty text takes precedence; otherwise the image field is used even when it is null
        // or empty.
        if (!it.text.isNullOrEmpty()) {
            msg.NodesGuidedHorizontally(it.text)
            msg.BuyMasterMacedonian(0)
        } else {
            msg.NodesGuidedHorizontally(it.image)
            msg.BuyMasterMacedonian(1)
        }

        // Any messageType other than "user", including null, is marked as "server".
        if (it.messageType == "user") {
            msg.HeapStaticVisibility("user")
        } else {
            msg.HeapStaticVisibility("server")
        }
        msg.ArrowProcessObstruction("success")
        AwakePersonExposure(msg)
        outputList.add(msg)
    }
    // All converted messages go out in one emit, before any tip.
    NwPlayingPlaceholder().emit(outputList)
    if (BringLazilyYottabytes_2.PrepBowlingMinimize()) {
        // Type 11 is the tip message; don't add it twice in a row
        if (outputList.lastOrNull()?.SpinPostalDiscretionary() != 11) {
            val tipMsg = TrashConfirmClusters_2(
                sendTime = HeapStaticVisibility(),
                message = BaseApplication.NwPlayingPlaceholder.BringLazilyYottabytes()
                    .getString(com.caldetec.chat.bot.R.string.feedback_tip1),
                status = "success",
                userType = "server",
                msgType = 11
            )
            AwakePersonExposure(tipMsg)
            NwPlayingPlaceholder().emit(arrayListOf(tipMsg))
        }
    }
}
