/*
 * Drives the ad-gated screens under Robolectric with the network reported online, and checks that
 * each flow still reaches its next screen when no ad is filled. Each test first writes an ad
 * config through AdsConfigUtils, then starts a screen or taps a view. It then reads the started
 * screen's name through nextScreen and checks, through the "Ads" log tag, that the expected ad
 * unit was requested. The "AdsConfigUtils" preferences and the remote config values are the state
 * the tests set and read, and the online setup in @Before runs before any activity is built.
 */
package com.telrivik.castscreenv2.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.NetworkInfo
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melrovik.libads.utils.AdsConfigUtils
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.nextScreen
import com.telrivik.castscreenv2.ui.activity.FlashScreenActivity
import com.telrivik.castscreenv2.ui.activity.HomeActivity
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.intro.ConnectActivity
import com.telrivik.castscreenv2.ui.activity.intro.IntroMainActivity
import com.telrivik.castscreenv2.ui.activity.settings.language.FragmentLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo

/** Online, every ad answers "no fill": each ad-gated step still moves on. */
@RunWith(RobolectricTestRunner::class)
class AdGatesTest {
    /**
     * A getter, so each access reads the current test's application instead of one captured when
     * the test class was created.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each access builds a new AdsConfigUtils, so a value written through one instance is read
     * back through another, as the fallback check in the second test does.
     */
    private val ads get() = AdsConfigUtils(app)

    @Before
    fun online() = TestEnv.online()

    /**
     * setup runs the activity through create, start and resume, so its start-up logic and the
     * first ad request have run before the test inspects it.
     */
    private fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Whether the app asked for the ad unit [unit] (each request is answered "no fill"). */
    private fun asked(unit: String) = ShadowLog.getLogsForTag("Ads").any { it.msg == "No fill for $unit" }

    @Test
    fun splashReachesTheNextScreenWithEitherOpenAd() {
        // Both open-ad configs run the same flow, each paired with the ad unit it is expected to
        // request.
        for ((config, unit) in listOf(1 to "YOUR_ADMOB_SPLASH_AD_UNIT_ID", 2 to app.getString(R.string.max_openads))) {
            // This is the preferences file the stored fallbacks go to, so it is where the wait
            // below looks for them.
            val stored = app.getSharedPreferences("AdsConfigUtils", Context.MODE_PRIVATE)
            // Cleared with commit, which writes synchronously, so the wait below sees this
            // splash's own write rather than a value left by the previous pass.
            stored.edit().clear().commit()
            val splash = start(FlashScreenActivity::class.java)
            // The failed fetch stores the fallbacks (open ad 1); the open ad is asked for 1.5 s later.
            assertTrue(TestEnv.until { stored.contains(AdsConfigUtils.OPEN_SPLASH_STATUS) })
            // Written after the fallbacks land so it overrides the stored open-ad choice before
            // the delayed request reads it.
            ads.putDefAdConfigOpenSplash(config)
            assertEquals(FragmentLanguage::class.java.name, nextScreen(splash))
            // A no-fill answer for the chosen unit proves the splash asked for that unit and still
            // moved on.
            assertTrue(asked(unit))
        }
    }

    @Test
    fun splashFallsBackOnceWhenRemoteConfigCannotBeFetched() {
        val splash = start(FlashScreenActivity::class.java)
        assertEquals(FragmentLanguage::class.java.name, nextScreen(splash))
        // Three more seconds of main-looper time, so a second, delayed navigation would already be
        // recorded when the null check runs.
        TestEnv.idle(3000)
        assertNull("the next screen is started once", shadowOf(splash).nextStartedActivity)
        // 10000 is the interstitial fallback stored by the failed fetch, and the remote config
        // below still returns the in-app defaults 2 and 10000.
        assertEquals(10000, ads.getDefConfigShowInter())
        val config = FirebaseRemoteConfig.getInstance() // keeps remote_config_defaults.xml
        assertEquals(2L, config.getLong("def_position"))
        assertEquals(10000L, config.getLong("show_inter_ads"))
    }

    @Test
    fun gatedButtonsShowOnceTheirAdsFail() {
        // Stored before the intro is built, since the intro reads it while starting.
        ads.putDefAdConfigBNINTRO(1)
        val intro = start(IntroMainActivity::class.java) // a first run: the AdMob banner gates "next"
        // ct_intro becomes shown only after the banner request has come back unfilled.
        assertTrue(TestEnv.until { intro.findViewById<View>(R.id.ct_intro).isShown })
        assertTrue(asked("ca-app-pub-0000000000000000/0000000001"))
        // The failed banner leaves textView98 INVISIBLE, keeping its space in the layout, not
        // GONE.
        assertEquals(View.INVISIBLE, intro.findViewById<View>(R.id.textView98).visibility)

        ads.putDefAdConfigLanguage(2)
        // Opened with the "one" extra, the same way StartChainTest opens the language screen for a
        // first run.
        val language = start(FragmentLanguage::class.java, Intent(app, FragmentLanguage::class.java).putExtra("one", "one"))
        assertTrue(TestEnv.until { language.findViewById<View>(R.id.ic_save_language).isShown })
        assertTrue(asked(app.getString(R.string.max_native)))
        // With the native ad unfilled, ic_anim is removed from the layout entirely.
        assertEquals(View.GONE, language.findViewById<View>(R.id.ic_anim).visibility)
    }

    @Test
    fun connectScanOpensPastTheInterstitialWhenATvWasAlreadyChosen() {
        // The server handle is stopped in finally, so it does not outlive the test even when an
        // assertion fails.
        val tv = TestEnv.startTv()
        try {
            TestEnv.connectTv()
            val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
            // Robolectric's connectivity shadow reports a connected Wi-Fi network, so Connect sees
            // Wi-Fi as up when the scan view is tapped.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(TYPE_WIFI, wifi)
            val connect = start(ConnectActivity::class.java) // goes on to Home without loading its ads
            assertEquals(HomeActivity::class.java.name, nextScreen(connect))
            // Both interstitial configs must lead the scan tap to ScanDeviceActivity, even though
            // Connect has already started Home.
            for (config in listOf(1, 2)) {
                ads.putDefAdConfigITHomeFun(config)
                connect.findViewById<View>(R.id.textView74).performClick()
                assertEquals(ScanDeviceActivity::class.java.name, nextScreen(connect))
            }
        } finally {
            TestEnv.stopTv(tv)
        }
    }

    @Test
    fun homeTileOpensItsScreenPastTheInterstitial() {
        val home = start(HomeActivity::class.java)
        for ((config, unit) in listOf(1 to "ca-app-pub-XXXXXXXXXXXXXXXX/INTER_ID_1", 2 to app.getString(R.string.max_inter))) {
            ads.putDefAdConfigITHomeFun(config) // no interstitial shown yet: outside the cooldown
            TestEnv.idle(1100) // Home drops taps within a second of the last one
            // Each tap on the cast tile must request that pass's interstitial unit and then open
            // the scan screen.
            home.findViewById<View>(R.id.imv_cast).performClick()
            assertEquals(ScanDeviceActivity::class.java.name, nextScreen(home))
            assertTrue(asked(unit))
        }
    }
}
