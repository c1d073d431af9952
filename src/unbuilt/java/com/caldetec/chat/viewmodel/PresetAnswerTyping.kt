package com.caldetec.chat.viewmodel

import com.caldetec.chat.data.entity.GptMessage
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.response.ChatItem
import com.caldetec.chat.ui.chat.manager.ChatTimesManager
import com.caldetec.chat.ui.drawer.DrawerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Types out a preset rob answer character-by-character and records it as a new message. */
internal suspend fun ChatViewModel.typePresetAnswer(
    answer: String,
    chatItemSets: ArrayList<ChatItem>,
    conversationId: String,
    question: String,
) {
    // Any failure, such as an empty chatItemSets, abandons the rest silently.
    runCatching {
        // Shows prefixes shorter than the full text, e.g. "abc" gives "", "a", "ab" at 50 ms each;
        // line 40 then sets "abc".
        for (index in answer.indices) {
            delay(50)
            chatItemSets[0].content = answer.substring(0, index)
            loadingState.value = true
        }
        chatItemSets[0].content = answer
        loadingState.value = true
        inputEnabled = false
        isTyping = false
        val gptMessage = GptMessage(
            conversationId = conversationId,
            content = chatItemSets,
            status = "success",
            type = "gpt_rob",
            question = question
        )
        addMessage(gptMessage)
        withContext(Dispatchers.Main) {
            // Must run before the add below, which changes what last() returns; throws if messages
            // is empty.
            messages.last().status = "success"
            ChatRepository.getInstance().updateMessageStatus(messages.last().id, "success")
            messages.add(gptMessage)
            loadingState.value = true
            // An empty suggestion entry always follows the preset answer.
            messages.add(
                GptMessage(
                    conversationId = conversationId,
                    content = ArrayList(),
                    type = "gpt_answer_suggest"
                )
            )
        }
        DrawerManager.clearSelection()
        ChatTimesManager.stop()
    }
}
