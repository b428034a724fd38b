/*
 * The function turns an AlarmData into one exact RTC_WAKEUP broadcast to AlarmsReceiver that
 * carries its alarm_id. A fire time already in the past is moved to the stored hour and minute on
 * the following day. The PendingIntent uses alarm_id as its request code, so scheduling the same
 * id again replaces the earlier alarm. When buildMinVersionS() is true and
 * canScheduleExactAlarms() is false, nothing is scheduled.
 */
package com.telrivik.castscreenv2.ui.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.telrivik.castscreenv2.ui.utils.buildMinVersionM
import com.telrivik.castscreenv2.ui.utils.buildMinVersionS
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

fun scheduleAlarmManager(context: Context, alarm: AlarmData) {
    // Example: the stored time is 19:00 yesterday and it is now 20:15. cal becomes 19:00 today,
    // and adding one day gives 19:00 tomorrow.
    val time = if (System.currentTimeMillis() > alarm.time) {
        val calendarCurrent = Calendar.getInstance()
        calendarCurrent.time = Date(alarm.time)

        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = calendarCurrent[Calendar.HOUR_OF_DAY]
        cal[Calendar.MINUTE] = calendarCurrent[Calendar.MINUTE]
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0

        cal.time.time + TimeUnit.DAYS.toMillis(1)
    } else {
        alarm.time
    }

    val intent = Intent(context, AlarmsReceiver::class.java).apply {
        putExtra("alarm_id_v4", alarm.alarm_id)
    }
    // With the same component and the alarm_id as request code, this matches any PendingIntent
    // made earlier for that id, so AlarmManager overwrites that alarm instead of adding a second
    // one.
    val alarmIntent = PendingIntent.getBroadcast(
        context, alarm.alarm_id, intent,
        PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    if (buildMinVersionM()) {
        if (buildMinVersionS()) {
            if (alarmManager.canScheduleExactAlarms())
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, alarmIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, alarmIntent)
        }
    } else {
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, alarmIntent)
    }
}
