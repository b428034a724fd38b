package com.telrivik.castscreenv2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.sdk.device.ConnectableDevice
import com.telrivik.castscreenv2.ui.sdk.discovery.DiscoveryManager
import com.telrivik.castscreenv2.ui.sdk.discovery.DiscoveryManagerListener
import com.telrivik.castscreenv2.ui.sdk.discovery.provider.SSDPDiscoveryProvider
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError
import standin.StandInTv
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** What the tests share: the phone's Wi-Fi address on loopback, the stand-in TV, and running the main looper. */
object TestEnv {
    /** Utils.getIpAddress then answers http://127.0.0.1, so the media URLs the app builds reach its own servers. */
    fun wifiOnLoopback() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(wifi).setConnectionInfo(info)
        wifi.isWifiEnabled = true
    }

    /** The active network counts as a validated Wi-Fi one, so the app's isInternetAvailable answers true (ads are asked for). */
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Where the build points the app's SSDP search: 127.0.0.1:9, which answers nothing. */
    private val searchTarget: String? = System.getProperty(SSDPDiscoveryProvider.TARGET_PROPERTY)

    /** Starts the stand-in TV on loopback and points the app's SSDP search at it (before discovery starts). */
    fun startTv(pinPairing: Boolean = false): StandInTv {
        val tv = StandInTv(pinPairing)
        tv.start(0)
        System.setProperty(SSDPDiscoveryProvider.TARGET_PROPERTY, tv.ssdpTarget())
        return tv
    }

    /** Stops [tv] and points the search back where the build does (cleared, it would go to the SSDP multicast group). */
    fun stopTv(tv: StandInTv?) {
        tv?.stop()
        if (searchTarget == null) System.clearProperty(SSDPDiscoveryProvider.TARGET_PROPERTY)
        else System.setProperty(SSDPDiscoveryProvider.TARGET_PROPERTY, searchTarget)
    }

    /**
     * Finds the stand-in TV's device at [host] (default: its plain DLNA renderer) through the app's discovery,
     * connects it and makes it the app's TV, as ScanDeviceActivity does once it is ready. The webOS TV ([tv]'s
     * TV_HOST) pairs by its prompt, which this accepts on [tv].
     */
    fun connectTv(host: String = StandInTv.RENDERER_HOST, tv: StandInTv? = null): ConnectableDevice {
        var found: ConnectableDevice? = null
        val listener = object : DiscoveryManagerListener {
            override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
                if (device.ipAddress == host) found = device
            }
            override fun onDeviceUpdated(manager: DiscoveryManager, device: ConnectableDevice) = onDeviceAdded(manager, device)
            override fun onDeviceRemoved(manager: DiscoveryManager, device: ConnectableDevice) {}
            override fun onDiscoveryFailed(manager: DiscoveryManager, error: ServiceCommandError) {}
        }
        DiscoveryManager.getInstance().addListener(listener)
        DiscoveryManager.getInstance().start()
        check(until { found != null }) { "the stand-in TV at $host was not found" }
        DiscoveryManager.getInstance().removeListener(listener)
        val device = found!!
        device.connect()
        check(until { tv?.acceptPrompt(); device.isConnected }) { "the stand-in TV at $host did not connect" }
        App.sAppInstance.setTv(device)
        return device
    }

    /**
     * A rule for tests that save settings: AppSharePreference keeps the first application of the whole run, so it
     * is pointed at this test's, and what the test saved there is dropped when it ends.
     */
    fun ownPreferences() = object : ExternalResource() {
        override fun before() { AppSharePreference.INSTANCE = AppSharePreference(RuntimeEnvironment.getApplication()) }
        override fun after() { AppSharePreference.INSTANCE.sharedPreferences().edit().clear().commit() }
    }

    /** Starts the phone's web servers and makes a browser tab the app's TV, as WebBroserCastActivity does when the page connects. */
    fun pairBrowser(): WebCastTest.Page {
        App.sAppInstance.startWebServer()
        check(until { runCatching { java.net.Socket("127.0.0.1", 1573).close() }.isSuccess }) { "no web socket server" }
        App.sAppInstance.mTv = ConnectableDevice("127.0.0.1", "Cast web", "", "10000")
        return WebCastTest.Page()
    }

    fun stopWebServer() {
        App.sAppInstance.androidWebServer?.stop()
        App.sAppInstance.androidWebServer?.clientWebSocketServer?.stop()
    }

    /** Runs the main looper for [ms] of its clock, in small steps so that work posted from other threads lands. */
    fun idle(ms: Long = 1000) {
        var left = ms
        while (left > 0) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            left -= 100
        }
    }

    /** Runs the main looper until [done] holds or [seconds] of real time pass. */
    fun until(seconds: Int = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Lays [list] out on a phone-sized screen and returns its rows. */
    fun rows(list: androidx.recyclerview.widget.RecyclerView): List<android.view.View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The controller of each screen that [open] started, so that [closesClean] can pause and close it as Android would. */
    private val controllers = mutableMapOf<android.app.Activity, ActivityController<out android.app.Activity>>()

    /** Starts [cls] (with [intent], if given) as Android would, and keeps its controller for [closesClean]. */
    fun <A : android.app.Activity> open(cls: Class<A>, intent: android.content.Intent? = null): ActivityController<A> =
        org.robolectric.Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }

    /** Pauses and resumes [screen], then closes it: it registers no receiver twice, and keeps none once closed. */
    fun closesClean(screen: android.app.Activity) {
        fun receivers() = shadowOf(screen.application).registeredReceivers.count { it.context === screen.baseContext }
        val open = receivers()
        controllers.getValue(screen).pause().resume()
        org.junit.Assert.assertEquals(screen.javaClass.simpleName, open, receivers())
        controllers.getValue(screen).pause().stop().destroy()
        org.junit.Assert.assertEquals(screen.javaClass.simpleName, 0, receivers())
    }

    /** The drawable resource the image view [id] of [activity] shows, e.g. a player's play or pause icon. */
    fun icon(activity: android.app.Activity, id: Int): Int =
        shadowOf(activity.findViewById<android.widget.ImageView>(id).drawable).createdFromResId
}

/** Starts the activity that [from] last asked for, as Android would, and returns it (null if it asked for none). */
fun next(from: android.app.Activity): android.app.Activity? {
    val intent = shadowOf(from).nextStartedActivity ?: return null
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<android.app.Activity>
    return TestEnv.open(cls, intent).get()
}

/** Waits until [activity] asks for another screen, and returns which one (its class name). */
fun nextScreen(activity: android.app.Activity): String? {
    var next: android.content.Intent? = null
    TestEnv.until(15) { next = shadowOf(activity).nextStartedActivity; next != null }
    return next?.component?.className
}

/** The texts a person sees on [activity]'s screen, in layout order. */
fun visibleTexts(activity: android.app.Activity): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: android.view.View) {
        if (!v.isShown) return
        if (v is android.widget.TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    return out
}

/** An HTTP answer: status, headers (lower-case names) and body. */
class Answer(val code: Int, val headers: Map<String, String>, val body: ByteArray)

/** GETs [url] from the app's servers on this machine, with [range] as the Range header when given. */
fun httpGet(url: String, range: String? = null): Answer {
    val http = java.net.URL(url).openConnection() as java.net.HttpURLConnection
    if (range != null) http.setRequestProperty("Range", range)
    val body = (if (http.responseCode < 400) http.inputStream else http.errorStream)?.use { it.readBytes() } ?: ByteArray(0)
    val headers = http.headerFields.filterKeys { it != null }.map { (k, v) -> k.lowercase() to v.first() }.toMap()
    return Answer(http.responseCode, headers, body)
}
