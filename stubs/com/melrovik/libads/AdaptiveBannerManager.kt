// Stands in for the ad library's AdMob adaptive banner manager: no ad network here, so each banner load fails.
package com.melrovik.libads

import android.app.Activity
import android.view.ViewGroup

class AdaptiveBannerManager(
    activity: Activity,
    isCollapsible: Boolean,
    private val debugAdUnitId: String,
    premiumAdUnitId: String
) {

    fun loadBanner(container: ViewGroup, onAdLoaded: () -> Unit = {}, onAdFailed: () -> Unit = {}) {
        answerNoFill(debugAdUnitId, onAdFailed)
    }
}
