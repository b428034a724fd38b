package com.telrivik.castscreenv2.ui.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The stop button of YourService's "now casting" notification: stops the service, whose
 * onDestroy takes the notification down.
 */
class StopServiceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        context.stopService(Intent(context, YourService::class.java))
    }
}
