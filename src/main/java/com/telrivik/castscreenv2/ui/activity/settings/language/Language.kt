package com.telrivik.castscreenv2.ui.activity.settings.language

/**
 * One row of the language list: its index id, its label and its flag drawable.
 */
data class Language(val id: Int, val name: String, val flag: Int)
