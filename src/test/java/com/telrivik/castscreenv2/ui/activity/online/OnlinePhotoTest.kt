/*
 * Runs the online-photo screens under Robolectric against PhotoSearchApi, a local site serving six
 * generated files from a temp folder, and points the app at it through the
 * castscreen.photos.baseurl property. search() types a query and presses Enter in the search box;
 * tapPhoto() then taps a result and opens the cast screen from the intent the tap recorded.
 * Results land in the app-wide getList, which tests read directly and which must have no observers
 * once the screens close. tearDown stops the site, TV and web server and removes the property and
 * folder.
 */
package com.telrivik.castscreenv2.ui.activity.online

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.online.photo_online.PhoToOnlineCast
import com.telrivik.castscreenv2.ui.activity.online.photo_online.PhoToOnlineKTActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.PhotoSearchApi
import standin.StandInTv
import java.io.File
import java.nio.file.Files

/** Online photos: search the stand-in photo site, cast a result to the stand-in TV or the browser. */
@RunWith(RobolectricTestRunner::class)
class OnlinePhotoTest {
    /**
     * A new temp folder for each test instance; tearDown deletes it.
     */
    private val folder = Files.createTempDirectory("photos").toFile()
    private val site = PhotoSearchApi(folder)
    private var tv: StandInTv? = null

    @Before
    fun setUp() {
        TestEnv.wifiOnLoopback()
        // Five names start with cat- and one does not, so "cat" matches five and "dog" one; each
        // file holds 2000 bytes.
        for (name in listOf("cat-black.jpg", "cat-brown.jpg", "cat-grey.jpg", "cat-tabby.jpg", "cat-white.jpg", "dog.jpg")) File(folder, name).writeBytes(ByteArray(2000) { it.toByte() })
        site.start(0)
        // The app builds its photo requests from this property; the trailing slash is part of the
        // base.
        System.setProperty("castscreen.photos.baseurl", site.origin() + "/")
    }

    @After
    fun tearDown() {
        site.stop()
        TestEnv.stopTv(tv)
        TestEnv.stopWebServer()
        System.clearProperty("castscreen.photos.baseurl")
        folder.deleteRecursively()
    }

    private fun search(query: String): PhoToOnlineKTActivity {
        val screen = TestEnv.open(PhoToOnlineKTActivity::class.java).get()
        screen.findViewById<EditText>(R.id.et_search_photo_online).apply {
            setText(query)
            // Only the key-down of Enter is sent; the screen starts the search on it.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }
        return screen
    }

    private fun grid(screen: PhoToOnlineKTActivity) = screen.findViewById<RecyclerView>(R.id.rc_list_photo_online)

    /**
     * Kept so a test can close the search screen after its cast screen.
     */
    private var searched: PhoToOnlineKTActivity? = null

    /** Searches "cat", taps the photo at [index] and starts the cast screen the tap asks for. */
    private fun tapPhoto(index: Int): ActivityController<PhoToOnlineCast> {
        val screen = search("cat").also { searched = it }
        val grid = grid(screen)
        // Waits until the result at index is laid out before tapping it.
        assertTrue(TestEnv.until { grid.findViewHolderForAdapterPosition(index) != null })
        grid.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // The cast screen is started with the intent the tap recorded, so it gets whatever the
        // search screen put in it.
        return TestEnv.open(PhoToOnlineCast::class.java, shadowOf(screen).nextStartedActivity)
    }

    private fun photoUrl(name: String) = site.origin() + "/photos/" + name

    @Test
    fun aQueryShowsTheMatchingPhotos() {
        // "Cat" with a capital still matches the five lower-case cat- files.
        val grid = grid(search("Cat"))
        assertTrue(TestEnv.until { grid.adapter!!.itemCount == 5 })
        assertTrue(grid.isShown)
        // getList holds the same five results the grid shows.
        assertEquals(5, App.sAppInstance.getList.value!!.size)
        assertTrue(App.sAppInstance.getList.value!!.all { it.attributes.image.large.contains("/photos/cat-") })
    }

    @Test
    fun anEmptyQueryOrNoMatchShowsNoPhotosAndNoError() {
        // An empty query and one with no match both end in the no-result view, not an error.
        for (query in listOf("", "zebra")) {
            val screen = search(query)
            assertTrue(TestEnv.until { screen.findViewById<View>(R.id.ctn_no_image).isShown })
            assertEquals(screen.getString(R.string.no_result), screen.findViewById<TextView>(R.id.tv_no_image).text.toString())
            assertEquals(0, grid(screen).adapter!!.itemCount)
        }
    }

    @Test
    fun aTapWithNoTvOpensTheScanScreen() {
        // With no TV set, the tap opens the scan screen rather than casting.
        App.sAppInstance.mTv = null
        val screen = search("cat")
        val grid = grid(screen)
        assertTrue(TestEnv.until { grid.findViewHolderForAdapterPosition(0) != null })
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(ScanDeviceActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** Also the grid's index rule: with no ad row, the fifth photo (index 4) is the one cast. */
    @Test
    fun aTapCastsThatPhotoAndNextPreviousSlideshowCastTheOthers() {
        tv = TestEnv.startTv()
        TestEnv.connectTv()
        val cast = tapPhoto(4).get()
        // Consecutive repeats are folded away: a photo cast twice in a row, as in [white, white,
        // tabby], counts once, giving [white, tabby].
        fun casts() = tv!!.commands().filter { it.contains("SetAVTransportURI") }.map { it.substringAfter("CurrentURI=") }
            .fold(listOf<String>()) { seen, url -> if (seen.lastOrNull() == url) seen else seen + url }
        fun shown(vararg names: String) = TestEnv.until { casts() == names.map { photoUrl("cat-$it.jpg") } }
        // Index 4 in the order black, brown, grey, tabby, white is white.
        assertTrue(shown("white"))
        // The TV reads only the first 1024 of the file's 2000 bytes.
        assertTrue(TestEnv.until { tv!!.commands().any { it.contains("fetched 1024 first bytes (HTTP 200, image/jpeg) of " + photoUrl("cat-white.jpg")) } })

        // btn_rewin steps to the lower index (white, then tabby, then grey) and btn_fast to the
        // higher.
        cast.findViewById<View>(R.id.btn_rewin).performClick()
        assertTrue(shown("white", "tabby"))
        cast.findViewById<View>(R.id.btn_rewin).performClick()
        assertTrue(shown("white", "tabby", "grey"))
        cast.findViewById<View>(R.id.btn_fast).performClick()
        assertTrue(shown("white", "tabby", "grey", "tabby"))

        // Play then pause within the first five seconds: the slideshow does not start.
        repeat(2) { cast.findViewById<View>(R.id.btn_showimage).performClick() }
        // Six seconds pass the five-second slideshow step, so any new cast here would mean the
        // slideshow ran.
        TestEnv.idle(6000)
        assertTrue(shown("white", "tabby", "grey", "tabby"))
        cast.findViewById<View>(R.id.btn_showimage).performClick()
        TestEnv.idle(6000)
        // Started for real, the slideshow steps from tabby (index 3) to white (index 4).
        assertTrue(shown("white", "tabby", "grey", "tabby", "white"))
        TestEnv.closesClean(cast)
        TestEnv.closesClean(searched!!)
        assertFalse("no screen watches the results once closed", App.sAppInstance.getList.hasObservers())
    }

    @Test
    fun aFailedSearchClosesTheLoadingDialogAndSaysSo() {
        // With the site stopped, the search request fails.
        site.stop()
        val screen = search("cat")
        assertTrue(TestEnv.until { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.toast_error) })
        // The loading dialog the search opened must be closed as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun withTheBrowserReceiverPairedATapShowsThePhotoInThePageAndStopClearsIt() {
        val page = TestEnv.pairBrowser()
        // The controller is kept so the test can later pause, stop and destroy the screen.
        val closing = tapPhoto(2)
        val cast = closing.get()
        fun shows(url: String) = TestEnv.until { page.received.lastOrNull() == "url:$url" }
        // Index 2 is grey; btn_rewin then shows brown, index 1.
        assertTrue(shows(photoUrl("cat-grey.jpg")))
        cast.findViewById<View>(R.id.btn_rewin).performClick()
        assertTrue(shows(photoUrl("cat-brown.jpg")))
        cast.findViewById<View>(R.id.btn_stop).performClick()
        // Stop puts a placeholder image on the page in place of the photo.
        assertTrue(shows("https://config.example/web.png"))
        // The page's socket is aborted before the screen is destroyed and a new search runs.
        page.socket.abort()

        // Once closed, the cast screen takes no later search's list (it did, at its old position, and threw).
        closing.pause().stop().destroy()
        val grid = grid(search("dog"))
        // The dog search lists its one result while the destroyed cast screen stays out of it.
        assertTrue(TestEnv.until { grid.adapter!!.itemCount == 1 })
    }
}
