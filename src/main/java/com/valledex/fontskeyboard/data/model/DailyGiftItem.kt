/*
 * Describes one day of a daily reward streak: its day number, coin amount and claim state, plus an
 * asset image path and a DailyCoinsNumber derived from them. The three-argument constructor fills
 * both derived fields, so callers need only give day, coins and state.
 */
package com.valledex.fontskeyboard.data.model

/**
 * The primary constructor takes imagePath and dailyCoinsNumber as given, with no check that they
 * match day, coinsValue and state; equality and copy use all five fields.
 */
data class DailyGiftItem(
    val day: Int,
    val coinsValue: Int,
    val state: DailyGiftState,
    val imagePath: String,
    val dailyCoinsNumber: DailyCoinsNumber,
) {
    /**
     * Derives imagePath from day and state and builds dailyCoinsNumber from coinsValue and state,
     * so with this constructor the derived fields agree with the inputs.
     */
    constructor(
        day: Int,
        coinsValue: Int,
        state: DailyGiftState
    ) : this(
        day = day,
        coinsValue = coinsValue,
        state = state,
        imagePath = generateImagePath(day, state),
        dailyCoinsNumber = DailyCoinsNumber(coinsValue, state)
    )

    companion object {

        private fun generateImagePath(day: Int, state: DailyGiftState): String {
            // Days 1 to 6 each map to their own image; every other day, including 0, negatives and
            // 8 or more, falls back to the day 7 images. Within a day the state picks the claimed,
            // available or locked file, e.g. day 3 LOCKED gives locked_day_3.webp and day 9
            // AVAILABLE gives available_day_7.webp.
            return when (day) {
                1 -> when (state) {
                    DailyGiftState.CLAIMED -> "file:///android_asset/daily_streak/claimed_day_1.webp"
                    DailyGiftState.AVAILABLE -> "file:///android_asset/daily_streak/available_day_1.webp"
                    DailyGiftState.LOCKED -> "file:///android_asset/daily_streak/locked_day_1.webp"
                }

                2 -> when (state) {
                    DailyGiftState.CLAIMED -> "file:///android_asset/daily_streak/claimed_day_2.webp"
                    DailyGiftState.AVAILABLE -> "file:///android_asset/daily_streak/available_day_2.webp"
                    DailyGiftState.LOCKED -> "file:///android_asset/daily_streak/locked_day_2.webp"
                }

                3 -> when (state) {
                    DailyGiftState.CLAIMED -> "file:///android_asset/daily_streak/claimed_day_3.webp"
                    DailyGiftState.AVAILABLE -> "file:///android_asset/daily_streak/available_day_3.webp"
                    DailyGiftState.LOCKED -> "file:///android_asset/daily_streak/locked_day_3.webp"
                }

                4 -> when (state) {
                    DailyGiftState.CLAIMED -> "file:///android_asset/daily_streak/claimed_day_4.webp"
                    DailyGiftState.AVAILABLE -> "file:///android_asset/daily_streak/available_day_4.webp"
                    DailyGiftState.LOCKED -> "file:///android_asset/daily_streak/locked_day_4.webp"
                }

                5 -> when (state) {
                    DailyGiftState.CLAIMED -> "file:///android_asset/daily_streak/claimed_day_5.webp"
                    DailyGiftState.AVAILABLE -> "file:///android_asset/daily_streak/available_day_5.webp"
                    DailyGiftState.LOCKED -> "file:///android_asset/daily_streak/locked_day_5.webp"
                }

                6 -> when (state) {
                    DailyGiftState.CLAIMED -> "file:///android_asset/daily_streak/claimed_day_6.webp"
                    DailyGiftState.AVAILABLE -> "file:///android_asset/daily_streak/available_day_6.webp"
                    DailyGiftState.LOCKED -> "file:///android_asset/daily_streak/locked_day_6.webp"
                }

                else -> when (state) {
                    DailyGiftState.CLAIMED -> "file:///android_asset/daily_streak/claimed_day_7.webp"
                    DailyGiftState.AVAILABLE -> "file:///android_asset/daily_streak/available_day_7.webp"
                    DailyGiftState.LOCKED -> "file:///android_asset/daily_streak/locked_day_7.webp"
                }
            }
        }
    }
}
