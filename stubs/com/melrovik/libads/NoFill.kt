// Stand-in helper for the ad managers below: with no ad network to ask, every request ends in "no fill".
package com.melrovik.libads

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Answers a request for [adUnitId] on the main thread after the caller has returned, as an ad
 * network's callback would.
 */
internal fun answerNoFill(adUnitId: String, answer: () -> Unit) {
    Log.d("Ads", "No fill for $adUnitId")
    Handler(Looper.getMainLooper()).post(answer)
}
