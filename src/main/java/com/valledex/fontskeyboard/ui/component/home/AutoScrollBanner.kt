package com.valledex.fontskeyboard.ui.component.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Asks for a banner scroll every 3.5 seconds on the main thread, up to 1001 times.
suspend fun CoroutineScope.scrollBannersPeriodically(scroll: (Boolean) -> Unit) {
    // The run is bounded: 1001 ticks at 3.5 seconds each is about 58 minutes.
    repeat(1001) {
        if (isActive) {
            delay(3500L)
            withContext(Dispatchers.Main) {
                scroll.invoke(true)
            }
        }
    }
}
