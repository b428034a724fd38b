package com.telrivik.castscreenv2.ui.model.data.entity

import androidx.lifecycle.MutableLiveData

/**
 * State the browser receiver page reports back (ClientWebSocketServer), observed by the web
 * players. Times are in seconds.
 */
class Globals {
    val timeUpdateCastVideoWeb = MutableLiveData<TimeUpdate>()
    val isPlaying = MutableLiveData<Boolean>()
    val isMute = MutableLiveData<Boolean>()
    // 0 repeat all, 1 random, 2 repeat one
    val playType = MutableLiveData<Int?>()
}
