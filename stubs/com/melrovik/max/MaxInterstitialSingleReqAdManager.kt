// Stands in for the ad library's AppLovin MAX interstitial manager: no ad network here, so a request fails and a show closes at once.
package com.melrovik.max

import android.app.Activity
import com.melrovik.libads.answerNoFill

class MaxInterstitialSingleReqAdManager(activity: Activity, private val adUnitId: String) {

    fun requestAds(onLoaded: () -> Unit, onFailed: () -> Unit) {
        answerNoFill(adUnitId, onFailed)
    }

    /**
     * No ad was loaded, so there is nothing to show: the caller is told it was dismissed.
     */
    fun show(activity: Activity, onDismiss: () -> Unit) {
        answerNoFill(adUnitId, onDismiss)
    }
}
