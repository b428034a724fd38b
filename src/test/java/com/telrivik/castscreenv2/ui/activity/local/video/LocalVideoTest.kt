/*
 * Checks the local-video screens under Robolectric, using helpers inherited from LocalMediaTest
 * for the media rows, the TV, the paired page, taps, queue and commands received. addFiles
 * supplies four videos in two folders. The tests tap one to start the player, then press its
 * controls, edit its queue or change its mode, and compare the URIs the TV or page was given with
 * url() of the expected files. played() reduces the TV log to its SetAVTransportURI targets in
 * order, so one assertion can check a whole play sequence.
 */
package com.telrivik.castscreenv2.ui.activity.local.video

import android.app.Activity
import android.app.NotificationManager
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.TestEnv.until
import com.telrivik.castscreenv2.next
import com.telrivik.castscreenv2.ui.activity.local.LocalMediaTest
import com.telrivik.castscreenv2.ui.activity.local.video.videokt.AlbumDetailVideoActivity
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.service.YourService
import com.telrivik.castscreenv2.ui.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Local videos: the lists, and playing them on the stand-in TV or in the browser receiver. */
@RunWith(RobolectricTestRunner::class)
class LocalVideoTest : LocalMediaTest() {
    /** Newest first: three in "Family Videos" (a space, as in many folder names), one in "Camera". */
    override fun addFiles() = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.let { video ->
        listOf("a.mp4", "b.mp4", "c.mp4").map { add(video, "Family Videos", it, 11) } + add(video, "Camera", "d.mp4", 22)
    }

    /**
     * Only the URI of each SetAVTransportURI, in the order sent; a video played twice shows up
     * twice.
     */
    private fun played() = tv!!.commands().filter { it.contains("SetAVTransportURI") }.map { it.substringAfter("CurrentURI=") }

    /** With the TV connected, taps the newest video; it plays. */
    private fun playOnTv(): Activity {
        connectTv()
        val player = tapFirst(VideoMainActivity::class.java, 4)
        // Fails unless the TV is handed files[0], the newest video and the first row.
        assertTrue(received("SetAVTransportURI CurrentURI=" + url(files[0])))
        return player
    }

    @Test
    fun listsTheVideosAndTheirAlbums() {
        val host = Robolectric.buildActivity(VideoMainActivity::class.java).setup().get()
        allRows(host, 4)
        val albums = host.findViewById<RecyclerView>(R.id.rcv_album_video)
        assertTrue(until { albums.adapter?.itemCount == 2 })
        // Each album row reads as its name followed by its count text, e.g. "Family Videos" and
        // "(3)" give "Family Videos(3)".
        val names = TestEnv.rows(albums).map {
            it.findViewById<TextView>(R.id.tv_name_folder).text.toString() + it.findViewById<TextView>(R.id.tv_number_file).text
        }
        assertEquals(listOf("Family Videos(3)", "Camera(1)"), names)
        // Row 0 is Family Videos, so its album screen must list three videos.
        TestEnv.rows(albums)[0].performClick()
        val album = next(host) as AlbumDetailVideoActivity
        assertTrue(until { album.findViewById<RecyclerView>(R.id.rcv_detail_album).adapter?.itemCount == 3 })
    }

    @Test
    fun playsOnTheTvWithItsControlsAndGoesOnAtTheEnd() {
        val player = playOnTv() as CastVideosActivity
        assertTrue(received("fetched", "(HTTP 200", url(files[0])))
        // The "now casting" notification starts with the playback, and shows the video, the TV and Stop from the start.
        assertTrue(until { shadowOf(App.sAppInstance).peekNextStartedService()?.component?.className == YourService::class.java.name })
        // Robolectric only records the start request, so the service is built and started by hand;
        // its notification then carries id 1.
        Robolectric.buildService(YourService::class.java, shadowOf(App.sAppInstance).nextStartedService).create().startCommand(0, 1)
        // bigContentView is applied into a throwaway FrameLayout so its title and TV name can be
        // read as views.
        val shown = shadowOf(player.getSystemService(NotificationManager::class.java)).getNotification(1).bigContentView.apply(player, FrameLayout(player))
        assertEquals(listOf("a.mp4", "Bedroom Speaker Box"), listOf(R.id.title, R.id.name).map { shown.findViewById<TextView>(it).text })
        // The notification's action button stops the service.
        shown.findViewById<View>(R.id.action).performClick()
        assertTrue(until { shadowOf(App.sAppInstance).nextStoppedService?.component?.className == YourService::class.java.name })

        val seekBar = player.findViewById<SeekBar>(R.id.seekbar_controller)
        // Waits for the TV to report a duration and a position past zero before any control is
        // pressed.
        assertTrue(until { seekBar.max == 300000 && seekBar.progress > 0 })
        tap(player, R.id.ic_play)
        assertTrue(received("Pause"))
        tap(player, R.id.volumeUp)
        assertTrue(received("SetVolume Channel=Master DesiredVolume=21"))
        tap(player, R.id.layout_mute)
        assertTrue(received("SetMute Channel=Master DesiredMute=1"))
        assertEquals("Muted", player.findViewById<TextView>(R.id.txt_mute).text)
        tap(player, R.id.ic_next)
        // Next moves from files[0] to files[1] in queue order.
        assertTrue(received("SetAVTransportURI CurrentURI=" + url(files[1])))

        // Near the end the TV stops on its own, and the player goes on with the next video.
        seekToTheEnd(player)
        // seekToTheEnd's jump reaches the TV as a relative-time Seek to one second short of
        // 0:05:00.
        assertTrue(received("Seek Unit=REL_TIME Target=0:04:59"))
        assertTrue(received("SetAVTransportURI CurrentURI=" + url(files[2])))
    }

    @Test
    fun reorderingTheQueueChangesWhatPlaysNext() {
        val player = playOnTv()
        val queue = openQueue(player, 4)
        // A long press picks up the last row; it is dropped on the second.
        val rows = TestEnv.rows(queue)
        // The long press starts the drag; the touch sequence then carries it from row 3 to row 1.
        rows[3].performLongClick()
        for ((action, row) in listOf(MotionEvent.ACTION_DOWN to rows[3], MotionEvent.ACTION_MOVE to rows[1], MotionEvent.ACTION_UP to rows[1])) {
            // Down and event time are both 0; x is 10 and y the vertical middle of the target row,
            // (top + bottom) / 2.
            queue.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, (row.top + row.bottom) / 2f, 0))
        }
        // Lets the drop settle before Next is tapped.
        TestEnv.idle(600)
        tap(player, R.id.ic_next)
        // files[3] now sits right after the playing files[0], so Next plays it instead of
        // files[1].
        assertTrue(received("SetAVTransportURI CurrentURI=" + url(files[3])))
    }

    @Test
    fun playModesAndQueueEditsDecideWhatPlaysNext() {
        val player = playOnTv()
        // Removes row 1, files[1], from the queue before any skip.
        TestEnv.rows(openQueue(player, 4))[1].findViewById<View>(R.id.remove).performClick()
        // Repeat all: previous from the first wraps to the last, next from the last to the first, and the removed
        // video is left out.
        for (button in listOf(R.id.ic_previous, R.id.ic_next, R.id.ic_next)) {
            TestEnv.idle(600)
            // Previous from files[0] wraps to files[3], next wraps back to files[0], and next then
            // skips the removed files[1] and plays files[2].
            tap(player, button)
        }
        assertTrue(until { played().size == 4 })
        // Repeat one (the mode after random) plays the same video again when it ends.
        tap(player, R.id.layout_mode)
        tap(player, R.id.layout_mode)
        // Two taps on the mode button, starting from repeat all, leave type 2, repeat one.
        assertEquals(2, Utils.getTypePlayVideo(player))
        seekToTheEnd(player)
        assertTrue(until { played().size == 5 })
        // Full trace: files[0] at the start, files[3], files[0], files[2], and repeat one replays
        // files[2].
        assertEquals(listOf(files[0], files[3], files[0], files[2], files[2]).map { url(it) }, played())
    }

    @Test
    fun aVideoOfAnAlbumQueuesThatAlbumOnly() {
        connectTv()
        val host = Robolectric.buildActivity(VideoMainActivity::class.java).setup().get()
        val albums = host.findViewById<RecyclerView>(R.id.rcv_album_video)
        assertTrue(until { albums.adapter?.itemCount == 2 })
        // Row 1 is Camera, whose only video is files[3].
        TestEnv.rows(albums)[1].performClick()
        val album = next(host)!!
        assertTrue(until { album.findViewById<RecyclerView>(R.id.rcv_detail_album).adapter?.itemCount == 1 })
        TestEnv.rows(album.findViewById(R.id.rcv_detail_album))[0].performClick()
        val player = next(album)!!
        assertTrue(received("SetAVTransportURI CurrentURI=" + url(files[3])))
        openQueue(player, 1)
        TestEnv.idle(600)
        tap(player, R.id.ic_next)
        // With a single video queued, Next shows the playing_only_video toast and hands the TV
        // nothing new.
        assertEquals(player.getString(R.string.playing_only_video), ShadowToast.getTextOfLatestToast())
        assertEquals(1, played().size)
    }

    @Test
    fun playsInTheBrowserWithItsControlsAndGoesOnAtTheEnd() {
        val player = playInBrowser(VideoMainActivity::class.java, 4, files[0]) as CastVideoWebActivity
        val page = page!!
        // The page reports time:position:duration in seconds; 12.5 of 60 becomes progress 12500 of
        // max 60000, so the bar counts milliseconds.
        page.say("time:12.5:60")
        val seekBar = player.findViewById<SeekBar>(R.id.seekbar_controller)
        assertTrue(until { seekBar.max == 60000 && seekBar.progress == 12500 })
        tap(player, R.id.ic_play)
        tap(player, R.id.volumeUp)
        tap(player, R.id.layout_mute)
        // Each control reaches the page as a short text message; their order is not checked.
        assertTrue(until { page.received.containsAll(listOf("pause", "upvolume", "mute")) })
        // The mute label follows the page's report of its mute state.
        page.say("mute:true")
        assertTrue(until { player.findViewById<TextView>(R.id.txt_mute).text == "Muted" })

        val queue = openQueue(player, 4)
        tap(player, R.id.ic_next)
        TestEnv.idle(600)
        tap(player, R.id.ic_previous)
        page.say("time:60:60")
        // Next plays files[1], previous files[0], and the page reaching 60 of 60 ends it, so the
        // player goes on to files[1] again.
        assertTrue(until { urls() == listOf(files[0], files[1], files[0], files[1]).map { url(it) } })
        // With the row above the playing video removed, next plays the video after it.
        TestEnv.rows(queue)[0].findViewById<View>(R.id.remove).performClick()
        TestEnv.idle(600)
        tap(player, R.id.ic_next)
        assertTrue(until { urls().size == 5 })
        assertEquals(url(files[2]), urls().last())
        // files[3] is the one video not yet played in this test.
        randomModeReaches(player, files[3])
        TestEnv.closesClean(player)
    }
}
