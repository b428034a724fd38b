/*
 * Reads the external MediaStore video table and publishes the results through three LiveData
 * fields. getAllVideoToStorage fills allVideoLocal with one ModelVideo per row, getAllFolderVideo
 * groups video paths by BUCKET_ID into allFolderVideoLocal, and getVideoInFolder fills
 * videoInFolder with either every video or those in one bucket. Every method runs a blocking
 * query, reads the cursor to the end, closes it, and posts with postValue, so callers may run them
 * on a background thread, as the fragment does on Dispatchers.IO.
 */
package com.telrivik.castscreenv2.ui.activity.local.video.videokt

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telrivik.castscreenv2.ui.model.data.entity.FolderImage
import com.nekosoft.castscreen.data.entity.ModelVideo

class VideoViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each post replaces the whole list, so observers always receive a complete snapshot, never a
     * partial update.
     */
    var allVideoLocal = MutableLiveData<List<ModelVideo>>()
    var allFolderVideoLocal = MutableLiveData<List<FolderImage>>()
    var videoInFolder = MutableLiveData<List<ModelVideo>>()

    /**
     * Rows are ordered by DATE_ADDED descending; the Images constant names the same date_added
     * column that all MediaStore media tables share through MediaColumns.
     */
    fun getAllVideoToStorage(context: Context) {
        val listModelVideo = ArrayList<ModelVideo>()
        val mCursor: Cursor? = context
            ?.getContentResolver()
            ?.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )
        // If the query returns null, this !! throws NullPointerException before any row is read;
        // only DATA's index is cached, the other columns are looked up on every row.
        val dataColumn: Int = mCursor?.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)!!
        while (mCursor.moveToNext()) {
            val path = mCursor.getString(dataColumn)
            val currentTime =
                mCursor.getLong(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
            val size: Long = mCursor
                .getLong(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
            val duration: Long = mCursor
                .getLong(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
            mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
            var nameM: String? =
                mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
            // A row without a display name becomes "Unknown", so the name passed to ModelVideo is
            // never null.
            if (nameM == null) {
                nameM = "Unknown"
            }
            listModelVideo.add(
                ModelVideo(
                    path, nameM, currentTime, size, duration
                )
            )
        }
        mCursor.close()
        // postValue delivers on the main thread; if several posts happen before it runs, observers
        // see only the last list.
        allVideoLocal.postValue(listModelVideo)

    }

    /**
     * Folders come out in the order their newest video appears, since rows are sorted by
     * DATE_TAKEN descending; rows A(bucket 5), B(bucket 9), C(bucket 5) give folder 5 with [A, C]
     * then folder 9 with [B].
     */
    fun getAllFolderVideo(context: Context) {
        val listFolder = ArrayList<FolderImage>()
        val projection = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID
        )
        val mCursor: Cursor? = context
            .getContentResolver()
            .query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.Media.DATE_TAKEN + " DESC"
            )
        val dataColumn: Int = mCursor!!.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
        val bucketNameColumn: Int =
            mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
        val bucketIdColumn: Int = mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID)
        while (mCursor.moveToNext()) {
            var check = false
            var index = 0
            val path = mCursor.getString(dataColumn)
            val bUCKET_ID: Long = mCursor.getLong(bucketIdColumn)
            // A linear search over the folders built so far, so the work grows with rows times
            // folders.
            for (i in listFolder.indices) {
                if (listFolder[i].bUCKET_ID == bUCKET_ID) {
                    check = true
                    index = i
                    break
                }
            }
            if (check) {
                // The folder's list is copied, extended by one path and assigned back, allocating
                // a new list for each added video.
                val listPath = ArrayList<String>()
                listPath.addAll(listFolder[index].listPath)
                listPath.add(path)
                listFolder[index].listPath = listPath
            } else {
                val listPath = ArrayList<String>()
                listPath.add(path)
                val imageFolder = FolderImage()
                // A folder takes its name from the first, and therefore newest, row seen for its
                // bucket.
                imageFolder.name = mCursor.getString(bucketNameColumn)
                imageFolder.listPath = listPath
                imageFolder.bUCKET_ID = bUCKET_ID
                listFolder.add(imageFolder)
            }
        }
        mCursor.close()
        allFolderVideoLocal.postValue(listFolder)

    }

    fun getVideoInFolder(context: Context, id: Long) {
        // An id of 0 returns every video with no bucket filtering.
        if (id.toInt() == 0) {
            val listModelVideo = ArrayList<ModelVideo>()
            val mCursor: Cursor? = context
                .getContentResolver()
                .query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Video.Media.DATE_TAKEN + " DESC"
                )
            val dataColumn: Int = mCursor!!.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)

            while (mCursor.moveToNext()) {
                val path = mCursor.getString(dataColumn)
                val currentTime =
                    mCursor.getLong(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
                val size: Long = mCursor
                    .getLong(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                val duration: Long = mCursor
                    .getLong(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                val name: String? =
                    mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                // A row without a display name becomes "Unknown".
                val nameM: String =
                    mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                        ?: "Unknown"
                listModelVideo.add(
                    ModelVideo(
                        path, nameM, currentTime, size, duration
                    )
                )
            }
            mCursor.close()
            videoInFolder.postValue(listModelVideo)

        } else {
            // All video rows are queried and filtered here by comparing BUCKET_ID with id, so the
            // cost follows the total number of videos; with id 5 and rows in buckets 5, 9, 5, two
            // videos are kept.
            val listModelVideo = ArrayList<ModelVideo>()
            val mCursor: Cursor? = context
                .getContentResolver()
                .query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_TAKEN + " DESC"
                )
            val dataColumn: Int = mCursor!!.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)

            while (mCursor.moveToNext()) {
                val path: String? = mCursor.getString(dataColumn)
                val currentTime =
                    mCursor.getLong(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
                val size: Long = mCursor
                    .getLong(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                val name: String? =
                    mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                val bUCKET_id: Long =
                    mCursor.getLong(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID))
                val nameM: String? =
                    mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                val duration: Long = mCursor
                    .getLong(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                // Columns are read for every row, even rows that this check then drops.
                if (id == bUCKET_id) {
                    listModelVideo.add(
                        ModelVideo(
                            path, nameM ?: "Unknown", currentTime, size, duration
                        )
                    )
                }
            }

            mCursor.close()
            // Posts an empty list when no row matches the bucket id, so observers still get an
            // update.
            videoInFolder.postValue(listModelVideo)
        }
    }
}
