// Stands in for the ad library's AppLovin MAX adaptive banner manager: no ad network here, so each banner load fails.
package com.melrovik.max

import android.app.Activity
import android.view.ViewGroup
import com.melrovik.libads.answerNoFill

class MaxAdaptiveBannerManager(activity: Activity, private val adUnitId: String) {

    fun loadBanner(container: ViewGroup, onAdLoaded: () -> Unit, onAdFailedToLoad: () -> Unit) {
        answerNoFill(adUnitId, onAdFailedToLoad)
    }
}
