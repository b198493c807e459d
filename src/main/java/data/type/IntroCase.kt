/*
 * Defines four intro case constants; the order they are declared in sets each constant's ordinal.
 */
package data.type

enum class IntroCase{
    Default,

    NewIntroCase2NoAds,

    NewIntroCase3WithAds,

    NewIntroCase4WithAds
}
