// Stands in for the ad library's AdMob app-open ad manager (ads on return to the app): no ad network here, so each load fails.
package com.melrovik.libads

import android.app.Activity
import android.content.Context
import android.util.Log

class AppOpenAdManager(context: Context, private val adUnitId: String) {

    fun loadAd(onLoaded: () -> Unit, onFailed: () -> Unit) {
        answerNoFill(adUnitId, onFailed)
    }

    fun showAdIfAvailable(activity: Activity) {
        Log.d("Ads", "No app-open ad loaded for $adUnitId")
    }
}
