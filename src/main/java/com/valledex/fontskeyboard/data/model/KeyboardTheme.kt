/*
 * Holds every visual and asset setting of one keyboard theme (image and colour strings, asset
 * paths, sizes, tints, flags and optional nested style objects) and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel
 * secondary constructor reads them back in that same order before delegating to the primary
 * constructor. Because of that delegation, the init block's normalisation runs on both new and
 * unparcelled instances. Nullable nested objects and nullable floats travel behind a 1 or 0
 * presence int. As a data class, equality and hashing cover all constructor properties, including
 * mutable ones such as isSelected.
 */
package com.valledex.fontskeyboard.data.model

import android.os.Parcel
import android.os.Parcelable

data class KeyboardTheme(
    val id: Int,
    val category: String,
    var background: String,
    var thumb: String,
    var keyBackground: String,
    var keyColor: String,
    var numberBackground: String,
    var numberColor: String,
    var shiftBackground: String,
    var symbolsBackground: String,
    var spaceBackground: String,
    var enterBackground: String,
    var deleteBackground: String,
    var soundPath: String,
    var effectPath: String,
    var fontPath: String,
    var textSize : Float,
    var backgroundColor : String = "",
    var headerIconColor : String = "",
    var premium: Boolean = false,
    var reward: Boolean = false,
    var isSelected:Boolean = false,
    var shiftTint: String? = null,
    var deleteTint: String? = null,
    var symbolsTint: String? = null,
    var enterTint: String? = null,
    var keyTextBias : Float = 0.5f,
    var alwaysShowReward : Boolean = false,
    var keyShadowScale : Float = 0f,
    var numberSize : Float  = 0f,
    var numberFontPath : String? = null,
    var textBorderStroke : KeyboardTextBorderStroke? = null,
    var shadowAttrs : KeyboardShadowAttrs? = null,
    var numBgSize : Int = 1,
    var keyBgSize : Int = 1,
    var doNotShowKeys : String? = null,
    var headerBackground : String? = null,
    var backgroundBrightness : Float? = null,
    var keyBrightness : Float? = null,
    var keyboardTextColor : String? = null,
    var keyboardKeyColor : String? = null,
    var shapedIcon: ShapedIcon? = null
) : Parcelable {
    // Runs after every constructor, including the Parcel one. For example, textSize 18f with
    // numberSize left at 0f yields numberSize 18f, and numBgSize -2 becomes 0; a non-zero
    // numberSize and non-negative sizes are kept as given.
    init {
        // Number size falls back to the text size; background sizes never go below zero
        if (numberSize == 0f) {
            numberSize = textSize
        }
        if (numBgSize < 0) numBgSize = 0
        if (keyBgSize < 0) keyBgSize = 0
    }

    // Reads values strictly in the order writeToParcel wrote them, so adding, removing or
    // reordering a field needs the same change in both places, or every later value is read
    // misaligned. Each !! read throws a NullPointerException if a non-null String property arrives
    // as null.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        if (parcel.readInt() != 0) KeyboardTextBorderStroke.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) KeyboardShadowAttrs.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ShapedIcon.CREATOR.createFromParcel(parcel) else null
    )

    // Writes in the exact order the Parcel constructor reads. numberSize is written after init has
    // resolved it, so a reader sees 0f there only when textSize itself is 0f.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(category)
        parcel.writeString(background)
        parcel.writeString(thumb)
        parcel.writeString(keyBackground)
        parcel.writeString(keyColor)
        parcel.writeString(numberBackground)
        parcel.writeString(numberColor)
        parcel.writeString(shiftBackground)
        parcel.writeString(symbolsBackground)
        parcel.writeString(spaceBackground)
        parcel.writeString(enterBackground)
        parcel.writeString(deleteBackground)
        parcel.writeString(soundPath)
        parcel.writeString(effectPath)
        parcel.writeString(fontPath)
        parcel.writeFloat(textSize)
        parcel.writeString(backgroundColor)
        parcel.writeString(headerIconColor)
        parcel.writeInt(if (premium) 1 else 0)
        parcel.writeInt(if (reward) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(shiftTint)
        parcel.writeString(deleteTint)
        parcel.writeString(symbolsTint)
        parcel.writeString(enterTint)
        parcel.writeFloat(keyTextBias)
        parcel.writeInt(if (alwaysShowReward) 1 else 0)
        parcel.writeFloat(keyShadowScale)
        parcel.writeFloat(numberSize)
        parcel.writeString(numberFontPath)
        // The 1 or 0 prefix tells the reader whether to call the nested CREATOR, and flags are
        // passed through to the nested write.
        if (textBorderStroke != null){
            parcel.writeInt(1)
            textBorderStroke!!.writeToParcel(parcel, flags)
        } else{
            parcel.writeInt(0)
        }
        if (shadowAttrs != null){
            parcel.writeInt(1)
            shadowAttrs!!.writeToParcel(parcel, flags)
        } else{
            parcel.writeInt(0)
        }
        parcel.writeInt(numBgSize)
        parcel.writeInt(keyBgSize)
        parcel.writeString(doNotShowKeys)
        parcel.writeString(headerBackground)
        // Written as a flag plus a float because writeFloat has no way to encode null.
        if (backgroundBrightness != null){
            parcel.writeInt(1)
            parcel.writeFloat(backgroundBrightness!!)
        } else{
            parcel.writeInt(0)
        }
        if (keyBrightness != null){
            parcel.writeInt(1)
            parcel.writeFloat(keyBrightness!!)
        } else{
            parcel.writeInt(0)
        }
        parcel.writeString(keyboardTextColor)
        parcel.writeString(keyboardKeyColor)
        if (shapedIcon != null){
            parcel.writeInt(1)
            shapedIcon!!.writeToParcel(parcel, flags)
        } else{
            parcel.writeInt(0)
        }
    }

    // Zero signals that the flattened content holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
    // when unparcelling this class.
    companion object CREATOR : Parcelable.Creator<KeyboardTheme> {
        override fun createFromParcel(parcel: Parcel): KeyboardTheme {
            return KeyboardTheme(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill when unparcelling
         * typed arrays.
         */
        override fun newArray(size: Int): Array<KeyboardTheme?> {
            return arrayOfNulls(size)
        }
    }
}
