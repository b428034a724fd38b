/*
 * Robolectric tests for the settings screen, its rating dialog and the language picker reached
 * from HomeActivity. Each test taps views through their ids and reads back what the app started
 * from the shadow application's queue of started activities, so intents are checked one by one in
 * the order the taps made them. Preferences come from the TestEnv rule. The language test can
 * change the default Locale, so the value captured when the test instance is built is put back
 * after every test.
 */
package com.telrivik.castscreenv2.ui.activity.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrivik.castscreenv2.ui.activity.HomeActivity
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.ui.activity.settings.language.FragmentLanguage
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val prefs = TestEnv.ownPreferences()
    /**
     * Read when the test instance is created, before any test body runs, so restoreLocale can put
     * back the locale the run began with.
     */
    private val locale = Locale.getDefault()
    /**
     * A getter, so each use fetches the Application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Taps [id] on [root] a second after the last tap, past the screen's one-second guard. */
    private fun tap(root: View, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.findViewById<View>(id).performClick()
        // Running what the click posted makes any dialog or started activity visible before the
        // caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each call removes one intent from the shadow queue and returns null once it is empty, so
     * calls must follow the taps one for one.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun eachRowFiresItsIntentOrOpensItsScreen() {
        // The decor view is the root so that findViewById reaches every row of the screen.
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().window.decorView

        tap(root, R.id.feedback)
        val feedback = ShadowDialog.getLatestDialog()
        feedback.findViewById<EditText>(R.id.text_feedback).setText("cast stops")
        feedback.findViewById<View>(R.id.send_feedback).performClick()
        val mail = next()!!
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertTrue(mail.dataString!!.startsWith("mailto:"))
        // The mail body must hold the device line, a newline, then the typed text, URI-encoded:
        // for example "Device: <maker> - <model>" followed by a newline and "cast stops".
        assertTrue(mail.dataString!!.contains(Uri.encode("Device: ${Build.MANUFACTURER} - ${Build.MODEL}\ncast stops")))
        // Closed before the next tap so that only one dialog is open when the rating dialog is
        // looked up.
        feedback.dismiss()

        tap(root, R.id.rate)
        assertTrue(ShadowDialog.getLatestDialog() is DialogRate)
        ShadowDialog.getLatestDialog().dismiss()

        tap(root, R.id.aboutus)
        // Rows that open a screen are checked by the class name of the started component.
        assertEquals(AboutUsActivity::class.java.name, next()!!.component!!.className)
        tap(root, R.id.language)
        assertEquals(FragmentLanguage::class.java.name, next()!!.component!!.className)
        tap(root, R.id.privacy)
        assertEquals("https://policy.example/home", next()!!.dataString)
        tap(root, R.id.share)
        val chooser = next()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent travels inside the chooser as EXTRA_INTENT and is unwrapped to check
        // its action and text.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/store/apps/details?id="))
    }

    /**
     * Builds a fresh SettingsActivity for each call, shows a DialogRate on it and clicks the given
     * ids in order, so a star and then a button can be pressed.
     */
    private fun rate(vararg taps: Int): DialogRate {
        val dialog = DialogRate(Robolectric.buildActivity(SettingsActivity::class.java).setup().get())
        dialog.show()
        for (id in taps) dialog.findViewById<View>(id).performClick()
        return dialog
    }

    @Test
    fun highRatingOpensTheStoreOrItsWebPageLowRatingOnlyCloses() {
        // A two-star rating starts nothing yet still records through Utils.getRate that a rating
        // was given.
        rate(R.id.rate_2, R.id.btn_rate_us)
        assertNull(next())
        assertTrue(Utils.getRate(app))

        rate(R.id.sp1, R.id.btn_rate_us)
        assertEquals("market://details?id=${app.packageName}", next()!!.dataString)

        // Without a store app the store's web page opens, in a browser.
        val web = "https://play.google.com/store/apps/details?id=${app.packageName}"
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser)
        shadowOf(app).checkActivities(true)
        rate(R.id.rate_4, R.id.btn_rate_us)
        assertEquals(web, next()!!.dataString)
    }

    @Test
    fun rateUsWithoutStarsDoesNothingAndMaybeLaterIsRemembered() {
        val dialog = rate(R.id.btn_rate_us)
        assertTrue(dialog.isShowing)
        // With no star chosen, the rate button leaves the dialog open and records no rating.
        assertTrue(!Utils.getRate(app))

        // Taken before the tap, so the time saved by "maybe later" must be at least this value.
        val before = System.currentTimeMillis()
        rate(R.id.btn_maybe)
        assertTrue(Utils.getDontRate(app))
        assertTrue(Utils.getLongTime(app) >= before)
    }

    @Test
    fun languageSavedFromHomeRestartsTheScreensInIt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        tap(home.window.decorView, R.id.language_home)
        // The picker is built with the intent that the home screen's language button started.
        val pick = Robolectric.buildActivity(FragmentLanguage::class.java, next()).setup().get()
        val list = pick.findViewById<RecyclerView>(R.id.rcv_language)
        // Position 1 is the row whose language the assertions below expect, French; setup() has
        // already laid out the list, so the row view exists.
        list.layoutManager!!.findViewByPosition(1)!!.findViewById<View>(R.id.ct_layout).performClick()
        tap(pick.window.decorView, R.id.ic_save_language)

        val restart = next()!!
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        // CLEAR_TASK means the restart replaces the whole task rather than stacking a new
        // HomeActivity on the old screens.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(pick.isFinishing)
        // A SettingsActivity built after saving must come up with the saved language, both in its
        // configuration and in its visible texts.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("fr", settings.resources.configuration.locales[0].language)
        assertEquals("fr", settings.findViewById<TextView>(R.id.tv_language).text)
        assertEquals("Langue", settings.findViewById<TextView>(R.id.textView2).text)
    }

    @After
    fun restoreLocale() = Locale.setDefault(locale)
}
