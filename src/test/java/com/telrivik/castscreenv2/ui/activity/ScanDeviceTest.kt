/*
 * Exercises ScanDeviceActivity against the TV server that TestEnv starts on the loopback Wi-Fi. It
 * covers the list of discovered devices, PIN pairing of the webOS entry, connecting the DLNA
 * entry, and a device leaving. Each test starts one server through scan and keeps it in tv, so
 * tearDown stops it even after a failed assertion, and wifiOnLoopback runs before any activity is
 * built. Results are read from the App singleton's mTv and control fields, and Home is then built
 * to see the connection and clear it.
 */
package com.telrivik.castscreenv2.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.ui.application.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.StandInTv

/** Finding the stand-in TV's devices on the scan screen, pairing or connecting one, and Home's disconnect dialog. */
@RunWith(RobolectricTestRunner::class)
class ScanDeviceTest {
    /**
     * Null when no server runs, or when a test has already stopped its own; TestEnv.stopTv is
     * handed it either way.
     */
    private var tv: StandInTv? = null

    @Before
    fun setUp() = TestEnv.wifiOnLoopback()

    @After
    fun tearDown() = TestEnv.stopTv(tv)

    private fun scan(pin: Boolean = false): Pair<ScanDeviceActivity, RecyclerView> {
        // The server is started before the activity is built, so discovery can find it from the
        // first scan.
        tv = TestEnv.startTv(pin)
        val activity = Robolectric.buildActivity(ScanDeviceActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvc_list_device)
        // One server shows up as two entries, the TV and the renderer, and every test waits for
        // both before going on.
        assertTrue(TestEnv.until { list.adapter!!.itemCount == 2 })
        return activity to list
    }

    private fun rows(list: RecyclerView): List<Pair<String, String>> {
        // A RecyclerView has no child rows until it is measured and laid out, and only laid-out
        // children are read below.
        list.measure(0, 0)
        // The 1000 by 2000 box must be tall enough to attach every row, or rows past its bottom
        // would be missing from the result.
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map {
            val row = list.getChildAt(it)
            // Each row yields its name and its protocol label, in on-screen order.
            row.findViewById<TextView>(R.id.tv_name_device).text.toString() to row.findViewById<TextView>(R.id.tv_protocol_device).text.toString()
        }
    }

    private fun tap(list: RecyclerView, name: String) {
        // Called for its layout pass, so the rows exist before one is searched by name.
        rows(list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name_device).text == name }.performClick()
    }

    @Test
    fun listsTheTvAndTheRenderer() {
        val (_, list) = scan()
        // Compared as a set, so the test does not depend on the order in which the devices were
        // discovered.
        assertEquals(setOf("Living Room TV" to "webOS TV", "Bedroom Speaker Box" to "DLNA"), rows(list).toSet())
    }

    /** Types into the PIN dialog once the TV shows its PIN; [pin] makes what is typed of the PIN shown. */
    private fun typePin(pin: (String) -> String) {
        // Waits for both the server to have produced its PIN and the app's PIN dialog to be
        // showing.
        assertTrue(TestEnv.until { tv!!.pin() != null && ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText(pin(tv!!.pin()!!))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun tappingTheWebOsTvAsksForThePinAndPairs() {
        val (activity, list) = scan(pin = true)
        tap(list, "Living Room TV")
        // Always types a wrong PIN: 1111 when the real one is 0000, otherwise 0000.
        typePin { if (it == "0000") "1111" else "0000" }
        assertTrue(TestEnv.until { tv!!.commands().any { it.contains("ssap://pairing/setPin") } })
        // A short extra wait, so a pairing that wrongly succeeded would have set mTv before the
        // null check.
        TestEnv.idle(300)
        assertNull("a wrong PIN pairs no TV", App.sAppInstance.mTv)

        tap(list, "Living Room TV")
        // The real PIN with a leading space and a trailing newline, so pairing must still succeed
        // despite surrounding whitespace.
        typePin { " $it\n" }
        // A successful pairing both sets mTv and finishes the scan screen.
        assertTrue(TestEnv.until { App.sAppInstance.mTv != null && activity.isFinishing })
        assertEquals("webOS TV", App.sAppInstance.mTv!!.serviceId)
        assertNotNull(App.sAppInstance.keyControl)
        assertNotNull(App.sAppInstance.mouseControl)
        assertNotNull(App.sAppInstance.mediaPlayer)
        // The server's own log must show that the TV was paired.
        assertTrue(tv!!.commands().contains("[Living Room TV] paired"))
    }

    @Test
    fun theRendererConnectsHomeShowsItAndDisconnectClearsIt() {
        val (_, list) = scan()
        tap(list, "Bedroom Speaker Box")
        assertTrue(TestEnv.until { App.sAppInstance.mTv != null })
        assertEquals("DLNA", App.sAppInstance.mTv!!.serviceId)
        assertNotNull(App.sAppInstance.mediaControl)
        // The DLNA renderer gets media control but no key control.
        assertNull(App.sAppInstance.keyControl)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val cast = home.findViewById<android.widget.ImageView>(R.id.imv_cast)
        // Home's cast icon reflects the connection through its drawable resource, here the
        // connected one.
        assertEquals(R.drawable.ic_cast_connect_279216__22, shadowOf(cast.drawable).createdFromResId)
        cast.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Bedroom Speaker Box", dialog.findViewById<TextView>(R.id.name).text)
        // Confirming the dialog disconnects the device, clearing mTv and switching the icon back.
        dialog.findViewById<TextView>(R.id.btn_yes).performClick()
        assertNull(App.sAppInstance.mTv)
        assertEquals(R.drawable.ic_connect_cast_279216, shadowOf(cast.drawable).createdFromResId)
    }

    @Test
    fun aDeviceThatLeavesLeavesTheList() {
        val (_, list) = scan()
        // Stopped here and set to null so tearDown does not stop it again; the list must then drop
        // both of its entries.
        tv!!.stop()
        tv = null
        assertTrue(TestEnv.until { list.adapter!!.itemCount == 0 })
    }
}
