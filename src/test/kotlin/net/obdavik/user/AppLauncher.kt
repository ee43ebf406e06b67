/*
 * A Robolectric test used as a launcher on a fixed 411x731 dp xhdpi configuration with native
 * graphics, so drawing produces real pixels. It follows each activity the current one starts until
 * one starts nothing, then captures that activity's decor view as a PNG file and a list of its
 * shown texts.
 */
package net.obdavik.user

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import net.obdavik.stub.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * "Starts the app" for a person: mvn -q test -Dtest=AppLauncher [-Dshot=target/screen.png]
 * Starts the API stand-in, launches the launcher activity, follows the activities it opens, then
 * writes a screenshot of the screen that stays and prints its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        while (true) {
            val scenario = ActivityScenario.launch<Activity>(intent)
            // Idling the main looper runs pending lifecycle and posted work, so any forward
            // started in onCreate or a posted task is recorded before the check below.
            shadowOf(Looper.getMainLooper()).idle()
            // Takes one started intent off the application shadow's queue, or null when the
            // activity opened nothing.
            val next = shadowOf(app).nextStartedActivity
            // The forwarding activity is closed before its successor launches, so only one
            // scenario is alive at a time.
            if (next != null) { intent = next; scenario.close(); continue }
            scenario.onActivity { activity -> show(activity) }
            return
        }
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        // The decor view is laid out by now; at xhdpi density 2, 411x731 dp comes to 822x1462 px.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // -Dshot chooses the path; a relative path resolves against the working directory, and
        // absoluteFile makes the printed path complete.
        val out = File(System.getProperty("shot") ?: "target/screen.png").absoluteFile
        // PNG is lossless, so the quality of 100 has no effect.
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // isShown is false when the view or any ancestor is hidden, which prunes whole hidden
            // subtrees.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("Launched ${activity.componentName.className} (${root.width}x${root.height}) -> $out")
        println("Visible texts: $texts")
    }
}
