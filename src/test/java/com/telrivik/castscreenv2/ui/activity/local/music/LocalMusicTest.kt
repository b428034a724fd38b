/*
 * Tests the local music screens on top of LocalMediaTest. addFiles puts four songs in the test
 * media store, and the tests list them, open an album, and play the first song either on the TV
 * server or in the browser receiver page. The files list is in the order the all-files list shows,
 * so files[0] is the row tapped first and files[1] is what plays after it. Playback is checked
 * through the commands the TV server logged or the url lines the page received, and page state is
 * fed back to the app through page.say.
 */
package com.telrivik.castscreenv2.ui.activity.local.music

import android.provider.MediaStore
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.TestEnv.until
import com.telrivik.castscreenv2.next
import com.telrivik.castscreenv2.ui.activity.local.LocalMediaTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Local music: the list and albums, and playing songs on the stand-in TV or in the browser receiver. */
@RunWith(RobolectricTestRunner::class)
class LocalMusicTest : LocalMediaTest() {
    /** By name from Z to A: "talk #2 vol. 1.mp3" of "My Podcasts" (spaces, a # and a second dot), then the three of "Music". */
    override fun addFiles() = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.let { audio ->
        listOf("c.mp3", "b.mp3", "a.mp3").map { add(audio, "Music", it, 31) }.let { listOf(add(audio, "My Podcasts", "talk #2 vol. 1.mp3", 32)) + it }
    }

    @Test
    fun listsTheSongsAndTheirAlbums() {
        val host = Robolectric.buildActivity(MusicMainActivity::class.java).setup().get()
        // The rows come in the same order as files, since that is how addFiles returns them.
        val songs = allRows(host, 4)
        assertEquals(files.map { it.name }, songs.map { it.findViewById<TextView>(R.id.name_music).text.toString() })
        // All four rows must show mp3 as their format.
        assertEquals(List(4) { "mp3" }, songs.map { it.findViewById<TextView>(R.id.format).text.toString() })
        val albums = host.findViewById<RecyclerView>(R.id.rcv_album_video)
        // Two albums, one for each folder: "Music" (parent 31) and "My Podcasts" (parent 32).
        assertTrue(until { albums.adapter?.itemCount == 2 })
        val rows = TestEnv.rows(albums)
        assertEquals(listOf("Music", "My Podcasts"), rows.map { it.findViewById<TextView>(R.id.tv_name_folder).text.toString() })
        rows[0].performClick()
        // The "Music" album holds the three songs added to it.
        val album = next(host) as AlbumDetailMusicActivity
        assertTrue(until { album.findViewById<RecyclerView>(R.id.rcv_detail_album).adapter?.itemCount == 3 })
    }

    @Test
    fun playsOnTheTvAndGoesOnAtTheEnd() {
        // The TV is connected before the player opens, so tapping a song casts it to the TV.
        connectTv()
        val player = tapFirst(MusicMainActivity::class.java, 4) as CastMusicActivity
        // received passes once any logged command line contains the given text.
        assertTrue(received("SetAVTransportURI CurrentURI=" + url(files[0])))
        val seekBar = player.findViewById<SeekBar>(R.id.seekbar_controller)
        // 300000 ms is the TV's five-minute medium, and a progress above zero shows the position
        // is being read back from the TV.
        assertTrue(until { seekBar.max == 300000 && seekBar.progress > 0 })
        tap(player, R.id.ic_play)
        assertTrue(received("Pause"))
        // After the pause the play button switches to its device-play icon.
        assertTrue(until { TestEnv.icon(player, R.id.ic_play) == R.drawable.ic_play_video_device })
        tap(player, R.id.ic_play)
        // Checks the last command rather than any command, so the resume must come after the
        // pause.
        assertTrue(until { tv!!.commands().last().endsWith("Play Speed=1") })
        seekToTheEnd(player)
        // Seeking to the end must make the player move on to files[1].
        assertTrue(received("SetAVTransportURI CurrentURI=" + url(files[1])))
    }

    @Test
    fun playsInTheBrowserAndGoesOnAtTheEnd() {
        val player = playInBrowser(MusicMainActivity::class.java, 4, files[0]) as CastMusicWebActivity
        val page = page!!
        tap(player, R.id.ic_play)
        // Pause and mute are both sent to the page as commands.
        tap(player, R.id.layout_mute)
        assertTrue(until { page.received.containsAll(listOf("pause", "mute")) })
        page.say("mute:true")
        // The label follows the page's mute report, not the tap itself.
        assertTrue(until { player.findViewById<TextView>(R.id.txt_mute).text == "Muted" })
        // The queue holds all four songs before the end of the first is reported.
        val queue = openQueue(player, 4)
        // The page reports the song's end, which must move playback on to files[1].
        page.say("time:60:60")
        assertTrue(until { urls() == listOf(url(files[0]), url(files[1])) })
        // With the row above the playing song removed, next plays the song after it.
        TestEnv.rows(queue)[0].findViewById<View>(R.id.remove).performClick()
        tap(player, R.id.ic_next)
        assertTrue(until { urls().size == 3 })
        // Removing the row above the playing song must not shift what next picks: it still plays
        // files[2].
        assertEquals(url(files[2]), urls().last())
        // files[3], the queue's last song, must still be reachable in random mode.
        randomModeReaches(player, files[3])
        TestEnv.closesClean(player)
    }
}
