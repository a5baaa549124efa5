/*
 * Starts BackendStub with its default data files, not the test data, finds the launcher activity
 * through the package manager, prints the visible texts depth-first and draws the decor view into
 * a PNG at the configured 360×640 dp size.
 */
package com.solsaza.referrals

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.BackendStub
import java.io.File

/**
 * The start command (README): runs the backend stand-in on this machine, launches the activity
 * that the manifest names MAIN/LAUNCHER under Robolectric, prints the texts on its screen and
 * saves the screen as target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {
    @Test
    fun start() {
        TestBackend.point(BackendStub().start())
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // asSubclass fails at once if the launcher class is not an Activity.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        // visible() attaches the window so that the decor view is measured. Without it, width and
        // height stay 0 and createBitmap would throw.
        val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().visible().get()
        idle()
        println("Screen: ${activity.javaClass.name}")
        printTexts(activity.window.decorView)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

    private fun printTexts(view: View) {
        // isShown is false for a view that is hidden itself or has a hidden ancestor, so that
        // whole subtree is skipped.
        if (!view.isShown) return
        if (view is TextView) {
            // An empty input prints its hint instead, so fields still show their label. A TextView
            // with neither text nor hint prints nothing.
            val text = view.text.ifEmpty { view.hint ?: "" }
            if (text.isNotEmpty()) println("  ${view.javaClass.simpleName}: $text")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
