/*
 * Holds a single global flag that callers set and read directly.
 */
package com.telrivik.castscreenv2.ui.utils

object AppStatusHelper {
    @JvmField
    var needToLoadFunction = false

    fun setNeedToLoadFunction(needToLoad: Boolean) {
        needToLoadFunction = needToLoad
    }
}
