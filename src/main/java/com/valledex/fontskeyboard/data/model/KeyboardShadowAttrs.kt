/*
 * Holds the shadow settings for key text: a color string, a blur radius and x/y offsets. It
 * converts to and from JSON with Gson and travels between components as a Parcelable, where the
 * parcel constructor reads fields back in the same order writeToParcel writes them.
 */
package com.valledex.fontskeyboard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class KeyboardShadowAttrs(
    var keyTextShadowColor: String? = null,
    var keyTextShadowRadius: Double = 0.0,
    var textShadowOffsetX: Double = 0.0,
    var textShadowOffsetY: Double = 0.0
) : Parcelable {

    /**
     * Reads must stay in writeToParcel's order, since reordering either side would shift values
     * into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyTextShadowColor)
        parcel.writeDouble(keyTextShadowRadius)
        parcel.writeDouble(textShadowOffsetX)
        parcel.writeDouble(textShadowOffsetY)
    }

    companion object {
        /**
         * Malformed JSON makes Gson throw, and that exception is caught here and returned as null.
         */
        fun fromJson(json: String): KeyboardShadowAttrs? {
            return try {
                val gson = Gson()
                gson.fromJson(json, KeyboardShadowAttrs::class.java)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * A null argument serializes to the JSON literal null.
         */
        fun toJson(keyboardShadowAttrs: KeyboardShadowAttrs?): String {
            val gson = Gson()
            return gson.toJson(keyboardShadowAttrs)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<KeyboardShadowAttrs> = object : Parcelable.Creator<KeyboardShadowAttrs> {
            override fun createFromParcel(parcel: Parcel): KeyboardShadowAttrs {
                return KeyboardShadowAttrs(parcel)
            }

            override fun newArray(size: Int): Array<KeyboardShadowAttrs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
