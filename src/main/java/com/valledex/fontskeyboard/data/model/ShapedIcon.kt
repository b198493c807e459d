/*
 * Holds optional key styling (two background colors, a stroke color, a stroke width and a corner
 * radius) and converts it to and from a Parcel and JSON. In the parcel the three color strings
 * come first. Each Float then follows its own Int flag, so Creator must read back in exactly that
 * order. fromJson returns null for any input Gson fails to parse.
 */
package com.valledex.fontskeyboard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class ShapedIcon(
    var keyBackgroundColor: String? = null,
    var numberBackgroundColor: String? = null,
    var strokeColor: String? = null,
    var strokeWidth: Float? = null,
    var cornerRadius: Float? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyBackgroundColor)
        dest.writeString(numberBackgroundColor)
        dest.writeString(strokeColor)

        // Write strokeWidth (Float) if present, otherwise write a flag indicating absence
        strokeWidth?.let {
            dest.writeInt(1)  // Indicate presence of strokeWidth
            dest.writeFloat(it)
        } ?: run {
            dest.writeInt(0)  // Indicate absence of strokeWidth
        }

        // Write cornerRadius (Float) if present, otherwise write a flag indicating absence
        cornerRadius?.let {
            dest.writeInt(1)  // Indicate presence of cornerRadius
            dest.writeFloat(it)
        } ?: run {
            dest.writeInt(0)  // Indicate absence of cornerRadius
        }
    }

    class Creator : Parcelable.Creator<ShapedIcon> {
        override fun createFromParcel(parcel: Parcel): ShapedIcon {
            val keyBackgroundColor = parcel.readString()
            val numberBackgroundColor = parcel.readString()
            val strokeColor = parcel.readString()

            // Each flag is read before its Float, and a 0 flag skips the float read. Example:
            // strokeWidth null and cornerRadius 4f were written as 0, 1, 4f, so this reads 0 and
            // gives null, then the next line reads 1 and then 4f.
            val strokeWidth = if (parcel.readInt() != 0) parcel.readFloat() else null
            val cornerRadius = if (parcel.readInt() != 0) parcel.readFloat() else null

            return ShapedIcon(
                keyBackgroundColor,
                numberBackgroundColor,
                strokeColor,
                strokeWidth,
                cornerRadius
            )
        }

        override fun newArray(size: Int): Array<ShapedIcon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShapedIcon> = Creator()

        /**
         * A null icon serializes to the JSON text null.
         */
        fun toJson(shapedIcon: ShapedIcon?): String = Gson().toJson(shapedIcon)
        fun fromJson(json: String): ShapedIcon? = runCatching {
            Gson().fromJson(json, ShapedIcon::class.java)
        }.getOrNull()
    }
}
