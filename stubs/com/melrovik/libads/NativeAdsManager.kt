// Stands in for the ad library's AdMob native ad manager: no ad network here, so each load reports that it failed.
package com.melrovik.libads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdsManager(context: Context, private val adUnitId: String, debugAdUnitId: String) {

    fun loadAds(onNativeAdLoaded: (NativeAd) -> Unit, onAdFailedToLoad: ((Boolean) -> Unit)?) {
        answerNoFill(adUnitId) { onAdFailedToLoad?.invoke(true) }
    }

    // The same call under the other argument names callers use.
    @JvmName("loadAdsSuccessError")
    fun loadAds(success: (NativeAd) -> Unit, error: (Boolean) -> Unit) =
        loadAds(onNativeAdLoaded = success, onAdFailedToLoad = error)

    @JvmName("loadAdsSuccessFail")
    fun loadAds(success: ((NativeAd) -> Unit)?, fail: (Boolean) -> Unit) =
        loadAds(onNativeAdLoaded = success ?: {}, onAdFailedToLoad = fail)
}
