/*
 * On each broadcast, the receiver reads the "alarm_id_v4" extra and, for id 19, loads the evening
 * alarm's JSON from shared preferences. It posts the notification through
 * NotificationUtils.runNotification and re-arms the same alarm through scheduleAlarmManager. Any
 * other id does nothing. Both steps run in coroutines started from onReceive, so onReceive returns
 * before they finish.
 */
package com.telrivik.castscreenv2.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Re-arming is required because scheduleAlarmManager sets a one-shot exact alarm, not a
        // repeating one.
        startAlarm(intent, context)
        refreshAlarms(intent, context)
    }

    /**
     * Returns null when nothing is stored under the key; otherwise parses the stored JSON back
     * into AlarmData.
     */
    private fun getAlarmEverydayMorning(): AlarmData? {
        val sp = AppSharePreference.INSTANCE.sharedPreferences()
        val dataStr: String? = sp.getString("NOTI_EVERYDAY_MORNING_V4", null)
        return dataStr?.let { Gson().fromJson<AlarmData>(it, object : TypeToken<AlarmData?>() {}.type) }
    }

    internal fun getAlarmEverydayEvening(): AlarmData? {
        val sp = AppSharePreference.INSTANCE.sharedPreferences()
        // This key must equal the type passed to NotificationUtils.setTimeEveryDay, because
        // scheduleAlarm stores the JSON under that type string.
        val dataStr: String? = sp.getString("NOTI_EVERYDAY_EVENING_V4", null)
        return dataStr?.let { Gson().fromJson<AlarmData>(it, object : TypeToken<AlarmData?>() {}.type) }
    }

    private fun refreshAlarms(intent: Intent?, context: Context) {
        // A null intent gives null and a missing extra gives -1; neither matches 19, so nothing is
        // re-armed.
        val alarmTypeId = intent?.getIntExtra("alarm_id_v4", -1)
        CoroutineScope(Dispatchers.IO).launch {
            CoroutineScope(Dispatchers.Main).launch {
                when (alarmTypeId) {
                    19 -> {
                        // setTimeEveryDay uses the hour as the alarm id, so an alarm set for 19:00
                        // arrives here as 19. Its stored time is now past, so scheduleAlarmManager
                        // moves it to 19:00 tomorrow.
                        getAlarmEverydayEvening()?.let { scheduleAlarmManager(context, it) }
                    }
                }
            }
        }
    }

    private fun startAlarm(intent: Intent?, context: Context) {
        CoroutineScope(Dispatchers.Main).launch {
            val alarmTypeId = intent?.getIntExtra("alarm_id_v4", -1)
            val alarmData = when (alarmTypeId) {
                19 -> {
                    getAlarmEverydayEvening()
                }
                else -> {
                    null
                }
            }
            // runNotification returns early unless the clock reads exactly 19:00, so a delivery
            // that lands in a later minute shows nothing.
            alarmData?.let { NotificationUtils.runNotification(context, it.type, it.alarm_id) }
        }
    }
}
