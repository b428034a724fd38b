/*
 * Checks the local-photo screens under Robolectric against six generated photos registered through
 * MediaStoreProvider, and what reaches the TV or the paired browser page. setUp writes the files
 * and their media rows. Each test opens the photo screens, taps a row found by its adapter
 * position, and starts the screen the tap asked for from the recorded intent. casts() reads the
 * TV's command log, so tests compare it with url() of the expected file. tearDown stops the TV and
 * the app's web servers and clears the app's TV, so each test starts with no TV connected.
 */
package com.telrivik.castscreenv2.ui.activity.local.photo

import android.content.ContentValues
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telrivik.castscreenv2.MediaStoreProvider
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.TestEnv
import com.telrivik.castscreenv2.TestEnv.until
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.AlbumPTFragment
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.AllPhotoFragment
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.CastAllPhotoActivitty
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.DetailAlbumPhotoActivity
import com.telrivik.castscreenv2.ui.application.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInTv
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Local photos (J10-J11): the grid and albums, and casting the tapped photo to the stand-in TV or the browser page. */
@RunWith(RobolectricTestRunner::class)
class PhotoTest {
    /**
     * Index 0 is the newest photo; in these tests grid and album position i holds photos[i].
     */
    private lateinit var photos: List<File>
    /**
     * Set only by tests that start a TV; tearDown passes it to TestEnv.stopTv even when it is
     * still null.
     */
    private var tv: StandInTv? = null

    /** Six 40x20 photos, newest first: five in "Camera Roll" (a space, as in many folder names), one in "Trip". */
    @Before
    fun setUp() {
        TestEnv.wifiOnLoopback()
        val camera = File(Environment.getExternalStorageDirectory(), "Camera Roll").apply { mkdirs() }
        // Indexes 0 to 4 go to Camera Roll and index 5 to Trip, so the albums tab shows two
        // albums, of five photos and one.
        photos = (0..5).map { i ->
            File(if (i < 5) camera else File(Environment.getExternalStorageDirectory(), "Trip").apply { mkdirs() }, "p$i.jpg").also { ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        }
        // Each file is paired with 1000 minus its index (p0 gets 1000, p5 gets 995), which gives
        // the newest-first order; the spread turns the pairs into install's varargs.
        MediaStoreProvider.install(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, *photos.mapIndexed { i, f -> f to 1000L - i }.toTypedArray())
    }

    @After
    fun tearDown() {
        TestEnv.stopTv(tv)
        // The web server hangs off the App instance rather than a screen, so it and its WebSocket
        // server are stopped here.
        App.sAppInstance.androidWebServer?.apply { stop(); clientWebSocketServer.stop() }
        // Clearing mTv leaves the next test with no TV, which is what makes a grid tap open the
        // scan screen.
        App.sAppInstance.mTv = null
    }

    /**
     * Spaces become %20 so a Camera Roll path matches the URL the app hands out, e.g. the folder
     * part reads Camera%20Roll.
     */
    private fun url(file: File) = "http://127.0.0.1:2134${file.path.replace(" ", "%20")}"

    /** The URIs the renderer was given, in order. */
    private fun casts() = tv!!.commands().filter { "SetAVTransportURI" in it }.map { it.substringAfter("CurrentURI=") }

    private fun rows(view: View, id: Int, count: Int): RecyclerView {
        val list = view.findViewById<RecyclerView>(id)
        // Waiting until the last position has a view holder, not only for the count, means the
        // rows are laid out, so findViewHolderForAdapterPosition returns a view for any index
        // below count.
        assertTrue(until { list.adapter?.itemCount == count && list.findViewHolderForAdapterPosition(count - 1) != null })
        return list
    }

    /**
     * Finds the first attached fragment of type F and returns its view; first() throws if that
     * tab's fragment is not attached.
     */
    private inline fun <reified F> page(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.first { it is F }.requireView()

    /** Taps the photo at [index] of the all-photos grid; gives the intent of the screen the tap starts. */
    private fun tapInGrid(index: Int): Intent {
        // Built fresh on each call; unless the test connected a TV first, the tap asks for the
        // scan screen, not the cast screen.
        val main = Robolectric.buildActivity(PhotoMainActivity::class.java).setup().get()
        rows(page<AllPhotoFragment>(main), R.id.rcv_all_photo, 6).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // nextStartedActivity consumes the recorded intent, so a second read on the same activity
        // sees the next one or null.
        return shadowOf(main).nextStartedActivity
    }

    /**
     * setup() runs create, start and resume, so the cast screen starts casting at once; tests that
     * need pause() keep the controller.
     */
    private fun cast(intent: Intent) = Robolectric.buildActivity(CastAllPhotoActivitty::class.java, intent).setup()

    @Test
    fun tabsListThePhotosAndAlbumsAndWithNoTvATapOpensTheScan() {
        val main = Robolectric.buildActivity(PhotoMainActivity::class.java).setup().get()
        rows(page<AllPhotoFragment>(main), R.id.rcv_all_photo, 6).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // No TV is connected here, so the tap asks for the scan screen instead of casting.
        assertEquals(ScanDeviceActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The albums tab reuses the id rcv_all_photo; position 1 holds Trip, whose album shows a
        // single photo.
        val albums = rows(page<AlbumPTFragment>(main), R.id.rcv_all_photo, 2)
        albums.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val album = Robolectric.buildActivity(DetailAlbumPhotoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        rows(album.window.decorView, R.id.rcv_detail_album, 1)
    }

    @Test
    fun theTappedPhotoIsCastToTheTvWhichFetchesItAndTheSliderStaysOnIt() {
        // The last photo shares its second with the one tapped but was taken after it: the grid (by date added) and
        // the cast screen (by date taken) order the two differently.
        App.sAppInstance.contentResolver.update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            // The row is matched by its DATA path; DATE_MODIFIED counts seconds and DATE_TAKEN
            // milliseconds, so 996500 falls half a second into second 996, the value photos[4] was
            // installed with.
            put(MediaStore.MediaColumns.DATE_MODIFIED, 996L)
            put(MediaStore.Images.Media.DATE_TAKEN, 996_500L)
        }, MediaStore.MediaColumns.DATA + " = ?", arrayOf(photos[5].path))
        tv = TestEnv.startTv()
        TestEnv.connectTv()
        cast(tapInGrid(4))
        // The TV logs its fetch of the file; a 200 with image/jpeg shows the app's server served
        // photos[4] itself.
        assertTrue(until { tv!!.commands().any { it.endsWith("(HTTP 200, image/jpeg) of ${url(photos[4])}") } })
        // Settling on its page casts the photo there again: the tapped one, not the one before it.
        assertTrue(until { casts().size >= 2 })
        TestEnv.idle()
        // Compared as a set, so any number of repeat casts pass as long as none names another
        // photo.
        assertEquals(setOf(url(photos[4])), casts().toSet())
    }

    @Test
    fun nextPreviousSlideshowAndStop() {
        tv = TestEnv.startTv()
        TestEnv.connectTv()
        // Position 1 is photos[1]; btn_fast moves on to photos[2] and btn_rewin back to photos[1].
        val screen = cast(tapInGrid(1)).get()
        assertTrue(until { casts().size >= 2 })
        screen.findViewById<View>(R.id.btn_fast).performClick()
        assertTrue(until { casts().last() == url(photos[2]) })
        screen.findViewById<View>(R.id.btn_rewin).performClick()
        assertTrue(until { casts().last() == url(photos[1]) })
        // The slideshow moves on at once, then every 5 s.
        screen.findViewById<View>(R.id.btn_showimage).performClick()
        assertTrue(until { casts().last() == url(photos[3]) })
        screen.findViewById<View>(R.id.btn_showimage).performClick()
        // The second showimage click toggles the slideshow off before Stop.
        screen.findViewById<View>(R.id.btn_stop).performClick()
        assertTrue(until { tv!!.commands().last().endsWith("Stop") && screen.isFinishing })
    }

    @Test
    fun rotateCastsARotatedCopyWhichGoesWhenTheScreenDoes() {
        tv = TestEnv.startTv()
        TestEnv.connectTv()
        val screen = cast(tapInGrid(2))
        assertTrue(until { casts().size >= 2 })
        screen.get().findViewById<View>(R.id.rotate).performClick()
        // single() fails unless rotating wrote exactly one file into DCIM/Cast.
        val copy = File(Environment.getExternalStorageDirectory(), "DCIM/Cast").listFiles()!!.single()
        assertTrue(until { tv!!.commands().any { it.endsWith("(HTTP 200, image/jpeg) of ${url(copy)}") } })
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(copy.path, bounds)
        // The 40x20 source comes back 20x40: the copy is turned a quarter turn.
        assertEquals(20 to 40, bounds.outWidth to bounds.outHeight)
        screen.pause()
        // Pausing the screen, without finishing it, is enough to delete the copy.
        assertTrue(!copy.exists())
    }

    @Test
    fun withTheBrowserReceiverPairedATapInAnAlbumReachesThePage() {
        val page = TestEnv.pairBrowser()
        // The album id is the hashCode of the lowercased folder path, as a Long; with it the album
        // screen lists the five Camera Roll photos.
        val album = Robolectric.buildActivity(DetailAlbumPhotoActivity::class.java,
            Intent().putExtra("folder_id", photos[0].parent.lowercase().hashCode().toLong())).setup().get()
        rows(album.window.decorView, R.id.rcv_detail_album, 5).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val screen = cast(shadowOf(album).nextStartedActivity).get()
        // The page records each message; the photo arrives with a url: prefix, and settling on its
        // page sends it again.
        assertTrue(until { page.received.size >= 2 })
        TestEnv.idle()
        assertEquals(setOf("url:${url(photos[4])}"), page.received.toSet())
        screen.findViewById<View>(R.id.btn_stop).performClick()
        // Stop puts a placeholder image on the page in place of the photo.
        assertTrue(until { page.received.last() == "url:https://assets.example/web.png" })
    }
}
