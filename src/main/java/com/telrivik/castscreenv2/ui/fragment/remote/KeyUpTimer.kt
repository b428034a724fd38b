/*
 * Repeats the up key every 100 ms for up to 10 s. The caller must cancel it to stop earlier.
 */
package com.telrivik.castscreenv2.ui.fragment.remote

import android.os.CountDownTimer
import com.telrivik.castscreenv2.ui.application.App

class KeyUpTimer : CountDownTimer(10000, 100) {
    override fun onTick(l: Long) {
        App.sAppInstance.keyControl!!.up(null)
    }

    override fun onFinish() {}
}
