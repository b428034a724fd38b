/*
 * Application subclass that sets up process-wide services when the app starts and keeps state that
 * screens share through it. In onCreate it initialises preferences, a main-thread handler, the
 * NewPipe extractor, the image loader, device discovery with its service registrations, the ad
 * loaders and the screen-to-PC data and HTTP server. Other code reads the connected TV and its
 * capability handles, the media projection and the picture list from here, mostly through the
 * static sAppInstance. Activity callbacks record the last started activity, and the process
 * lifecycle observer uses it to show an app-open ad when the app comes back to the foreground.
 */
package com.telrivik.castscreenv2.ui.application

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.webkit.WebView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.ui.activity.FlashScreenActivity
import com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto.Datum
import com.telrivik.castscreenv2.ui.activity.online.youtube.util.DownloaderImpl
import com.telrivik.castscreenv2.ui.dialog.DialogLoadingOpenAds
import com.telrivik.castscreenv2.ui.model.CastMediaWeb.AndroidHTTPServer
import com.telrivik.castscreenv2.ui.model.CastMediaWeb.AndroidWebServer
import com.telrivik.castscreenv2.ui.model.data.entity.Globals
import com.telrivik.castscreenv2.ui.model.screentopc.AppData
import com.telrivik.castscreenv2.ui.model.screentopc.HttpServer
import com.telrivik.castscreenv2.ui.model.screentopc.ImageGenerator
import com.telrivik.castscreenv2.ui.sdk.device.ConnectableDevice
import com.telrivik.castscreenv2.ui.sdk.discovery.CapabilityFilter
import com.telrivik.castscreenv2.ui.sdk.discovery.DiscoveryManager
import com.telrivik.castscreenv2.ui.sdk.discovery.provider.CastDiscoveryProvider
import com.telrivik.castscreenv2.ui.sdk.discovery.provider.SSDPDiscoveryProvider
import com.telrivik.castscreenv2.ui.sdk.discovery.provider.ZeroconfDiscoveryProvider
import com.telrivik.castscreenv2.ui.sdk.service.AirPlayService
import com.telrivik.castscreenv2.ui.sdk.service.CastService
import com.telrivik.castscreenv2.ui.sdk.service.DIALService
import com.telrivik.castscreenv2.ui.sdk.service.DLNAService
import com.telrivik.castscreenv2.ui.sdk.service.MultiScreenService
import com.telrivik.castscreenv2.ui.sdk.service.RokuService
import com.telrivik.castscreenv2.ui.sdk.service.WebOSTVService
import com.telrivik.castscreenv2.ui.sdk.service.capability.ExternalInputControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.KeyControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.Launcher
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaPlayer
import com.telrivik.castscreenv2.ui.sdk.service.capability.MouseControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.PowerControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.TVControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.TextInputControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.ToastControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.VolumeControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.WebAppLauncher
import com.telrivik.castscreenv2.ui.sdk.service.sessions.LaunchSession
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.Utils
import com.melrovik.libads.AppOpenAdManager
import com.melrovik.libads.AppOpenAdPlashManager
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.libads.utils.NekoAdsLoader
import com.melrovik.max.MaxAppOpenAdManager
import com.google.android.gms.ads.nativead.NativeAd
import com.pixplicity.easyprefs.library.Prefs

import java.io.IOException
import java.io.PipedInputStream

import org.schabi.newpipe.extractor.NewPipe
import org.schabi.newpipe.extractor.downloader.Downloader
import org.schabi.newpipe.extractor.localization.Localization

class App : MultiDexApplication(), LifecycleObserver {
    private val LOG = "APPLICATION"
    var displaySize = Point()
    /**
     * Starts at 1.0 and is replaced in onCreate with the display density from the resource display
     * metrics.
     */
    var density = 1.0f
    lateinit var mContext: Context

    private lateinit var currentActivity: Activity

    companion object {

        /**
         * Assigned first in onCreate, so static code can reach a Context without holding the App
         * instance; reading it before onCreate throws because it is lateinit.
         */
        lateinit var applicationContext: Context

        /**
         * Assigned partway through onCreate; the getters further down read their fields through
         * it, so they throw if called before that assignment.
         */
        lateinit var sAppInstance: App
    }

    lateinit var mNativeAdManagerLocal: NativeAdsManager
    var mDiscoveryManager: DiscoveryManager? = null
    var launcher: Launcher? = null
    var mediaPlayer: MediaPlayer? = null
    var mediaControl: MediaControl? = null
    var tvControl: TVControl? = null
    var volumeControl: VolumeControl? = null
    var toastControl: ToastControl? = null
    var textInputControl: TextInputControl? = null
    var mouseControl: MouseControl? = null
    var externalInputControl: ExternalInputControl? = null
    var powerControl: PowerControl? = null
    var keyControl: KeyControl? = null
    var webAppLauncher: WebAppLauncher? = null

    var dialogLoadingOpenAds: Dialog? = null

    var mLaunchSession: LaunchSession? = null

    @Volatile
    var applicationHandler: Handler? = null
    var mTv: ConnectableDevice? = null

    var androidWebServer: AndroidWebServer? = null

    var mAndroidHTTPServer: AndroidHTTPServer? = null

    /**
     * Built eagerly here, but it is a public var, so the synchronized global getter rebuilds it
     * whenever it has been set to null.
     */
    var instance: Globals? = Globals()

    private lateinit var mAppData: AppData

    private lateinit var mHttpServer: HttpServer

    private lateinit var mImageGenerator: ImageGenerator

    private var mMediaProjection: MediaProjection? = null

    private lateinit var mMediaProjectionManager: MediaProjectionManager

    /**
     * Starts with an empty list rather than null, so observers always receive a list; getList
     * exposes the same object typed as read-only LiveData.
     */
    var pictureList: MutableLiveData<List<Datum>> = MutableLiveData(ArrayList())

    val getList: LiveData<List<Datum>>
        get() = pictureList

    override fun onCreate() {
        super.onCreate()
        // Uses this.applicationContext so the companion property is filled from the platform's
        // application context rather than from itself.
        Companion.applicationContext = this.applicationContext
        AppSharePreference.getInstance(applicationContext)
        applicationHandler = Handler(applicationContext.mainLooper)

        // WebView needs a separate data directory in every non-main process
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = Application.getProcessName()
            val packageName: String = packageName
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // The downloader getter runs DownloaderImpl.init(null) on each access, so the instance
        // passed here comes from a fresh call.
        NewPipe.init(
            this.downloader,
            Localization("Vi", "vi")
        )

        density = applicationContext.resources.displayMetrics.density

        // Every image load shows the nophotos drawable while loading and on failure, clears the
        // target view first and starts without delay; decoded images for the memory cache are
        // limited to 480 by 800, and loading uses 5 threads.
        val config: ImageLoaderConfiguration = ImageLoaderConfiguration.Builder(applicationContext)
            .defaultDisplayImageOptions(
                DisplayImageOptions.Builder()
                    .considerExifParams(true)
                    .resetViewBeforeLoading(true)
                    .showImageOnLoading(R.drawable.nophotos).showImageOnFail(R.drawable.nophotos)
                    .delayBeforeLoading(0).build()
            )
            .memoryCacheExtraOptions(480, 800).threadPoolSize(5).build()
        ImageLoader.getInstance().init(config)

        // DiscoveryManager.init must run before startDiscoveryManger, which fetches the instance
        // with getInstance.
        DiscoveryManager.init(this)
        startDiscoveryManger()
        Prefs.Builder()
            .setContext(this)
            .setMode(Context.MODE_PRIVATE)
            .setPrefsName(packageName)
            .setUseDefaultSharedPreference(true)
            .build()
        // Registers this object for process-wide lifecycle events, which drive isShowInterAds and
        // the app-open ad in onResumetd.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        nekoAdsLoader = NekoAdsLoader(this)
        nekoAdsLoader.initialize()
        // Must come before getAppData on the next lines, because getAppData reads mAppData through
        // sAppInstance rather than this.
        sAppInstance = this
        loadOpenAds()
        loadInterstitialPlash()
        mAppData = AppData(this)
        getAppData().initIndexHtmlPage(this)
        mHttpServer = HttpServer()
        mImageGenerator = ImageGenerator()
        mMediaProjectionManager =
            getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        mHttpServer.start()
    }

    /**
     * Scans the running services reported by ActivityManager, with no cap on the count, and
     * matches on fully qualified class name; it returns false when nothing matches or the list is
     * empty.
     */
    fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    var localNative: NativeAd? = null
    /**
     * Each call builds a new manager and replaces the previous one; localNative stays null until
     * the success callback delivers an ad, and the null second argument passes no failure handler.
     */
    fun loadNativeLocal() {
        mNativeAdManagerLocal = NativeAdsManager(
            this,
            "YOUR_ADMOB_NATIVE_AD_UNIT_ID",
            "YOUR_ADMOB_NATIVE_AD_UNIT_ID_2"
        )
        mNativeAdManagerLocal.loadAds({ nativeAd -> localNative = nativeAd }, null)
    }

    var appOpenAdManager: AppOpenAdManager? = null
    var appOpenAdManagerSplash: AppOpenAdPlashManager? = null
    var maxOpenAds: MaxAppOpenAdManager? = null
    /**
     * Creates both app-open managers up front; onResumetd later uses only the one selected by the
     * resume ad config.
     */
    fun loadOpenAds() {
        appOpenAdManager = AppOpenAdManager(this, "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID")
        maxOpenAds = MaxAppOpenAdManager(this, getString(R.string.max_openads))
    }

    fun loadInterstitialPlash() {
        appOpenAdManagerSplash = AppOpenAdPlashManager(
            this,
            "YOUR_ADMOB_SPLASH_AD_UNIT_ID",
            "YOUR_ADMOB_SPLASH_AD_UNIT_ID_2"
        )
    }

    lateinit var nekoAdsLoader: NekoAdsLoader
    protected val downloader: Downloader
        get() = DownloaderImpl.init(null)

    /**
     * Sets both capability filters, registers each device service with the discovery provider that
     * finds it, and only then starts discovery, so every registration is in place before the scan
     * begins. Five services share the SSDP provider, AirPlay uses Zeroconf and Cast uses its own
     * provider. It also starts the HTTP server on a background thread.
     */
    fun startDiscoveryManger() {
        val airPlayCapabilityFilter = CapabilityFilter(
            "MediaPlayer.Play.Video",
            "MediaControl.Any",
            "VolumeControl.UpDown"
        )
        val castMediaShareFilter =
            CapabilityFilter(
                "MediaPlayer.Display.Image"
            )
        mDiscoveryManager = DiscoveryManager.getInstance()
        mDiscoveryManager?.registerDefaultDeviceTypes()
        mDiscoveryManager?.setCapabilityFilters(airPlayCapabilityFilter, castMediaShareFilter)
        mDiscoveryManager?.registerDeviceService(
            AirPlayService::class.java,
            ZeroconfDiscoveryProvider::class.java
        )
        mDiscoveryManager?.registerDeviceService(
            CastService::class.java,
            CastDiscoveryProvider::class.java
        )
        mDiscoveryManager?.registerDeviceService(
            DIALService::class.java,
            SSDPDiscoveryProvider::class.java
        )
        mDiscoveryManager?.registerDeviceService(
            RokuService::class.java,
            SSDPDiscoveryProvider::class.java
        )
        mDiscoveryManager?.registerDeviceService(
            DLNAService::class.java,
            SSDPDiscoveryProvider::class.java
        )
        mDiscoveryManager?.registerDeviceService(
            WebOSTVService::class.java,
            SSDPDiscoveryProvider::class.java
        )
        mDiscoveryManager?.registerDeviceService(
            MultiScreenService::class.java,
            SSDPDiscoveryProvider::class.java
        )
        mDiscoveryManager?.setPairingLevel(DiscoveryManager.PairingLevel.ON)
        mDiscoveryManager?.start()
        startServer()
    }

    /**
     * Stores the device and asks it once for each capability, overwriting every handle kept from
     * an earlier device; the !! calls cannot fail because mTv was just set from a non-null
     * parameter.
     */
    fun setTv(tv: ConnectableDevice) {
        mTv = tv
        launcher = mTv!!.getCapability(Launcher::class.java)
        mediaPlayer = mTv!!.getCapability(MediaPlayer::class.java)
        mediaControl = mTv!!.getCapability(MediaControl::class.java)
        tvControl = mTv!!.getCapability(TVControl::class.java)
        volumeControl = mTv!!.getCapability(VolumeControl::class.java)
        toastControl = mTv!!.getCapability(ToastControl::class.java)
        textInputControl = mTv!!.getCapability(TextInputControl::class.java)
        mouseControl = mTv!!.getCapability(MouseControl::class.java)
        externalInputControl = mTv!!.getCapability(ExternalInputControl::class.java)
        powerControl = mTv!!.getCapability(PowerControl::class.java)
        keyControl = mTv!!.getCapability(KeyControl::class.java)
        webAppLauncher = mTv!!.getCapability(WebAppLauncher::class.java)
    }

    /**
     * Stops any previous server and its client WebSocket server before making a new one, so an old
     * instance does not keep running beside it. Any exception is printed and swallowed; if start
     * throws, androidWebServer still refers to the new, unstarted instance.
     */
    fun startWebServer() {
        try {
            androidWebServer?.stop(); androidWebServer?.clientWebSocketServer?.stop()
            androidWebServer = AndroidWebServer(1572)
            androidWebServer!!.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun startServer() {
        Thread(Runnable {
            if (mAndroidHTTPServer == null) {
                // Created only while unset. Later calls find it set and do nothing, unless start failed.
                mAndroidHTTPServer =
                    AndroidHTTPServer(2134, applicationContext)
                // The server is started before setStream attaches the pipe; on an IOException the
                // field is cleared so a later call to startServer builds a new server.
                try {
                    val pin = PipedInputStream()
                    mAndroidHTTPServer!!.start()
                    mAndroidHTTPServer!!.setStream(pin)
                } catch (e: IOException) {
                    e.printStackTrace()
                    mAndroidHTTPServer = null
                }
            }
        }).start()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * This getter and the three that follow read through sAppInstance, so they return the fields
     * of the instance set in onCreate whichever App reference calls them.
     */
    fun getAppData(): AppData {
        return sAppInstance.mAppData
    }

    fun setMediaProjection(mediaProjection: MediaProjection?) {
        sAppInstance.mMediaProjection = mediaProjection
    }

    fun getMediaProjection(): MediaProjection? {
        return sAppInstance.mMediaProjection
    }

    fun getImageGenerator(): ImageGenerator {
        return sAppInstance.mImageGenerator
    }

    fun getProjectionManager(): MediaProjectionManager {
        return sAppInstance.mMediaProjectionManager
    }

    /**
     * Synchronized, so two threads that find instance null at the same moment cannot each build
     * their own Globals.
     */
    @get:Synchronized
    val global: Globals
        get() {
            if (instance == null) instance = Globals()
            return instance as Globals
        }

    /**
     * Only onActivityStarted does anything: it records the activity so the process ON_START
     * handler knows which activity to show the loading dialog and ad on.
     */
    inner class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }

    var isShowInterAds = false
    var mLastShowInter: Long = 0
    /**
     * isShowInterAds becomes true on process pause or stop and false on resume or start, so it is
     * true only while the app is in the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        isShowInterAds = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isShowInterAds = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onRESUME() {
        isShowInterAds = false
    }

    /**
     * Runs when the process moves to the foreground. It continues only if no interstitial is
     * showing, the network is available and the last started activity is not the splash screen.
     * For example, with the config set to OFF nothing happens; with ADMOB or MAX a loading dialog
     * is shown and the ad is loaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onResumetd() {
        isShowInterAds = false
        if (!Utils.isShowingInterstitial(this) && AppSharePreference.INSTANCE.isInternetAvailable(
                this
            )
        ) {
            if (currentActivity !is FlashScreenActivity) {
                when (AdsConfigUtils(this).getDefConfigADSResume()) {
                    AdsConfigUtils.OFF -> {}
                    AdsConfigUtils.ADMOB -> {
                        // Dismisses any dialog left from an earlier return before replacing the
                        // reference, so the old one does not stay on screen.
                        dialogLoadingOpenAds?.dismiss()
                        dialogLoadingOpenAds = DialogLoadingOpenAds().onCreateDialog(currentActivity)
                        dialogLoadingOpenAds?.show()
                        // Captured before posting so the ad is shown on the activity that was
                        // current when loading began, even if currentActivity changes before the
                        // load finishes.
                        val activity = currentActivity
                        // Handler() binds to the looper of the calling thread; posting defers the
                        // load until after this lifecycle callback has returned.
                        val handler = Handler()
                        handler.post {
                            // The first callback runs when the ad loads and shows it; the second
                            // runs on failure and only removes the loading dialog.
                            appOpenAdManager?.loadAd({
                                dialogLoadingOpenAds?.dismiss()
                                appOpenAdManager?.showAdIfAvailable(activity)
                            }, {
                                dialogLoadingOpenAds?.dismiss()
                            })
                        }
                    }

                    AdsConfigUtils.MAX -> {
                        dialogLoadingOpenAds?.dismiss()
                        dialogLoadingOpenAds = DialogLoadingOpenAds().onCreateDialog(currentActivity)
                        dialogLoadingOpenAds?.show()
                        val handler = Handler()
                        handler.post {
                            maxOpenAds?.loadAd({
                                dialogLoadingOpenAds?.dismiss()
                                // Unlike the ADMOB branch, no activity is passed to
                                // showAdIfAvailable here.
                                maxOpenAds?.showAdIfAvailable()
                            }, {
                                dialogLoadingOpenAds?.dismiss()
                            })
                        }
                    }
                }
            }
        }

    }
}
