/*
 * Repeats the left key for a held button. It sends one left command every 100 ms for up to 10 s,
 * and then does nothing more.
 */
package com.telrivik.castscreenv2.ui.fragment.remote

import android.os.CountDownTimer
import com.telrivik.castscreenv2.ui.application.App

class KeyLeftTimer : CountDownTimer(10000, 100) {
    override fun onTick(millisUntilFinished: Long) {
        App.sAppInstance.keyControl!!.left(null)
    }

    override fun onFinish() {}
}
