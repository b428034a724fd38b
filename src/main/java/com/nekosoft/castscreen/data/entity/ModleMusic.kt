package com.nekosoft.castscreen.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A local audio file from MediaStore; redId is its album id, which locates the album art.
 * selected marks the track playing in the queue. Passed to the cast screen as "video_current".
 */
class ModleMusic(
    val path: String,
    val name: String,
    val lastModified: Long,
    val size: Long,
    val duration: Long,
    val redId: Long
) : Parcelable {
    var selected: Boolean = false

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readLong(), parcel.readLong(),
        parcel.readLong()
    ) {
        selected = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        longArrayOf(lastModified, size, duration, redId).forEach(parcel::writeLong)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ModleMusic> {
        override fun createFromParcel(parcel: Parcel): ModleMusic = ModleMusic(parcel)

        override fun newArray(size: Int): Array<ModleMusic?> = arrayOfNulls(size)
    }
}
