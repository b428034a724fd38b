/*
 * Repeats the right key every 100 ms for up to 10 s. It throws if keyControl is null when a tick
 * fires.
 */
package com.telrivik.castscreenv2.ui.fragment.remote

import android.os.CountDownTimer
import com.telrivik.castscreenv2.ui.application.App

class KeyRightTimer : CountDownTimer(10000, 100) {
    override fun onTick(millisUntilFinished: Long) {
        App.sAppInstance.keyControl!!.right(null)
    }

    override fun onFinish() {}
}
