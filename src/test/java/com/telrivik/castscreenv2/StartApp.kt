package com.telrivik.castscreenv2

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app the way Android does (App from the manifest, then the manifest's launcher activity), runs the main
 * looper, splash timers included, and prints each screen it reaches until the first that waits for the user, whose
 * picture it draws to target/start-screen.png.
 * README: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun firstRunReachesTheLanguageScreen() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var screen: Activity = Robolectric.buildActivity(
            Class.forName(launcher.component!!.className) as Class<Activity>, launcher
        ).setup().get()
        val reached = mutableListOf<String>()
        while (true) {
            reached += screen.javaClass.simpleName
            println("screen: ${screen.javaClass.name}")
            TestEnv.idle(300)
            println("  texts: ${visibleTexts(screen)}")
            var following: Activity? = null
            TestEnv.until(15) { following = next(screen); following != null }
            screen = following ?: break
        }
        println("waits for the user on ${reached.last()}")
        val view = screen.window.decorView
        val shot = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(shot))
        java.io.File("target/start-screen.png").outputStream().use { shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        println("its picture: target/start-screen.png")
        assertEquals(listOf("FlashScreenActivity", "FragmentLanguage"), reached)
    }
}
