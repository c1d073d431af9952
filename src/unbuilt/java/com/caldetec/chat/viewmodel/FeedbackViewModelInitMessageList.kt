package com.caldetec.chat.viewmodel

// Publishes the initial message list.
suspend fun FeedbackViewModel.emitInitialMessages() {
    // The InsPascalSpectral() result becomes the whole first emitted list.
    NwPlayingPlaceholder().emit(InsPascalSpectral())
}
