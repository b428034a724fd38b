/*
 * Checks the how-to guides, About and the More menu by tapping views and reading the intent that
 * the application shadow records as the next started activity. Each tap first advances the main
 * looper by a second, then clicks, then drains the looper, so the click's posted work has run
 * before any assertion. A guide page is built from the very intent that was started, so it sees
 * whatever extras the tile put in it.
 */
package com.telrivik.castscreenv2.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.activity.howtose.HowtoMainActivity
import com.telrivik.castscreenv2.ui.activity.howtose.OneActivity
import com.telrivik.castscreenv2.ui.activity.howtose.ThreeActivity
import com.telrivik.castscreenv2.ui.activity.howtose.TwoActivity
import com.telrivik.castscreenv2.ui.activity.online.photo_online.PhoToOnlineKTActivity
import com.telrivik.castscreenv2.ui.activity.online.vimeo.VimeoActivity
import com.telrivik.castscreenv2.ui.activity.online.youtube.YoutubeActivity
import com.telrivik.castscreenv2.ui.activity.settings.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The how-to guides, About, and the More menu's tiles. */
@RunWith(RobolectricTestRunner::class)
class GuideScreensTest {
    /**
     * Pops the next recorded start from the application's shadow, so each start is seen once and
     * null means nothing was started since the last read.
     */
    private fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun tap(activity: Activity, id: Int) {
        // A second of idle time first, so a tap-debounce window left by the previous tap has
        // passed and this click is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(id).performClick()
        // Runs what the click posted, such as a finish or a delayed start, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun howToGuidesOpenAndCloseAndAboutShowsTheVersion() {
        val main = Robolectric.buildActivity(HowtoMainActivity::class.java).setup().get()
        // Each how-to tile maps to the guide activity it opens and to the view on that guide that
        // closes it.
        val guides = mapOf(
            R.id.layout_one to (OneActivity::class.java to R.id.linearLayoutCompat3),
            R.id.layout_two to (TwoActivity::class.java to R.id.lnigoit),
            R.id.layout_three to (ThreeActivity::class.java to R.id.linearLayoutCompat4)
        )
        for ((tile, guide) in guides) {
            tap(main, tile)
            // The !! fails the test at once if the tile started nothing.
            val started = next()!!
            assertEquals(guide.first.name, started.component!!.className)
            // Building the page from the started intent gives it exactly what the tile sent.
            val page = Robolectric.buildActivity(guide.first, started).setup().get()
            tap(page, guide.second)
            assertTrue(page.isFinishing)
        }
        tap(main, R.id.imv_back)
        assertTrue(main.isFinishing)

        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // The exact text is compared, so the test breaks if About shows anything else.
        assertEquals("1.0.6", about.findViewById<TextView>(R.id.textView56).text)
        tap(about, R.id.ic_back)
        assertTrue(about.isFinishing)
    }

    @Test
    fun moreTilesOpenTheirScreensAfterTheUnfilledInterstitial() {
        // Online before More is built, so its interstitial request goes out and comes back
        // unfilled instead of being skipped.
        TestEnv.online()
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        tap(more, R.id.layout_photo_online)
        assertEquals(PhoToOnlineKTActivity::class.java.name, next()!!.component!!.className)
        // Once the tile's screen has started, no interstitial is left marked as showing over More.
        assertTrue(!Utils.isShowingInterstitial(more))
        tap(more, R.id.layout_youtube)
        assertEquals(YoutubeActivity::class.java.name, next()!!.component!!.className)
        tap(more, R.id.layout_vimeo)
        assertEquals(VimeoActivity::class.java.name, next()!!.component!!.className)
        // The Facebook and TikTok tiles lead nowhere in this menu.
        tap(more, R.id.layout_chorme)
        // Both taps share one null check: since next() pops each start, neither tap may have
        // started any screen.
        tap(more, R.id.layout_insta)
        assertNull(next())
    }
}
