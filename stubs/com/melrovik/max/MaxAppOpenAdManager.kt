// Stands in for the ad library's AppLovin MAX app-open ad manager: no ad network here, so each load fails.
package com.melrovik.max

import android.content.Context
import android.util.Log
import com.melrovik.libads.answerNoFill

class MaxAppOpenAdManager(context: Context, private val adUnitId: String) {

    fun loadAd(onLoaded: () -> Unit, onFailed: () -> Unit) {
        answerNoFill(adUnitId, onFailed)
    }

    fun showAdIfAvailable() {
        Log.d("Ads", "No app-open ad loaded for $adUnitId")
    }
}
