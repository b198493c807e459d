package com.zenlavo.ads

/**
 * Size of the native ad layout an item list shows: SMALL (holder_load_native_small_bot) or
 * MEDIUM (holder_load_native_medium_bot).
 */
enum class NativeType {
    SMALL,
    MEDIUM
}
