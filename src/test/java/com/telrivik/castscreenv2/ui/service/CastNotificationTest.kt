/*
 * Starts YourService as a foreground service, then has HowtoMainActivity report playback progress,
 * which the service shows in its notification with id 1. The expanded RemoteViews are inflated
 * into a real view tree to read the title, position and progress and to press the stop button,
 * which must stop the service and leave no notification.
 */
package com.telrivik.castscreenv2.ui.service

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.ui.activity.howtose.HowtoMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The "now casting" notification of YourService, fed by a screen's progress broadcasts, stopped by its button. */
@RunWith(RobolectricTestRunner::class)
class CastNotificationTest {
    @Test
    fun castingNotificationShowsProgressAndItsStopButtonEndsTheService() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val service = Robolectric.buildService(YourService::class.java).create().startCommand(0, 1)
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)

        val screen = Robolectric.buildActivity(HowtoMainActivity::class.java).setup().get()
        // 30,000 of 120,000 ms; idling the looper delivers the progress broadcast to the service.
        screen.updateProgressInService(30_000, 120_000, "0:30", "2:00", "clip.mp4")
        shadowOf(Looper.getMainLooper()).idle()
        // Applying the RemoteViews to a FrameLayout builds real views that can be read and
        // clicked.
        val expanded = notifications.getNotification(1).bigContentView.apply(app, FrameLayout(app))
        assertEquals("clip.mp4", expanded.findViewById<TextView>(R.id.title).text)
        assertEquals("0:30", expanded.findViewById<TextView>(R.id.stream_position).text)
        assertEquals(30_000, expanded.findViewById<ProgressBar>(R.id.seekBar).progress)

        expanded.findViewById<View>(R.id.action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(YourService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Destroying the service is what removes the notification, so the count falls to zero.
        service.destroy()
        assertEquals(0, notifications.size())
    }
}
