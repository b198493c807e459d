/*
 * Builds the full list of keyboard icons: four fixed shape icons, then one icon for each theme
 * from ten theme sources, in a fixed source order. getIconData creates the shape icons through the
 * private Icon and ShapedIcon helpers at the end of the file. It then walks each theme list and
 * copies key backgrounds, colours, tints, shadow scale and the reward and premium flags into an
 * Icon through the other Icon helper. A single counter carries ids across every source, so each
 * icon's id equals its position in the returned list.
 */
package com.valledex.fontskeyboard.utils

import android.content.Context
import com.valledex.fontskeyboard.data.model.Icon
import com.valledex.fontskeyboard.data.model.ShapedIcon

/**
 * Every call builds a new list and queries all ten theme sources again; the context is used only
 * to reach those sources.
 */
fun getIconData(context: Context): List<Icon> {
    // The shape icons carry ids 0 to 3 written by hand. They set only the key and number colours,
    // a picture path and a ShapedIcon, so the model's other fields keep whatever defaults Icon
    // declares.
    val list = mutableListOf(
        Icon(
            id = 0,
            keyColor = "#1F1F1F",
            numberColor = "#1F1F1F",
            backgroundImage = "file:///android_asset/local_icons/icon_shape_1.webp",
            shaped = ShapedIcon(
                shapeLeftColor = "#FFFFFF",
                shapeRightColor = "#FFFFFF",
                shapeStrokeColor = "#AF6DFF",
                shapeStrokeWidth = 1f,
                shapeSize = 12f
            )
        ),
        Icon(
            id = 1,
            keyColor = "#1F1F1F",
            numberColor = "#1F1F1F",
            backgroundImage = "file:///android_asset/local_icons/icon_shape_2.webp",
            shaped = ShapedIcon(
                shapeLeftColor = "#FFFFFF",
                shapeRightColor = "#FFFFFF",
                shapeStrokeColor = "#AF6DFF",
                shapeStrokeWidth = 1f,
                shapeSize = 8f
            )
        ),
        Icon(
            id = 2,
            keyColor = "#1F1F1F",
            numberColor = "#1F1F1F",
            backgroundImage = "file:///android_asset/local_icons/icon_shape_3.webp",
            shaped = ShapedIcon(
                shapeLeftColor = "#FFFFFF",
                shapeRightColor = "#FFFFFF",
                shapeStrokeColor = "#AF6DFF",
                shapeStrokeWidth = 1f,
                shapeSize = 6f
            )
        ),
        Icon(
            id = 3,
            keyColor = "#1F1F1F",
            numberColor = "#1F1F1F",
            backgroundImage = "file:///android_asset/local_icons/icon_shape_4.webp",
            shaped = ShapedIcon(
                shapeLeftColor = "#FFFFFF",
                shapeRightColor = "#FFFFFF",
                shapeStrokeColor = "#AF6DFF",
                shapeStrokeWidth = 1f,
                shapeSize = 0f
            )
        ),
    )
    // lastIndex is 3 here, so the first theme gets id 4. Taking the value from the list keeps ids
    // equal to positions if a shape icon is added or removed, as long as the hand-written ids stay
    // 0 to n-1.
    var iteration = list.lastIndex + 1

    // Themes from getThemeChristmasData come first. Each theme field is copied under its Icon
    // name, for example keyBackground to backgroundKey, shiftTint to shiftKeyTint and
    // keyShadowScale to shadowScale. The unnamed false fills isSelected, so no theme starts
    // selected. Kotlin accepts that positional argument only because every named argument before
    // it sits in its own position, so reordering those names stops the call from compiling.
    getThemeChristmasData(context).forEach { theme ->
        list.add(
            Icon(
                id = iteration,
                backgroundKey = theme.keyBackground,
                keyColor = theme.keyColor,
                backgroundNumber = theme.numberBackground,
                numberColor = theme.numberColor,
                backgroundShift = theme.shiftBackground,
                backgroundSymbols = theme.symbolsBackground,
                backgroundSpace = theme.spaceBackground,
                backgroundEnter = theme.enterBackground,
                backgroundDelete = theme.deleteBackground,
                reward = theme.reward,
                premium = theme.premium,
                false,
                shiftKeyTint = theme.shiftTint,
                deleteKeyTint = theme.deleteTint,
                symbolsKeyTint = theme.symbolsTint,
                enterKeyTint = theme.enterTint,
                shadowScale = theme.keyShadowScale,
            )
        )
        // The counter goes up after each add. If this source yields five themes, they take ids 4
        // to 8 and the next source starts at 9, while an empty source adds nothing and leaves the
        // counter as it was.
        iteration++
    }

    // Themes from getThemeLunarNewYearData follow with the same field mapping, and their ids
    // continue from wherever the previous loop left the counter.
    getThemeLunarNewYearData(context).forEach { theme ->
        list.add(
            Icon(
                id = iteration,
                backgroundKey = theme.keyBackground,
                keyColor = theme.keyColor,
                backgroundNumber = theme.numberBackground,
                numberColor = theme.numberColor,
                backgroundShift = theme.shiftBackground,
                backgroundSymbols = theme.symbolsBackground,
                backgroundSpace = theme.spaceBackground,
                backgroundEnter = theme.enterBackground,
                backgroundDelete = theme.deleteBackground,
                reward = theme.reward,
                premium = theme.premium,
                false,
                shiftKeyTint = theme.shiftTint,
                deleteKeyTint = theme.deleteTint,
                symbolsKeyTint = theme.symbolsTint,
                enterKeyTint = theme.enterTint,
                shadowScale = theme.keyShadowScale,
            )
        )
        // This is the same increment as above; all ten loops share one counter, and it is not
        // reset between them.
        iteration++
    }

    // Inserting, removing or moving one of these source blocks shifts the id of every theme after
    // it, so ids follow this order rather than the themes themselves.
    getThemeAnimeData(context).forEach { theme ->
        list.add(
            Icon(
                id = iteration,
                backgroundKey = theme.keyBackground,
                keyColor = theme.keyColor,
                backgroundNumber = theme.numberBackground,
                numberColor = theme.numberColor,
                backgroundShift = theme.shiftBackground,
                backgroundSymbols = theme.symbolsBackground,
                backgroundSpace = theme.spaceBackground,
                backgroundEnter = theme.enterBackground,
                backgroundDelete = theme.deleteBackground,
                reward = theme.reward,
                premium = theme.premium,
                false,
                shiftKeyTint = theme.shiftTint,
                deleteKeyTint = theme.deleteTint,
                symbolsKeyTint = theme.symbolsTint,
                enterKeyTint = theme.enterTint,
                shadowScale = theme.keyShadowScale,
            )
        )
        iteration++
    }

    // For getThemeMarvelData themes, the premium and reward flags pass through unchanged, so their
    // values come from the theme source and not from here.
    getThemeMarvelData(context).forEach { theme ->
        list.add(
            Icon(
                id = iteration,
                backgroundKey = theme.keyBackground,
                keyColor = theme.keyColor,
                backgroundNumber = theme.numberBackground,
                numberColor = theme.numberColor,
                backgroundShift = theme.shiftBackground,
                backgroundSymbols = theme.symbolsBackground,
                backgroundSpace = theme.spaceBackground,
                backgroundEnter = theme.enterBackground,
                backgroundDelete = theme.deleteBackground,
                reward = theme.reward,
                premium = theme.premium,
                false,
                shiftKeyTint = theme.shiftTint,
                deleteKeyTint = theme.deleteTint,
                symbolsKeyTint = theme.symbolsTint,
                enterKeyTint = theme.enterTint,
                shadowScale = theme.keyShadowScale,
            )
        )
        iteration++
    }

    // For getThemeCuteData themes, the tint parameters of the helper are nullable, so a theme with
    // no tint passes null on to Icon.
    getThemeCuteData(context).forEach { theme ->
        list.add(
            Icon(
                id = iteration,
                backgroundKey = theme.keyBackground,
                keyColor = theme.keyColor,
                backgroundNumber = theme.numberBackground,
                numberColor = theme.numberColor,
                backgroundShift = theme.shiftBackground,
                backgroundSymbols = theme.symbolsBackground,
                backgroundSpace = theme.spaceBackground,
                backgroundEnter = theme.enterBackground,
                backgroundDelete = theme.deleteBackground,
                reward = theme.reward,
                premium = theme.premium,
                false,
                shiftKeyTint = theme.shiftTint,
                deleteKeyTint = theme.deleteTint,
                symbolsKeyTint = theme.symbolsTint,
                enterKeyTint = theme.enterTint,
                shadowScale = theme.keyShadowScale,
            )
        )
        iteration++
    }

    // For getThemeKpopData themes, the shadow scale is a Float copied as it stands, with no
    // scaling or default applied here.
    getThemeKpopData(context).forEach { theme ->
        list.add(
            Icon(
                id = iteration,
                backgroundKey = theme.keyBackground,
                keyColor = theme.keyColor,
                backgroundNumber = theme.numberBackground,
                numberColor = theme.numberColor,
                backgroundShift = theme.shiftBackground,
                backgroundSymbols = theme.symbolsBackground,
                backgroundSpace = theme.spaceBackground,
                backgroundEnter = theme.enterBackground,
                backgroundDelete = theme.deleteBackground,
                reward = theme.reward,
                premium = theme.premium,
                false,
                shiftKeyTint = theme.shiftTint,
                deleteKeyTint = theme.deleteTint,
                symbolsKeyTint = theme.symbolsTint,
                enterKeyTint = theme.enterTint,
                shadowScale = theme.keyShadowScale,
            )
        )
        iteration++
    }

    // For getThemeMovieData themes, note that the ten loops differ only in their source call, so a
    // field mapped in one loop is not mapped in the others unless it is added to each.
    getThemeMovieData(context).forEach { theme ->
        list.add(
            Icon(
                id = iteration,
                backgroundKey = theme.keyBackground,
                keyColor = theme.keyColor,
                backgroundNumber = theme.numberBackground,
                numberColor = theme.numberColor,
                backgroundShift = theme.shiftBackground,
                backgroundSymbols = theme.symbolsBackground,
                backgroundSpace = theme.spaceBackground,
                backgroundEnter = theme.enterBackground,
                backgroundDelete = theme.deleteBackground,
                reward = theme.reward,
                premium = theme.premium,
                false,
                shiftKeyTint = theme.shiftTint,
                deleteKeyTint = theme.deleteTint,
                symbolsKeyTint = theme.symbolsTint,
                enterKeyTint = theme.enterTint,
                shadowScale = theme.keyShadowScale,
            )
        )
        iteration++
    }

    // getThemeCartoonData themes are appended after the previous source in the same way.
    getThemeCartoonData(context).forEach { theme ->
        list.add(
            Icon(
                id = iteration,
                backgroundKey = theme.keyBackground,
                keyColor = theme.keyColor,
                backgroundNumber = theme.numberBackground,
                numberColor = theme.numberColor,
                backgroundShift = theme.shiftBackground,
                backgroundSymbols = theme.symbolsBackground,
                backgroundSpace = theme.spaceBackground,
                backgroundEnter = theme.enterBackground,
                backgroundDelete = theme.deleteBackground,
                reward = theme.reward,
                premium = theme.premium,
                false,
                shiftKeyTint = theme.shiftTint,
                deleteKeyTint = theme.deleteTint,
                symbolsKeyTint = theme.symbolsTint,
                enterKeyTint = theme.enterTint,
                shadowScale = theme.keyShadowScale,
            )
        )
        iteration++
    }

    // For getThemeAestheticData themes, the order built here is the order the caller receives,
    // since nothing below sorts the list.
    getThemeAestheticData(context).forEach { theme ->
        list.add(
            Icon(
                id = iteration,
                backgroundKey = theme.keyBackground,
                keyColor = theme.keyColor,
                backgroundNumber = theme.numberBackground,
                numberColor = theme.numberColor,
                backgroundShift = theme.shiftBackground,
                backgroundSymbols = theme.symbolsBackground,
                backgroundSpace = theme.spaceBackground,
                backgroundEnter = theme.enterBackground,
                backgroundDelete = theme.deleteBackground,
                reward = theme.reward,
                premium = theme.premium,
                false,
                shiftKeyTint = theme.shiftTint,
                deleteKeyTint = theme.deleteTint,
                symbolsKeyTint = theme.symbolsTint,
                enterKeyTint = theme.enterTint,
                shadowScale = theme.keyShadowScale,
            )
        )
        iteration++
    }

    // getThemeSpaceData themes are mapped and numbered like every block above.
    getThemeSpaceData(context).forEach { theme ->
        list.add(
            Icon(
                id = iteration,
                backgroundKey = theme.keyBackground,
                keyColor = theme.keyColor,
                backgroundNumber = theme.numberBackground,
                numberColor = theme.numberColor,
                backgroundShift = theme.shiftBackground,
                backgroundSymbols = theme.symbolsBackground,
                backgroundSpace = theme.spaceBackground,
                backgroundEnter = theme.enterBackground,
                backgroundDelete = theme.deleteBackground,
                reward = theme.reward,
                premium = theme.premium,
                false,
                shiftKeyTint = theme.shiftTint,
                deleteKeyTint = theme.deleteTint,
                symbolsKeyTint = theme.symbolsTint,
                enterKeyTint = theme.enterTint,
                shadowScale = theme.keyShadowScale,
            )
        )
        iteration++
    }

    // getThemeNeonData themes come last, so they hold the highest ids, ending at the list's
    // lastIndex.
    getThemeNeonData(context).forEach { theme ->
        list.add(
            Icon(
                id = iteration,
                backgroundKey = theme.keyBackground,
                keyColor = theme.keyColor,
                backgroundNumber = theme.numberBackground,
                numberColor = theme.numberColor,
                backgroundShift = theme.shiftBackground,
                backgroundSymbols = theme.symbolsBackground,
                backgroundSpace = theme.spaceBackground,
                backgroundEnter = theme.enterBackground,
                backgroundDelete = theme.deleteBackground,
                reward = theme.reward,
                premium = theme.premium,
                false,
                shiftKeyTint = theme.shiftTint,
                deleteKeyTint = theme.deleteTint,
                symbolsKeyTint = theme.symbolsTint,
                enterKeyTint = theme.enterTint,
                shadowScale = theme.keyShadowScale,
            )
        )
        iteration++
    }

    // With no themes from any source, for example, the result is just the four shape icons with
    // ids 0 to 3.
    return list
}

// The icons above name their fields after an older schema; these map them onto Icon and
// ShapedIcon. A shape icon's picture is its symbols image, which the icon list shows.
private fun Icon(id: Int, keyColor: String, numberColor: String, backgroundImage: String, shaped: ShapedIcon) =
    Icon(id = id, keyColor = keyColor, numberColor = numberColor, symbolsBackground = backgroundImage, shapedIcon = shaped)

/**
 * Forwards every argument in order to the Icon model constructor and renames only shadowScale to
 * keyShadowScale. Because the forwarding is positional, the model's first seventeen parameters
 * must stay in this order; a reorder that keeps the types compatible, such as swapping two String
 * fields, would swap values without any compile error.
 */
private fun Icon(
    id: Int, backgroundKey: String, keyColor: String, backgroundNumber: String, numberColor: String,
    backgroundShift: String, backgroundSymbols: String, backgroundSpace: String, backgroundEnter: String,
    backgroundDelete: String, reward: Boolean, premium: Boolean, isSelected: Boolean, shiftKeyTint: String?,
    deleteKeyTint: String?, symbolsKeyTint: String?, enterKeyTint: String?, shadowScale: Float
) = Icon(
    id, backgroundKey, keyColor, backgroundNumber, numberColor, backgroundShift, backgroundSymbols,
    backgroundSpace, backgroundEnter, backgroundDelete, reward, premium, isSelected, shiftKeyTint,
    deleteKeyTint, symbolsKeyTint, enterKeyTint, keyShadowScale = shadowScale
)

/**
 * Passes the three colours and the stroke width positionally and stores shapeSize as cornerRadius,
 * so the shape icons above get corner radii of 12, 8, 6 and 0.
 */
private fun ShapedIcon(
    shapeLeftColor: String, shapeRightColor: String, shapeStrokeColor: String, shapeStrokeWidth: Float, shapeSize: Float
) = ShapedIcon(shapeLeftColor, shapeRightColor, shapeStrokeColor, shapeStrokeWidth, cornerRadius = shapeSize)
