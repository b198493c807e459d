/*
 * Reports only whether the Result succeeded; its value or exception is dropped.
 */
package com.valledex.fontskeyboard.ui.component.home

fun HomeViewModel.notifyFeedbackResult(onResult: (success: Boolean) -> Unit, it: Result<*>) {
    onResult.invoke(it.isSuccess)
}
