package com.telrivik.castscreenv2

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * The device's media store, which Robolectric lacks: one table of files for content://media/external/<kind>/media
 * (images, video, audio; "file" sees them all). As MediaStore does, an insert takes the path from RELATIVE_PATH and
 * DISPLAY_NAME when DATA is not given, the bucket from the folder, and a delete removes the file too.
 */
class MediaStoreProvider : ContentProvider() {
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, kind TEXT, _data TEXT, _display_name TEXT, relative_path TEXT," +
            " mime_type TEXT, _size INTEGER DEFAULT 0, date_added INTEGER, date_modified INTEGER DEFAULT 0, datetaken INTEGER," +
            " bucket_id INTEGER, bucket_display_name TEXT, duration INTEGER DEFAULT 0, is_music INTEGER DEFAULT 1," +
            " album_id INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0, media_type INTEGER, parent INTEGER)")
    }

    override fun onCreate() = true

    /** Rows of the uri's kind (and id), narrowed by the caller's selection. */
    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String, Array<String>> {
        val kind = uri.pathSegments[1]
        val id = if (uri.pathSegments.size > 3) uri.lastPathSegment!! else "%"
        return "(kind = ? OR ? = 'file') AND _id LIKE ?" + (selection?.let { " AND ($it)" } ?: "") to
            arrayOf(kind, kind, id) + (args?.map { it } ?: emptyList())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val (where, whereArgs) = where(uri, selection, args)
        return db.query("files", projection, where, whereArgs, null, null, sort)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        val file = File(row.getAsString("_data")
            ?: File(Environment.getExternalStorageDirectory(), row.getAsString("relative_path") + row.getAsString("_display_name")).path)
        row.put("kind", uri.pathSegments[1])
        row.put("_data", file.path)
        row.put("_display_name", file.name)
        row.put("_size", file.length())
        row.put("bucket_id", file.parent!!.lowercase().hashCode())
        row.put("bucket_display_name", file.parentFile!!.name)
        val inserted = ContentUris.withAppendedId(uri, db.insert("files", null, row))
        // Writes to the row go to its file (Robolectric's file descriptors cannot be closed on this JVM).
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(inserted) { file.parentFile!!.mkdirs(); FileOutputStream(file) }
        return inserted
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val (where, whereArgs) = where(uri, selection, args)
        return db.update("files", values, where, whereArgs)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        query(uri, arrayOf("_data"), selection, args, null).use { while (it.moveToNext()) File(it.getString(0)).delete() }
        val (where, whereArgs) = where(uri, selection, args)
        return db.delete("files", where, whereArgs)
    }

    override fun getType(uri: Uri): String? = null

    companion object {
        /** Registers the store for this test and adds [files] (each with its last-modified time, seconds) as [kind]. */
        fun install(kind: Uri, vararg files: Pair<File, Long>) {
            Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
            for ((file, modified) in files) {
                RuntimeEnvironment.getApplication().contentResolver.insert(kind, ContentValues().apply {
                    put(MediaStore.MediaColumns.DATA, file.path)
                    put(MediaStore.MediaColumns.DATE_MODIFIED, modified)
                    put(MediaStore.MediaColumns.DATE_ADDED, modified)
                    put(MediaStore.Images.Media.DATE_TAKEN, modified * 1000)
                })
            }
        }
    }
}
