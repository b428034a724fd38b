/*
 * Checks the daily evening reminder end to end. The splash schedules one exact alarm; firing it
 * through ShadowAlarmManager runs AlarmsReceiver, which posts a notification and schedules the
 * next alarm. Time of day is controlled by changing the default TimeZone, since the app reads the
 * clock through Calendar, and restoreZone puts the original zone back after each test.
 */
package com.telrivik.castscreenv2.ui.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.ui.activity.FlashScreenActivity
import com.telrivik.castscreenv2.ui.activity.intro.ConnectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The daily 19:00 reminder: scheduled by the splash, shown by AlarmsReceiver, scheduled again for the next day. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    @get:Rule val prefs = TestEnv.ownPreferences()
    private val zone = TimeZone.getDefault()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Kept because Robolectric holds one AlarmManager per context, so alarms() must look in the
     * splash's manager and in the app's.
     */
    private var splash: Context? = null
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The app reads the wall clock through Calendar: a time zone is picked in which it is now [hour]:[minute]:01. */
    private fun clockAt(hour: Int, minute: Int) {
        val day = 86_400_000
        // The offset is the wanted time of day minus the current UTC time of day, taken modulo a
        // day: at 10:00:00 UTC, a target of 19:00:01 gives 32,401,000 ms, about +9 h.
        var offset = (((hour * 60 + minute) * 60 + 1) * 1000L - System.currentTimeMillis() % day).mod(day)
        // Keeps the offset between minus and plus half a day: at 02:00 UTC the same target gives
        // 61,201,000, about +17 h, which becomes -25,199,000, about -7 h.
        if (offset > day / 2) offset -= day
        TimeZone.setDefault(SimpleTimeZone(offset, "test"))
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Alarms set in the splash's or the app's AlarmManager (Robolectric keeps one per context). */
    private fun alarms() = listOfNotNull(splash, app).map { shadowOf(it.getSystemService(AlarmManager::class.java)) }
        .flatMap { manager -> manager.scheduledAlarms.map { manager to it } }

    /** The one alarm set falls on 19:00 within the coming day; the answer fires it. */
    private fun nextAlarmAtSevenPm(): () -> Unit {
        // single() fails when no alarm or more than one alarm is set.
        val (manager, alarm) = alarms().single()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        assertEquals(19, at[Calendar.HOUR_OF_DAY])
        assertEquals(0, at[Calendar.MINUTE])
        // At 19:00:01 the next 19:00 is one second short of a day away, which still lies in this
        // range.
        assertTrue(alarm.triggerAtMs - System.currentTimeMillis() in 1..86_400_000)
        // Returns the firing as a lambda, so a caller can check the alarm without firing it.
        return { manager.fireAlarm(alarm) }
    }

    @Test
    fun eveningReminderIsShownEachDayWithAnotherLayoutAndOpensConnect() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        clockAt(19, 0)
        splash = Robolectric.buildActivity(FlashScreenActivity::class.java).setup().get()
        val shown = mutableListOf<Pair<Int, Int>>()
        repeat(3) {
            nextAlarmAtSevenPm()()
            // Each delivery must leave exactly one new alarm and one notification; cancelAll below
            // resets the count for the next round.
            assertTrue(TestEnv.until { alarms().size == 1 && notifications.size() == 1 })
            val n = notifications.allNotifications.single()
            shown += n.contentView.layoutId to n.bigContentView.layoutId
            app.getSystemService(NotificationManager::class.java)!!.cancelAll()
            assertEquals(ConnectActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
        }
        nextAlarmAtSevenPm()
        // Three deliveries have to yield three different small and expanded layout pairs, so no
        // layout repeats within three days.
        assertEquals(
            setOf(
                R.layout.layout_noti_small_1 to R.layout.layout_noti_expand_1,
                R.layout.layout_noti_small_2 to R.layout.layout_noti_expand_2,
                R.layout.layout_noti_small_3 to R.layout.layout_noti_expand_3
            ), shown.toSet()
        )
    }

    @Test
    fun lateDeliveryShowsNothingAndNoExactAlarmPermissionSchedulesNothing() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        clockAt(19, 5)
        splash = Robolectric.buildActivity(FlashScreenActivity::class.java).setup().get()
        // Without permission for exact alarms the splash schedules nothing.
        assertEquals(0, alarms().size)

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Delivered directly at 19:05:01: the receiver still schedules the next 19:00 but posts no
        // notification.
        app.sendBroadcast(Intent(app, AlarmsReceiver::class.java).putExtra("alarm_id_v4", 19))
        assertTrue(TestEnv.until { alarms().size == 1 })
        nextAlarmAtSevenPm()
        assertEquals(0, notifications.size())
    }
}
