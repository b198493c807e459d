/*
 * Parcelable effect entry; category defaults to local, and premium, reward and selected can change
 * after construction.
 */
package com.valledex.fontskeyboard.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Effect(
    val id: Int, val path: String,
    val category: String = "local",
    var premium: Boolean = false,
    var reward: Boolean = false,
    var selected: Boolean = false
) : Parcelable
