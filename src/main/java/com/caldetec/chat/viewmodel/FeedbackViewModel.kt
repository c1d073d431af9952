/*
 * Backs a feedback chat screen and a separate feedback form. initMessageList loads the stored
 * messages once, and requestFeedbackList waits for that load before fetching the server
 * conversation. The server's messages then pass through handleAfterRequest, which drops ones
 * already shown, stores the rest and emits them on messagesFlow. Every new message goes through
 * insertMessage, so messages stays the in-memory copy of the list and drives both deduplication
 * and the tip check. Photos are uploaded by fetching an upload URL, compressing the file and
 * PUTting it with OkHttp, and each success appends its view URL to viewUrls.
 */
package com.caldetec.chat.viewmodel

import CalneVo.AppCache
import VelsaRia.FeedbackMessageInfo

import com.caldetec.chat.data.request.AddFeedbackMessage
import com.caldetec.chat.data.request.AddFeedbackParams
import com.caldetec.chat.data.request.FeedbackListParams
import com.caldetec.chat.data.request.FeedbackParams
import com.caldetec.chat.data.request.ObtainUrlParams

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.bribeza.base.app.BaseApplication
import com.bribeza.log.YoloLog
import com.caldetec.chat.base.util.FeedbackDefaults
import com.caldetec.chat.base.util.UriPathUtils
import com.caldetec.chat.data.cache.ChatCache
import com.caldetec.chat.data.repository.FeedbackRepository
import com.caldetec.chat.data.response.AutoFaqListResponse
import com.caldetec.chat.data.response.FeedbackListResponse
import com.caldetec.chat.data.response.FeedbackMessage
import com.caldetec.chat.data.response.UploadUrlResponse

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackViewModel : ViewModel() {

    /**
     * Set true when a chat send starts. It goes false when the send fails or a response is
     * collected.
     */
    var isFeedbackSending = false
    /** (upload succeeded, view URL) of a photo picked in the conversation. */
    val feedbackResultFlow = MutableSharedFlow<Pair<Boolean, String>>()
    /**
     * Starts empty and is replaced by the defaults inside initMessageList, so answerQuestion finds
     * nothing before that load runs.
     */
    var autoFaq = AutoFaqListResponse()
    /**
     * Read once, when the model is built; every message, fetch and send below uses this id.
     */
    var conversationId = ChatCache.getFeedbackConversationId()
    /**
     * Emits (local message id, whether the server accepted it) for each chat send, so the list can
     * update that row's state.
     */
    val sendResultFlow = MutableSharedFlow<Pair<Long, Boolean>>()
    val feedbackList = MutableLiveData<FeedbackListResponse>()
    /**
     * Changed only on the main thread (insertMessage in viewModelScope launches, and the init load
     * after switching to Main).
     */
    val messages: MutableList<FeedbackMessageInfo> = ArrayList()
    /**
     * Only GoFeedbackCollector adds to it, under a lock on the list itself, because parallel
     * uploads add from IO threads.
     */
    val viewUrls = arrayListOf<String>() // 存放路径数组
    /**
     * The form send uploads each of these; the index is used only for the progress log.
     */
    val photoUris = arrayListOf<Uri>()
    /**
     * Each emission is a batch to append; the first is the whole stored history.
     */
    val messagesFlow = MutableSharedFlow<List<FeedbackMessageInfo>>()


    /**请求反馈列表*/
    fun requestFeedbackList() {
        // If initMessageList was never called, initJob is null and the fetch starts at once.
        viewModelScope.launch {
            // The stored conversation is loaded first, so fetched messages already shown are known.
            initJob?.join()
            val localItem = FeedbackListParams()
            localItem.conversationId = conversationId
            FeedbackRepository.getInstance().feedbackList(localItem).catch {
                // A failed load publishes an empty list, so the screen still drops its loading.
                emit(FeedbackListResponse())
            }.collect {
                // Collected in viewModelScope on the main thread, so setting value directly is
                // allowed.
                feedbackList.value = it
            }
        }
    }

    /** 存入本地并回写生成的 id **/
    suspend fun insertMessage(message: FeedbackMessageInfo) {
        // The repository returns the stored row's id. Later state updates and sendResultFlow use
        // that id, so it must be set before the message is emitted.
        message.id = FeedbackRepository.getInstance().insertMessage(message)
        messages.add(message)
    }

    private var initJob: Job? = null

    /** 初始化聊天页 **/
    fun initMessageList() {
        // The load runs on IO, and initJob keeps the handle that requestFeedbackList joins.
        initJob = viewModelScope.launch(Dispatchers.IO) {
            autoFaq = FeedbackDefaults.defaultAutoFaq()
            val localItems = FeedbackRepository.getInstance().getMessages(conversationId)
            withContext(Dispatchers.Main) {
                // Inserted at the front, so any message appended while the load ran stays after
                // the stored history.
                messages.addAll(0, localItems)
                emitInitialMessages(localItems)
            }
        }
    }

    // Publishes the initial message list.
    suspend fun emitInitialMessages(localItems: List<FeedbackMessageInfo>) {
        // The stored messages become the whole first emitted list.
        messagesFlow.emit(localItems)
    }

    fun uploadPhoto(uri: Uri) {
        viewModelScope.launch {
            // goFeedbackCollect adds at most one URL, at the old size. For example, with 2 URLs
            // present, a successful upload shows up at index 2.
            val before = viewUrls.size
            goFeedbackCollect(BaseApplication.getContext(), uri, 0)
            val imageUrl = viewUrls.getOrNull(before).orEmpty()
            // A failed upload emits (false, "") and sends nothing.
            feedbackResultFlow.emit(imageUrl.isNotEmpty() to imageUrl)
            if (imageUrl.isNotEmpty()) {
                // A messageId of 0 makes sendFeedback create and store a new photo row.
                sendFeedback(imageUrl, true, 0L, false)
            }
        }
    }

    /** A question picked from the card is answered from the FAQ, as a support message. */
    private suspend fun answerQuestion(question: String) {
        // Searches the questions of every FAQ group and takes the first exact text match. With no
        // match, nothing is added.
        val qas = autoFaq.data.flatMap { it.qas }.find { it.question == question } ?: return
        val answer = FeedbackMessageInfo(conversationId = conversationId, message = qas.answer, from = "server", state = "success")
        insertMessage(answer)
        messagesFlow.emit(arrayListOf(answer))
    }

    /**
     * An answered question gets a rating row ("rate") below it, which the list shows as good/bad
     * buttons.
     */
    fun updateQaSolved() {
        viewModelScope.launch {
            val rate = FeedbackMessageInfo(conversationId = conversationId, from = "rate", state = "success")
            insertMessage(rate)
            messagesFlow.emit(arrayListOf(rate))
        }
    }

    fun handleAfterRequest(messages: List<FeedbackMessage>, solved: Boolean) {
        // A conversation the server marks solved ends with the question tip again.
        if (solved) {
            AppCache.setLastQuestionDone(true)
        }
        viewModelScope.launch {
            // Each server message is keyed by side ("user" or "server") and its text, or its image
            // when the text is empty. A new message whose side and content equal any shown one is
            // dropped as well.
            handleAfterRequest(messages.filter { m ->
                // Messages already shown (sent from here or loaded before) are not added again.
                this@FeedbackViewModel.messages.none {
                    it.from == (if (m.messageType == "user") "user" else "server") && it.message == m.text.ifEmpty { m.image }
                }
            })
        }
    }

    /**
     * Converts each server message, stores it and emits the batch once, even when it is empty.
     * Non-empty text becomes type 0; otherwise the image URL becomes type 1.
     */
    suspend fun handleAfterRequest(messages: List<FeedbackMessage>) {
        val outputList = ArrayList<FeedbackMessageInfo>()
        messages.forEach {
            val msg = FeedbackMessageInfo(
                conversationId = conversationId
            )
            if (!it.text.isNullOrEmpty()) {
                msg.message = it.text
                msg.type = 0
            } else {
                msg.message = it.image
                msg.type = 1
            }

            if (it.messageType == "user") {
                msg.from = "user"
            } else {
                msg.from = "server"
            }
            msg.state = "success"
            insertMessage(msg)
            outputList.add(msg)
        }
        messagesFlow.emit(outputList)
        // This flag is set by the solved branch above and is not cleared here, so later batches
        // also get the tip check.
        if (AppCache.isLastQuestionDone()) {
            // Type 11 is the tip message; don't add it twice in a row
            if (this.messages.lastOrNull()?.type != 11) {
                val tipMsg = FeedbackMessageInfo(
                    conversationId = conversationId,
                    message = BaseApplication.getContext()
                        .getString(com.caldetec.chat.bot.R.string.feedback_tip1),
                    state = "success",
                    from = "server",
                    type = 11
                )
                insertMessage(tipMsg)
                messagesFlow.emit(arrayListOf(tipMsg))
            }
        }
    }

    private fun postFeedBackToService(content: String, email: String?, callback: () -> Unit) {
        val request = FeedbackParams()
        request.content = content
        if (!email.isNullOrEmpty()) {
            request.emailUrl = email
        }
        if (viewUrls.isNotEmpty()) {
            // The URLs are wrapped as a JSON object, for example {"imgs":["u1","u2"]}. The field
            // stays unset when no upload succeeded.
            request.extra = "{\"imgs\":" + GsonUtils.toJson(viewUrls) + "}"
        }
        YoloLog.d(FeedbackViewModel::class.java.simpleName, "进行反馈")
        viewModelScope.launch(Dispatchers.IO) {
            // The response is only drained; errors are recorded to Crashlytics and not passed on.
            FeedbackRepository.getInstance().submitFeedback(request).catch { e ->
                FirebaseCrashlytics.getInstance().recordException(e)
            }.collect {
            }
            // The callback runs on Main whether or not the submit succeeded.
            withContext(Dispatchers.Main) {
                callback.invoke()
            }
        }
    }

    fun sendFeedback(context: Context, content: String, email: String?, callback: () -> Unit) {
        // Clears URLs from earlier sends, so only this send's uploads are posted.
        synchronized(viewUrls) { viewUrls.clear() }
        if (photoUris.isEmpty()) {
            postFeedBackToService(content, email, callback)
            return
        }

        try {
            val taskList = ArrayList<Deferred<Unit>>()
            // Uploads run in parallel, and all of them are awaited before posting, so viewUrls
            // then holds every URL that came back. URLs are added in the order uploads finish, not
            // by index.
            viewModelScope.launch(Dispatchers.IO) {
                // 并行上传所有图片，再依次等待完成
                photoUris.forEachIndexed { index, uri ->
                    taskList.add(async {
                        // A failed upload adds no URL, and the feedback is still posted with the
                        // remaining images.
                        goFeedbackCollect(context, uri, index)
                    })
                }
                // Waits on each task in list order. Every upload has finished before the post,
                // whatever order they end in.
                taskList.forEach { it.await() }
                YoloLog.d(FeedbackViewModel::class.java.simpleName, "上传成功:" + viewUrls.size)
                // postFeedBackToService starts its own coroutine, so this one ends without waiting
                // for the submit.
                postFeedBackToService(content, email, callback)
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    suspend fun goFeedbackCollect(
        context: Context,
        uri: Uri,
        index: Int
    ) {
        // Asks for a single .jpg upload slot under the "feedback" business type.
        val feedback = ObtainUrlParams().also {
            it.businessType = "feedback"
            it.suffixName = ".jpg"
        }
        val flow = FeedbackRepository.getInstance()
            .uploadUrl(feedback)
            .catch { e ->
                onGoFeedbackError(e)
            }
        // If the URL request fails, the error handler emits nothing, so the collector never runs
        // and no URL is added.
        flow.collect(GoFeedbackCollector(context, uri, this, index))
    }

    suspend fun putFileToGoogle(file: File, uploadUrl: String): Boolean {
        // A new client is built for each upload, with 20-second connect, write and read timeouts.
        val okHttpClient = okhttp3.OkHttpClient.Builder().apply {
            connectTimeout(20000, TimeUnit.MILLISECONDS)
            writeTimeout(20000, TimeUnit.MILLISECONDS)
            readTimeout(20000, TimeUnit.MILLISECONDS)
        }.build()

        val reqBody = file.asRequestBody()
        val request =
            Request.Builder().url(uploadUrl).addHeader("Content-Type", "application/octet-stream")
                .addHeader("X-Goog-Content-Length-Range", "1,${2 * 1024 * 1024}").put(reqBody)
                .build()

        try {
            val response = withContext(Dispatchers.IO) { okHttpClient.newCall(request).execute() }
            // Only a 2xx response counts as success; use closes the response either way.
            return response.use { it.isSuccessful }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            // Any network error yields false, so the caller simply adds no URL.
            return false
        }
    }

    fun sendFeedback(message: String, isPhoto: Boolean, messageId: Long, isQuestion: Boolean) {
        viewModelScope.launch {
            isFeedbackSending = true
            val req = AddFeedbackParams()
            req.conversationId = conversationId
            val item = AddFeedbackMessage()
            if (isPhoto) {
                item.image = message
            } else {
                item.text = message
            }
            req.messages.add(item)
            var id = messageId
            // A positive id means a resend of a row already stored and shown, so no new row is
            // made.
            if (id <= 0) {
                val chatItem = FeedbackMessageInfo(conversationId = conversationId, message = message, from = "user", type = if (isPhoto) 1 else 0)
                // Photos are already uploaded, so they are shown as sent. Text waits in "empty"
                // until the server answers.
                chatItem.state = if (isPhoto) "success" else "empty"
                insertMessage(chatItem)
                messagesFlow.emit(arrayListOf(chatItem))
                id = chatItem.id
            }
            FeedbackRepository.getInstance().submitFeedback(req).onEach {
                // The state is stored too, so a later visit shows the message as sent.
                FeedbackRepository.getInstance().updateState(id, "success")
                sendResultFlow.emit(id to true)
            }.catch {
                // A failed send marks the message failed, so it shows the resend button.
                isFeedbackSending = false
                FeedbackRepository.getInstance().updateState(id, "fail")
                sendResultFlow.emit(id to false)
            }.collect {
                isFeedbackSending = false
                // A picked FAQ question gets its answer first, then the rating row. The rating row
                // is added even when no answer matched.
                if (isQuestion) {
                    answerQuestion(message)
                    updateQaSolved()
                }
            }
        }
    }

}

// Upload errors are swallowed; the image is simply skipped.
internal suspend fun FlowCollector<UploadUrlResponse>.onGoFeedbackError(e: Throwable) {
}

internal class GoFeedbackCollector(
    private val context: Context,
    private val uri: Uri,
    private val model: FeedbackViewModel,
    private val index: Int
) : FlowCollector<UploadUrlResponse> {

    override suspend fun emit(value: UploadUrlResponse) {
        // upload_url receives the file bytes; view_url is what gets recorded once the upload
        // succeeds.
        val uploadUrl = value.upload_url
        val viewUrl = value.view_url

        // A Uri with no resolvable file path is skipped without uploading.
        val newPath = UriPathUtils.getPath(context, uri) ?: return
        // Shrink the picture to about 2 MB and overwrite it as a JPEG before uploading
        val ret = ImageUtils.save(
            ImageUtils.bytes2Bitmap(
                ImageUtils.compressByQuality(
                    BitmapFactory.decodeFile(newPath), 2L *
                            1024 * 1024
                )
            ), newPath, Bitmap.CompressFormat.JPEG, 30, false
        )
        // If the compressed image can't be written back, nothing is uploaded.
        if (!ret) return

        val file = File(newPath)
        val isSuccess = model.putFileToGoogle(file, uploadUrl)
        // Only a successful PUT records the view URL; the index appears only in the log.
        if (isSuccess) {
            synchronized(model.viewUrls) { model.viewUrls.add(viewUrl) }
            YoloLog.d(
                FeedbackViewModel::class.java.simpleName,
                "完成第${index}张"
            )
        }
    }
}
