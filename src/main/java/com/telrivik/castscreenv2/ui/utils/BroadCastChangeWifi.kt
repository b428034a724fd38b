package com.telrivik.castscreenv2.ui.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered for connectivity and Wi-Fi signal broadcasts; every broadcast calls the listener,
 * which reads the new state itself.
 */
class BroadCastChangeWifi : BroadcastReceiver() {
    private var listenerStateChange: (() -> Unit)? = null

    fun setListenerStateChange(listener: () -> Unit) {
        listenerStateChange = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listenerStateChange?.invoke()
    }
}
