package com.valledex.fontskeyboard.utils

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * MyApplication adds it to the process lifecycle next to itself. MyApplication does the
 * foreground and background work itself, so this observer holds none.
 */
class AppLifecycleObserver : DefaultLifecycleObserver
