package com.nekosoft.castscreen.data.entity

/**
 * A local image from MediaStore; lastModified is in seconds. selected marks the image on screen
 * in the cast slide strip.
 */
class ModelImage(val path: String, val name: String?, val lastModified: Long, val size: Long) {
    var selected: Boolean = false
}
