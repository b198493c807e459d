/*
 * Runs the given callback at once, on the caller's thread.
 */
package com.valledex.fontskeyboard.ui.component.home

fun showDailyGiftOnMain(show: () -> Unit) {
    show.invoke()
}
