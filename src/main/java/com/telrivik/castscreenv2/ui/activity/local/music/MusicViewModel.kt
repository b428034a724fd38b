/*
 * Reads audio entries from the Android MediaStore and publishes them as lists through three
 * LiveData fields, using postValue so the queries can run off the main thread.
 * getAllMusicInStorage fills allMusicLocal, and getAllFolderMusic groups audio files by their
 * parent id into allFolderMusic. getMusicInFolder either repeats the all-music query (id 0) or
 * collects the folder's child ids with getSongIdsByParentId and loads them through getSongs and
 * makeSongCursor into musicInFolder. Every path turns cursor rows into ModleMusic through
 * getSongInfo, and each call builds a new list and posts it whole.
 */
package com.telrivik.castscreenv2.ui.activity.local.music

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.telrivik.castscreenv2.ui.model.data.entity.FolderAudio
import com.nekosoft.castscreen.data.entity.ModleMusic

class MusicViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Replaced as a whole list by each getAllMusicInStorage call.
     */
    var allMusicLocal = MutableLiveData<MutableList<ModleMusic>>()
    /**
     * Holds one FolderAudio per distinct parent id found by getAllFolderMusic.
     */
    var allFolderMusic = MutableLiveData<MutableList<FolderAudio>>()
    /**
     * Holds either all music (folder id 0) or the songs of one folder, depending on the last
     * getMusicInFolder call.
     */
    var musicInFolder = MutableLiveData<MutableList<ModleMusic>>()


    // Get audio file in storage android
    fun getAllMusicInStorage(context: Context) {
        val tempAudioList: ArrayList<ModleMusic> = ArrayList()

        // The projection is null so all columns come back, because getSongInfo looks up six
        // columns with getColumnIndexOrThrow.
        val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = null
        val selection =
            MediaStore.Audio.Media.IS_MUSIC + " != 0" // khai báo loại file đuôi mp3, wma...

        // Sorting is descending by display name, so "b.mp3" is listed before "a.mp3".
        val sortOrder =
            MediaStore.Audio.Media.DISPLAY_NAME + " DESC"
        val c: Cursor? = context.contentResolver.query(
            uri, projection, selection, null, sortOrder
        )
        if (c != null && c.moveToFirst()) {
            do {
                val audio: ModleMusic = getSongInfo(c)

                tempAudioList.add(audio)
            } while (c.moveToNext())
        }
        c!!.close()
        // postValue hands the list to observers on the main thread, and if it is posted twice
        // before dispatch, only the later list is delivered.
        allMusicLocal.postValue(tempAudioList)
    }

    /**
     * Returns the _ID of every Files row whose PARENT equals folderID, whatever its media type;
     * the later query against the audio table matches only ids that exist there.
     */
    private fun getSongIdsByParentId(context: Context, folderID: Int): ArrayList<Int> {
        val songIds = ArrayList<Int>()
        // Content URI to query  resolver
        val contentUri: Uri = MediaStore.Files.getContentUri("external")

        // value of folder_ID  which you want to search
        val sl: String = MediaStore.Files.FileColumns.PARENT + " = " + folderID

        // Select a column
        val columnToBeSelected = arrayOf(MediaStore.Audio.AudioColumns._ID)

        val resolver = context.contentResolver
        if (resolver != null) {
            val subFolderCursor =
                resolver.query(contentUri, columnToBeSelected, sl, null, null)
            // use closes the cursor even if reading throws, and moveToNext from the before-first
            // position visits every row, the first one included.
            subFolderCursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Index 0 is _ID because it is the only column in the projection.
                    songIds.add(cursor.getInt(0))
                }
            }
        }
        return songIds
    }

    fun getMusicInFolder(context: Context, id: Int) {
        val tempMusicInFolder: ArrayList<ModleMusic> = ArrayList()

        // Id 0 stands for all music and runs the same query as getAllMusicInStorage, but posts to
        // musicInFolder.
        if (id == 0) {
            val uri: Uri =
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI // lấy liên kết đến bộ nhớ ngoài

            val projection = null
            val selection =
                MediaStore.Audio.Media.IS_MUSIC + " != 0" // khai báo loại file đuôi mp3, wma...

            val sortOrder =
                MediaStore.Audio.Media.DISPLAY_NAME + " DESC"

            val c: Cursor? = context.contentResolver.query(
                uri, projection, selection, null, sortOrder
            )

            if (c != null && c.moveToFirst()) {
                do {
                    val audio = getSongInfo(c)
                    tempMusicInFolder.add(audio)
                } while (c.moveToNext())
            }
            c?.close()
            musicInFolder.postValue(tempMusicInFolder)
        } else {
            // The ids are inlined into the selection, so for ids [12, 15, 40] the loop appends
            // "12," then "15," then "40) ", giving "_id in (12,15,40) ".
            val arrSongsId = getSongIdsByParentId(context, id)

            // 127 is only the starting capacity; the builder grows as needed.
            val query = StringBuilder(127)
            query.append("_id").append(" in (")
            var count = 0
            while (count < arrSongsId.size) {
                query.append(arrSongsId[count]).append(if (count == arrSongsId.size - 1) ") " else ",")
                count++
            }

            // selectionValues is null because the ids are already part of the selection string.
            tempMusicInFolder.addAll(
                getSongs(
                    context, query.toString(), null,
                    MediaStore.Audio.Media.DISPLAY_NAME + " DESC"
                )
            )
            musicInFolder.postValue(tempMusicInFolder)
        }
    }

    /**
     * Any exception is logged and the songs read before it are returned; the cursor is closed in
     * finally on every path.
     */
    private fun getSongs(
        context: Context, selection: String?, selectionValues: Array<String?>?,
        sortOrder: String
    ): ArrayList<ModleMusic> {
        val songs = ArrayList<ModleMusic>()
        var cursor: Cursor? = null
        try {
            cursor =
                makeSongCursor(context, selection!!, selectionValues, sortOrder)

            if (cursor != null) {
                cursor.moveToFirst()
            }
            if (cursor != null) {
                // The do-while reads the current row before advancing, so it depends on
                // moveToFirst having placed the cursor on the first row.
                do {
                    val song = getSongInfo(cursor)
                    songs.add(song)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            Log.e("Error getSongs", e.toString())
        } finally {
            cursor?.close()
        }

        return songs
    }

    /**
     * Queries the audio table with all columns; a SecurityException is swallowed, leaving
     * musicCursor null.
     */
    private fun makeSongCursor(
        context: Context,
        selection: String,
        selectionValues: Array<String?>?,
        sortOrder: String
    ): Cursor? {
        var musicCursor: Cursor? = null
        try {
            val musicResolver = context.contentResolver
            if (musicResolver != null) {
                musicCursor = musicResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, selection,
                    selectionValues, sortOrder
                )
            }
        } catch (e: SecurityException) {
        }
        return musicCursor!!
    }

    /**
     * Reads only the current row and never moves the cursor, and it throws
     * IllegalArgumentException if the cursor lacks any of the six columns.
     */
    fun getSongInfo(cursor: Cursor): ModleMusic {
        val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
        val titleIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
        val dateIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)
        val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
        val durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
        val albumIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)

        val data = cursor.getString(dataIndex)
        val title = cursor.getString(titleIndex)
        val date = cursor.getLong(dateIndex)
        val size = cursor.getLong(sizeIndex)
        val duration = cursor.getLong(durationIndex)
        val album = cursor.getLong(albumIndex)

        // The arguments are positional, in the same order as the column reads above.
        return ModleMusic(
            data,
            title,
            date,
            size,
            duration,
            album
        )
    }

    //Folder
    fun getAllFolderMusic(context: Context) {
        val tempFolderAudio: ArrayList<FolderAudio> = ArrayList()
        // LinkedHashMap keeps parent ids in the order in which the cursor first returned one of
        // their files, since the query has no sort order.
        val map: MutableMap<Int, ArrayList<String>> = LinkedHashMap()

        try {
            val localUri =  MediaStore.Files.getContentUri("external")
            val relativePath = "relative_path"
            // Return only audio files.
            val selection =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From API 29 on, any row of audio media type qualifies; below it, the row
                    // must also be flagged as music.
                    MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
                } else {
                    MediaStore.Audio.Media.IS_MUSIC + " != 0 AND " +
                            MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
                }
            val resolver = context.contentResolver
            if (resolver != null) {
                // The null projection makes DATA, PARENT and relative_path available to the loop.
                val securityColumn =
                resolver.query(
                localUri, null, selection,
                null, null
                )
                securityColumn?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val path: String = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                        // Despite its name, song_id holds the PARENT column, the folder's id, and
                        // it is the map key.
                        val song_id = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.PARENT))

                        var folder = ""
                        if (Build.VERSION.SDK_INT >= 29) {
                            folder = cursor.getString(
                                cursor.getColumnIndex(relativePath))
                        }
                        // The folder key is always taken from the file path
                        val songpath = path.substring(0, path.lastIndexOf("/"))
                        // For "/storage/emulated/0/Music/a.mp3", the folder becomes
                        // "/storage/emulated/0/Music".
                        folder = songpath
                        // Each parent id gathers the directory of every one of its files,
                        // duplicates included.
                        if (!map.containsKey(song_id)) {
                            val arrayList: ArrayList<String> = arrayListOf(folder)
                            map[song_id] = arrayList
                        } else {
                            map[song_id]!!.add(folder)
                        }
                    }
                    // Emits one FolderAudio per parent id, built from the first recorded path, so
                    // "/storage/emulated/0/Music" yields the name "Music".
                    for ((key: Int, value: ArrayList<String>) in map) {
                        val dRealPath = value[0]
                        if (value.size > 0) {
                            val folderName = dRealPath.substring(dRealPath.lastIndexOf("/") + 1)
                            tempFolderAudio.add(FolderAudio(key, folderName, dRealPath))
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // On any exception this posts what was gathered so far, which is empty if the failure
            // came while rows were still being read, because the list is filled only after the
            // loop.
            allFolderMusic.postValue(tempFolderAudio)
            return
        }
        allFolderMusic.postValue(tempFolderAudio)
    }
}
