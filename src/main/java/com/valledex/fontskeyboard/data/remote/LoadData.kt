/*
 * Fetches a remote JSON file through Glide and falls back to a bundled asset copy when the
 * download fails. The extension function downloads to a file, and whichever Glide callback fires
 * first reads the text on an IO coroutine. It then hands the text to jsonResult with a flag that
 * says whether it came from the server or from the asset. The callback runs on a background
 * thread, so callers must switch threads before touching views.
 */
package com.valledex.fontskeyboard.data.remote

import android.content.Context
import android.util.Log
import com.valledex.fontskeyboard.utils.HeaderGlideUrl
import com.zenlavo.ads.Utils
import com.zenlavo.ads.logServerResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Context.loadJsonByGlide(
    remotePath: String,
    localPath: String,
    jsonResult: (isRemote: Boolean, json: String?) -> Unit
) {
    // Set by whichever listener callback runs first, so the other callback returns early and
    // jsonResult is invoked at most once per call.
    var resulted = false

    Glide.with(this)
        .asFile()
        .load(HeaderGlideUrl(remotePath))
        .apply(
            RequestOptions().signature(
                ObjectKey(System.currentTimeMillis())
            )
        )
        .listener(object : RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>,
                isFirstResource: Boolean
            ): Boolean {
                if (resulted) return false
                resulted = true
                Log.e("======getCategories=======" + "==", "onLoadFailed: path $remotePath -  ${e?.message}")
                // Reading the asset happens off the main thread, because Glide may call this
                // listener on it.
                CoroutineScope(Dispatchers.IO).launch {
                    // Failure is reported to logServerResponse only when the device is online, so
                    // offline failures are not counted as server errors.
                    if (Utils.isNetworkAvailable(this@loadJsonByGlide)) {
                        logServerResponse(false)
                    }

                    // If the asset is also missing, readJsonFromAssets yields null and jsonResult
                    // is never called.
                    readJsonFromAssets(localPath)?.let {
                        jsonResult.invoke(false, it)
                    }
                }
                // Returning false lets Glide carry on with its normal failure handling for the
                // target.
                return false
            }

            override fun onResourceReady(
                resource: File,
                model: Any,
                target: Target<File>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                if (resulted) return false
                resulted = true
                Log.i("======getCategories=======", "onResourceReady: dataSource = ${dataSource.name}")
                CoroutineScope(Dispatchers.IO).launch {
                    // The downloaded file is read whole into memory on the IO dispatcher.
                    val json = resource.readText()
                    val tag = "======getCategories=======" + "=="
                    Log.d(tag, "JSON = ${json.isNotEmpty()} size = ${resource.length()}  path = $remotePath")

                    // An empty body counts as a failed server response even though the download
                    // itself succeeded.
                    logServerResponse(json.isNotEmpty())

                    jsonResult.invoke(true, json)
                }
                return false
            }
        })
        .submit()
}

/**
 * The same load with the context passed first, the form most callers use.
 */
@JvmName("loadJsonByGlideOf")
fun loadJsonByGlide(
    activity: Context,
    urlJson: String,
    nameFile: String,
    jsonResult: (isRemote: Boolean, json: String?) -> Unit
) = activity.loadJsonByGlide(urlJson, nameFile, jsonResult)

/**
 * Returns the whole asset as text, or null when the file is missing or cannot be read.
 */
fun Context.readJsonFromAssets(fileName: String): String? {
    return try {
        assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
}
