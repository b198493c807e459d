/*
 * Sends user feedback through FeedbackUtils and reports success or failure to the callback on the
 * main thread.
 */
package com.valledex.fontskeyboard.ui.component.home

import com.valledex.fontskeyboard.utils.FeedbackUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.sendFeedbackRequest(
    subject: String?,
    feedback: String,
    onResult: (Boolean) -> Unit
) {
    val result = FeedbackUtils.sendFeedback(subject = subject, body = feedback)
    // Switching to Main lets the callback safely update views.
    withContext(Dispatchers.Main) {
        onResult(result.isSuccess)
    }
}
