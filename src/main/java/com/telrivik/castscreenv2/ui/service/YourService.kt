/*
 * A foreground service keeps one ongoing notification, id 1, posted and rewrites its custom
 * layouts from broadcasts sent within the app. onCreate posts the base notification through
 * startMyOwnForeground and then registers two receivers. "UPDATE_PROGRESS" fills the expanded
 * seek-bar layout with progress, max, position, duration and title, and "UPDATE_PROGRESS_TV" fills
 * the TV layout with a title and name. Both update paths build from the shared
 * notificationBuilder, which startMyOwnForeground sets and removeNotification clears. A Timer
 * started from onStartCommand logs a rising counter every second until stoptimertask cancels it.
 */
package com.telrivik.castscreenv2.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.ui.utils.buildMinVersionO

import java.util.Timer
import java.util.TimerTask

class YourService : Service() {
    /**
     * Set in startMyOwnForeground and used by every later notify, cancel and channel call; the
     * safe calls make those steps do nothing while it is still null.
     */
    var manager: NotificationManager? = null
    var chan: NotificationChannel? = null
    var notification: Notification? = null
    private var timerTask: TimerTask? = null
    /**
     * Incremented on the Timer's background thread and never reset, so the logged count keeps
     * rising across repeated starts.
     */
    var counter = 0
    private var timer: Timer? = null
    var NOTIFICATION_CHANNEL_ID = "example.permanence"
    var channelName = "Background Service"
    var notificationBuilder : NotificationCompat.Builder? = null
    /**
     * updateNotification queues its work here so that the builder and RemoteViews are touched on
     * the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    private val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Missing extras fall back to 0 progress of 100 and empty texts, so a bare broadcast
            // shows an empty bar and blank labels.
            val progess = intent?.getIntExtra("progress", 0) ?: 0
            val max = intent?.getIntExtra("max", 100) ?: 100
            val pos = intent?.getStringExtra("pos") ?: ""
            val dur = intent?.getStringExtra("dur") ?: ""
            val title = intent?.getStringExtra("title") ?: ""
            // Qualified with the service because a plain this inside the anonymous receiver would
            // refer to the receiver itself.
            this@YourService.updateNotification(progess, max, pos, dur, title)
        }
    }
    private val progressReceiverTV = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val title = intent?.getStringExtra("title") ?: ""
            val name = intent?.getStringExtra("name") ?: ""
            this@YourService.updateNotificationTV(title, name)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The builder has to exist before the receivers can deliver updates, because both update
        // methods build from it.
        startMyOwnForeground()
        val intentFilter = IntentFilter("UPDATE_PROGRESS")
        val intentFilterTV = IntentFilter("UPDATE_PROGRESS_TV")
        // When buildMinVersionO() is true, the receivers are registered as not exported, so
        // broadcasts from other apps are not delivered to them; the other branch uses the
        // two-argument form.
        if (buildMinVersionO()) {
            registerReceiver(progressReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            registerReceiver(progressReceiverTV, intentFilterTV, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(progressReceiver, intentFilter)
            registerReceiver(progressReceiverTV, intentFilterTV)
        }
    }

    fun startMyOwnForeground() {
        manager =
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created with IMPORTANCE_NONE, and creating a channel whose id already
            // exists does not add a second one.
            chan = NotificationChannel(
                NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE
            ).apply {
                lightColor = Color.BLUE /*Set notification light color*/
            }
            chan?.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            manager?.createNotificationChannel(chan!!)
        }
        val views: RemoteViews =
            RemoteViews(packageName, R.layout.notification_layout)
        val expView =  RemoteViews(packageName, R.layout.notification_layout_expend)
        val stopIntent = Intent(this, StopServiceReceiver::class.java)
        val stopPendingIntent = PendingIntent.getBroadcast(
            this,
            System.currentTimeMillis().toInt(),
            stopIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
        )
        notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setNotificationSilent()
            .setPriority(Notification.PRIORITY_LOW)
            .setVibrate(LongArray(0))
            .setSmallIcon(R.drawable.ic_app)
            .setOngoing(true)
            .setContentTitle(this.getString(R.string.app_is_running))

        // The notification is posted under id 1 and then handed to startForeground with the same
        // id, so the foreground service takes over that notification rather than showing a second
        // one.
        manager?.notify(1, notificationBuilder!!.build())
        // From API 34 startForeground is given an explicit service type, here special use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            notificationBuilder?.build()?.let {
                startForeground(
                    1,
                    it, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                )
            }
        } else {
            notificationBuilder?.build()?.let {
                startForeground(
                    1,
                    it
                )
            }
        }
    }

    /**
     * The steps run in this order: stopForeground(true) drops the foreground notification, the
     * channel is deleted on O and above, and every remaining notification is cancelled. Clearing
     * the builder makes later update broadcasts build nothing, and stopSelf finally leads to
     * onDestroy.
     */
    fun removeNotification() {
        notificationBuilder?.setOngoing(false)
        notification?.deleteIntent?.cancel()
        stopForeground(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager?.deleteNotificationChannel(NOTIFICATION_CHANNEL_ID)
        }
        manager?.cancelAll()
        notificationBuilder?.setAutoCancel(true)
        notificationBuilder = null
        stoptimertask()
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A sticky restart delivers a null intent, so the timer starts, and the title, TV and Stop
        // show, only on explicit starts.
        if (null != intent) {
            startTimer()
            updateNotificationTV(intent.getStringExtra("title") ?: "", intent.getStringExtra("name") ?: "")
        }
        // START_STICKY asks the system to recreate the service after it is killed, and a restart
        // of that kind arrives here with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        stoptimertask()
        stopForeground(true)
        stopSelf()
        super.onDestroy()
        // Each receiver registered in onCreate is unregistered exactly once here, which keeps the
        // registrations paired.
        unregisterReceiver(progressReceiver)
        unregisterReceiver(progressReceiverTV)
    }


    fun startTimer() {
        //set a new Timer
        stoptimertask()
        // Calling stoptimertask first means that repeated onStartCommand calls leave only one
        // Timer scheduled.
        timer = Timer()

        //initialize the TimerTask's job
        timerTask = object : TimerTask() {
            override fun run() {
                Log.i("Count", "=========  " + counter++)
            }
        }

        // first run after 1 second, then every second
        timer!!.schedule(timerTask, 1000, 1000)
    }

    fun stoptimertask() {
        //stop the timer, if it's running
        if (timer != null) {
            // cancel discards the scheduled task, but timerTask itself still holds the last task
            // object.
            timer!!.cancel()
            timer = null
        }
    }

    fun updateNotification(progress: Int, max: Int, pos: String, dur: String, title: String) {
        mainHandler.apply {
            post {
                val view1 = RemoteViews(packageName, R.layout.notification_layout_expend)
                val view2 = RemoteViews(packageName, R.layout.notification_layout)
                // The bar is drawn as determinate; for example, progress 30 with max 120 fills a
                // quarter of it.
                view1.setProgressBar(R.id.seekBar, max, progress, false)
                view1.setTextViewText(R.id.stream_position, pos)
                view1.setTextViewText(R.id.stream_duration, dur)
                view1.setTextViewText(R.id.title, title)
                view2.setTextViewText(R.id.title, title)
                // Each update makes a fresh broadcast PendingIntent to StopServiceReceiver. Its
                // request code comes from the current time truncated to Int, and
                // FLAG_CANCEL_CURRENT cancels any matching earlier one before the new one is
                // created.
                val stopIntent = Intent(this@YourService, StopServiceReceiver::class.java)
                view1.setOnClickPendingIntent(
                    R.id.action,
                    PendingIntent.getBroadcast(
                        this@YourService,
                        System.currentTimeMillis().toInt(),
                        stopIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
                    )
                )
                notificationBuilder?.apply {
                    setCustomContentView(view2)
                    setCustomBigContentView(view1)
                    // With DecoratedCustomViewStyle, the system draws its standard header around
                    // the custom views.
                    setStyle(NotificationCompat.DecoratedCustomViewStyle())
                }
                // Re-posting under id 1 replaces the foreground notification in place instead of
                // adding a new one.
                notificationBuilder?.build()?.let { manager?.notify(1, it) }

            }
        }
    }

    /**
     * Unlike updateNotification, this runs on the caller's thread, either onStartCommand or the TV
     * receiver, without going through mainHandler.
     */
    fun updateNotificationTV(title: String, name: String) {
        val view1 = RemoteViews(packageName, R.layout.notification_layout_tv)
        val view2 = RemoteViews(packageName, R.layout.notification_layout)
        view1.setTextViewText(R.id.title, title)
        view2.setTextViewText(R.id.title, title)
        view1.setTextViewText(R.id.name, name)
        val stopIntent = Intent(this@YourService, StopServiceReceiver::class.java)
        view1.setOnClickPendingIntent(
            R.id.action,
            PendingIntent.getBroadcast(
                this@YourService,
                System.currentTimeMillis().toInt(),
                stopIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
            )
        )
        notificationBuilder?.setCustomContentView(view2)
        notificationBuilder?.setCustomBigContentView(view1)
        // The compact layout shows only the title, while the expanded TV layout also shows the
        // name and the stop action.
        manager?.notify(1, notificationBuilder?.build())
    }

    fun updateNotificationImage() {
        val view2 = RemoteViews(packageName, R.layout.notification_layout)
        view2.setTextViewText(R.id.title, this.getString(R.string.app_is_running))
    }
}
