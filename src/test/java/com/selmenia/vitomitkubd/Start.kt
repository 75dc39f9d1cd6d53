/*
 * Launches whatever activity the manifest marks as the launcher, lets 30 s of main-looper time
 * pass, then prints the action-bar title and every text of each grid card. Finally it renders the
 * decor view into a bitmap and writes it out as a PNG. Native graphics mode makes the drawing real
 * pixels.
 */
package com.selmenia.vitomitkubd

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/** Starts the app as a phone's launcher does, prints its screen and saves it to target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
class Start {
    @Test
    fun start() {
        // Robolectric log output goes to the console alongside the printed screen.
        ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws if the manifest declares no launcher activity for this package.
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        launch.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launch).setup().get()
        // Runs the delayed main-looper work, such as the ad show, before the screen is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

        // The cast throws if the launcher activity is not an AppCompatActivity.
        println("Title: " + (activity as AppCompatActivity).supportActionBar?.title)
        val grid = activity.findViewById<GridView>(R.id.btnoneq)
        for (i in 0 until grid.adapter.count) {
            println("Card ${i + 1}:")
            // Continuation lines of a multi-line text get the same two-space indent as its first
            // line.
            texts(grid.adapter.getView(i, null, grid)).forEach { println("  " + it.replace("\n", "\n  ")) }
        }

        val root = activity.window.decorView
        // createBitmap throws if the decor view has zero width or height, so the layout done by
        // setup is required.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The target directory must already exist under the working directory, or opening the
        // stream throws.
        val out = File(System.getProperty("user.dir"), "target/screen.png")
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote $out ${bmp.width}x${bmp.height}")
    }

    /**
     * Collects text depth-first, in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
