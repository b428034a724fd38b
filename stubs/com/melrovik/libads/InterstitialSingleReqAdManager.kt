// Stands in for the ad library's AdMob interstitial manager: no ad network here, so a request fails and a show closes at once.
package com.melrovik.libads

import android.app.Activity
import android.content.Context

class InterstitialSingleReqAdManager(context: Context?, private val adUnitId: String, highAdUnitId: String) {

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
