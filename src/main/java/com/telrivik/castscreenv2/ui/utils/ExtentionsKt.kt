/*
 * Provides a lifecycle-bound coroutine launcher and checks of the running Android API level.
 */
package com.telrivik.castscreenv2.ui.utils

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs [block] once the owner is resumed, then cancels the launching scope.
 */
fun LifecycleOwner.launchWhenResumed(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        // If the owner leaves RESUMED before block finishes, block is cancelled and starts again
        // from the beginning on the next resume.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            this.block()
            // Cancelling the outer launch stops repeatOnLifecycle, so a completed block is never
            // re-run.
            this@launch.cancel()
        }
    }
}

/**
 * True on API 23 or higher; for example, SDK_INT 22 gives false.
 */
fun buildMinVersionM() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

fun buildMinVersionO() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun buildMinVersionS() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
