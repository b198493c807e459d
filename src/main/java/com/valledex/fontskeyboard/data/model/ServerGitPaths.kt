/*
 * Pairs a debug path string with a release path string.
 */
package com.valledex.fontskeyboard.data.model

data class ServerGitPaths(
    val debug: String,
    val release: String,
)
