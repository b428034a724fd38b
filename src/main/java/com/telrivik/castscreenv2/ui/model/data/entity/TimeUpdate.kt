/*
 * Holds a mutable Float progress and a Double duration that defaults to 0.0.
 */
package com.telrivik.castscreenv2.ui.model.data.entity

data class TimeUpdate(
    var progress: Float, var duration: Double = 0.0
)
