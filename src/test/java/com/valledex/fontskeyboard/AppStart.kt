package com.valledex.fontskeyboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import com.valledex.fontskeyboard.ui.component.launch.LauncherActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start of the app as Android does it, hosted by Robolectric (README: "Start the app"): the
 * Application named in the manifest is created with its providers, LauncherActivity is started, and each activity
 * that the app starts after it is started in turn, as the system would. Each screen reached is
 * printed and saved as a PNG under target/screens/. `-Dstart.steps=N` bounds how many screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val screens = File("target/screens").apply { mkdirs() }
        val steps = System.getProperty("start.steps", "6").toInt()
        // Android creates the manifest's providers at process start (androidx.startup's brings up
        // ProcessLifecycleOwner); Robolectric creates them only when first asked for.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
        var step = 0
        while (intent != null && step < steps) {
            val activity = Robolectric.buildActivity(
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
            ).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            val name = "%02d-%s".format(++step, activity.javaClass.simpleName)
            println("Screen $name")
            save(activity, File(screens, "$name.png"))
            intent = shadowOf(activity).nextStartedActivity
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
