package com.telrivik.castscreenv2.ui.model.data.entity

/**
 * A MediaStore bucket (folder) of images or videos: its name, the paths it holds (newest first)
 * and its bucket id.
 */
class FolderImage {
    var name: String? = null
    var listPath: MutableList<String> = ArrayList()
    var bUCKET_ID: Long = 0
}
