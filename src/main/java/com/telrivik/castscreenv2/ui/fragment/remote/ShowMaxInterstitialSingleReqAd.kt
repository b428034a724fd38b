/*
 * Same flow as showInterstitialSingleReqAd, but it uses maxinterstitialSingleReqAdManager. Its
 * lambda updates mLastShowInter, dismisses dialogLoadingAds, clears the open-ads flag and sets
 * adShowCount to zero.
 */
package com.telrivik.castscreenv2.ui.fragment.remote

import android.os.SystemClock
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.utils.Utils

internal suspend fun RemoteControl.showMaxInterstitialSingleReqAd() {
    maxinterstitialSingleReqAdManager?.show(requireActivity(), {
        App.sAppInstance.mLastShowInter = SystemClock.elapsedRealtime()
        dialogLoadingAds?.dismissDialog()
        Utils.setOpenAds(context, false)
        RemoteControl.adShowCount = 0
    })
}
