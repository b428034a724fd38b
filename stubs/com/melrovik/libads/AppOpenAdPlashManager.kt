// Stands in for the ad library's AdMob splash app-open ad manager: no ad network here, so each request fails and a show completes at once.
package com.melrovik.libads

import android.app.Activity
import android.content.Context

class AppOpenAdPlashManager(context: Context, private val adUnitId: String, highAdUnitId: String) {

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    fun requestAds(onLoaded: () -> Unit, onFailed: () -> Unit) {
        answerNoFill(adUnitId, onFailed)
    }

    /**
     * No ad was loaded, so the show is over before it starts.
     */
    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        answerNoFill(adUnitId) { listener.onShowAdComplete() }
    }
}
