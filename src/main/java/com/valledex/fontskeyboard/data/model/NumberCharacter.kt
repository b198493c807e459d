/*
 * Describes one digit or plus sign drawn from images under the daily_streak asset folder. The
 * secondary constructor derives the image path from the character and its DailyGiftState and looks
 * up the image's width-to-height ratio. It also starts width and height at -1, and both stay
 * mutable.
 */
package com.valledex.fontskeyboard.data.model

data class NumberCharacter(
    val character: String,
    val state: DailyGiftState,
    val imagePath: String,
    val whRatio: Float,
    var width: Int,
    var height: Int,
) {
    constructor(
        character: String,
        state: DailyGiftState
    ) : this(
        character = character,
        state = state,
        imagePath = generateImagePath(character, state),
        whRatio = getWhRatio(character),
        width = -1,
        height = -1
    )

    companion object {
        // Any character other than a digit, including the plus sign, gets the default ratio
        // 0.75470. For "1", a 53-pixel-high image is about 27 pixels wide (53 × 0.50943).
        private fun getWhRatio(character: String): Float {
            // Width-to-height ratio of each character image
            return when (character) {
                "0" -> 0.79629f
                "1" -> 0.50943f
                "2" -> 0.69811f
                "3" -> 0.68518f
                "4" -> 0.84905f
                "5" -> 0.69811f
                "6" -> 0.74074f
                "7" -> 0.69811f
                "8" -> 0.74545f
                "9" -> 0.74074f
                else -> 0.75470f
            }
        }

        private fun generateImagePath(character: String, state: DailyGiftState): String {
            // construct path for asset folder
            val path = "file:///android_asset/daily_streak/"
            // This when is used as a value without an else branch, so it must cover every
            // DailyGiftState, and a new state will not compile until a branch is added here.
            val subPath = when (state) {
                DailyGiftState.AVAILABLE -> {
                    "available/"
                }
                DailyGiftState.LOCKED -> {
                    "locked/"
                }
                DailyGiftState.CLAIMED -> {
                    "claimed/"
                }
            }
            // select image by character, falling back to "0"
            return when (character) {
                "0" -> path + subPath + "0.webp"
                "1" -> path + subPath + "1.webp"
                "2" -> path + subPath + "2.webp"
                "3" -> path + subPath + "3.webp"
                "4" -> path + subPath + "4.webp"
                "5" -> path + subPath + "5.webp"
                "6" -> path + subPath + "6.webp"
                "7" -> path + subPath + "7.webp"
                "8" -> path + subPath + "8.webp"
                "9" -> path + subPath + "9.webp"
                "+" -> path + subPath + "+.webp"
                else -> path + subPath + "0.webp"
            }
        }
    }
}
