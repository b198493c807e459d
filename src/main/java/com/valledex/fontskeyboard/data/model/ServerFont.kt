/*
 * A font entry from the server that crosses a Parcel. writeToParcel writes id, thumb, path and
 * reward in that order, and Creator reads them back in that same order.
 */
package com.valledex.fontskeyboard.data.model

import android.os.Parcel
import android.os.Parcelable

data class ServerFont(
    val id: Int,
    val thumb: String,
    val path: String,
    var reward: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(thumb)
        dest.writeString(path)
        dest.writeInt(if (reward) 1 else 0) // Ghi reward như một số nguyên
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServerFont> = Creator()
    }

    class Creator : Parcelable.Creator<ServerFont> {
        override fun createFromParcel(parcel: Parcel): ServerFont {
            // thumb and path are read with !!, so a null string in the parcel throws instead of
            // building a font.
            return ServerFont(
                id = parcel.readInt(),
                thumb = parcel.readString()!!,
                path = parcel.readString()!!,
                reward = parcel.readInt() != 0, // Đọc reward như một số nguyên, sau đó chuyển thành boolean
            )
        }

        override fun newArray(size: Int): Array<ServerFont?> {
            return arrayOfNulls(size)
        }
    }
}
