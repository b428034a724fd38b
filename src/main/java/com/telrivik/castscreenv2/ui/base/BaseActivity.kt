/*
 * Base activity, generic over a view binding, that prepares locale, ads, window styling and the
 * content view, then hands over to the subclass through initEvent. It casts images and videos to
 * the device held in App.sAppInstance.mTv. When that device has the loopback address, the media
 * goes to ClientWebSocketServer.DebugWebSocket.reloadHtml; otherwise it goes through
 * App.sAppInstance.mediaPlayer behind a loading dialog, and the resulting session and controls are
 * stored. Progress tracking starts in enableButtonsBase, which either subscribes to play state or
 * polls position and duration once a second on a Timer, feeding the showTvPosition and
 * showTvDuration hooks. Progress is also sent out as broadcast Intents.
 */
package com.telrivik.castscreenv2.ui.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.ui.activity.settings.language.LocaleUtils
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.dialog.DialogLoading
import com.telrivik.castscreenv2.ui.model.CastMediaWeb.ClientWebSocketServer
import com.telrivik.castscreenv2.ui.model.data.entity.TimeUpdate
import com.telrivik.castscreenv2.ui.sdk.core.MediaInfo
import com.telrivik.castscreenv2.ui.sdk.core.SubtitleInfo
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaPlayer
import com.telrivik.castscreenv2.ui.sdk.service.capability.PlaylistControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError
import com.telrivik.castscreenv2.ui.sdk.service.sessions.LaunchSession
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.Utils
import com.melrovik.libads.AdaptiveBannerManager
import com.melrovik.libads.AppOpenAdManager
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.DialogLoadingAds
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the binding through viewBinding and wire their views in initEvent, and
 * onCreate calls both. The Timer and every listener below are owned per activity instance.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    /**
     * This lateinit field, like adaptiveBannerManager, is only assigned in loadNative or
     * loadBanner, so an override that skips super leaves it unset and any later access throws.
     */
    lateinit var mNativeAdManagerCast: NativeAdsManager
    protected lateinit var binding: B
    lateinit var adaptiveBannerManager: AdaptiveBannerManager
    lateinit var appOpenAdManager: AppOpenAdManager
    private var broadCastChangeWifi: BroadCastChangeWifi? = null
    /**
     * The seek method, the 1 s poll and the play-state handling all read this control, while the
     * cast methods below store their result into mMediaControl instead.
     */
    var mediaControl: MediaControl? = null
    var mlaylistControl: PlaylistControl? = null
    var launchSession: LaunchSession? = null
    var mMediaControl: MediaControl? = null
    var mPlaylistControl: PlaylistControl? = null
    var title : String? = null
    var description : String? = null
    var iconSrc: String? = null
    var nameSV: String? = null
    var dialogLoadingAds : DialogLoadingAds? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView uses binding.root.
        binding = viewBinding()
        val context: Context = this
        LocaleUtils.applyLocale(context)
        // Both ad managers are created before initEvent runs, so subclass code in initEvent can
        // use them.
        loadBanner()
        loadNative()
        dialogLoadingAds = DialogLoadingAds(this)
        setContentView(binding.root)
        setupContentWindow()
        broadCastChangeWifi = BroadCastChangeWifi()
        // These flags are set after setContentView, so they apply to the installed decor view and
        // hide the navigation bar until the user swipes.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // initEvent runs last, when the binding, ads, window and Wi-Fi receiver object all exist.
        initEvent()
    }

    open fun loadBanner() {
        adaptiveBannerManager = AdaptiveBannerManager(this, false, "YOUR_BANNER_AD_UNIT_ID", "YOUR_BANNER_LOW_AD_UNIT_ID")
    }

    open fun loadNative() {
         mNativeAdManagerCast = NativeAdsManager(this,  "YOUR_NATIVE_AD_UNIT_ID", "YOUR_NATIVE_LOW_AD_UNIT_ID")
    }

    private fun setupContentWindow() {
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@BaseActivity, R.color.backgroud_main)
        }
    }

    /**
     * enableButtonsBase passes this listener to subscribeMediaInfo, and errors are ignored.
     */
    private val mediaInfoListener: MediaPlayer.MediaInfoListener = object : MediaPlayer.MediaInfoListener {
            override fun onSuccess(mediaInfo: MediaInfo) {
                val informationBuilder = StringBuilder()
                informationBuilder.append(mediaInfo.title).append("\n")
                informationBuilder.append(mediaInfo.description)
                mediaInfo.images?.firstOrNull()?.url
            }

            override fun onError(error: ServiceCommandError) {}
        }
    /**
     * For the loopback device, progress comes from the app-wide timeUpdateCastVideoWeb LiveData,
     * observed with this activity's lifecycle. The values are multiplied by 1000 before being
     * formatted as milliseconds, so progress 12.5 with duration 90 becomes progress 12500 and max
     * 90000. Nothing is broadcast while title is null.
     */
    fun updateService() {
        if (App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)) {
            App.sAppInstance.instance?.timeUpdateCastVideoWeb?.observe(this, Observer<TimeUpdate> { timeUpdate ->
                if (timeUpdate != null) {
                    title?.let { title ->
                        updateProgressInService(
                            progress = (timeUpdate.progress * 1000).toInt(),
                            max = (timeUpdate.duration * 1000).toInt(),
                            pos = Utils.formatTime((timeUpdate.progress * 1000).toLong()),
                            dur = Utils.formatTime((timeUpdate.duration * 1000).toLong()),
                            name = title
                        )
                    }
                }
            })
        } else {
            App.sAppInstance.mTv
        }
    }

    /**
     * The shown code keeps at most one polling timer alive, because startUpdating cancels the
     * previous one before scheduling a new one.
     */
    private var refreshTimer1: Timer? = null
    /**
     * A value of -1 marks the duration as unknown, and the poll keeps requesting it while this
     * stays at or below zero.
     */
    var totalTimeDuration1: Long = 0

    /**
     * This method requires App.sAppInstance.mTv to be set, and the !! throws otherwise.
     */
    fun enableButtonsBase() {
        totalTimeDuration1 = -1L

        if (App.sAppInstance.mTv!!.hasCapability("MediaPlayer.MediaInfo.Subscribe")) {
            App.sAppInstance.mediaPlayer?.subscribeMediaInfo(mediaInfoListener)
        }

        enableMediaBase()
    }
    fun enableMediaBase() {
        // A device that can push play state drives the timer through the playState listener; other
        // devices fetch the duration once and start polling right away.
        if (App.sAppInstance.mTv!!.hasCapability("MediaControl.PlayState.Subscribe")) {
            mediaControl?.subscribePlayState(playState)
        } else {
            if (mediaControl != null) {
                mediaControl!!.getDuration(durationListener)
            }

            startUpdating()
        }
    }
    /**
     * Timer.schedule with a delay of 0 and a period runs the first tick at once, then repeats with
     * a fixed delay of REFRESH_INTERVAL_MS1 (1000 ms) on the Timer's own background thread.
     */
    private fun startUpdating() {
        if (refreshTimer1 != null) {
            refreshTimer1!!.cancel()
            refreshTimer1 = null
        }

        refreshTimer1 = Timer()
        refreshTimer1!!.schedule(object : TimerTask() {
            override fun run() {
                // The fields are checked again on each tick, because mediaControl or the device
                // may change between ticks.
                if ((mediaControl != null) && (App.sAppInstance.mTv != null)) {
                    if (App.sAppInstance.mTv!!.hasCapability("MediaControl.Position")) {
                        if (mediaControl != null) mediaControl!!.getPosition(positionListener)
                    }
                }

                if ((mediaControl != null) && (App.sAppInstance.mTv != null)) {
                    if (App.sAppInstance.mTv!!.hasCapability("MediaControl.Duration")) {
                        // The duration is polled only on devices without play-state push and only
                        // while no duration is known, so the poll does not repeat it on every
                        // tick.
                        if (!App.sAppInstance.mTv!!.hasCapability("MediaControl.PlayState.Subscribe") && totalTimeDuration1 <= 0) {
                            if (mediaControl != null) mediaControl!!.getDuration(durationListener)
                        }
                    }
                }
            }
        }, 0, REFRESH_INTERVAL_MS1.toLong())
    }
    /**
     * This method does nothing without a control or without seek support. After the seek, success
     * or failure alike restart the timer, so the position is fetched again at once through the 0
     * ms first tick.
     */
    protected fun onSeekBarMoved1(position: Long) {
        if (mediaControl == null) { return }
        if (App.sAppInstance.mTv!!.hasCapability("MediaControl.Seek")) {
            if (mediaControl != null) {
                mediaControl!!.seek(position, object : ResponseListener<Any?> {
                    override fun onSuccess(`object`: Any?) {
                        startUpdating()
                    }

                    override fun onError(error: ServiceCommandError) {
                        startUpdating()
                    }
                })
            }
        }
    }
    /**
     * Playing restarts polling and asks for the duration, and Paused leaves the timer as it is.
     * Finished and every other status stop polling.
     */
    var playState: MediaControl.PlayStateListener = object : MediaControl.PlayStateListener {
        override fun onSuccess(playState: MediaControl.PlayStateStatus) {
            // Callbacks that arrive after the activity is destroyed are dropped, so no timer is
            // started for a dead screen.
            if (isDestroyed) return
            when (playState) {
                MediaControl.PlayStateStatus.Playing -> {
                    startUpdating()
                    if (mediaControl != null) {
                        if (App.sAppInstance.mTv!!.hasCapability("MediaControl.Duration")) {
                            if (mediaControl != null) mediaControl!!.getDuration(durationListener)
                        }
                    }
                }

                MediaControl.PlayStateStatus.Paused -> {
                }

                MediaControl.PlayStateStatus.Finished -> {
                    stopUpdating()
                }

                else -> {
                    stopUpdating()
                }
            }
        }

        override fun onError(error: ServiceCommandError) {}
    }
    /**
     * This method can safely be called more than once, because a missing timer returns early.
     */
    private fun stopUpdating() {
        if (refreshTimer1 == null) {
            return
        }

        refreshTimer1!!.cancel()
        refreshTimer1 = null
    }

    /**
     * The duration goes straight to the showTvDuration hook, and errors are ignored.
     */
    private val durationListener: MediaControl.DurationListener = object : MediaControl.DurationListener {
            override fun onSuccess(duration: Long) {
                showTvDuration(duration)
            }

            override fun onError(error: ServiceCommandError) {}
        }

    /**
     * The polled position and duration of the media on the TV, in milliseconds, for the player
     * screen to show.
     */
    protected open fun showTvPosition(position: Long) {}
    protected open fun showTvDuration(duration: Long) {}

    /**
     * Stopping the timer before super.onDestroy ensures that no tick calls into the activity after
     * it is torn down.
     */
    override fun onDestroy() {
        stopUpdating()
        super.onDestroy()
    }

    /**
     * One second, which is 1000 ms, is used as the polling period.
     */
    val REFRESH_INTERVAL_MS1 = TimeUnit.SECONDS.toMillis(1).toInt()

    /**
     * Each position in milliseconds is logged in formatted form and handed to showTvPosition.
     */
    private val positionListener: MediaControl.PositionListener = object : MediaControl.PositionListener {
        override fun onSuccess(position: Long) {
            Log.e(TAG, "onSuccess: " + formatTime(position.toInt().toLong()) )
            showTvPosition(position)
        }

        override fun onError(error: ServiceCommandError) {
            Log.e(TAG, "onError: " )
        }
    }

    private fun formatTime(millisec: Long): String = Utils.formatTime(millisec)

    private val TAG = "DETAIL_ALBUMS_PHOTO"

    /**
     * This method sends an implicit broadcast with the action "UPDATE_PROGRESS", so any receiver
     * registered for that action gets the raw progress and max plus their formatted strings and
     * the title.
     */
    fun updateProgressInService(progress: Int, max: Int, pos: String, dur: String, name: String) {
        val intent = Intent("UPDATE_PROGRESS")
        intent.putExtra("progress", progress)
        intent.putExtra("max", max)
        intent.putExtra("pos", pos)
        intent.putExtra("dur", dur)
        intent.putExtra("title", name)
        sendBroadcast(intent)
    }
    /**
     * This variant sends only the media title and the device name, under the action
     * "UPDATE_PROGRESS_TV".
     */
    fun updateProgressInService(name: String, nameTV: String) {
        val intent = Intent("UPDATE_PROGRESS_TV")
        intent.putExtra("title", name)
        intent.putExtra("name", nameTV)
        sendBroadcast(intent)
    }

   /**
    * The method does nothing when no device is selected, or when a non-loopback device is not
    * connected.
    */
   open fun showImageLocal(item: String) {
        if (App.sAppInstance.mTv != null) {
            if (App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)) {
                // The thread policy is replaced with one that permits everything, so StrictMode
                // does not flag the calls that follow on this thread. The policy stays in effect
                // after the method returns.
                val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                StrictMode.setThreadPolicy(policy)
                val ip = Utils.getIpAddress(this)
                // item is appended right after port 2134, so it must begin with the path
                // separator, e.g. "/photo.jpg"; spaces and the like are percent-encoded.
                ClientWebSocketServer.DebugWebSocket.reloadHtml("$ip:2134${Uri.encode(item, "/")}")
            } else if (App.sAppInstance.mTv!!.isConnected) {
                // The loading dialog stays up until the launch callback, and both success and
                // error dismiss it.
                val dialog = DialogLoading(this)
                // The !! throws if the dialog has no window.
                val window: Window = dialog.window!!
                window.setBackgroundDrawableResource(R.color.white)
                dialog.show()
                val ip = Utils.getIpAddress(this)
                // The device fetches the file from this phone's IP on port 2134. The MIME type is
                // always image/jpeg, whatever the file is.
                val mediaInfo: MediaInfo = MediaInfo.Builder("$ip:2134${Uri.encode(item, "/")}", "image/jpeg")
                    .setTitle("").setDescription("Mediabox")
                    .setIcon("").build()

                App.sAppInstance.mediaPlayer?.displayImage(mediaInfo,
                    object : MediaPlayer.LaunchListener {
                        override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject) {
                            // The session and the controls are kept in mMediaControl and
                            // mPlaylistControl, not in mediaControl, which the poll reads.
                            launchSession = mediaLaunchObject.launchSession
                            mMediaControl = mediaLaunchObject.mediaControl
                            mPlaylistControl = mediaLaunchObject.playlistControl
                            dialog.dismiss()
                        }

                        override fun onError(error: ServiceCommandError) {
                            dialog.dismiss()
                        }
                    })
            }
        }
   }

    /**
     * Here item is a complete URL and is used as given, with no host or port added.
     */
    open fun showImageOnline(item: String?, name: String?) {
        if (App.sAppInstance.mTv != null) {
            if (App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)) {
                val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                StrictMode.setThreadPolicy(policy)
                ClientWebSocketServer.DebugWebSocket.reloadHtml(item)
            } else if (App.sAppInstance.mTv!!.isConnected) {
                val dialog = DialogLoading(this)
                val window: Window = dialog.window!!
                window.setBackgroundDrawableResource(R.color.white)
                dialog.show()
                // When name is null, null is passed to displayImage as the media info.
                val mediaInfo : MediaInfo?
                if (name != null) {
                    // The !! throws if name is given but item is null.
                    mediaInfo = MediaInfo.Builder(item!!, "image/jpeg")
                        .setTitle(name).setDescription("")
                        .setIcon("").build()
                }else{
                    mediaInfo = null
                }

                App.sAppInstance.mediaPlayer?.displayImage(mediaInfo,
                    object : MediaPlayer.LaunchListener {
                        override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject) {
                            launchSession = mediaLaunchObject.launchSession
                            mMediaControl = mediaLaunchObject.mediaControl
                            mPlaylistControl = mediaLaunchObject.playlistControl
                            dialog.dismiss()
                        }

                        override fun onError(error: ServiceCommandError) {
                            dialog.dismiss()
                        }
                    })
            }
        }
    }

    /**
     * Of these two subtitle URLs, only the SRT one is read in this class, as a fallback in
     * showVideoOnline.
     */
    val URL_SUBTITLES_WEBVTT = "http://connectsdk.com/ConnectSDK.vtt"
    val URL_SUBTITLE_SRT = "http://connectsdk.com/ConnectSDK.srt"

    open fun showVideoOnline(item: String?, title: String?, subtitle : String?) {
        val desc = getString(R.string.app_name)
        if (App.sAppInstance.mTv != null) {
            if (App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)) {
                val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                StrictMode.setThreadPolicy(policy)
                ClientWebSocketServer.DebugWebSocket.reloadHtml(item)
            } else if (App.sAppInstance.mTv!!.isConnected) {
                val dialog = DialogLoading(this)
                val window: Window = dialog.window!!
                window.setBackgroundDrawableResource(R.color.white)
                dialog.show()
                var URL_SUBTITLE = subtitle
                // A device without WebVTT support always gets the SRT URL. Otherwise the caller's
                // subtitle is kept, so a null subtitle on a WebVTT device makes the !! below
                // throw.
                if (!App.sAppInstance.mTv!!.hasCapability("MediaPlayer.Subtitle.WebVTT")) {
                    URL_SUBTITLE = URL_SUBTITLE_SRT
                }

                val subtitleInfo = SubtitleInfo.Builder(URL_SUBTITLE!!)
                subtitleInfo.setLabel("English").setLanguage("en")
                // Both title and the iconSrc field must be non-null here, so iconSrc has to be set
                // before this method is called.
                val mediaInfo = MediaInfo.Builder(item!!, "video/mp4")
                    .setTitle(title!!).setDescription(desc)
                    .setIcon(iconSrc!!)
                    .setSubtitleInfo(subtitleInfo.build())
                    .build()
                App.sAppInstance.mediaPlayer?.playMedia(mediaInfo, false,
                    object : MediaPlayer.LaunchListener {
                        override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject) {
                            launchSession = mediaLaunchObject.launchSession
                            mMediaControl = mediaLaunchObject.mediaControl
                            mPlaylistControl = mediaLaunchObject.playlistControl

                            dialog.dismiss()
                        }

                        override fun onError(error: ServiceCommandError) {
                            dialog.dismiss()
                        }
                    })
            }
        }
    }

    /**
     * This is called once, early in onCreate, before setContentView.
     */
    protected abstract fun viewBinding(): B

    /**
     * This is called at the end of onCreate, after all base setup is done.
     */
    protected abstract fun initEvent()
    /**
     * This runs before onCreate, so every resource lookup in the activity uses the chosen
     * language. The saved language falls back to the device default, so a saved "fr" yields
     * Locale("fr"), while nothing saved keeps the system language.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharePreference = AppSharePreference.INSTANCE
        var language = Locale.getDefault().language
        language = sharePreference.getSavedLanguage(language)
        val newContext = newBase.createContext(Locale(language))
        super.attachBaseContext(newContext)
    }

    /**
     * This always goes through createContextAndroidN, whatever the API level.
     */
    fun Context.createContext(newLocale: Locale): Context {
        return createContextAndroidN(newLocale)
    }

    /**
     * Copies the current configuration with the new [Locale] applied and
     * returns a new Context created from it.
     */
    private fun Context.createContextAndroidN(newLocale: Locale): Context {
        val resources = this.resources
        val configuration = resources.configuration
        configuration.setLocale(newLocale)
        return createConfigurationContext(configuration)
    }

    /**
     * For Older APIs - Modifies the existing configuration of this Context's resources
     * to use the new [Locale] and returns back the same Context.
     *
     * @return The same supplied Context, with its resources updated to the new [Locale]
     */
    private fun Context.createContextLegacy(newLocale: Locale): Context {
        // The returned context is the receiver itself, changed in place through
        // updateConfiguration, and not a new one.
        val resources = this.resources
        val configuration = resources.configuration
        configuration.locale = newLocale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return this
    }
}
