/*
 * Checks the online-video flows for YouTube, Vimeo and Facebook under Robolectric against
 * VideoSite, which serves generated files from a temp folder and is reached through the
 * castscreen.sites.origin property. Each flow starts in pageLoads, which hands the site screen a
 * resource URL through its WebViewClient as if the page had loaded it. The screen then extracts
 * the video and shows a sheet of qualities, and pick() chooses one and returns the player it
 * starts. The TV tests drive the player's controls and read the TV's command log through
 * commands(); the browser test reads what the paired page received. tearDown stops the site, TV
 * and web server and removes the property and folder.
 */
package com.telrivik.castscreenv2.ui.activity.online

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.next
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.online.facebook.CastFBActivity
import com.telrivik.castscreenv2.ui.activity.online.facebook.CastFBWebActivity
import com.telrivik.castscreenv2.ui.activity.online.facebook.FacebookCast
import com.telrivik.castscreenv2.ui.activity.online.vimeo.CastVimeoKTActivity
import com.telrivik.castscreenv2.ui.activity.online.vimeo.CastVimeoWebActivity
import com.telrivik.castscreenv2.ui.activity.online.vimeo.VimeoActivity
import com.telrivik.castscreenv2.ui.activity.online.youtube.CastYTActivity
import com.telrivik.castscreenv2.ui.activity.online.youtube.CastYoutubeWebActivity
import com.telrivik.castscreenv2.ui.activity.online.youtube.YoutubeActivity
import com.telrivik.castscreenv2.ui.application.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInTv
import standin.VideoSite
import java.io.File
import java.nio.file.Files

/** Online video: the video a site's page loads, its qualities, played on the stand-in TV or in the browser. */
@RunWith(RobolectricTestRunner::class)
class OnlineVideoTest {
    /**
     * A temp folder per test instance, served by VideoSite and deleted in tearDown.
     */
    private val folder = Files.createTempDirectory("videos").toFile()
    private val site = VideoSite(folder)
    private var tv: StandInTv? = null

    /** What the three sites' pages load for a video: YouTube's stats call, Vimeo's player config, Facebook's file. */
    private val youtubePage = "https://m.youtube.com/api/stats/playback?ns=yt&docid=clip&ei=Xy1z"
    private val vimeoPage = "https://player.vimeo.com/video/clip/config?autoplay=1"
    private val facebookVideo = "https://video.fbcdn.example/v/t42/clip_720p.mp4?efg=1"

    @Before
    fun setUp() {
        TestEnv.wifiOnLoopback()
        // clip gets two video qualities and an audio-only file, talk only audio; the sheets list
        // the two video files and leave the audio out.
        for (name in listOf("clip/clip-360p-800k.mp4", "clip/clip-720p-2500k.mp4", "clip/clip-128k.mp3", "talk/talk-128k.mp3")) {
            File(folder, name).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(4000) { it.toByte() })
        }
        site.start(0)
        // The app builds its site requests from this origin; tearDown clears it.
        System.setProperty("castscreen.sites.origin", site.origin())
    }

    @After
    fun tearDown() {
        site.stop()
        TestEnv.stopTv(tv)
        TestEnv.stopWebServer()
        System.clearProperty("castscreen.sites.origin")
        folder.deleteRecursively()
    }

    /**
     * E.g. file("360p-800k") is the clip's 360p file on the site.
     */
    private fun file(name: String) = site.origin() + "/files/clip/clip-$name.mp4"

    /** Opens [cls] and plays its WebView's part: the page loads [url]. */
    private fun <A : Activity> pageLoads(cls: Class<A>, url: String): A {
        val screen = TestEnv.open(cls).get()
        val web = screen.findViewById<WebView>(R.id.webview)
        // The WebView never loads anything; calling onLoadResource on the client the screen
        // installed is what starts extraction.
        shadowOf(web).webViewClient.onLoadResource(web, url)
        return screen
    }

    /** The rows of the list [list] in the dialog that shows, once laid out. */
    private fun shownList(list: Int): RecyclerView {
        // The sheet only shows once extraction finishes, so this waits for both the dialog and its
        // list.
        assertTrue(TestEnv.until { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(list) != null })
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(list)
        // Then waits for the last row to be laid out, so row() finds every index.
        assertTrue(TestEnv.until { rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1) != null })
        return rows
    }

    /**
     * The !! throws if the row is not laid out; shownList waits for that first.
     */
    private fun row(rows: RecyclerView, index: Int) = rows.findViewHolderForAdapterPosition(index)!!.itemView

    private fun qualities(rows: RecyclerView) = (0 until rows.adapter!!.itemCount).map { row(rows, it).findViewById<TextView>(R.id.name_music).text.toString() }

    /** Picks the video: the first quality of the site's sheet (Facebook's sheet, opened by its video button, has one row). */
    private fun pick(screen: Activity): Activity? {
        // Facebook's screen has no quality list: its video button opens a sheet that shows the
        // video's URL and offers one pick.
        if (screen is FacebookCast) {
            screen.findViewById<View>(R.id.video_yt).performClick()
            val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
            assertEquals(facebookVideo, sheet.findViewById<TextView>(R.id.time_music)!!.text.toString())
            sheet.findViewById<View>(R.id.item360)!!.performClick()
        } else {
            val rows = shownList(if (screen is YoutubeActivity) R.id.rc_youtube else R.id.rc_vimeo)
            // The 720p row comes first, above 360p.
            assertEquals(listOf("720p", "360p"), qualities(rows))
            row(rows, 0).performClick()
        }
        // next returns the screen the pick started; with no TV set that is the scan screen.
        return next(screen)
    }

    /** The player's quality button lists the video's qualities again; picks 360p. */
    private fun changeQuality(player: Activity, list: Int) {
        // In the player, layout_queue reopens the quality list under the same id as the site
        // screen.
        player.findViewById<View>(R.id.layout_queue).performClick()
        val rows = shownList(list)
        // Picked by name, so the row order does not matter here.
        row(rows, qualities(rows).indexOf("360p")).performClick()
    }

    /**
     * Drops the log prefix up to "] " so lines compare as bare commands.
     */
    private fun commands() = tv!!.commands().map { it.substringAfter("] ") }

    /** The TV player's controls reach the TV: pause, play, +15 s from the position shown, volume up to [volume]. */
    private fun controlsWork(player: Activity, volume: Int, playing: () -> Boolean) {
        val position = player.findViewById<TextView>(R.id.stream_position)
        // Waits for a position between 0:01 and 0:09, so the +15 s target below stays within the
        // first minute, which the parse further down relies on.
        assertTrue(TestEnv.until { position.text.matches(Regex("0:0[1-9]")) })
        val shown = position.text.toString()
        // Commands from this index on are the ones the controls caused.
        val from = commands().size
        player.findViewById<View>(R.id.ic_play).performClick()
        // playing reads the player's own state, so each tap takes effect before the next one.
        assertTrue(TestEnv.until { !playing() })
        player.findViewById<View>(R.id.ic_play).performClick()
        assertTrue(TestEnv.until { playing() })
        player.findViewById<View>(R.id.ic_nextward_15_seconds).performClick()
        player.findViewById<View>(R.id.volumeUp).performClick()
        // The TV's fetch lines are dropped, leaving only what the app sent.
        fun sent() = commands().drop(from).filter { !it.contains("fetched") }
        assertTrue(TestEnv.until { sent().size >= 4 })
        val sent = sent()
        assertEquals(listOf("Pause", "Play Speed=1"), sent.take(2))
        val seek = sent[2].substringAfter("Seek Unit=REL_TIME Target=0:00:").toInt()
        // E.g. a shown 0:04 needs a target of at least 0:00:19; the position may move on between
        // reading and tapping, so the check is at least, not equal.
        assertTrue(sent[2], seek >= shown.substringAfter(":").toInt() + 15)
        // One volume step lands on volume, 21 in every test.
        assertEquals("SetVolume Channel=Master DesiredVolume=$volume", sent[3])
    }

    private fun playsOnTheTv(url: String) = TestEnv.until {
        // For a file served from this machine the TV must also fetch it with a 200 and video/mp4;
        // a file elsewhere, such as Facebook's, is only handed over.
        commands().containsAll(listOf("SetAVTransportURI CurrentURI=$url", "Play Speed=1")) &&
            (!url.contains("127.0.0.1") || commands().any { it.startsWith("fetched") && it.endsWith("(HTTP 200, video/mp4) of $url") })
    }

    /** A pick on [cls]'s page plays [stream] on the TV, the player's controls work, its quality button ([qualities]) switches to 360p, stop stops; both screens close clean. */
    private fun aPickPlaysOnTheTv(cls: Class<out Activity>, page: String, stream: String, volume: Int, qualities: Int?, playing: (Activity) -> Boolean) {
        tv = TestEnv.startTv()
        TestEnv.connectTv()
        val screen = pageLoads(cls, page)
        val player = pick(screen)!!
        // The quality sheet must be closed once the pick is made.
        assertFalse("the sheet closes with the pick", ShadowDialog.getShownDialogs().any { it is BottomSheetDialog && it.isShowing })
        assertTrue(playsOnTheTv(stream))
        controlsWork(player, volume) { playing(player) }
        if (qualities != null) {
            changeQuality(player, qualities)
            // Switching quality hands the TV the 360p file.
            assertTrue(playsOnTheTv(file("360p-800k")))
        }
        player.findViewById<View>(R.id.layout_stop).performClick()
        // Stop has to be the last command the TV received.
        assertTrue(TestEnv.until { commands().last() == "Stop" })
        if (qualities != null) {
            // With the TV gone the launch fails, and the loading dialog closes.
            TestEnv.stopTv(tv)
            TestEnv.idle(1100) // the player drops taps within a second of the last one
            // This quality switch now fails to launch, since the TV is stopped.
            changeQuality(player, qualities)
            // The loading dialog the switch opened closes on the failure.
            assertTrue(TestEnv.until { !ShadowDialog.getLatestDialog().isShowing })
        }
        // The player closes first, then the site screen it came from.
        TestEnv.closesClean(player)
        TestEnv.closesClean(screen)
    }

    /**
     * YouTube's page yields the 720p clip file; its quality button lists rc_youtube.
     */
    @Test
    fun youtubePickPlaysOnTheTvWithControlsAndQualityChange() =
        aPickPlaysOnTheTv(YoutubeActivity::class.java, youtubePage, file("720p-2500k"), 21, R.id.rc_youtube) { (it as CastYTActivity).isPlaying }

    /**
     * Vimeo's page yields the same 720p file; its quality button lists rc_vimeo.
     */
    @Test
    fun vimeoPickPlaysOnTheTvWithControlsAndQualityChange() =
        aPickPlaysOnTheTv(VimeoActivity::class.java, vimeoPage, file("720p-2500k"), 21, R.id.rc_vimeo) { (it as CastVimeoKTActivity).isPlaying }

    /** Facebook's file is not on this machine, so the TV is given it but does not fetch it; the player has one quality. */
    @Test
    fun facebookPickPlaysOnTheTvWithControls() =
        aPickPlaysOnTheTv(FacebookCast::class.java, facebookVideo, facebookVideo, 21, null) { (it as CastFBActivity).isPlaying }

    @Test
    fun withTheBrowserReceiverPairedTheWebPlayersDriveThePage() {
        // Paired once; the three sites' web players are then checked in turn against the same
        // page.
        val page = TestEnv.pairBrowser()
        fun shows(text: String) = TestEnv.until { page.received.lastOrNull() == text }
        // Each entry holds the site screen with the URL its page loads, the web player class the
        // pick must start, and the placeholder that Stop shows.
        val players = listOf(
            Triple(YoutubeActivity::class.java to youtubePage, CastYoutubeWebActivity::class.java, "https://raw.githubusercontent.com/example/app-assets/main/web.png"),
            Triple(VimeoActivity::class.java to vimeoPage, CastVimeoWebActivity::class.java, "https://assets.example/web.png"),
            Triple(FacebookCast::class.java to facebookVideo, CastFBWebActivity::class.java, "https://media.example/web.png"))
        for ((site, cls, placeholder) in players) {
            val screen = pageLoads(site.first, site.second)
            val player = pick(screen)!!
            assertFalse("the sheet closes with the pick", ShadowDialog.getShownDialogs().any { it is BottomSheetDialog && it.isShowing })
            assertEquals(cls, player.javaClass)
            // Facebook's page gives its own file, the other two the 720p clip.
            assertTrue(shows("url:" + if (screen is FacebookCast) facebookVideo else file("720p-2500k")))
            player.findViewById<View>(R.id.ic_nextward_15_seconds).performClick()
            // The forward button reaches the page as next10s.
            assertTrue(shows("next10s"))
            if (screen !is FacebookCast) {
                // Waits a second before reopening the quality list.
                TestEnv.idle(1000)
                changeQuality(player, if (screen is YoutubeActivity) R.id.rc_youtube else R.id.rc_vimeo)
                assertTrue(shows("url:" + file("360p-800k")))
            }
            TestEnv.idle(1000)
            player.findViewById<View>(R.id.layout_stop).performClick()
            // Each site's player stops by showing its own placeholder image.
            assertTrue(shows("url:$placeholder"))
            TestEnv.closesClean(player)
        }
        // The page's socket is aborted once all three players are done.
        page.socket.abort()
    }

    @Test
    fun aPickWithNoTvOpensTheScanScreen() {
        // With no TV set, each site's pick starts the scan screen instead of a player.
        App.sAppInstance.mTv = null
        for ((cls, url) in listOf(YoutubeActivity::class.java to youtubePage, VimeoActivity::class.java to vimeoPage, FacebookCast::class.java to facebookVideo)) {
            assertEquals(ScanDeviceActivity::class.java, pick(pageLoads(cls, url))?.javaClass)
        }
    }

    /** Vimeo's sheet orders the qualities by their number, the top one first. */
    @Test
    fun vimeoSheetListsTheTopQualityFirst() {
        // Written out of order, so the 1080p, 720p, 360p order of the sheet comes from sorting by
        // number, not from the folder.
        for (name in listOf("hd-360p-800k.mp4", "hd-1080p-5000k.mp4", "hd-720p-2500k.mp4")) {
            File(folder, "hd/$name").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(10))
        }
        pageLoads(VimeoActivity::class.java, vimeoPage.replace("clip", "hd"))
        assertEquals(listOf("1080p", "720p", "360p"), qualities(shownList(R.id.rc_vimeo)))
    }

    /** The code's error paths: a failed extraction shows nothing (the page stays usable); a Vimeo video with no video file says so. */
    @Test
    fun aVideoWhoseExtractionFailsShowsNoSheet() {
        // The site has no files under gone, so extraction for both pages finds nothing.
        val youtube = pageLoads(YoutubeActivity::class.java, youtubePage.replace("docid=clip", "docid=gone"))
        val vimeo = pageLoads(VimeoActivity::class.java, vimeoPage.replace("clip", "gone"))
        // Two seconds give both extractions time to fail before anything is checked.
        TestEnv.idle(2000)
        assertFalse(ShadowDialog.getShownDialogs().any { it is BottomSheetDialog })
        // No toast either: these failures stay silent.
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        // talk has only an audio file, so Vimeo shows the no_videos toast instead of a sheet.
        pageLoads(VimeoActivity::class.java, vimeoPage.replace("clip", "talk"))
        // The string is read through the YouTube screen; both screens use the app's resources.
        assertTrue(TestEnv.until { ShadowToast.getTextOfLatestToast() == youtube.getString(R.string.no_videos) })
        assertFalse(ShadowDialog.getShownDialogs().any { it is BottomSheetDialog })

        for ((screen, url) in listOf(youtube to youtubePage, vimeo to vimeoPage)) {
            val web = screen.findViewById<WebView>(R.id.webview)
            // Given a working page now, the same screens show the two-row sheet.
            shadowOf(web).webViewClient.onLoadResource(web, url)
            assertEquals(2, shownList(if (screen is YoutubeActivity) R.id.rc_youtube else R.id.rc_vimeo).adapter!!.itemCount)
            // Dismissed so the next shownList waits for a new dialog.
            ShadowDialog.getLatestDialog().dismiss()
        }
        // A second extraction for the page shows its sheet in place of the first one.
        val web = vimeo.findViewById<WebView>(R.id.webview)
        shadowOf(web).webViewClient.onLoadResource(web, vimeoPage)
        shownList(R.id.rc_vimeo)
        val first = ShadowDialog.getLatestDialog()
        // A second extraction while the first sheet is still showing.
        shadowOf(web).webViewClient.onLoadResource(web, vimeoPage)
        assertTrue(TestEnv.until { ShadowDialog.getLatestDialog() !== first })
        // The first sheet is closed, not left under the second.
        assertFalse(first.isShowing)
    }
}
