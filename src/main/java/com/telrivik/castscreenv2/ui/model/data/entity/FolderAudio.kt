package com.telrivik.castscreenv2.ui.model.data.entity

/**
 * A folder holding audio files: its MediaStore parent id, its name and its directory path.
 */
class FolderAudio(var id: Int, var name: String, var path: String)
