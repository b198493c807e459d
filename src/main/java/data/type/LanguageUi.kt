/*
 * Defines three LanguageUi constants; Default is declared first, so its ordinal is zero.
 */
package data.type

enum class LanguageUi {
    Default,
    Pink,
    Blue
}
