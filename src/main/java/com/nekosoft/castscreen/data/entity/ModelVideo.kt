package com.nekosoft.castscreen.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A local video from MediaStore; lastModified is in seconds, duration in milliseconds. selected
 * marks the video playing in the queue. Passed to the cast screen as the "video_current" extra.
 */
class ModelVideo(
    val path: String?,
    val name: String,
    val lastModified: Long,
    val size: Long,
    val duration: Long
) : Parcelable {
    var selected: Boolean = false

    private constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString()!!, parcel.readLong(), parcel.readLong(), parcel.readLong()
    ) {
        selected = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        longArrayOf(lastModified, size, duration).forEach(parcel::writeLong)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ModelVideo> {
        override fun createFromParcel(parcel: Parcel): ModelVideo = ModelVideo(parcel)

        override fun newArray(size: Int): Array<ModelVideo?> = arrayOfNulls(size)
    }
}
