/*
 * Runs a once-per-second countdown until the stored daily start time plus timeCompare milliseconds
 * has passed. It posts the remaining time as HH:MM:SS, then posts a claimable state and stops.
 */
package com.valledex.fontskeyboard.ui.component.home

import com.valledex.fontskeyboard.R
import data.DataStoreManager
import java.util.Locale
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun HomeViewModel.runDailyTimer(timeCompare: Long) {
    // The start time is read once, so later stored changes don't affect a running timer.
    val timeStartDaily = DataStoreManager.getDailyTimeOnce()
    while (currentCoroutineContext().isActive) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - timeStartDaily >= timeCompare) {
            this._claimState.postValue(Pair(true, R.string.claim))
            break
        } else {
            val time = timeCompare - (currentTime - timeStartDaily)
            // Example: 3,723,000 ms left gives 1 hour, 2 minutes and 3 seconds, shown as 01:02:03.
            val hours = (time / (1000 * 60 * 60)).toInt()
            val minutes = ((time / (1000 * 60)) % 60).toInt()
            val seconds = ((time / 1000) % 60).toInt()
            this._claimState.postValue(Pair(false, String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)))
            delay(1000)
        }
    }
}
