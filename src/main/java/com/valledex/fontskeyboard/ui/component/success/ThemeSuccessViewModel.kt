/*
 * Loads keyboard themes of the same category as a given asset thumbnail URL on the IO dispatcher,
 * and also sends a rated feedback message. For themes, the category is read from the URL, its
 * theme list is loaded, the theme with that exact thumb is removed, and the rest are passed back
 * in random order. For feedback, the subject and body are built on the caller's thread, sent on
 * IO, and success is reported on the main thread.
 */
package com.valledex.fontskeyboard.ui.component.success

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.valledex.fontskeyboard.utils.FeedbackUtils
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeSuccessViewModel(application: Application) : BaseViewModel(application) {
    internal fun getThemeByCate(context: Context, url: String?, result: (List<KeyboardTheme>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The category is the first path segment after the local themes asset folder
            val relativePath = url?.replace("file:///android_asset/local_themes/", "")
            // Takes the text before the first '/', so "neon/1/thumb.png" gives "neon". A null url
            // leaves category null and falls through to the cute list.
            val category = relativePath?.let { it.substring(0, it.indexOf("/")) }
            // Unknown categories also fall back to the cute list, so a result is always produced
            // for any parsed category.
            val list = when (category) {
                "aesthetic" -> getThemeAestheticData(context)
                "marvel" -> getThemeMarvelData(context)
                "christmas" -> getThemeChristmasData(context)
                "cute" -> getThemeCuteData(context)
                "kpop" -> getThemeKpopData(context)
                "neon" -> getThemeNeonData(context)
                "anime" -> getThemeAnimeData(context)
                "movie" -> getThemeMovieData(context)
                "space" -> getThemeSpaceData(context)
                "cartoon" -> getThemeCartoonData(context)
                "lunarnewyear" -> getThemeLunarNewYearData(context)
                else -> getThemeCuteData(context)
            }.apply {
                // Removes every entry whose thumb equals the full original url, which leaves out
                // the theme the url came from. This changes the list returned by the data function
                // in place.
                removeAll {
                    it.thumb == url
                }
            }
            // The callback runs on the IO dispatcher thread, so callers that touch views must
            // switch threads themselves.
            result.invoke(list.shuffled())
        }
    }

    internal fun sendFeedback(
        context: Context,
        tags: List<String>,
        msg: String,
        rate: Float,
        onResult: (Boolean) -> Unit = {},
    ) {

        val subject = "Feedback " + context.getString(R.string.app_name)
        // toInt truncates the rating, so 4.7 gives "Star: 4/5". Tags ["Slow","Bug"] become " •
        // Slow\n • Bug". Empty tags leave a lone " • " line.
        val body = "Star: " + rate.toInt() + "/5" + "\n" +
                " • " + tags.joinToString("\n • ") + "\n" +
                msg

        viewModelScope.launch(Dispatchers.IO) {
            val result = FeedbackUtils.sendFeedback(
                subject = subject,
                body = body
            )
            // The result is delivered on the main thread, so onResult can update the UI directly.
            withContext(Dispatchers.Main) {
                result.also { result ->
                    onResult.invoke(result.isSuccess)
                }
            }
        }
    }
}
