package com.valledex.fontskeyboard.utils

import android.content.Context
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Background
import com.valledex.fontskeyboard.data.model.BackgroundCategory

/**
 * The DIY background categories, built from the local theme lists. "Hot" comes first: the "none"
 * and "choose my photo" items (no category), then the first background of every other category.
 * Each theme list then gives one category holding its backgrounds. A category icon is a drawable
 * id as text, or an image path.
 */
fun getBackgroundCategoryData(context: Context): List<BackgroundCategory> {
    val themeLists = listOf(
        R.drawable.ic_category_background_cute to getThemeCuteData(context),
        R.drawable.ic_category_background_anime to getThemeAnimeData(context),
        R.drawable.ic_category_background_kpop to getThemeKpopData(context),
        R.drawable.ic_category_background_mavel to getThemeMarvelData(context),
        R.drawable.ic_category_background_movie to getThemeMovieData(context),
        R.drawable.ic_category_background_carton to getThemeCartoonData(context),
        R.drawable.ic_category_background_asthentic to getThemeAestheticData(context),
        R.drawable.ic_category_background_space to getThemeSpaceData(context),
        R.drawable.ic_category_background_holiday to getThemeLunarNewYearData(context),
        R.drawable.ic_cate_christmas to getThemeChristmasData(context),
        null to getThemeNeonData(context),
    )
    // A list's themes may spell their category two ways (aesthetic, asthentic): the first names it
    val categories = themeLists.map { (icon, themes) ->
        val name = themes.first().category
        BackgroundCategory(
            category = name,
            icon = icon?.toString() ?: themes.first().thumb,
            data = themes.map {
                Background(it.id, it.background, name, premium = it.premium, reward = it.reward)
            }
        )
    }
    val hot = context.getString(R.string.hot)
    val hotData = listOf(
        Background(0, "", "", isNoneItem = true),
        Background(-1, "", "", isChoosePhoto = true),
    ) + categories.map { it.data.first().copy(category = hot) }
    return listOf(
        BackgroundCategory(hot, R.drawable.ic_category_background_hot.toString(), hotData)
    ) + categories
}
