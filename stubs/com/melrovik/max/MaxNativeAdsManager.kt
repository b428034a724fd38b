// Stands in for the ad library's AppLovin MAX native ad manager: no ad network here, so each load reports that it failed.
package com.melrovik.max

import android.content.Context
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.melrovik.libads.answerNoFill

class MaxNativeAdsManager(context: Context, isTemplateNative: Boolean, private val adUnitId: String) {

    fun loadAds(success: (MaxNativeAdView) -> Unit, error: (Boolean) -> Unit) {
        answerNoFill(adUnitId) { error(true) }
    }

    // The same call under the other argument names callers use.
    @JvmName("loadAdsLoadedFailed")
    fun loadAds(onAdLoaded: (MaxNativeAdView) -> Unit, onAdFailed: ((Boolean) -> Unit)?) =
        loadAds(success = onAdLoaded, error = onAdFailed ?: {})

    @JvmName("loadAdsSuccessFail")
    fun loadAds(success: ((MaxNativeAdView) -> Unit)?, fail: (Boolean) -> Unit) =
        loadAds(success = success ?: {}, error = fail)
}
