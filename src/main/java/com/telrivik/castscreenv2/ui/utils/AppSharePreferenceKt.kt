/*
 * Lets callers group preference edits in one block and apply them together.
 */
package com.telrivik.castscreenv2.ui.utils

import android.content.SharedPreferences

inline fun SharedPreferences.edit(func: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    // The first apply is Kotlin's scope function running func on the editor; the second is
    // Editor.apply() persisting.
    editor.apply(func).apply()
}
