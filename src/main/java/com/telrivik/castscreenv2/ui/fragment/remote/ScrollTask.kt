/*
 * On each run, sends RemoteControl's current scrollDx and scrollDy to mouseControl. It does
 * nothing when mouseControl is absent. The deltas are read fresh on every run.
 */
package com.telrivik.castscreenv2.ui.fragment.remote

import com.telrivik.castscreenv2.ui.application.App
import java.util.TimerTask

class ScrollTask(private val remoteControl: RemoteControl) : TimerTask() {
    override fun run() {
        if (App.sAppInstance.mouseControl != null) {
            App.sAppInstance.mouseControl?.scroll(remoteControl.scrollDx, remoteControl.scrollDy)
        }
    }
}
