package com.telrivik.castscreenv2.ui.application

import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.ui.activity.howtose.HowtoMainActivity
import android.os.Looper
import androidx.startup.InitializationProvider
import com.melrovik.libads.utils.AdsConfigUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** App's lifecycle observer: on return to the foreground the app-open ad is asked for behind a loading dialog. */
@RunWith(RobolectricTestRunner::class)
class ForegroundTest {
    @get:Rule val prefs = TestEnv.ownPreferences()

    @Test
    fun unfilledAppOpenAdLeavesTheAppUsableAtOnce() {
        TestEnv.online()
        // What the platform does before App.onCreate: the manifest's startup provider attaches ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val screen = Robolectric.buildActivity(HowtoMainActivity::class.java).setup()
        for (network in listOf(1, 2)) {
            AdsConfigUtils(screen.get()).putDefAdConfigADSResume(network)
            val before = App.sAppInstance.dialogLoadingOpenAds
            screen.pause().stop()
            TestEnv.idle(1000)
            screen.restart().resume()
            val dialog = App.sAppInstance.dialogLoadingOpenAds!!
            assertNotSame(before, dialog)
            assertTrue(dialog.isShowing)
            // The no-fill answer comes with the looper's next turn, no time has to pass.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
        }
        // ProcessLifecycleOwner lives on through the run: leave it stopped, as later tests' App expects it.
        screen.pause().stop().destroy()
        TestEnv.idle(1000)
    }
}
