/*
 * Exercises the phone's file server on port 2134 and a browser as the receiver (page on 1572, web
 * socket on 1573). setUp writes a 1000-byte photo to shared storage and waits for the file server;
 * tearDown stops the web servers. Page is a Java HttpClient web socket that queues each complete
 * text message, so a test can speak as the browser and read what the app sends, in order. The
 * tests cover pairing and then casting a photo and a video, byte ranges, refusals and folder
 * listings, and a headless Chromium showing the cast photo.
 */
package com.telrivik.castscreenv2

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.nekosoft.castscreen.data.entity.ModelVideo
import com.telrivik.castscreenv2.ui.activity.HomeActivity
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.CastAllPhotoActivitty
import com.telrivik.castscreenv2.ui.activity.local.video.CastVideoWebActivity
import com.telrivik.castscreenv2.ui.activity.online.webcast.WebBroserCastActivity
import com.telrivik.castscreenv2.ui.application.App
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.net.Socket
import java.net.URI
import java.net.http.HttpClient
import java.net.http.WebSocket
import java.nio.file.Files
import java.util.Base64
import java.util.concurrent.CompletionStage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** The phone's file server (2134) and a browser as the receiver (page on 1572, web socket on 1573). */
@RunWith(RobolectricTestRunner::class)
class WebCastTest {
    private val photo = File(Environment.getExternalStorageDirectory(), "DCIM/Cast/123.jpeg")

    @Before
    fun setUp() {
        TestEnv.wifiOnLoopback()
        photo.parentFile!!.mkdirs()
        // Byte i holds i wrapped to a byte, so each offset has a known value and range slices can
        // be compared exactly.
        photo.writeBytes(ByteArray(1000) { it.toByte() })
        // No step here starts the file server. The test waits until the port accepts connections.
        assertTrue(TestEnv.until { runCatching { Socket("127.0.0.1", 2134).close() }.isSuccess })
    }

    @After
    fun tearDown() {
        // Stops the web servers started during the test.
        TestEnv.stopWebServer()
    }

    /** A browser tab: the page's web socket, with what the app sent it in order. */
    class Page(uri: String = "ws://127.0.0.1:1573/") : WebSocket.Listener {
        val received = LinkedBlockingQueue<String>()
        /**
         * A text message can arrive in several fragments. They are gathered here until the one
         * marked last.
         */
        private val part = StringBuilder()
        val socket: WebSocket = HttpClient.newHttpClient().newWebSocketBuilder()
            .buildAsync(URI(uri), this).get(5, TimeUnit.SECONDS)

        override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
            part.append(data)
            if (last) received.add(part.toString()).also { part.setLength(0) }
            // Asks for the next message. Without this, the listener would receive nothing more.
            webSocket.request(1)
            // Null lets the client reclaim the data at once; it has already been copied into part.
            return null
        }

        fun say(text: String) = socket.sendText(text, true).get(5, TimeUnit.SECONDS)
        /**
         * Returns null once 5 seconds pass with nothing received.
         */
        fun next(): String? = received.poll(5, TimeUnit.SECONDS)
    }

    @Test
    fun aBrowserPairsAndShowsThePhotoTheAppCasts() {
        val webCast = TestEnv.open(WebBroserCastActivity::class.java).get()
        // Wi-Fi on loopback makes the receiver address 127.0.0.1.
        assertEquals("http://127.0.0.1:1572", webCast.findViewById<TextView>(R.id.tv_ip).text.toString())

        // The page names Web_browser_cast, the same text the tab sends to pair.
        assertTrue(String(httpGet("http://127.0.0.1:1572/").body).contains("Web_browser_cast"))
        val page = Page()
        page.say("Web_browser_cast")
        // Pairing makes the activity move on to HomeActivity and sets the browser's address as the
        // app's TV.
        TestEnv.until { shadowOf(webCast).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(webCast).nextStartedActivity.component!!.className)
        assertEquals("127.0.0.1", App.sAppInstance.mTv!!.ipAddress)

        // The photo screen casts the photo it is opened with as soon as it is created.
        Robolectric.buildActivity(CastAllPhotoActivitty::class.java, Intent().putExtra("item", photo.path)).create()
        val shown = page.next()!!
        // The cast message is "url:" followed by the file server and the file's absolute path.
        assertEquals("url:http://127.0.0.1:2134" + photo.path, shown)
        // Fetching that URL must return the photo's exact bytes.
        assertArrayEquals(photo.readBytes(), httpGet(shown.removePrefix("url:")).body)

        // The video player casts its video; the page's reports reach it, and its buttons send the matching command.
        val clip = File(photo.parent, "clip.mp4").path
        // clip.mp4 is never created. Only the message the player sends is checked.
        val player = Robolectric.buildActivity(CastVideoWebActivity::class.java, Intent().putExtra("item", clip)
            .putExtra("name", "clip").putExtra("video_current", ModelVideo(clip, "clip", 0, 0, 0))).setup().get()
        assertEquals("url:http://127.0.0.1:2134$clip", page.next())
        // Once the page reports it is playing, isPlaying turns true, so the play button must send
        // pause.
        page.say("playing:true")
        TestEnv.until { App.sAppInstance.global.isPlaying.value == true }
        player.findViewById<View>(R.id.ic_play).performClick()
        assertEquals("pause", page.next())
        // The socket is dropped abruptly, then the cast screen must close without leaving
        // receivers registered.
        page.socket.abort()
        TestEnv.closesClean(webCast)
    }

    @Test
    fun fileServerAnswersWholeFilesRangesAndListings() {
        val url = "http://127.0.0.1:2134" + photo.path
        val whole = httpGet(url)
        assertEquals(200, whole.code)
        assertEquals("image/jpeg", whole.headers["content-type"])
        // The server advertises byte ranges, which the following requests rely on.
        assertEquals("bytes", whole.headers["accept-ranges"])
        assertArrayEquals(photo.readBytes(), whole.body)

        // Ranges are inclusive: 100-199 is 100 bytes, the same as copyOfRange(100, 200) with its
        // exclusive end.
        val range = httpGet(url, "bytes=100-199")
        assertEquals(206, range.code)
        assertEquals("bytes 100-199/1000", range.headers["content-range"])
        assertArrayEquals(photo.readBytes().copyOfRange(100, 200), range.body)
        // An open-ended range from 990 runs to the last byte, 999.
        assertEquals("bytes 990-999/1000", httpGet(url, "bytes=990-").headers["content-range"])
        // A suffix range of 4 is the last four bytes, 996 to 999 of 1000.
        assertEquals("bytes 996-999/1000", httpGet(url, "bytes=-4").headers["content-range"])
        // Offset 1000 lies past the last byte, so the range is unsatisfiable.
        assertEquals(416, httpGet(url, "bytes=1000-").code)
        assertEquals(404, httpGet("$url.missing").code)
        // Only shared storage is served: a file in the app's private storage is not found.
        val secret = File(App.sAppInstance.filesDir, "settings.txt").apply { writeText("private") }
        // The file exists, but it lies outside shared storage.
        assertEquals(404, httpGet("http://127.0.0.1:2134" + secret.path).code)

        // "?browse" on a folder returns an HTML listing whose links are full file-server URLs.
        val listing = String(httpGet("http://127.0.0.1:2134" + photo.parent + "?browse").body)
        assertTrue(listing, listing.contains("href=\"http://127.0.0.1:2134" + photo.path + "\""))
    }

    /**
     * The receiver page in a real browser (Debian's chromium, README's setup): headless Chromium opens http://127.0.0.1:1572,
     * pairs, and shows the photo the app casts; its screen is saved to target/receiver-page.png.
     */
    @Test
    fun receiverPageInChromium() {
        // The browser's path can be overridden with the chromium system property.
        val chromium = System.getProperty("chromium", "/usr/bin/chromium")
        // A plain orange 320×200 JPEG replaces the photo, so a natural width of 320 proves this
        // image is the one shown.
        val image = BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color.ORANGE; fillRect(0, 0, 320, 200) }
        ImageIO.write(image, "jpeg", photo)
        val webCast = Robolectric.buildActivity(WebBroserCastActivity::class.java).setup().get()
        val profile = Files.createTempDirectory("chromium").toFile()
        // Remote debugging on port 9222 lets the test drive the page. The throwaway profile also
        // holds the browser's log.
        val browser = ProcessBuilder(chromium, "--headless", "--no-sandbox", "--disable-gpu", "--remote-debugging-port=9222",
            "--disable-quic", "--no-first-run", "--disable-background-networking", "--disable-component-update", "--disable-sync",
            "--user-data-dir=$profile", "http://127.0.0.1:1572/").redirectErrorStream(true).redirectOutput(File(profile, "log")).start()
        try {
            // Allows up to 30 seconds for the browser to load the page and pair, which starts the
            // next screen.
            assertTrue(TestEnv.until(30) { shadowOf(webCast).peekNextStartedActivity() != null })
            Robolectric.buildActivity(CastAllPhotoActivitty::class.java, Intent().putExtra("item", photo.path)).create()
            // The /json list of debug targets gives the page's DevTools web socket URL.
            val targets = String(httpGet("http://127.0.0.1:9222/json").body)
            val devTools = Page(Regex("\"webSocketDebuggerUrl\": \"(ws://[^\"]+/page/[^\"]+)\"").find(targets)!!.groupValues[1])
            var id = 0
            // Sends one DevTools command with a fresh id, then skips events and other replies
            // until the reply with that id arrives.
            fun ask(method: String, params: String): String {
                devTools.say("""{"id":${++id},"method":"$method","params":$params}""")
                while (true) devTools.next()!!.let { if (it.startsWith("""{"id":$id,""")) return it }
            }
            // Evaluates to the image's natural width once it has loaded and is displayed,
            // otherwise 0.
            val shown = """image.complete && image.style.display == 'block' ? image.naturalWidth : 0"""
            assertTrue(TestEnv.until { ask("Runtime.evaluate", """{"expression":"$shown"}""").contains("\"value\":320") })
            // The screenshot reply carries the PNG as base64 in its data field.
            val png = Regex("\"data\":\"([^\"]+)\"").find(ask("Page.captureScreenshot", "{}"))!!.groupValues[1]
            File("target/receiver-page.png").writeBytes(Base64.getDecoder().decode(png))
        } finally {
            // The browser is ended and waited for before its profile folder is deleted.
            browser.destroy()
            browser.waitFor()
            profile.deleteRecursively()
        }
    }
}
