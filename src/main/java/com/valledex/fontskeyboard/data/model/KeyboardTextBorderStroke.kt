/*
 * Holds stroke widths and color strings for outlining letter and number key text. It is serialized
 * with Gson as JSON and passed between components as a Parcelable. The parcel constructor must
 * read in the exact order writeToParcel writes: width, color, width, color.
 */
package com.valledex.fontskeyboard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class KeyboardTextBorderStroke(
    var textBorderStrokeWidth: Float = 0f,
    var textBorderStrokeColor: String = "",
    var numberBorderStrokeWidth: Float = 0f,
    var numberBorderStrokeColor: String = ""
) : Parcelable {
    /**
     * The not-null assertions throw if the parcel holds a null string where a color is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(textBorderStrokeWidth)
        parcel.writeString(textBorderStrokeColor)
        parcel.writeFloat(numberBorderStrokeWidth)
        parcel.writeString(numberBorderStrokeColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyboardTextBorderStroke> =
            object : Parcelable.Creator<KeyboardTextBorderStroke> {
                override fun createFromParcel(parcel: Parcel) = KeyboardTextBorderStroke(parcel)
                override fun newArray(size: Int) = arrayOfNulls<KeyboardTextBorderStroke?>(size)
            }

        /**
         * Any exception while parsing, such as malformed JSON, yields null rather than propagating
         * to the caller.
         */
        fun fromJson(json: String): KeyboardTextBorderStroke? {
            return try {
                Gson().fromJson(json, KeyboardTextBorderStroke::class.java)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Passing null produces the JSON literal null.
         */
        fun toJson(keyboardTextBorderStroke: KeyboardTextBorderStroke?): String {
            return Gson().toJson(keyboardTextBorderStroke)
        }
    }
}
