package com.valledex.fontskeyboard.ui.component.home

import com.valledex.fontskeyboard.utils.FeedbackUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.sendFeedbackAndNotify(
    subject: String?,
    feedback: String,
    onResult: (Boolean) -> Unit
) {
    val result = FeedbackUtils.sendFeedback(subject = subject, feedback = feedback)
    // The callback runs on the main thread, so it may update UI state.
    withContext(Dispatchers.Main) {
        onResult(result.isSuccess)
    }
}
