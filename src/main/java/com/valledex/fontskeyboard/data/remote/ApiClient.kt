/*
 * Builds one Retrofit client for the GitHub REST API that parses responses with Gson and serves
 * them as ThemeApi calls.
 */
package com.valledex.fontskeyboard.data.remote

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private const val BASE_URL = "https://api.github.com/"

    /**
     * Built on first access and reused afterward.
     */
    val api: ThemeApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ThemeApi::class.java)
    }
}
