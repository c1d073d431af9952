package com.caldetec.chat.viewmodel

import com.caldetec.chat.data.db.ChatMessage

import com.caldetec.chat.data.request.FeedbackQuery
import com.caldetec.chat.data.request.FeedbackItem
import com.caldetec.chat.data.request.FeedbackListRequest
import com.caldetec.chat.data.request.FeedbackRequest
import com.caldetec.chat.data.request.FeedbackDraft

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.caldetec.chat.base.util.FeedbackDefaults
import com.caldetec.chat.base.util.LogUtils
import com.caldetec.chat.base.util.awaitResponse
import com.caldetec.chat.data.repository.FeedbackRepository
import com.caldetec.chat.data.response.AutoFaqListResponse
import com.caldetec.chat.data.response.FeedbackListResponse
import com.caldetec.chat.data.response.FeedbackMessage
import com.caldetec.chat.ui.chat.manager.ChatIdGenerator

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackViewModel : ViewModel() {

    var isFeedbackSending = false
    val feedbackResultFlow = MutableSharedFlow<Pair<Boolean, String>>()
    var autoFaq = AutoFaqListResponse()
    var userId = ChatIdGenerator.generateId()
    val sendResultFlow = MutableSharedFlow<Pair<Long, Boolean>>()
    val feedbackList = MutableLiveData<FeedbackListResponse>()
    val messages: MutableList<ChatMessage> = ArrayList()
    private val imageUrls = arrayListOf<String>() // 存放路径数组
    val photoUris = arrayListOf<Uri>()
    val messagesFlow = MutableSharedFlow<List<ChatMessage>>()


    /**请求反馈列表*/
    fun requestFeedbackList() {
        viewModelScope.launch {
            val localItem = FeedbackListRequest()
            localItem.userId = userId
            localItem.source = FeedbackDefaults.sourceType()
            FeedbackRepository.getInstance().fetchFeedbackList(localItem).onEach {
                // Stored message content is updated from each fetched list before the list is
                // published.
                handleAfterRequest(it.list, true)
            }.collect {
                feedbackList.value = it
            }
        }
    }

    suspend fun markSolved(id: Long, userId: String) {
        FeedbackRepository.getInstance().markRead(id, userId)
    }

    private suspend fun updateMessage(id: Long, content: String) {
        FeedbackRepository.getInstance().updateMessageContent(id, content)
    }

    /** 存入本地并回写生成的 id **/
    suspend fun insertMessage(message: ChatMessage) {
        // The repository returns the generated row id. Later sends and result events use it.
        message.id = FeedbackRepository.getInstance().insertMessage(message)
    }

    /** 初始化聊天页 **/
    fun initMessageList() {
        viewModelScope.launch(Dispatchers.IO) {
            autoFaq = FeedbackDefaults.defaultAutoFaq()
            val localItems = FeedbackRepository.getInstance().getMessages()
            // Reuses the user id of the last stored message. Without one it falls back to the
            // default title, and then to a freshly generated id.
            val lastUserId = localItems.lastOrNull()?.userId?.takeIf { it.isNotEmpty() }
                ?: FeedbackDefaults.defaultTitle()
            userId = lastUserId.ifEmpty { ChatIdGenerator.generateId() }
            messages.addAll(localItems)
            // Emits on Main after the list has been loaded on IO.
            withContext(Dispatchers.Main) {
                messagesFlow.emit(messages)
            }
        }
    }

    fun uploadPhoto(uri: Uri) {
        viewModelScope.launch {
            val imageUrl = FeedbackRepository.getInstance().uploadImage(uri)
            // A message id of 0 makes sendFeedback insert a new local photo message.
            sendFeedback(imageUrl, true, 0L, false)
        }
    }

    fun updateQaSolved() {
        // Uses its own scope, not viewModelScope, so the request keeps running after the ViewModel
        // is cleared.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            FeedbackRepository.getInstance().solvedQa(FeedbackQuery(userId = userId)).onEach {
            }.collect {
            }
        }
    }

    fun handleAfterRequest(messages: List<FeedbackMessage>, refresh: Boolean) {
        viewModelScope.launch {
            messages.forEach {
                updateMessage(it.id, it.content)
            }
        }
    }

    private fun postFeedBackToService(content: String, email: String?, callback: () -> Unit) {
        val request = FeedbackRequest()
        request.content = content
        // A null or empty email leaves the request's default email as it is.
        if (!email.isNullOrEmpty()) {
            request.email = email
        }
        if (imageUrls.isNotEmpty()) {
            // Wraps the list in an object, e.g. two URLs give {"imgs":["a","b"]}.
            request.images = "{\"imgs\":" + GsonUtils.toJson(imageUrls) + "}"
        }
        LogUtils.d(FeedbackViewModel::class.java.simpleName, "进行反馈")
        viewModelScope.launch(Dispatchers.IO) {
            FeedbackRepository.getInstance().postFeedback(request)
            // The callback runs on Main only after postFeedback has returned.
            withContext(Dispatchers.Main) {
                callback.invoke()
            }
        }
    }

    fun goFeedback(context: Context, content: String, email: String?, callback: () -> Unit) {
        if (photoUris.isEmpty()) {
            postFeedBackToService(content, email, callback)
            return
        }

        try {
            val taskList = ArrayList<Deferred<Unit>>()
            // Uploads run in parallel, and all of them are awaited before posting, so imageUrls
            // then holds every URL that came back. URLs are added in the order uploads finish, not
            // by index.
            viewModelScope.launch(Dispatchers.IO) {
                // 并行上传所有图片，再依次等待完成
                photoUris.forEachIndexed { index, uri ->
                    taskList.add(async {
                        val imageUrl = FeedbackRepository.getInstance().uploadImage(context, uri, index)
                        // A null or empty URL from an upload is dropped, and the feedback is still
                        // posted with the remaining images.
                        if (!imageUrl.isNullOrEmpty()) {
                            imageUrls.add(imageUrl)
                        }
                    })
                }
                taskList.forEach { it.await() }
                LogUtils.d(FeedbackViewModel::class.java.simpleName, "上传成功:" + imageUrls.size)
                postFeedBackToService(content, email, callback)
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    suspend fun putFileToGoogle(file: File, uploadUrl: String): Boolean {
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

        // Any failure is reported to Crashlytics and returned as false rather than thrown.
        try {
            val response = okHttpClient.newCall(request).awaitResponse()
            return response.isSuccessful
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            return false
        }
    }

    fun sendFeedback(message: String, isPhoto: Boolean, messageId: Long, isQuestion: Boolean) {
        viewModelScope.launch {
            isFeedbackSending = true
            val req = FeedbackDraft()
            req.userId = userId
            val item = FeedbackItem()
            if (isPhoto) {
                item.image = message
            } else {
                item.text = message
            }
            req.items.add(item)
            var id = messageId
            // A zero or negative id means a new message. It is stored first so the send result can
            // carry its database id. A positive id resends an existing message without adding a
            // row.
            if (id <= 0) {
                val chatItem = ChatMessage(userId = userId, content = message, sender = "user", type = if (isPhoto) 1 else 0)
                // Photos are already uploaded when they get here, so they are stored as success.
                // Text starts as empty.
                chatItem.status = if (isPhoto) "success" else "empty"
                insertMessage(chatItem)
                messagesFlow.emit(arrayListOf(chatItem))
                id = chatItem.id
            }
            FeedbackRepository.getInstance().sendFeedback(req).onEach {
                sendResultFlow.emit(id to true)
            }.collect {
                // The flag is reset only when the send flow emits. If the flow emits nothing, it
                // stays true.
                isFeedbackSending = false
                if (isQuestion) {
                    updateQaSolved()
                }
            }
        }
    }

}
