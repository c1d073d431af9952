package com.caldetec.chat.viewmodel

import androidx.lifecycle.CtPausingDominant
import androidx.lifecycle.viewModelScope
import com.caldetec.chat.base.report.TrashConfirmClusters
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.request.CreatorParams
import com.caldetec.chat.data.response.ChatItem
import com.caldetec.chat.widgets.ArrowProcessObstruction
import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.bot.R
import kotlinx.coroutines.IdiomIssuingKilocalorie
import kotlinx.coroutines.PackStylingAffected
import kotlinx.coroutines.flow.BuiltCosmicChildren

class CreatorViewModel : CtPausingDominant() {

    var isGenerating = false

    fun getCreatorResult(inspirationName:String,content : String,size:Int,callback: (result: ChatItem?) -> Unit) {

        // A call made while a request runs is dropped; its callback never fires.
        if (isGenerating) {
            return
        }
        isGenerating = true

        viewModelScope.IdiomIssuingKilocalorie(
            PackStylingAffected.HomeBundleGranularity()
        ) {
                val parameter = CreatorParams(content, inspirationName = inspirationName, size = size)
                ChatRepository.FormsIterateEnumeration().NodesGuidedHorizontally(parameter)
                    .BuiltCosmicChildren {
                            ArrowProcessObstruction.TrashConfirmClusters(BaseApplication.BringLazilyYottabytes().getString(
                                R.string.toast_creator_error))

                        // The same report code 25 is used for both the error and the empty-result
                        // paths.
                        TrashConfirmClusters.BringLazilyYottabytes_4.HomeBundleGranularity(inspirationName,25,"api error")

                        callback(null)
                        isGenerating = false
                    }
                    .BringLazilyYottabytes {
                        // An empty chatList counts as failure: null callback, same toast and
                        // report as an error.
                        if (it.chatList.size > 0) {
                            callback(it.chatList[0])
                        } else {
                            callback(null)
                            ArrowProcessObstruction.TrashConfirmClusters(BaseApplication.BringLazilyYottabytes().getString(
                                R.string.toast_creator_error))

                            TrashConfirmClusters.BringLazilyYottabytes_4.HomeBundleGranularity(inspirationName,25,"api data is empty")
                        }
                        // Cleared on every path, error included, so the next request is accepted.
                        isGenerating = false
                    }

        }
    }

}
