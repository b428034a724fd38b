/*
 * setTimeEveryDay turns an hour and minute into today's timestamp. It saves the AlarmData as JSON
 * in shared preferences under the type key, where AlarmsReceiver reads it back, then arms the
 * alarm through scheduleAlarmManager. runNotification is called from the receiver and only
 * continues at exactly 19:00. It picks one of three custom layouts at random, repeating none until
 * all have been shown, and records the choice in preferences. It then posts notification id 1,
 * which opens ConnectActivity with the chosen position.
 */
package com.telrivik.castscreenv2.ui.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.ui.activity.intro.ConnectActivity
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.buildMinVersionO
import com.google.gson.Gson
import java.util.Calendar
import kotlin.random.Random

object NotificationUtils {

    /**
     * The hour doubles as alarm_id. For example, setTimeEveryDay(ctx, 19, 0, key) gives id 19, the
     * only id AlarmsReceiver handles. If 19:00 has already passed today, scheduleAlarmManager
     * pushes the alarm to tomorrow.
     */
    fun setTimeEveryDay(context: Context, hour: Int, minute: Int, type: String) {
        val calendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        scheduleAlarm(context, calendar, type, 1, hour)
    }

    private fun scheduleAlarm(context: Context, calendar: Calendar, type: String, repeat: Int = 1, id: Int) {
        val alarm = AlarmData(
            alarm_id = id,
            time = calendar.timeInMillis,
            type = type,
            repeat = repeat
        )
        val sp = AppSharePreference.INSTANCE.sharedPreferences()
        // A second call with the same type overwrites the saved JSON. apply() writes
        // asynchronously.
        sp.edit().putString(type, Gson().toJson(alarm)).apply()

        scheduleAlarmManager(context, alarm)
    }

    fun runNotification(context: Context, type: String, alarmID: Int) {
        // This holds only during the single minute 19:00.
        val isCheckShowEvening = isCheckShowEvening(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE))
        if (!isCheckShowEvening) {
            return
        }

        //get list of notification positions already shown
        val listIndex = AppSharePreference.INSTANCE.getListIndexNotification(ArrayList())
        val listNoti = listOf(
            Pair(R.layout.layout_noti_small_1, R.layout.layout_noti_expand_1),
            Pair(R.layout.layout_noti_small_2,R.layout.layout_noti_expand_2),
            Pair(R.layout.layout_noti_small_3,R.layout.layout_noti_expand_3)

        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll removes every notification this app has posted, not only earlier reminders.
        notificationManager.cancelAll()

        // once every layout has been shown, start over so a free position exists
        if (listNoti.indices.all { listIndex.contains(it.toString()) }) {
            listIndex.clear()
        }
        // nextInt(0, 3) excludes 3, giving the three indices of listNoti. Example: with "0" and
        // "2" saved, the loop redraws until it gets 1. The reset above ensures a free value
        // exists, so the loop ends.
        var pos = Random.nextInt(0, 3)
        while (listIndex.contains(pos.toString())) {
            pos = Random.nextInt(0, 3)
        }
        listIndex.add(pos.toString())
        // The choice is persisted before posting so that the next run avoids this layout.
        AppSharePreference.INSTANCE.saveListIndexNotification(listIndex)
        val remoteView =
            RemoteViews(context.getPackageName(), listNoti[pos].first)
        val remoteViewBig = RemoteViews(context.getPackageName(), listNoti[pos].second)

        if (buildMinVersionO()) {
            val channelId = "CHANNEL_ID_V4"
            val channelName = "CHANNEL_NAME_V4"
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            // Creating a channel with an existing id does not add a second one, so repeating this
            // on each call is harmless. The id must match the one given to the builder.
            val mChannel = NotificationChannel(channelId, channelName, importance)
            val notificationManager =
                context.getSystemService<NotificationManager>(NotificationManager::class.java)
            notificationManager.createNotificationChannel(mChannel)
        }

        val intent = Intent(context.applicationContext, ConnectActivity::class.java)
        intent.putExtra("KEY_NOTIFY_POS_V4", pos)
        // The fixed request code with FLAG_UPDATE_CURRENT means each new notification rewrites the
        // extras of the single PendingIntent, so ConnectActivity receives the latest pos.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                1270,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        val builder = NotificationCompat.Builder(context, "CHANNEL_ID_V4")
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteView)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setSmallIcon(R.mipmap.ic_logo_app_new)
            .setWhen(System.currentTimeMillis())
            .setCustomBigContentView(remoteViewBig)
            .setContentIntent(pendingIntent)
            .setOngoing(false)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // The fixed id 1 replaces any earlier notification posted with this id.
        notificationManager.notify(1, builder.build())
    }

    private fun isCheckShowMorning(hour: Int, minute: Int): Boolean = minute == 0 && hour == 7

    /**
     * This is true only from 19:00:00 to 19:00:59.
     */
    private fun isCheckShowEvening(hour: Int, minute: Int): Boolean = minute == 0 && hour == 19

}
