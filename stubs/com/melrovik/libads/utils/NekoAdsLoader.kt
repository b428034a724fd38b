// Stands in for the ad library's loader (ad SDK start-up and the consent form): no ad SDK or consent service here, so the form is answered as consent given.
package com.melrovik.libads.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

class NekoAdsLoader(context: Context) {

    fun initialize() {
        Log.d("Ads", "No ad SDK to start")
    }

    /**
     * Records consent as gathered and reports it on the main thread after the caller has returned.
     */
    fun showConsentForm(activity: Activity, onDone: () -> Unit, onFail: () -> Unit) {
        CMPUtils(activity).putConsentGathered()
        Handler(Looper.getMainLooper()).post(onDone)
    }
}
