/*
 * Holds the colour and background strings for each keyboard key group, plus mutable reward,
 * premium and selection flags, optional tints, a shadow scale and an optional ShapedIcon. The
 * secondary constructor needs only keyColor, numberColor and a non-null ShapedIcon, so calls that
 * omit the background strings resolve to it.
 */
package com.valledex.fontskeyboard.data.model

/**
 * equals and hashCode cover all nineteen primary-constructor properties, including the var flags,
 * so setting isSelected changes an Icon's equality and hash.
 */
data class Icon(
    val id: Int,
    val keyBackground: String,
    val keyColor: String,
    val numberBackground: String,
    val numberColor: String,
    val shiftBackground: String,
    val symbolsBackground: String,
    val spaceBackground: String,
    val enterBackground: String,
    val deleteBackground: String,
    var reward: Boolean = false,
    var premium: Boolean = false,
    var isSelected: Boolean = false,
    var shiftTint: String? = null,
    var deleteTint: String? = null,
    var symbolsTint: String? = null,
    var enterTint: String? = null,
    var keyShadowScale: Float = 0f,
    var shapedIcon: ShapedIcon? = null
) {
    // Shaped-icon variant: no tints, no shadow scale, not rewarded, premium or selected.
    constructor(
        id: Int = 0,
        keyBackground: String = "",
        keyColor: String,
        numberBackground: String = "",
        numberColor: String,
        shiftBackground: String = "",
        symbolsBackground: String = "",
        spaceBackground: String = "",
        enterBackground: String = "",
        deleteBackground: String = "",
        shapedIcon: ShapedIcon
    ) : this(
        id,
        keyBackground,
        keyColor,
        numberBackground,
        numberColor,
        shiftBackground,
        symbolsBackground,
        spaceBackground,
        enterBackground,
        deleteBackground,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        0f,
        shapedIcon
    )
}
