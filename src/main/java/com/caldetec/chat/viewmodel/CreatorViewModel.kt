/*
 * Requests one generated chat reply for a named inspiration and passes it, or null, to a callback.
 * A public flag admits one request at a time; the request collects the repository's flow on the IO
 * dispatcher, and an item, an empty list or an error each clear the flag.
 */
package com.caldetec.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caldetec.chat.base.report.InspirationReport
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.request.CreatorParams
import com.caldetec.chat.data.response.ChatItem
import com.caldetec.chat.widgets.ToastMaker
import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.bot.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CreatorViewModel : ViewModel() {

    /**
     * While true, getCreatorResult returns at once without ever calling back.
     */
    var isGenerating = false

    fun getCreatorResult(inspirationName:String,content : String,size:Int,callback: (result: ChatItem?) -> Unit) {

        if (isGenerating) {
            return
        }
        isGenerating = true

        // The callback is invoked from this IO coroutine, not the main thread.
        viewModelScope.launch(
            Dispatchers.IO
        ) {
                val parameter = CreatorParams(content, inspirationName = inspirationName, maxTokens = size)
                ChatRepository.getInstance().sendChat(parameter)
                    .catch {
                            ToastMaker.showTextToast(BaseApplication.getContext().getString(
                                R.string.toast_creator_error))

                        InspirationReport.track(inspirationName,25,"api error")

                        callback(null)
                        isGenerating = false
                    }
                    .collect {
                        // Only the first item is passed on; an empty list is handled like an
                        // error.
                        if (it.chatList.size > 0) {
                            callback(it.chatList[0])
                        } else {
                            callback(null)
                            ToastMaker.showTextToast(BaseApplication.getContext().getString(
                                R.string.toast_creator_error))

                            InspirationReport.track(inspirationName,25,"api data is empty")
                        }
                        isGenerating = false
                    }

        }
    }

}
