package com.telrivik.castscreenv2.ui.model.data.entity

/**
 * One stream offered in the quality picker: format, title, stream URL, resolution, thumbnail and
 * bitrate.
 */
class ModleYoutube(
    val type: String?,
    val name: String?,
    val url: String?,
    val resolution: String?,
    val image: String?,
    val bitrate: Int
)
