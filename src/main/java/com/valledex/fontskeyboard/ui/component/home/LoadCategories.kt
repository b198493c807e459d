/*
 * Builds the home screen's theme categories from bundled data, merges in categories from a remote
 * JSON file and publishes them. Each local category's theme list is shuffled when it is created.
 * The remote callback then merges server themes into categories with the same id, or adds unknown
 * categories at the front. Every theme is then copied into the shared AppSessionData.hotCategory
 * pool, and both lists are posted from inside that callback.
 */
package com.valledex.fontskeyboard.ui.component.home

import android.content.Context
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.data.model.ThemeCategory
import com.valledex.fontskeyboard.data.remote.loadJsonByGlide
import com.valledex.fontskeyboard.utils.getThemeAestheticData
import com.valledex.fontskeyboard.utils.getThemeAnimeData
import com.valledex.fontskeyboard.utils.getThemeCartoonData
import com.valledex.fontskeyboard.utils.getThemeChristmasData
import com.valledex.fontskeyboard.utils.getThemeCuteData
import com.valledex.fontskeyboard.utils.getThemeKpopData
import com.valledex.fontskeyboard.utils.getThemeLunarNewYearData
import com.valledex.fontskeyboard.utils.getThemeMarvelData
import com.valledex.fontskeyboard.utils.getThemeMovieData
import com.valledex.fontskeyboard.utils.getThemeNeonData
import com.valledex.fontskeyboard.utils.getThemeSpaceData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.ArrayList

fun HomeViewModel.loadCategories(context: Context) {

    // The array order here is the display order, not the id order; ids are only used to match
    // server categories.
    val mockCategories = arrayOf(
        ThemeCategory(
            id = 1,
            name = context.getString(R.string.cute_with_icon),
            null,
            data = getThemeCuteData(context).apply { shuffle() },
        ),
        ThemeCategory(
            id = 2,
            name = context.getString(R.string.anime_with_icon),
            null,
            data = getThemeAnimeData(context).apply { shuffle() },
        ),
        ThemeCategory(
            id = 4,
            name = context.getString(R.string.kpop_with_icon),
            null,
            data = getThemeKpopData(context).apply { shuffle() },
        ),
        ThemeCategory(
            id = 10,
            name = context.getString(R.string.neon_with_icon),
            null,
            data = getThemeNeonData(context).apply { shuffle() },
        ),
        ThemeCategory(
            id = 7,
            name = context.getString(R.string.asthentic_with_icon),
            null,
            data = getThemeAestheticData(context).apply { shuffle() }
        ),
        ThemeCategory(
            id = 6,
            name = context.getString(R.string.cartoon_with_icon),
            null,
            data = getThemeCartoonData(context).apply { shuffle() }
        ),
        ThemeCategory(
            id = 5,
            name = context.getString(R.string.movie_with_icon),
            null,
            data = getThemeMovieData(context).apply { shuffle() }
        ),
        ThemeCategory(
            id = 8,
            name = context.getString(R.string.space_with_icon),
            null,
            data = getThemeSpaceData(context).apply { shuffle() },
        ),
        ThemeCategory(
            id = 9,
            name = context.getString(R.string.holiday_with_icon),
            null,
            data = getThemeLunarNewYearData(context).apply { shuffle() },
        ),
        ThemeCategory(
            id = 3,
            name = context.getString(R.string.mavel_with_icon),
            null,
            data = getThemeMarvelData(context).apply { shuffle() }
        ),
        ThemeCategory(
            id = 0,
            name = context.getString(R.string.christmas_with_icon),
            null,
            data = getThemeChristmasData(context).apply { shuffle() }
        )
    ).toMutableList()


    // All later work, including both posts, runs in this callback, so nothing is published until
    // the callback runs.
    loadJsonByGlide(context, getThemeServerGitPath().release, "default_theme.json") { _, json ->
        val serverCategories = try {
            Gson().fromJson(json, Array<ThemeCategory>::class.java)
        } catch (e: JsonSyntaxException) {
            // Malformed JSON yields null, so the local categories are published unchanged apart
            // from the added trending entry.
            null
        }
        serverCategories?.forEach { category ->

            val matchCategory = mockCategories.findLast {
                // findLast picks the last category with this id if ids repeat; each local id from
                // 0 to 10 is used once.
                it.id == category.id
            }
            // Merge into a known category, otherwise add it at the top as a new one
            if (matchCategory?.data?.apply {
                    addAll(category.data)
                    shuffle()
                } == null) {
                // Every unmatched server category is renamed to this string, whatever name the
                // server sent. Example: for server ids 4 and 12, id 4's themes join the kpop list,
                // and id 12 is placed first with the thanksgiving name.
                category.name = context.getString(R.string.thanksgiving_with_icon)
                // Each new category goes to index 0, so several unmatched ones end up in reverse
                // server order.
                mockCategories.add(0, category)
            }
        }

        // Clearing first stops the pool from holding duplicates if this runs again.
        AppSessionData.hotCategory.clear()
        // The pool holds copies, so its themes are separate objects from the ones the categories
        // hold.
        mockCategories.forEach { model ->
            AppSessionData.hotCategory.addAll(model.data.map { it.copy() })
        }
        AppSessionData.hotCategory.shuffle()
        // The trending entry is added after the pool is built and has an empty list, so it adds no
        // themes; the final order is trending, then any new server categories, then the eleven
        // local ones.
        mockCategories.add(
            0, ThemeCategory(
                id = -1,
                name = context.getString(R.string.trending),
                null,
                data = ArrayList<KeyboardTheme>()
            )
        )

        // send list category
        _categories.postValue(mockCategories)

        // send list theme
        _themes.postValue(AppSessionData.hotCategory)
    }
}
