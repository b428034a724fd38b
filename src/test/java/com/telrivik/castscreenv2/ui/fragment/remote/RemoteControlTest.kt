/*
 * Drives RemoteMainActivity, which hosts the RemoteControl fragment, against a TV started by
 * TestEnv on loopback Wi-Fi. remote() connects the TV at a given host, or nothing when the host is
 * null, then waits for the fragment to resume and returns its view. Key presses are checked
 * through received(), which waits until the TV's command log holds every expected command, each
 * prefixed with the device name. The TV reference is kept in a field so tearDown can stop it, and
 * stays null in tests that never start one.
 */
package com.telrivik.castscreenv2.ui.fragment.remote

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.online.remote.RemoteMainActivity
import com.telrivik.castscreenv2.ui.activity.online.webcast.WebBroserCastActivity
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.dialog.DialogNote
import com.telrivik.castscreenv2.ui.dialog.DialogNote1
import com.telrivik.castscreenv2.ui.model.CastMediaWeb.MessageSocket
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandInTv

/** The TV remote (RemoteMainActivity hosting RemoteControl) against the stand-in TV. */
@RunWith(RobolectricTestRunner::class)
class RemoteControlTest {
    /**
     * Stays null when a test connects no device; tearDown passes it on unchanged.
     */
    private var tv: StandInTv? = null
    /**
     * Kept so a test can pause, stop and restart the same activity.
     */
    private lateinit var controller: ActivityController<RemoteMainActivity>
    private lateinit var activity: RemoteMainActivity
    private lateinit var page: RemoteControl

    @Before
    fun setUp() = TestEnv.wifiOnLoopback()

    @After
    fun tearDown() = TestEnv.stopTv(tv)

    /** Opens the remote with the device at [host] connected (the webOS TV paired), or with none. */
    private fun remote(host: String? = StandInTv.TV_HOST): View {
        if (host != null) {
            tv = TestEnv.startTv()
            TestEnv.connectTv(host, tv)
        }
        controller = Robolectric.buildActivity(RemoteMainActivity::class.java).setup()
        activity = controller.get()
        // The fragment becomes resumed only some time after setup(), so the test waits for it
        // before looking it up.
        assertTrue(TestEnv.until { activity.supportFragmentManager.fragments.any { it is RemoteControl && it.isResumed } })
        page = activity.supportFragmentManager.fragments.first { it is RemoteControl } as RemoteControl
        return page.requireView()
    }

    private fun received(vararg commands: String) {
        // Every command the TV logs carries the device name in brackets, so the expected strings
        // get the same prefix.
        val expected = commands.map { "[Living Room TV] $it" }
        TestEnv.until { tv!!.commands().containsAll(expected) }
        // The waiting result is ignored: if something is missing, this assertion names exactly
        // which commands never arrived, and an empty list means all did.
        assertEquals("not received", emptyList<String>(), expected - tv!!.commands().toSet())
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // One event whose down time and event time are equal, with no meta state, is enough for
        // the views' touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun eachKeyReachesTheTvAsItsWebOsCommand() {
        val view = remote()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_lg).visibility)
        for (id in listOf(R.id.bt_up_lg, R.id.btOK_lg, R.id.back_lg, R.id.home_lg, R.id.number_lg_5, R.id.channel_up_lg, R.id.power_off_lg)) {
            view.findViewById<View>(id).performClick()
        }
        // containsAll is used, so only the presence of each command is checked, not the order.
        received(
            "pointer type:button name:UP", "pointer type:button name:ENTER", "pointer type:button name:BACK",
            "pointer type:button name:HOME", "pointer type:button name:5", "request ssap://tv/channelUp", "request ssap://system/turnOff"
        )
    }

    @Test
    fun volumeUpStepsFromTheTvsVolumeAndMuteToggles() {
        val view = remote()
        // The private field holds the volume the fragment last read from the TV; the test waits
        // for 0.2, which one press turns into 21 on the 0 to 100 scale (0.2 is 20, plus one step).
        val volume = RemoteControl::class.java.getDeclaredField("setcurrentVolum").apply { isAccessible = true }
        assertTrue(TestEnv.until { volume.getFloat(page) == 0.2f })
        view.findViewById<View>(R.id.vol_up_lg).performClick()
        received("request ssap://audio/setVolume {\"volume\":21}")
        view.findViewById<View>(R.id.mute_lg).performClick()
        // The first mute press sends true and the second sends false, so the fragment toggles from
        // its own last state.
        received("request ssap://audio/setMute {\"mute\":true}")
        view.findViewById<View>(R.id.mute_lg).performClick()
        received("request ssap://audio/setMute {\"mute\":false}")
    }

    @Test
    fun theTrackpadMovesAndClicks() {
        val view = remote()
        // The trackpad button has to be pressed first to show the pad.
        view.findViewById<View>(R.id.trackpad_lg).performClick()
        val pad = view.findViewById<View>(R.id.trackpadView_lg)
        assertEquals(View.VISIBLE, pad.visibility)
        touch(pad, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(pad, MotionEvent.ACTION_MOVE, 120f, 125f)
        touch(pad, MotionEvent.ACTION_UP, 120f, 125f)
        touch(pad, MotionEvent.ACTION_DOWN, 50f, 50f)
        touch(pad, MotionEvent.ACTION_UP, 50f, 50f)
        // A drag of 20 and 25 px is sped up to 20^1.1 and 25^1.1; only the tap without a drag clicks.
        received("pointer type:move dx:27 dy:34 down:0", "pointer type:click")
        // Exactly one click is allowed, so lifting a finger at the end of the drag must not also
        // click.
        assertEquals(1, tv!!.commands().count { it.endsWith("type:click") })
    }

    @Test
    fun holdingAnArrowRepeatsIt() {
        val up = remote().findViewById<View>(R.id.bt_up_lg)
        touch(up, MotionEvent.ACTION_DOWN, 1f, 1f)
        // Holding for 500 ms of looper time is expected to give at least four UP commands in all,
        // counting the first press and its repeats.
        TestEnv.idle(500)
        touch(up, MotionEvent.ACTION_UP, 1f, 1f)
        assertTrue(TestEnv.until { tv!!.commands().count { it.endsWith("name:UP") } >= 4 })
    }

    @Test
    fun theCastIconsDialogDisconnectsTheTv() {
        remote()
        // Kept before disconnecting because mTv is cleared to null by the dialog's yes button.
        val device = App.sAppInstance.mTv!!
        val cast = activity.findViewById<ImageView>(R.id.im_cast)
        // The icon resource shows the connection state: the connected-TV icon before, the cast
        // icon after.
        assertEquals(R.drawable.ic_connect_tv, shadowOf(cast.drawable).createdFromResId)
        cast.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        assertNull(App.sAppInstance.mTv)
        assertFalse(device.isConnected)
        assertEquals(R.drawable.ic_cast_one, shadowOf(cast.drawable).createdFromResId)
    }

    @Test
    fun aRendererShowsItsNoteInsteadOfThePad() {
        val view = remote(StandInTv.RENDERER_HOST)
        assertEquals(DialogNote1::class.java, ShadowDialog.getLatestDialog().javaClass)
        // For a renderer, the note dialog is shown and the LG pad is hidden rather than gone, so
        // the layout keeps its space.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.layout_lg).visibility)
    }

    @Test
    fun theBrowserReceiverShowsItsNote() {
        Robolectric.buildActivity(WebBroserCastActivity::class.java).setup()
        EventBus.getDefault().post(MessageSocket("Web_browser_cast"))
        // Posting the browser-cast message makes the app's current device the loopback address
        // before the remote opens.
        assertEquals("127.0.0.1", App.sAppInstance.mTv!!.ipAddress)
        val view = remote(null)
        assertEquals(DialogNote::class.java, ShadowDialog.getLatestDialog().javaClass)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_main).visibility)
    }

    @Test
    fun aTvConnectedThroughTheConnectPanelIsDrivenOnReturn() {
        remote(null)
        // The remote is stopped while the TV connects, so only the return to the foreground can
        // switch it to the LG pad.
        controller.pause().stop()
        tv = TestEnv.startTv()
        TestEnv.connectTv(StandInTv.TV_HOST, tv)
        controller.restart().start().resume()
        val view = page.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_lg).visibility)
        view.findViewById<View>(R.id.btOK_lg).performClick()
        // On return the fragment subscribes to the TV's volume before keys are sent.
        received("subscribe ssap://audio/getVolume", "pointer type:button name:ENTER")
    }

    @Test
    fun withNothingConnectedTheConnectPanelLeadsToTheScan() {
        val panel = remote(null).findViewById<View>(R.id.layout_main)
        assertEquals(View.VISIBLE, panel.visibility)
        panel.performClick()
        // With nothing connected, the panel opens the device scan screen.
        assertEquals(ScanDeviceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
