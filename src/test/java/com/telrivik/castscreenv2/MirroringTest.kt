/*
 * Drives screen mirroring under Robolectric, end to end. The Smart TV page's Start button opens a
 * system settings screen. The screen server on port 8668 serves its page and a JPEG frame. The web
 * page's Start button runs through consent, the background service, a virtual display and
 * stopping. Grant plays the part of the system's capture token and records every method the app
 * calls on it. TestEnv.idle and TestEnv.until run the main looper, so that work posted from other
 * threads lands before each assertion.
 */
package com.telrivik.castscreenv2

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.media.projection.IMediaProjection
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.telrivik.castscreenv2.ui.activity.online.screenmirroring.ScreenMirroringMainActivity
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.fragment.screenmirroring.SmartTVMirroringFragment
import com.telrivik.castscreenv2.ui.fragment.screenmirroring.WebMirroringFragment
import com.telrivik.castscreenv2.ui.service.BackgroundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.lang.reflect.Proxy
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/** Screen mirroring: through the phone's cast settings, and to a browser (screen server on 8668). */
@RunWith(RobolectricTestRunner::class)
class MirroringTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The system's grant of screen capture, as the consent dialog hands it back; records what the app asks of it. */
    class Grant {
        // Names of the IMediaProjection methods called, in call order. It is copy-on-write so that
        // the test can read it while other threads append.
        val calls = CopyOnWriteArrayList<String>()
        // The binder that goes into the consent result. Asking it for any interface returns the
        // proxy, so code that turns the binder into an IMediaProjection gets the recorder.
        val binder: Binder = object : Binder() {
            override fun queryLocalInterface(descriptor: String): IInterface = projection
        }
        // A dynamic proxy for IMediaProjection. The binder reads this field only when it is
        // queried, which is after construction, so declaring binder first is fine.
        private val projection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, args ->
            calls += method.name
            // Every call is logged before it is answered. Answers are chosen by return type:
            // boolean methods get true, int methods get their first argument back, asBinder gets
            // binder, and everything else gets null.
            when (method.returnType) {
                Boolean::class.javaPrimitiveType -> true
                // With no arguments, args is null, so an int method answers 0.
                Int::class.javaPrimitiveType -> args?.get(0) ?: 0
                else -> if (method.name == "asBinder") binder else null
            }
        } as IMediaProjection
    }

    /** The view of the mirroring screen's page that holds a [cls] fragment. */
    private fun page(screen: ScreenMirroringMainActivity, cls: Class<*>): View =
        screen.supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView()

    @Test
    fun smartTvStartOpensTheCastSettings() {
        val mirroring = Robolectric.buildActivity(ScreenMirroringMainActivity::class.java).setup().get()
        TestEnv.idle(1000)
        // The page is found by fragment class, not by tab position.
        val start = page(mirroring, SmartTVMirroringFragment::class.java).findViewById<View>(R.id.tvStart)
        start.performClick()
        // Activity checks are off at first, so the first intent the click tries is started whether
        // or not anything resolves it.
        TestEnv.until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(app).nextStartedActivity.action)

        // A phone without Wi-Fi display settings or the vendor's picker gets the cast settings.
        shadowOf(app).checkActivities(true)
        // Only this intent resolves. With checks on, each earlier choice is refused, so the click
        // must fall through to the cast settings.
        val cast = Intent("android.settings.CAST_SETTINGS")
        shadowOf(app.packageManager).addResolveInfoForIntent(cast, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "CastSettings" }
        })
        start.performClick()
        TestEnv.until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(cast.action, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun screenServerAnswersThePageAndTheIdleFrame() {
        // Nothing in this test starts the server. It only waits, up to ten seconds, until the port
        // accepts a connection.
        assertTrue(TestEnv.until { runCatching { Socket("127.0.0.1", 8668).close() }.isSuccess })
        // The index page refers to the frame URL.
        assertTrue(String(httpGet("http://127.0.0.1:8668/").body).contains("/image.jpg"))
        val frame = httpGet("http://127.0.0.1:8668/image.jpg")
        assertEquals("image/jpeg", frame.headers["content-type"])
        // The idle frame is a JPEG 1280 pixels wide, even before anything has been captured.
        assertEquals(1280, ImageIO.read(ByteArrayInputStream(frame.body)).width)
    }

    @Test
    fun webMirroringStartsAndStopsTheCapture() {
        // With Wi-Fi on loopback, the page's address label reads 127.0.0.1.
        TestEnv.wifiOnLoopback()
        val activity = Robolectric.buildActivity(ScreenMirroringMainActivity::class.java).setup().get()
        val tab = activity.findViewById<TabLayout>(R.id.tab_layout_mirroring).getTabAt(1)!!
        // Tab 1 must be the PC mirroring tab. The label check catches a change in tab order.
        assertEquals(app.getString(R.string.screen_miro_to_pc), tab.text)
        tab.select()
        TestEnv.idle(1000)
        val web = page(activity, WebMirroringFragment::class.java)
        assertEquals("http://127.0.0.1:8668", web.findViewById<TextView>(R.id.tv_ip).text.toString())
        val start = web.findViewById<TextView>(R.id.tvStart)
        // Refused consent stops the service that Start began.
        start.performClick()
        // The click starts BackgroundService and launches the consent activity for a result.
        // Answering RESULT_CANCELED must stop that service and put the label back to Start.
        TestEnv.idle(300)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(BackgroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(app.getString(R.string.start), start.text.toString())

        // Cleared so that nextStartedService returns the service from the second click.
        shadowOf(app).clearStartedServices()
        start.performClick()
        TestEnv.idle(300)
        val started = shadowOf(app).nextStartedService
        assertEquals(BackgroundService::class.java.name, started.component!!.className)
        // Built from the started intent so that its onCreate runs. It must post a foreground
        // notification.
        val backgroundService = Robolectric.buildService(BackgroundService::class.java, started).create().get()
        assertNotNull(shadowOf(backgroundService).lastForegroundNotification)

        val grant = Grant()
        val consent = shadowOf(activity).nextStartedActivityForResult.intent
        // The consent result carries grant.binder under the extra key that the projection is read
        // from.
        val data = Intent().putExtras(Bundle().apply { putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", grant.binder) })
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, data)
        // The handler mirrors the screen into a virtual display.
        val displays = app.getSystemService(DisplayManager::class.java)
        // Waits for the virtual display named "Cast Screen" to appear.
        assertTrue(TestEnv.until { displays.displays.any { it.name == "Cast Screen" } })
        assertEquals(app.getString(R.string.stop), start.text.toString())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notification 1 reports the stream.
        assertEquals("Streaming", notifications.getNotification(1).extras.getString(Notification.EXTRA_TEXT))

        // Android now lists the service as running; a captured frame is being served.
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, BackgroundService::class.java) }
        // With the service listed as running, the next click takes the stop path.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(listOf(running))
        // A small 64×48 bitmap is handed to the generator before stopping. The frame served
        // afterwards is still 1280 wide.
        App.sAppInstance.getImageGenerator().addBitmap(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        start.performClick()
        assertEquals(BackgroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Stopping must reach the projection and remove the virtual display, leaving only the
        // default display.
        assertTrue(TestEnv.until { "stop" in grant.calls && displays.displays.size == 1 })
        assertNull(App.sAppInstance.getMediaProjection())
        assertEquals(app.getString(R.string.start), start.text.toString())
        // The streaming notification is cancelled along with the service.
        assertEquals(0, notifications.size())
        val frame = httpGet("http://127.0.0.1:8668/image.jpg")
        assertEquals(1280, ImageIO.read(ByteArrayInputStream(frame.body)).width)
    }
}
