package com.caldetec.chat.viewmodel

import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.request.SpeechToTextParams
import com.caldetec.chat.data.response.UploadUrlResponse

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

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
