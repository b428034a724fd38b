/*
 * Loads the device's external images from MediaStore and publishes the results through three
 * LiveData fields: a flat list of all images, the images grouped into folders by bucket id, and
 * the images of one chosen bucket. Each loader runs a full query, walks the cursor, closes it, and
 * hands the result over with postValue, which is accepted from any thread. The loaders share no
 * state except the LiveData they write, so they can be called in any order. deleteFolder takes a
 * directory path and removes the MediaStore image row of each direct child through deleteImage.
 */
package com.telrivik.castscreenv2.ui.activity.local.photo.photokt

import android.app.Application
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.telrivik.castscreenv2.ui.model.data.entity.FolderImage
import com.nekosoft.castscreen.data.entity.ModelImage

import java.io.File

class PhotoViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Filled only by getAllImageToStorage. Each call replaces the whole list rather than appending
     * to it.
     */
    var allImageLocal: MutableLiveData<List<ModelImage>> = MutableLiveData<List<ModelImage>>()
    /**
     * Filled by getAllFolderImage with one FolderImage per distinct bucket id.
     */
    var allFolderImageLocal: MutableLiveData<List<FolderImage>> =
        MutableLiveData<List<FolderImage>>()
    /**
     * Filled by getImageInFolder. The id 0 shows all images, and any other id shows one bucket.
     */
    var imageInFolder: MutableLiveData<List<ModelImage>> = MutableLiveData<List<ModelImage>>()

    /**
     * A null projection returns every column, so DATE_MODIFIED, SIZE and DISPLAY_NAME can be
     * looked up by name inside the loop. Rows come newest first by DATE_ADDED. A null cursor from
     * the query throws at the !! below.
     */
    fun getAllImageToStorage(context: Context) {
        val list = mutableListOf<ModelImage>()
        val projection = null
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
        val selection: String? = null
        val selectionArgs: Array<String?>? = null
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        var cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
        val col_link = cursor!!.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

        while (cursor.moveToNext()) {
            val path = cursor.getString(col_link)
            val dateModified =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED))
            val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
            val bucketDisplayName =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
            val name =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
            // Paths ending in ".svg" are dropped, so they never reach allImageLocal.
            if (!path.endsWith(".svg")) {
                list.add(ModelImage(path, name, dateModified, size))
            }
        }
        cursor.close()
        allImageLocal.postValue(list)
    }

    /**
     * Groups image paths by BUCKET_ID in the order buckets first appear in the DATE_TAKEN
     * descending results. For example, rows in buckets 7, 3, 7 give folder 7 with two paths and
     * then folder 3 with one path.
     */
    fun getAllFolderImage(context: Context) {
        val listFolder: MutableList<FolderImage> =
            ArrayList<FolderImage>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val PROJECTION = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID
        )
        var count = -1
        var isContain = false
        val cursor =
            context.contentResolver.query(uri, PROJECTION, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC")
        val col_link = cursor!!.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        val buckedDisplayName =
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val idClolumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)

        while (cursor.moveToNext()) {
            val path = cursor.getString(col_link)
            val bucketID = cursor.getLong(idClolumnIndex)
            // Linear search over the folders found so far. A match sets isContain and count and
            // then breaks. Each non-matching entry resets both, so after a full loop without a
            // match they are false and -1. On the first row the list is empty, and the initial
            // false and -1 apply.
            for (i in listFolder.indices) {
                if (listFolder[i].bUCKET_ID == bucketID) {
                    isContain = true
                    count = i
                    break
                }else{
                    isContain = false
                    count = -1
                }
            }
            if (isContain) {
                // Builds a new list from the old paths plus the current one and swaps it in. The
                // !! relies on every stored folder having received a listPath when it was created
                // below.
                val listPath :MutableList<String> = arrayListOf()
                listPath.addAll(listFolder[count].listPath!!)
                listPath.add(path)
                listFolder[count].listPath = listPath
            }else{
                var listPath :MutableList<String> = arrayListOf()
                listPath.add(path)
                val folderImage = FolderImage()
                // The folder name comes from the first row seen for that bucket, which is the row
                // with the latest DATE_TAKEN.
                folderImage.name = cursor.getString(buckedDisplayName)
                folderImage.listPath = listPath
                folderImage.bUCKET_ID = bucketID
                listFolder.add(folderImage)
            }
        }
        cursor.close()
        allFolderImageLocal.postValue(listFolder)
    }

    /**
     * An id of 0 takes the first branch, which publishes all non-SVG images sorted by DATE_TAKEN
     * descending and then returns early. Any other id runs the second query below.
     */
    fun getImageInFolder(
        context: Context,
        id: Long
    ) {
        if (id.toInt() == 0) {
            val listImage =
                ArrayList<ModelImage>()
            val projection = null
            val sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC"
            val selection: String? = null
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            var cursor: Cursor = context.contentResolver.query(uri, projection, selection, null, sortOrder)!!
            val col_link: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            while (cursor.moveToNext()) {
                val path = cursor.getString(col_link)
                val dateModified: Long =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED))
                val size: Long =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                val bucketDisplayName =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                val name =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                if (!path.endsWith(".svg")) {
                    listImage.add(ModelImage(path, name, dateModified, size))
                }
            }
            cursor.close()
            imageInFolder.postValue(listImage)
            return
        }
        val projection = null
        val sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC"
        val selection: String? = null
        val selectionArgs: Array<String?>? = null
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // All image rows are queried, and the bucket filter is applied in Kotlin by comparing
        // BUCKET_ID against id. Matching photos keep the DATE_TAKEN descending order.
        var cursor: Cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)!!
        val col_link: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

        val list: MutableList<ModelImage> = ArrayList()
        while (cursor.moveToNext()) {
            val path = cursor.getString(col_link)
            val dateModified: Long =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED))
            val size: Long =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
            val bucketDisplayName =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
            val BUCKET_ID =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID))
            val name =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
            if (id == BUCKET_ID && !path.endsWith(".svg")) {
                list.add(ModelImage(path, name, dateModified, size))
            }
        }
        cursor.close()
        imageInFolder.postValue(list)
    }

    /**
     * Only direct children are visited, and the directory itself is left in place. A path that is
     * not a directory does nothing. If File.list() returns null, which it does on an I/O error,
     * the !! throws.
     */
    fun deleteFolder(context: Context, path: String) {
        val fileOrFolder = File(path)
        if (fileOrFolder.isDirectory) {
            val children = fileOrFolder.list()!!
            val childCount = children.size
            for (i in 0 until childCount) {
                deleteImage(context, File(fileOrFolder, children[i]))
            }
        }
    }

    /**
     * Looks up the image row whose DATA column equals the file's absolute path. If one exists, it
     * deletes that row through the content provider; if none exists, nothing is deleted. When
     * several rows match, only the first is used.
     */
    private fun deleteImage(context: Context, fdelete: File) {
        val projection = arrayOf(MediaStore.Files.FileColumns._ID)

        // Match on the file path
        val selection = MediaStore.Files.FileColumns.DATA + " = ?"
        val selectionArgs = arrayOf(
            fdelete.absolutePath
        )

        // Query for the ID of the media matching the file path
        val queryUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentResolver: ContentResolver = context.contentResolver
        val c = contentResolver.query(queryUri, projection, selection, selectionArgs, null)
        if (c!!.moveToFirst()) {
            // Found the ID; delete the matching entry through the content provider
            val id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
            // The content URI for a single item is the images collection URI with the row id
            // appended.
            val deleteUri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                id
            )
            contentResolver.delete(deleteUri, null, null)
        }
        c.close()
    }
}
