/*
 * Declares the Retrofit endpoints that read the app's JSON catalogs from files in one GitHub
 * repository. Each call takes the Authorization header value from its caller. Each call also sends
 * an Accept value asking GitHub for the raw file body instead of its JSON metadata wrapper, so
 * Gson can parse that body straight into the listed model type.
 */
package com.valledex.fontskeyboard.data.remote

import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.data.model.ServerFont
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.data.model.ThemeCategory
import retrofit2.http.GET
import retrofit2.http.Header

interface ThemeApi {

    /**
     * Theme categories used in normal runs.
     */
    @GET("repos/example-org/example-repo/contents/json/theme.json")
    suspend fun getThemeCategory(
        @Header("Authorization") authHeader: String,
        @Header("Accept") accept: String = "application/vnd.github.v3.raw"
    ): List<ThemeCategory>

    /**
     * Same model as getThemeCategory, read from a separate test data file.
     */
    @GET("repos/example-org/example-repo/contents/json/test_data.json")
    suspend fun getThemeCategoryDebug(
        @Header("Authorization") authHeader: String,
        @Header("Accept") accept: String = "application/vnd.github.v3.raw"
    ): List<ThemeCategory>

    /**
     * Font list, parsed into ServerFont entries.
     */
    @GET("repos/example-org/example-repo/contents/json/font.json")
    suspend fun getFonts(
        @Header("Authorization") authHeader: String,
        @Header("Accept") accept: String = "application/vnd.github.v3.raw"
    ): List<ServerFont>

    /**
     * Key sound list.
     */
    @GET("repos/example-org/example-repo/contents/json/sound.json")
    suspend fun getSounds(
        @Header("Authorization") authHeader: String,
        @Header("Accept") accept: String = "application/vnd.github.v3.raw"
    ): List<Sound>

    /**
     * Visual effect list.
     */
    @GET("repos/example-org/example-repo/contents/json/effect.json")
    suspend fun getEffects(
        @Header("Authorization") authHeader: String,
        @Header("Accept") accept: String = "application/vnd.github.v3.raw"
    ): List<Effect>
}
