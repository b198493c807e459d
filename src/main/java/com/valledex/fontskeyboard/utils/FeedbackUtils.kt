package com.valledex.fontskeyboard.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valledex.fontskeyboard.R
import com.zenlavo.ads.getGitApiKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Feedback and the links of the settings and paywall screens. In-app feedback (ratings and their
 * reasons) goes, as subject and text, to the issues of the content repository that the app reads
 * its themes from, with the same token.
 */
object FeedbackUtils {

    private interface FeedbackApi {
        @POST("repos/example-org/example-repo/issues")
        suspend fun send(@Header("Authorization") authHeader: String, @Body issue: Map<String, String>): ResponseBody
    }

    private val api: FeedbackApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.github.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FeedbackApi::class.java)
    }

    /** Fails with the network or HTTP error when the feedback could not be delivered. */
    suspend fun sendFeedback(subject: String?, body: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            api.send(getGitApiKey(), mapOf("title" to (subject ?: "Feedback"), "body" to body)).close()
        }
    }

    /** Opens the user's mail app addressed to email, with the app's name as subject. */
    fun sendEmailFeedback(activity: Activity, email: String, text: String) = open(
        activity,
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            .putExtra(Intent.EXTRA_SUBJECT, "Feedback " + activity.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, text)
    )

    fun privacy(context: Context, url: String) = open(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun moreApp(activity: Activity, url: String) = open(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** Shares a message with the app's store link through the system share sheet. */
    fun shareApp(activity: Activity) {
        val link = "https://play.google.com/store/apps/details?id=" + activity.packageName
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_message, link))
        open(activity, Intent.createChooser(send, null))
    }

    private fun open(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // Nothing on the device handles it (no mail app or browser): the tap does nothing.
        }
    }
}
