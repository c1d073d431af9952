package com.caldetec.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.entity.ChatMessageInfo
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.request.ChatParams
import com.caldetec.chat.data.request.ChatSuggestParams
import com.caldetec.chat.data.request.SpeechToTextParams
import com.caldetec.chat.data.request.TrashConfirmClusters as ChatUploadUrlRequest
import com.caldetec.chat.data.response.ChatItem
import com.caldetec.chat.data.response.ChatSuggestResponse
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.data.response.SpeechToTextResponse
import com.caldetec.chat.data.response.UploadUrlResponse
import com.caldetec.chat.ui.chat.manager.ChatIdGenerator
import com.caldetec.chat.ui.chat.manager.ChatRoleManager
import com.caldetec.chat.ui.chat.manager.ChatTimesManager

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The assistant's chat: the message list ChatAdapter shows, the send / answer / voice / suggestion
 * flows and the bottom-panel and pending-message state ChatFragment keeps here.
 */
class ChatViewModel : ViewModel() {

    /** "ROLE" or "TOOLS", set by the fragment before anything else. */
    var conversationType = "ROLE"

    var role: RoleItem = RoleItem()

    val currentRole: RoleItem get() = role

    /** Page id of the reports and role name of the model dialog. */
    val pageId: String get() = role.roleName

    var conversationId: String = ChatIdGenerator.newId()

    /** The rows of the chat list: user, wait, gpt_rob, preset, gpt_answer_suggest, model_info, ... */
    val messageList: MutableList<ChatMessageInfo> = ArrayList()

    /** The questions last suggested for the conversation. */
    val suggestions: MutableList<String> = ArrayList()

    /** "GPT-3.5" or "GPT-4", as ChooseModelDialog gives it. */
    var model: String = "GPT-3.5"

    /** The tool a tool's chat asks for (ToolsChatFragment sets it); none in the role chat. */
    var toolId: String? = null

    init {
        addModelSelectRow()
    }

    /** The row that opens the model chooser, at the start of each conversation. */
    private fun addModelSelectRow() {
        messageList.add(ChatMessageInfo(conversationId = conversationId, messageItems = arrayListOf(ChatItem(type = "text", content = "ChatGPT($model)")), from = "model_select"))
    }

    var isTyping = false

    var isRequesting = false

    var inputEnabled = true

    /** Bottom panel: 1 keyboard hidden, 2 shown, 3 record panel, 4 recording. */
    var bottomState = 0

    /** A message held back while chatting was not allowed, sent when VIP turns on. */
    var pendingMessage: String? = null

    var pendingIsVoice = false

    val titleState = MutableLiveData<String?>()

    /** Set on each change of the list that should scroll it to the end. */
    val loadingState = MutableLiveData<Boolean>()

    /** True while an answer is being written into the list. */
    val streamingState = MutableLiveData<Boolean>()

    val suggestionState = MutableLiveData<Boolean>()

    /** Image URLs of the answers, in list order, for the picture viewer. */
    fun imageUrls(): List<String> =
        messageList.flatMap { message -> message.messageItems.filter { it.type == "img" }.map { it.content } }

    fun updatePending(content: String?, isVoice: Boolean = false) {
        pendingMessage = content
        pendingIsVoice = isVoice
    }

    /** A new conversation: the list starts again under a new conversation id. */
    fun resetSession() {
        conversationId = ChatIdGenerator.newId()
        titleState.value = null
        messageList.add(ChatMessageInfo(conversationId = conversationId, messageItems = arrayListOf(), from = "new_conversation"))
        addModelSelectRow()
        loadingState.value = true
    }

    fun selectModel(selected: String) {
        model = selected
        messageList.add(
            ChatMessageInfo(
                conversationId = conversationId,
                messageItems = arrayListOf(ChatItem(type = "text", content = selected)),
                from = "model_info"
            )
        )
        loadingState.value = true
    }

    /**
     * Adds the user's message to the list and stores it. A voice message keeps its file path as a
     * "record" item, which the list plays back.
     */
    fun addUserMessage(content: String, isVoice: Boolean) {
        val message = ChatMessageInfo(
            conversationId = conversationId,
            messageItems = arrayListOf(ChatItem(type = if (isVoice) "record" else "text", content = content)),
            state = "success",
            from = "user"
        )
        val first = messageList.none { it.from == "user" && it.conversationId == conversationId }
        messageList.add(message)
        loadingState.value = true
        val id = conversationId
        viewModelScope.launch {
            // A regenerated question comes again into a conversation already stored.
            if (first && ChatRepository.getInstance().conversation(id) == null) {
                // A voice message's conversation is named after its recognised text.
                ChatRepository.getInstance().createConversation("", role.roleId, id)
                if (!isVoice) updateConversationName(content, id)
            }
            insertUserMessage(message)
        }
    }

    /** False once the free chats of the day are used up; a VIP always may chat. */
    fun canChat(): Boolean = ChatTimesManager.hasTimes()

    /** A guide question picked from the list is shown and stored as the user's message. */
    fun addQuestion(question: String, isVoice: Boolean, isPreset: Boolean) {
        addUserMessage(question, isVoice)
    }

    /** Chatting is not allowed now: the message waits for VIP and the answer row offers it. */
    fun onChatLimit(content: String, isVoice: Boolean) {
        updatePending(content, isVoice)
        messageList.add(
            ChatMessageInfo(
                conversationId = conversationId,
                messageItems = arrayListOf(ChatItem(type = "vip_tip", content = BaseApplication.getContext().getString(R.string.chat_times_left, 0))),
                // An empty state makes the answer row type the tip out, then open the paywall.
                state = "",
                from = "gpt_rob"
            )
        )
        loadingState.value = true
    }

    /** A tool's chat is answered in the assistant's current role. */
    fun initToolsRole() {
        // Replaces any role this view model held before.
        role = ChatRoleManager.currentRole()
    }

    /** Answers a guide question with its preset answer, typed into the list like a real one. */
    fun presetAnswer(question: String, answer: String) {
        isTyping = true
        val chatItemSets = arrayListOf(ChatItem(type = "text", content = ""))
        streamGptAnswerStart(conversationId, chatItemSets)
        val id = conversationId
        viewModelScope.launch { typePresetAnswer(answer, chatItemSets, id, question) }
    }

    /** Types out a preset rob answer character-by-character and records it as a new message. */
    private suspend fun typePresetAnswer(
        answer: String,
        chatItemSets: ArrayList<ChatItem>,
        conversationId: String,
        question: String,
    ) {
        // Any failure, such as an empty chatItemSets, abandons the rest silently.
        runCatching {
            // Shows prefixes shorter than the full text, e.g. "abc" gives "", "a", "ab" at 50 ms each;
            // the line after the loop then sets "abc".
            for (index in answer.indices) {
                delay(50)
                chatItemSets[0].content = answer.substring(0, index)
                loadingState.value = true
            }
            chatItemSets[0].content = answer
            loadingState.value = true
            inputEnabled = true
            isTyping = false
            streamingState.value = false
            val gptMessage = Message(
                id = 0L,
                conversationId = conversationId,
                items = chatItemSets,
                status = "success",
                type = "gpt_rob",
                question = question
            )
            ChatRepository.getInstance().insertMsg(gptMessage)
            withContext(Dispatchers.Main) {
                // Must run before the add below, which changes what last() returns; throws if messages
                // is empty.
                messageList.last().state = "success"
                messageList.last().answerOfInput = question
                loadingState.value = true
                // An empty suggestion entry always follows the preset answer.
                messageList.add(
                    ChatMessageInfo(
                        conversationId = conversationId,
                        messageItems = ArrayList(),
                        from = "gpt_answer_suggest"
                    )
                )
            }
        }
    }

    internal suspend fun updateConversationName(name: String, id: String) {
        // Titles are capped at 30 chars: a 45-char name keeps its first 30.
        val title = if (name.length > 30) name.substring(0, 30) else name
        ChatRepository.getInstance().renameConversation(id, title)
        titleState.value = title
    }

    /**
     * Enters the role chat: the role's stored conversations come back into the list, above a
     * "new conversation" divider for this one.
     */
    fun enterRoleChat() {
        role = ChatRoleManager.currentRole()
        viewModelScope.launch {
            val history = ChatRepository.getInstance().messages(role.roleId).map {
                ChatMessageInfo(it.id, it.conversationId, ArrayList(it.items), it.status ?: "empty", it.type, it.question, Date(), Date(), it.createTime)
            }
            appendRoleGroupHistory(history)
        }
    }

    /** Hands a role group's stored history to the view model. */
    internal suspend fun appendRoleGroupHistory(history: List<ChatMessageInfo>) {
        // Adds nothing here; ordering and threading are left to showRoleGroupHistory.
        showRoleGroupHistory(history)
    }

    private suspend fun showRoleGroupHistory(history: List<ChatMessageInfo>) = withContext(Dispatchers.Main) {
        if (history.isEmpty()) return@withContext
        // Stored messages go above whatever this conversation already shows.
        val rows = ArrayList(history)
        rows.add(ChatMessageInfo(conversationId = conversationId, messageItems = arrayListOf(), from = "new_conversation"))
        messageList.addAll(0, rows)
        loadingState.value = true
    }

    /** Drops a failed answer, and its stored question, before the question is asked again. */
    fun removeFailedAnswer() {
        val last = messageList.lastOrNull() ?: return
        if (last.from == "gpt_rob" && last.state.startsWith("fail")) {
            messageList.removeAt(messageList.lastIndex)
            val question = messageList.lastOrNull()
            if (question != null && question.from == "user") {
                messageList.removeAt(messageList.lastIndex)
                viewModelScope.launch { ChatRepository.getInstance().deleteMessages(listOf(question.id)) }
            }
        }
    }

    /**
     * Sends the message to the assistant. A voice message (a file path) is uploaded and turned into
     * text first; the text is then asked like a typed one.
     */
    fun sendMessage(content: String, isVoice: Boolean) {
        // One of the day's free chats is used (a VIP uses none).
        ChatTimesManager.consume()
        if (isVoice) {
            requestRecordAnswer(content, true)
        } else {
            requestGptAnswer(content)
        }
    }

    private fun requestRecordAnswer(content: String, isRecord: Boolean) {
        isRequesting = true
        addWaitRow()
        viewModelScope.launch {
            ChatRepository.getInstance().getSpeechUploadUrl(ChatUploadUrlRequest(File(content).extension))
                .catch { e -> handleGptRecordError(e, isRecord, content) }
                .collect(GetGptRecordAnswerCollector(this@ChatViewModel, content, this, isRecord))
        }
    }

    private fun addWaitRow() {
        messageList.add(ChatMessageInfo(conversationId = conversationId, messageItems = arrayListOf(), from = "wait"))
        loadingState.value = true
    }

    private fun removeWaitRow() {
        if (messageList.lastOrNull()?.from == "wait") {
            messageList.removeAt(messageList.lastIndex)
        }
    }

    /** The recognised text of a voice message is asked as the question. */
    fun onSpeechRecognized(text: String, isRecord: Boolean) {
        removeWaitRow()
        if (titleState.value.isNullOrEmpty()) {
            viewModelScope.launch { updateConversationName(text, conversationId) }
        }
        requestGptAnswer(text)
    }

    fun onRecordAnswerError(isRecord: Boolean, e: Throwable? = null, content: String) {
        removeWaitRow()
        isRequesting = false
        showAnswerError(e, content)
    }

    private fun showAnswerError(e: Throwable?, question: String) {
        val state = if (e is IOException) "fail_network" else if (e != null) "fail_server_error" else "fail"
        messageList.add(
            ChatMessageInfo(
                conversationId = conversationId,
                messageItems = arrayListOf(ChatItem(type = "text", content = "")),
                state = state,
                from = "gpt_rob",
                answerOfInput = question
            )
        )
        loadingState.value = true
    }

    /** Asks /v2/chat and types the answer into the list as it arrives. */
    private fun requestGptAnswer(question: String) {
        isRequesting = true
        if (messageList.lastOrNull()?.from != "wait") addWaitRow()
        viewModelScope.launch {
            ChatRepository.getInstance().sendChat(ChatParams(question, conversationId, role.roleId, toolId, model))
                .catch { e ->
                    removeWaitRow()
                    isRequesting = false
                    showAnswerError(e, question)
                }
                .collect { response ->
                    val typed = ArrayList(response.chatList.map { ChatItem(type = it.type, content = "") })
                    streamGptAnswerStart(conversationId, typed)
                    typeAnswer(response.chatList, typed, question)
                }
        }
    }

    private suspend fun typeAnswer(answer: List<ChatItem>, typed: ArrayList<ChatItem>, question: String) {
        isTyping = true
        answer.forEachIndexed { i, item ->
            if (item.type == "text") {
                for (index in item.content.indices) {
                    delay(50)
                    typed[i].content = item.content.substring(0, index)
                    loadingState.value = true
                }
            }
            typed[i].content = item.content
            loadingState.value = true
        }
        isTyping = false
        isRequesting = false
        streamingState.value = false
        val gptMsg = messageList.last()
        gptMsg.state = "success"
        gptMsg.answerOfInput = question
        insertGptMessage(gptMsg)
        suggestions.clear()
        requestGptSuggestion(conversationId, question, role.roleId)
        if (suggestions.isNotEmpty()) {
            messageList.add(
                ChatMessageInfo(
                    conversationId = conversationId,
                    messageItems = ArrayList(suggestions.map { ChatItem(type = "text", content = it) }),
                    from = "gpt_answer_suggest"
                )
            )
            suggestionState.value = true
        }
    }

    // Adds a placeholder GPT message that is filled in while the answer streams.
    private fun streamGptAnswerStart(conversationId: String, messageItem: ArrayList<ChatItem>) {
        removeWaitRow()

        val gptMsg = ChatMessageInfo(
            conversationId = conversationId,
            messageItems = messageItem,
            from = "gpt_rob"
        )
        // Status is set before the add, so the list never holds this message without "generating".
        gptMsg.state = "generating"
        messageList.add(gptMsg)
        streamingState.value = true
    }

    suspend fun insertUserMessage(messageInfo: ChatMessageInfo) {
        val messageId = ChatRepository.getInstance().insertMsg(messageInfo.toMessage())
        // Writes the repository-returned id back onto the caller's message object.
        messageInfo.id = messageId
    }

    private suspend fun insertGptMessage(chatMessageInfo: ChatMessageInfo) {
        // Unlike insertUserMessage, the id returned by the repository is dropped.
        ChatRepository.getInstance().insertMsg(chatMessageInfo.toMessage())
    }

    private fun ChatMessageInfo.toMessage(): Message =
        Message(id, conversationId, messageItems, state, from, answerOfInput, photoCreateTime)

    /** Requests a GPT suggestion for the conversation and collects the result into the view model. */
    internal suspend fun requestGptSuggestion(conversationId: String, content: String, roleId: String) {
        // Upstream failures end the flow silently; exceptions thrown by the collector itself are not
        // caught by this operator.
        ChatRepository.getInstance()
            .fetchSuggestions(ChatSuggestParams(conversationId, content, roleId))
            .catch { e -> ignoreSuggestionError(e) }
            .collect(GetGptSuggestionCollector(this))
    }

    /**
     * 忽略建议错误。
     */
    private fun ignoreSuggestionError(e: Throwable) {}

    /** PUTs the recorded file to the signed upload URL; false on any failure. */
    suspend fun uploadFile(file: File, uploadUrl: String): Boolean = withContext(Dispatchers.IO) {
        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(20000, TimeUnit.MILLISECONDS)
            writeTimeout(20000, TimeUnit.MILLISECONDS)
            readTimeout(20000, TimeUnit.MILLISECONDS)
        }.build()
        val request = Request.Builder().url(uploadUrl).addHeader("Content-Type", "application/octet-stream")
            .addHeader("X-Goog-Content-Length-Range", "1,${2 * 1024 * 1024}").put(file.asRequestBody())
            .build()
        try {
            okHttpClient.newCall(request).execute().use { it.isSuccessful }
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 处理GPT回答错误。
     */
    internal suspend fun handleGptRecordError(e: Throwable, isRecord: Boolean, content: String) {
        // No scope check here, unlike handleSpeechRecordError, so errors always reach
        // onRecordAnswerError.
        onRecordAnswerError(isRecord, e, content)
    }

    /**
     * 处理语音识别错误。
     */
    internal suspend fun handleSpeechRecordError(scope: CoroutineScope, e: Throwable, isRecord: Boolean, content: String) {
        // Errors that arrive after the scope is cancelled are dropped silently.
        if (scope.isActive) {
            onRecordAnswerError(isRecord, e, content)
        }
    }

    internal class GetGptSuggestionCollector(private val model: ChatViewModel) : FlowCollector<ChatSuggestResponse> {
        override suspend fun emit(value: ChatSuggestResponse) {
            // Each response replaces the previous suggestions instead of appending to them.
            model.suggestions.clear()
            model.suggestions.addAll(value.questions)
        }
    }

    /**
     * Forwards each recognized text to the view model, tagged with the caller's isRecord flag.
     */
    internal class SpeechToTextCollector(
        private val scope: CoroutineScope,
        private val model: ChatViewModel,
        private val isRecord: Boolean,
    ) : FlowCollector<SpeechToTextResponse> {
        override suspend fun emit(value: SpeechToTextResponse) {
            // Results that arrive after cancellation are discarded.
            if (scope.isActive) {
                model.onSpeechRecognized(value.text, isRecord)
            }
        }
    }

    /**
     * For each URL pair, uploads the file at path content and then collects its transcription.
     */
    internal class GetGptRecordAnswerCollector(
        private val model: ChatViewModel,
        private val content: String,
        private val scope: CoroutineScope,
        private val isRecord: Boolean,
    ) : FlowCollector<UploadUrlResponse> {
        override suspend fun emit(value: UploadUrlResponse) {
            val uploadUrl = value.upload_url
            val viewUrl = value.view_url
            val speechToTextParams = SpeechToTextParams()
            // Transcription reads the file through viewUrl, so it starts only after the upload
            // succeeds.
            speechToTextParams.viewUrl =viewUrl
            val file = File(content)
            val isSuccess = model.uploadFile(file, uploadUrl)
            if (isSuccess) {
                // Failures here go through the handler that checks the scope.
                ChatRepository.getInstance().getSpeechToText(speechToTextParams)
                    .catch { e -> model.handleSpeechRecordError(scope, e, isRecord, content) }
                    .collect(SpeechToTextCollector(scope, model, isRecord))
            } else if (scope.isActive) {
                // The error argument is left at its default
                model.onRecordAnswerError(isRecord, content = content)
            }
        }
    }
}
