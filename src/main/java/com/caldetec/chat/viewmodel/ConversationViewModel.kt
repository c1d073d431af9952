/*
 * Keeps the in-memory message list for one role's chat in step with ChatRepository and the
 * streaming helpers. initConversation loads stored history and adds separator markers, then either
 * resumes the last conversation or starts a new one with the role's prologue. sendMessage adds the
 * question and a 'wait' placeholder, then sendMessageToServer and handleMessage send it and turn
 * stream callbacks into edits at the list's tail. These paths share the list, currentConversation
 * and isSending, and most changes end by setting loading to true so the UI redraws. roleInfo must
 * be assigned before initConversation or onCleared runs.
 */
package com.caldetec.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caldetec.chat.data.MessageManager
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.response.ChatItem
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.help.MessageHelper
import com.caldetec.chat.ui.chat.manager.ChatIdGenerator
import com.caldetec.chat.ui.subscription.VipInfoManager
import com.bribeza.log.YoloLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.random.Random

class ConversationViewModel: ViewModel() {

    // 当前需要聊天的角色信息
    lateinit var roleInfo: RoleItem

    // 当前会话的消息列表
    val messages = mutableListOf<Message>()


    private val TAG = ConversationViewModel::class.java.simpleName

    // 当前对话内容
    private var currentConversation: Conversation? = null

    // 是否正在发送数据
    var isSending = false

    // 消息列表刷新通知
    val loading = MutableLiveData<Boolean>()

    val resultLiveData = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        // Ends the role's stream when the ViewModel goes away; this throws if roleInfo was never
        // assigned.
        MessageHelper.stopStream(roleInfo.roleId)
    }

    fun initConversation(roleId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val historyMessages = ChatRepository.getInstance().messages(roleId)
            messages.clear()
            historyMessages.forEachIndexed { index, message ->
                //加载数据库历史消息记录时，未解锁的图片和视频在vip时从empty变为success
                if ((message.type == "photo" || message.type == "video") && message.status == "empty") {
                    if (VipInfoManager.instance.isVip()) {
                        message.status = "success"
                        ChatRepository.getInstance().updateMessageStatus(message.id, "success")
                    }
                }
                // A "new_conversation" marker goes between conversations, never after the last
                // one; three conversations give two markers.
                if (index > 0 && historyMessages[index - 1].conversationId != message.conversationId) {
                    messages.add(Message(0, "", mutableListOf(), null, "new_conversation"))
                }
                messages.add(message)
            }
            // With no history, the conversation and prologue are created in a later coroutine, so
            // the loading set below fires before the prologue appears, and that path sets loading
            // again itself.
            if (historyMessages.isEmpty()) {
                createNewConversationWithPrologue()
            } else {
                // New questions continue the conversation of the last stored message.
                currentConversation = ChatRepository.getInstance().conversation(historyMessages.last().conversationId)
                restoreSendingMessage()
            }

            loading.value = true
        }
    }

    // 角色仍在回复上一个问题时，恢复等待中的消息并继续接收
    private fun restoreSendingMessage() {
        // Only listens again through handleMessage; the question is not sent a second time. The
        // restored rows carry an empty conversation id and id 0.
        if (MessageHelper.isReceiving(roleInfo.roleId)) {
            val question = MessageHelper.pendingQuestion(roleInfo.roleId) ?: return
            isSending = true
            messages.add(Message(0, "", arrayListOf(ChatItem("text", question)), null, "user"))
            messages.add(Message(0, "", mutableListOf(), null, "wait", question))
            loading.value = true
            handleMessage(question)
        }
    }

    /**
     *
     * 发送消息
     *
     */
    fun sendMessage(message: String, replyAgain: Boolean?) {
        // The call is ignored until initConversation or a reset has set a conversation.
        val conversation = currentConversation ?: return
        try {
            // Drops a leftover waiting row if there is one. With none, indexOfLast gives -1,
            // removeAt throws, and the empty catch lets the send continue.
            val remove = messages.indexOfLast { MessageFilter.isWaitingReply(it) }
            messages.removeAt(remove)
        } catch (t: Throwable) {

        }
        // The question is shown at once with id 0; onQuestionStored later gives it the stored id.
        messages.add(Message(0, conversation.id, mutableListOf(ChatItem("text", message)), "empty", "user"))
        messages.add(Message(0, conversation.id, mutableListOf(), null, "wait", message))
        loading.value = true
        sendMessageToServer(message, conversation, replyAgain)
    }

    private fun sendMessageToServer(question: String, conversation: Conversation, replyAgain: Boolean?) {
        viewModelScope.launch(Dispatchers.IO) {
            // isSending is set inside the IO coroutine, so it becomes true only once that
            // coroutine starts, not when sendMessage returns.
            isSending = true
            MessageHelper.sendMessage(roleInfo, question, conversation.id, buildRequest(question, conversation.id, replyAgain))
            // The listener is attached only after MessageHelper.sendMessage returns.
            handleMessage(question)
        }
    }

    private fun handleMessage(question: String) {
        try {
            // Callbacks move their list edits to Dispatchers.Main. A reply goes from 'wait' to a
            // 'server' row filled by chunks, and that row is then either replaced by the final
            // messages or marked 'fail'.
            MessageHelper.startStream(roleInfo.roleId, object : MessageHelper.Listener {
                override fun onStartReceive() {
                    viewModelScope.launch(Dispatchers.Main) {
                        // Swaps the 'wait' placeholder for an empty 'server' row whose first item
                        // collects the streamed text.
                        if (messages.lastOrNull()?.type == "wait") {
                            messages.removeLast()
                        }
                        messages.add(Message(0, currentConversation?.id ?: "", arrayListOf(ChatItem("text", "")), null, "server", question))
                        loading.value = true
                    }
                }

                override fun onStreamReceive(streamMessage: String) {
                    viewModelScope.launch(Dispatchers.Main) {
                        // Chunks are appended only while the last row is the streaming 'server'
                        // row, and dropped otherwise; 'Hel' then 'lo' leave 'Hello'.
                        messages.lastOrNull()?.takeIf { it.type == "server" }?.items?.firstOrNull()?.let {
                            it.content = it.content + streamMessage
                        }
                        loading.value = true
                    }
                }

                override fun onStreamEnd(conversationId: String) {

                }

                override fun onMessageReceived(message: String, conversationId: String) {
                    viewModelScope.launch(Dispatchers.Main) {
                        messageReceived()
                    }
                }

                override fun onReceivedError(conversationId: String) {
                    // The stream is stopped at once, before the list update is queued on Main.
                    MessageHelper.stopStream(roleInfo.roleId)
                    viewModelScope.launch(Dispatchers.Main) {
                        onMessageReceivedError(question, conversationId)
                    }
                }

                override fun onReceivedEnd(conversationId: String, messages: List<Message>) {
                    MessageHelper.stopStream(roleInfo.roleId)
                    viewModelScope.launch(Dispatchers.Main) {
                        isSending = false
                        // The callback's messages parameter shadows the field, hence the qualified
                        // name. The streamed placeholder is replaced by the messages passed in
                        // here.
                        val allMessages = this@ConversationViewModel.messages
                        if (allMessages.lastOrNull()?.type == "server") {
                            allMessages.removeLast()
                        }
                        allMessages.addAll(messages)
                        loading.value = true
                    }
                }

                override fun onPhotoReceived(photo: List<String>, conversationId: String) {
                }

                // The question shown since it was sent (id 0) takes its stored id, so an edit of
                // it removes this row.
                override fun onQuestionStored(id: Long) {
                    viewModelScope.launch(Dispatchers.Main) {
                        this@ConversationViewModel.messages.lastOrNull { it.type == "user" && it.id == 0L }?.id = id
                    }
                }
            })
        } catch (t: Throwable) {}
    }

    private fun buildRequest(question: String, conversationId: String, replyAgain: Boolean?): ChatRequest {
        // timeMillis becomes whole seconds by integer division: 90000 gives 90 and 1500 gives 1.
        return ChatRequest(question, conversationId, roleInfo.roleId, model = ModelMode.DEFAULT.mode, regenerate = replyAgain, timeout = ModelMode.DEFAULT.timeMillis / 1000L)
    }

    private fun onMessageReceivedError(question: String, conversationId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            isSending = false
            // A partial reply keeps its text and is marked 'fail'. A reply that never started
            // becomes a failure row naming the role. With any other last row, only isSending and
            // the redraw change.
            val last = messages.last()
            if (last.type == "server") {
                messages[messages.size - 1].status = "fail"
            } else if (last.type == "wait") {
                messages.removeLast()
                messages.add(Message(0, conversationId, mutableListOf(ChatItem("text", roleInfo.roleName + " did not respond")), "fail", "server", question))
            }
            loading.value = true
        }
    }

    /**
     * Only stores the message; the caller adds the row to messages itself.
     */
    private fun insertMessage(message: Message) {
        viewModelScope.launch(Dispatchers.Main) {
            storeLock.withLock { ChatRepository.getInstance().insertMsg(message) }
        }
    }

    // One store at a time, in order: a prologue stored again once recorded waits for its first
    // store (and its id), or it would be stored twice.
    private val storeLock = Mutex()

    private fun createNewConversationWithPrologue() {
        // The block runs after the conversation row is created and currentConversation points to
        // it.
        createNewConversation {
            val conversationId = it.id
            // 需要将这些数据插入到数据库
            val prologueText = roleInfo.prologue.text
            // The same object is added to messages below, so the type change in onEnd also changes
            // the shown row and ends the pending state that hasNoPendingMessage checks.
            val prologueMessage = Message(0, conversationId, arrayListOf(ChatItem("text", prologueText)), "success", "preset").run {
                insertMessage(this)
                this
            }
            var photoMessage: Message? = null
            // 开场白有图片时，随机附带一条图片消息
            if (Random(System.currentTimeMillis()).nextBoolean() && roleInfo.prologue.preview.isNotEmpty()) {
                photoMessage = Message(0, conversationId, arrayListOf(ChatItem("img", roleInfo.prologue.preview)), null, "photo").apply {
                    createTime = System.currentTimeMillis()
                    status = if (VipInfoManager.instance.isVip()) "success" else "empty"
                    insertMessage(this)
                }
            }
            MessageManager.sendMessage(it.id, arrayListOf(prologueText), object : MessageManager.StreamCallback {

                override fun onEnd(allMessages: String, roleId: String?, cid: String?) {
                    viewModelScope.launch(Dispatchers.Main) {
                        prologueMessage.type = "server"
                        prologueMessage.status = "success"
                        storeLock.withLock { ChatRepository.getInstance().insertMsg(prologueMessage) }
                        loading.value = true
                    }
                }
            })
            // A separate Main coroutine adds the rows, so they appear only after this block has
            // returned.
            viewModelScope.launch(Dispatchers.Main) {
                messages.add(prologueMessage)
                photoMessage?.let { photo -> messages.add(photo) }
                loading.value = true
            }
        }
    }

    fun resetAndNewConversation() {
        // 开场白还未处理完时不能重置
        if (!hasNoPendingMessage()) {
            return
        }
        // 如果最后一条消息是重试，需要重试的内容清空
        if (messages.lastOrNull()?.type == "retry_response") {
            messages.removeLast()
        }
        createNewConversation {
            // The separator is shown at once, before the prologue rows follow.
            messages.add(Message(0, "", mutableListOf(), null, "new_conversation"))
            loading.value = true
            val conversationId = it.id
            val prologueText = roleInfo.prologue.text
            // Same prologue flow as createNewConversationWithPrologue, but placed after a
            // separator row.
            var prologueMessage = Message(0, conversationId, arrayListOf(ChatItem("text", prologueText)), "success", "preset").run {
                insertMessage(this)
                this
            }
            var photoMessage: Message? = null
            if (Random(System.currentTimeMillis()).nextBoolean() && roleInfo.prologue.preview.isNotEmpty()) {
                photoMessage = Message(0, conversationId, arrayListOf(ChatItem("img", roleInfo.prologue.preview)), null, "photo").apply {
                    createTime = System.currentTimeMillis()
                    status = if (VipInfoManager.instance.isVip()) "success" else "empty"
                    insertMessage(this)
                }
            }
            MessageManager.sendMessage(it.id, arrayListOf(prologueText), object : MessageManager.StreamCallback {

                override fun onEnd(allMessages: String, roleId: String?, cid: String?) {
                    viewModelScope.launch(Dispatchers.Main) {
                        prologueMessage.type = "server"
                        prologueMessage.status = "success"
                        storeLock.withLock { ChatRepository.getInstance().insertMsg(prologueMessage) }
                        loading.value = true
                    }
                }
            })
            viewModelScope.launch(Dispatchers.Main) {
                messages.add(prologueMessage)
                photoMessage?.let { photo -> messages.add(photo) }
                loading.value = true
            }
        }
    }

    private fun hasNoPendingMessage(): Boolean {
        // An empty list counts as not pending. A trailing 'new_conversation' (prologue not yet
        // added) or 'preset' (MessageManager not finished) blocks the reset.
        val lastMessage = messages.lastOrNull() ?: return true
        return lastMessage.type != "new_conversation" && lastMessage.type != "preset"
    }

    private fun createNewConversation(block: (Conversation) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            // The same generated id goes to storage and to the in-memory Conversation, whose first
            // field is 0.
            val conversationId = ChatIdGenerator.newId()
            ChatRepository.getInstance().createConversation(
                title = "",
                roleId = roleInfo.roleId,
                id = conversationId
            )
            val conversation = Conversation(0, conversationId, "", roleInfo.roleId)
            currentConversation = conversation
            block.invoke(conversation)
        }
    }

    fun ediRoleAnswer(id: Long, answer: String) {
        val msg = messages.firstOrNull { it.id == id }
        if (msg == null) {
            YoloLog.d("editRoleAnswer", "item message is null")
            return
        }
        val firstItem = msg.items.firstOrNull()
        // Only the first item is edited in place, then all items are written back. A row with no
        // items is written back unchanged.
        firstItem?.content = answer
        viewModelScope.launch {
            ChatRepository.getInstance().updateMessageItems(id, msg.items)
            loading.value = true
        }
    }

    fun deleteMessage(message: Message) {
        viewModelScope.launch {
            // Only the stored row is deleted; messages and loading are left as they are.
            ChatRepository.getInstance().deleteMessages(listOf(message.id))
        }
    }

    fun clearHistory(roleId: String) {
        viewModelScope.launch {
            // Rows are cleared by the roleId argument, while the new prologue uses roleInfo.
            ChatRepository.getInstance().clearHistory(roleId)
            messages.clear()
            loading.value = true
            createNewConversationWithPrologue()
        }
    }

    fun editUserAnswer(id: Long, answer: String) {
        val msg = messages.firstOrNull { it.id == id }
        if (msg == null) {
            YoloLog.d("editUserAnswer", "item message is null")
            return
        }
        val firstItem = msg.items.firstOrNull()
        firstItem?.content = answer
        viewModelScope.launch {
            try {
                // Everything from the edited row to the end is removed and deleted, then the new
                // text is sent as a fresh question with replyAgain false. For example, ids [5, 6,
                // 7] edited at 6 remove 6 and 7.
                val start = messages.indexOfFirst { it.id == id }
                val subList = messages.filterIndexed { index, message ->
                    index >= start
                }
                val removeIds = mutableListOf<Long>()
                subList.forEach {
                    messages.remove(it)
                    removeIds.add(it.id)
                }
                ChatRepository.getInstance().deleteMessages(removeIds)
                loading.value = true
                sendMessage(answer, false)
            } catch (t: Throwable) {
            }
        }
    }

    fun updateMessageId(message: Message) {
        viewModelScope.launch {
            // Persists the message as given; the list and loading stay untouched.
            ChatRepository.getInstance().updateMessage(message)
        }

    }

    private fun messageReceived() {
        viewModelScope.launch(Dispatchers.Main) {
            // Leaves the list as it is; the reply rows come from onReceivedEnd.
            isSending = false
            loading.value = true
        }
    }

    fun insertNewImage(preview: String) {
        // Nothing happens before a conversation exists. The row is stored before it is shown, here
        // without storeLock.
        currentConversation?.run {

            viewModelScope.launch {
                val photoMessage = Message(0, this@run.id, arrayListOf(ChatItem("img", preview)), null, "photo").apply {
                    createTime = System.currentTimeMillis()
                    status = if (VipInfoManager.instance.isVip()) "success" else "empty"
                }
                ChatRepository.getInstance().insertMsg(photoMessage)
                messages.add(photoMessage)
                loading.value = true
            }
        }
    }

    // 从末尾移除消息，直到并包含最近一条已完成的消息，返回被移除消息的id
    private fun collectResendIds(): List<Long> {
        // For a tail [A finished, B, C] with B and C unfinished, the loop removes C and B and the
        // check after it removes A, giving [C.id, B.id, A.id]. An empty list gives an empty
        // result, and with no finished row the whole list goes.
        val resendIds = mutableListOf<Long>()
        var last = messages.lastOrNull()
        while (last != null && !MessageFilter.isFinished(last)) {
            resendIds.add(last.id)
            messages.removeLast()
            last = messages.lastOrNull()
        }
        if (last != null && MessageFilter.isFinished(last)) {
            resendIds.add(last.id)
            messages.removeLast()
        }
        return resendIds
    }

    fun resendWhenError() {
        val resendIds = collectResendIds(

        )
        // The rows leave the screen before storage is updated; placeholder ids of 0 are passed to
        // deleteMessages too.
        loading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            ChatRepository.getInstance().deleteMessages(resendIds)
        }
    }

    fun checkPhotoMessageWhenVip() {
        viewModelScope.launch(Dispatchers.Main) {
            // Only 'photo' rows are unlocked here, while initConversation also unlocks 'video'.
            // VIP is not checked here, so that is left to the caller.
            for (message in messages) {
                if (message.type == "photo" && message.status == "empty") {
                    message.status = "success"
                    ChatRepository.getInstance().updateMessageStatus(message.id, "success")
                }
            }
            loading.value = true
        }
    }

    fun photoPreviews(): List<String> {
        val targetMessages = mutableListOf<String>()
        // VIP或已解锁的图片，去掉链接中的_preview
        messages.forEach {
            if (it.type == "photo") {
                if (VipInfoManager.instance.isVip() || it.status == "success") {
                    // The full-size link drops '_preview', so 'a_preview.jpg' gives 'a.jpg'; only
                    // each photo's first item is used.
                    targetMessages.add(it.items.first().content.replace("_preview", ""))
                }
            }
        }
        return targetMessages
    }
}
