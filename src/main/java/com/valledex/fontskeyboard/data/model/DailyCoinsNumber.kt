/*
 * Pairs a coin amount and gift state with per-character entries for display, and the secondary
 * constructor builds those entries from the amount.
 */
package com.valledex.fontskeyboard.data.model

data class DailyCoinsNumber(
    val coins: Int,
    val state: DailyGiftState,
    val childNumbers: List<NumberCharacter>
) {
    constructor(coins: Int, state: DailyGiftState) : this(coins, state, getChildNumbers(coins, state))

    companion object {
        // Splits the coin count into digit characters prefixed with "+"
        private fun getChildNumbers(
            coins: Int,
            state: DailyGiftState
        ): MutableList<NumberCharacter> {
            val listNumberCharacter = mutableListOf<NumberCharacter>()
            val numbers = coins.toString().map { char ->
                char.toString()
            }.toMutableList().apply {
                // Placed first, so 25 yields "+", "2", "5", and a negative amount keeps its minus
                // after the plus.
                add(index = 0, element = "+")
            }
            // Every character gets the same state as the whole amount.
            numbers.forEach { value ->
                listNumberCharacter += NumberCharacter(character = value, state = state)
            }
            return listNumberCharacter
        }
    }
}
