/*
 * Holds one alarm's id, its fire time in epoch milliseconds, the preference key it is saved under,
 * and a repeat count.
 */
package com.telrivik.castscreenv2.ui.notification

data class AlarmData(
    val alarm_id: Int,
    var time: Long,
    var type: String,
    val repeat: Int,
)
