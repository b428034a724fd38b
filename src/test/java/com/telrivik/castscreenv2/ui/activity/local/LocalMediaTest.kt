package com.telrivik.castscreenv2.ui.activity.local

import android.app.Activity
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.telrivik.castscreenv2.MediaStoreProvider
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.TestEnv.until
import com.telrivik.castscreenv2.WebCastTest
import com.telrivik.castscreenv2.next
import com.telrivik.castscreenv2.ui.application.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInTv
import java.io.File

/** What the local video and music tests share: media files in shared storage, the stand-in TV or the browser page. */
abstract class LocalMediaTest {
    protected var tv: StandInTv? = null
    protected var page: WebCastTest.Page? = null
    private var added = 0

    /** The files of the test's media store, as the list of all files shows them. */
    protected lateinit var files: List<File>
    protected abstract fun addFiles(): List<File>

    @Before
    fun setUpMedia() {
        TestEnv.wifiOnLoopback()
        MediaStoreProvider.install(MediaStore.Files.getContentUri("external"))
        files = addFiles()
    }

    /**
     * Writes a small file [name] in the folder [folder] (whose id, as MediaStore's parent, is [parent]) and adds it
     * to the media store as [kind], lasting a minute; files added later are older.
     */
    protected fun add(kind: Uri, folder: String, name: String, parent: Long): File {
        val file = File(Environment.getExternalStorageDirectory(), "$folder/$name").apply { parentFile!!.mkdirs(); writeText("media bytes of $name") }
        val time = 1_700_000_000L - added++
        App.sAppInstance.contentResolver.insert(kind, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.path)
            put(MediaStore.MediaColumns.RELATIVE_PATH, "$folder/")
            put(MediaStore.MediaColumns.DATE_MODIFIED, time)
            put(MediaStore.MediaColumns.DATE_ADDED, time)
            put(MediaStore.MediaColumns.DATE_TAKEN, time * 1000)
            put(MediaStore.MediaColumns.DURATION, 60000)
            put(MediaStore.Files.FileColumns.PARENT, parent)
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, if (kind == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) 2 else 3)
        })
        return file
    }

    @After
    fun tearDown() {
        TestEnv.stopTv(tv)
        page?.socket?.abort()
        App.sAppInstance.mTv?.disconnect()
        TestEnv.stopWebServer()
    }

    /** The rows of [host]'s first tab (all files) once it lists [count]. */
    protected fun allRows(host: Activity, count: Int): List<View> {
        assertTrue(until { host.findViewById<RecyclerView>(R.id.rcv_all_video)?.adapter?.itemCount == count })
        return TestEnv.rows(host.findViewById(R.id.rcv_all_video))
    }

    /** Opens [host], taps the first of its [count] files and returns the player it opened. */
    protected fun tapFirst(host: Class<out Activity>, count: Int): Activity {
        val screen = Robolectric.buildActivity(host).setup().get()
        allRows(screen, count)[0].performClick()
        return next(screen)!!
    }

    protected fun connectTv() {
        tv = TestEnv.startTv()
        TestEnv.connectTv()
    }

    /** With the browser receiver paired, taps the first of [host]'s files: the page is told its address and plays it. */
    protected fun playInBrowser(host: Class<out Activity>, count: Int, first: File): Activity {
        page = TestEnv.pairBrowser()
        // The app has taken the page once it has read the page's first report.
        page!!.say("playing:false")
        assertTrue(until { App.sAppInstance.global.isPlaying.value == false })
        val player = tapFirst(host, count)
        assertTrue(until { urls() == listOf(url(first)) })
        page!!.say("playing:true")
        assertTrue(until { TestEnv.icon(player, R.id.ic_play) == R.drawable.ic_play })
        return player
    }

    protected fun tap(player: Activity, id: Int) = player.findViewById<View>(id).performClick()
    /** The address of [file] on the phone's file server, a space or `#` in its path percent-encoded. */
    protected fun url(file: File) = "http://127.0.0.1:2134" + file.path.replace(" ", "%20").replace("#", "%23")
    protected fun received(vararg parts: String) = until { tv!!.commands().any { line -> parts.all { line.contains(it) } } }
    protected fun urls() = page!!.received.filter { it.startsWith("url:") }.map { it.removePrefix("url:") }

    /** Opens [player]'s queue sheet once it holds [size] entries. */
    protected fun openQueue(player: Activity, size: Int): RecyclerView {
        tap(player, R.id.layout_queue)
        val queue = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rc_quere)
        assertTrue(until { queue.adapter?.itemCount == size })
        return queue
    }

    /** In random mode any queued file may come next when the page reports one's end, [last], the queue's last, too. */
    protected fun randomModeReaches(player: Activity, last: File) {
        tap(player, R.id.layout_mode)
        for (played in urls().size + 1..urls().size + 30) {
            page!!.say("time:60:60")
            assertTrue(until { urls().size == played })
            if (urls().last() == url(last)) break
        }
        assertEquals(url(last), urls().last())
    }

    /** Seeks the TV half a second before the end of its five-minute medium, with the player's seek bar. */
    protected fun seekToTheEnd(player: Activity) {
        val seekBar = player.findViewById<SeekBar>(R.id.seekbar_controller)
        assertTrue(until { seekBar.max == 300000 })
        seekBar.progress = 299500
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
    }
}
