package com.valledex.fontskeyboard.data.model

import android.os.Parcel
import android.os.Parcelable

data class Sound(
    val id: Int,
    val thumb: String,
    val soundPath: String,
    var premium: Boolean = false,
    var reward: Boolean = false,
    var selected: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order matches the positional arguments in createFromParcel. Swapping two boolean
     * lines would silently exchange premium, reward and selected.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(thumb)
        dest.writeString(soundPath)
        dest.writeInt(if (premium) 1 else 0) // Ghi premium như một số nguyên
        dest.writeInt(if (reward) 1 else 0) // Ghi reward như một số nguyên
        dest.writeInt(if (selected) 1 else 0) // Ghi selected như một số nguyên
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sound> = Creator()
    }

    class Creator : Parcelable.Creator<Sound> {
        override fun createFromParcel(parcel: Parcel): Sound {
            // Arguments are positional, so their order must follow both the constructor and
            // writeToParcel.
            return Sound(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0, // Đọc premium như một số nguyên, sau đó chuyển thành boolean
                parcel.readInt() != 0, // Đọc reward như một số nguyên, sau đó chuyển thành boolean
                parcel.readInt() != 0  // Đọc selected như một số nguyên, sau đó chuyển thành boolean
            )
        }

        override fun newArray(size: Int): Array<Sound?> {
            return arrayOfNulls(size)
        }
    }
}
