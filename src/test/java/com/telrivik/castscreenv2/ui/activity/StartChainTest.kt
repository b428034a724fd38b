/*
 * Walks the app's start sequence one screen at a time: the language choice on a first run, the
 * splash on a later run, the intro, Connect, Home's tiles and Home's back button. Each screen is
 * built on its own with Robolectric, and the test checks the screen name nextScreen reports
 * instead of following the whole chain. Preference state is set per test inside the ownPreferences
 * rule, as the later-run test does with Utils.setOne.
 */
package com.telrivik.castscreenv2.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.nextScreen
import com.telrivik.castscreenv2.ui.activity.intro.ConnectActivity
import com.telrivik.castscreenv2.ui.activity.intro.IntroMainActivity
import com.telrivik.castscreenv2.ui.activity.settings.language.FragmentLanguage
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.telrivik.castscreenv2.ui.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The program's start, from the splash to Home. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    @get:Rule val prefs = TestEnv.ownPreferences()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    @Test
    fun firstRunSavesTheLanguagePickedAndOpensTheIntroInIt() {
        // The "one" extra opens the language screen as on a first run, so saving leads on to the
        // intro.
        val screen = start(FragmentLanguage::class.java, Intent(app, FragmentLanguage::class.java).putExtra("one", "one"))
        val save = screen.findViewById<View>(R.id.ic_save_language)
        assertTrue("save shows once the ad slot settled", TestEnv.until { save.isShown })
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcv_language)
        // The click goes to the row's ct_layout rather than to the row itself.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ct_layout).performClick() // French
        save.performClick()
        assertEquals(IntroMainActivity::class.java.name, nextScreen(screen))
        // Built afresh to check that the saved language is applied to a screen started after the
        // save.
        val next = start(IntroMainActivity::class.java)
        assertEquals("fr", next.resources.configuration.locales[0].language)
    }

    @Test
    fun laterRunsGoFromTheSplashToTheIntro() {
        // Writes the later-run value before the splash starts, so the splash skips the language
        // screen.
        Utils.setOne(app, 1)
        assertEquals(IntroMainActivity::class.java.name, nextScreen(start(FlashScreenActivity::class.java)))
    }

    @Test
    fun introGetStartedOpensConnect() {
        val intro = start(IntroMainActivity::class.java)
        val button = intro.findViewById<View>(R.id.textView68)
        // Waits for the button to be shown before any tap, so no tap is lost.
        assertTrue(TestEnv.until { button.isShown })
        // Connect is expected only after all three taps, with 300 ms allowed after each.
        repeat(3) { button.performClick(); TestEnv.idle(300) }
        assertEquals(ConnectActivity::class.java.name, nextScreen(intro))
    }

    @Test
    fun connectLaterOpensHome() {
        val connect = start(ConnectActivity::class.java)
        // Two seconds pass first, so whatever Connect schedules on start has run before the tap.
        TestEnv.idle(2000)
        connect.findViewById<View>(R.id.textView91).performClick()
        assertEquals(HomeActivity::class.java.name, nextScreen(connect))
    }

    @Test
    fun connectWithATvAlreadyChosenOpensHome() {
        val tv = TestEnv.startTv()
        try {
            // With a TV already connected, Connect forwards to Home by itself, without any tap.
            TestEnv.connectTv()
            assertEquals(HomeActivity::class.java.name, nextScreen(start(ConnectActivity::class.java)))
        } finally {
            TestEnv.stopTv(tv)
        }
    }

    @Test
    fun homeTilesOpenTheirScreens() {
        // On API 33 and later the media-read permissions are granted up front, so the photo, video
        // and music tiles are not held up by a permission check.
        if (Build.VERSION.SDK_INT >= 33) shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        // The controller is kept so Home's lifecycle can be driven between tiles.
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = screen.get()
        // A linked map keeps insertion order, so the tiles are tapped in the order listed.
        val tiles = linkedMapOf(
            R.id.imv_cast to "ScanDeviceActivity", R.id.layout_remote_control to "WebBroserCastActivity",
            R.id.remote_control to "RemoteMainActivity", R.id.language_home to "FragmentLanguage",
            R.id.layout_photo to "PhotoMainActivity", R.id.layout_video to "VideoMainActivity",
            R.id.layout_music to "MusicMainActivity", R.id.layout_photo_online to "PhoToOnlineKTActivity",
            R.id.layout_youtube to "YoutubeActivity", R.id.layout_screen_mirror to "ScreenMirroringMainActivity",
            R.id.layout_vimeo to "VimeoActivity", R.id.layout_chorme to "FacebookCast",
            R.id.layout_how_to_use to "HowtoMainActivity", R.id.imv_setting to "SettingsActivity",
        )
        for ((tile, name) in tiles) {
            TestEnv.idle(1100) // Home drops taps within a second of the last one
            home.findViewById<View>(tile).performClick()
            // Only the simple class name is compared, so the map can hold bare screen names.
            assertEquals(name, nextScreen(home)?.substringAfterLast('.'))
            assertFalse(name, ShadowDialog.getLatestDialog()?.isShowing == true) // no loading dialog left over Home
            AppStatusHelper.needToLoadFunction = true // what a screen sets when the user comes back from it
            // Takes Home through pause and back to resume, as when the user returns, before the
            // next tile is tapped.
            screen.pause().stop().restart().start().resume()
        }
    }

    @Test
    fun homeBackAsksBeforeItExits() {
        val home = start(HomeActivity::class.java)
        home.onBackPressed()
        // Back must not finish Home directly; it shows a dialog instead.
        assertFalse(home.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's send view confirms, and only then does Home finish.
        dialog.findViewById<View>(R.id.send).performClick()
        assertTrue(home.isFinishing)
    }
}
