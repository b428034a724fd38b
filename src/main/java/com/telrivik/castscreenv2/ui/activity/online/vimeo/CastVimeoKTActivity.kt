/*
 * Runs the remote-control screen for a video cast to a connected TV. On creation it launches the
 * stream URL from the intent through the shared media player held by App.sAppInstance, then polls
 * the device once a second for position and duration, which keeps the seek bar and time labels
 * current. Play, pause, seek, 15-second skip, stop and volume buttons send commands to the shared
 * controls, and play-state and media-info callbacks update the play icon, title and artwork. An
 * extractor also resolves the intent's key into a list of files, and picking one from the queue
 * dialog relaunches playback. A Wi-Fi receiver registered in initEvent and released in onDestroy
 * closes the screen when Wi-Fi is off, and onCreate also sets up native ads and a rate prompt.
 */
package com.telrivik.castscreenv2.ui.activity.online.vimeo

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ashudevs.vimeourlextractor.VimeoExtractor
import com.ashudevs.vimeourlextractor.VimeoFile
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityBeachSummerOnlineBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.adapter.VimeoAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.fragment.TestResponseObject
import com.telrivik.castscreenv2.ui.sdk.core.MediaInfo
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl.DurationListener
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl.PlayStateListener
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl.PlayStateStatus
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl.PositionListener
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaPlayer
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaPlayer.MediaInfoListener
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaPlayer.MediaLaunchObject
import com.telrivik.castscreenv2.ui.sdk.service.capability.VolumeControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceSubscription
import com.telrivik.castscreenv2.ui.sdk.service.sessions.LaunchSession
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.OnClickItemListener
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager
import com.google.android.gms.ads.nativead.NativeAd
import com.nekosoft.castscreen.data.entity.ModelVideo

import java.net.URL
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class CastVimeoKTActivity : BaseActivity<ActivityBeachSummerOnlineBinding>() {

    /**
     * Stays null until extraction succeeds, because the adapter is only built inside
     * onExtractionComplete.
     */
    private var adapter: VimeoAdapter? = null
    private var dialogLoading: Dialog? = null
    /**
     * Last position in milliseconds reported by positionListener. The 15-second skip buttons seek
     * relative to it, so before the first poll they seek from 0.
     */
    private var durationCurrent: Long = 0
    private var videoCastCurrent: ModelVideo? = null
    private var countDownTimerAddVolume: CountDownTimer? = null
    private var countDownTimerMinusVolume: CountDownTimer? = null
    /**
     * Kept so onDestroy can unsubscribe the volume listener registered in initEvent.
     */
    private var volumeSubscription: ServiceSubscription<VolumeControl.VolumeListener>? = null
    /**
     * Local copy of the device volume on a 0.0 to 1.0 scale. The volume subscription refreshes it,
     * and the volume buttons and hold timers step it before sending it back.
     */
    private var setcurrentVolum = 0f
    var mLaunchSession: LaunchSession? = null
    /**
     * Replaced with a status object when a launch succeeds and in onPause; within this class it is
     * only written.
     */
    var testResponse: TestResponseObject? = null
    /**
     * Duration in milliseconds. A value of -1 means not yet known, and the polling task keeps
     * asking for it while it stays at zero or below.
     */
    var totalTimeDuration: Long = 0
    /**
     * Set while the user drags the seek bar thumb and cleared on release.
     */
    var mIsUserSeeking = false
    private var TAG = "CONTROL_VIDEO"

    var BASE_URL = "https://vimeo.com/"

    /**
     * Works out to 1000 ms, the period between the polling task's runs in startUpdating.
     */
    val REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1).toInt()

    private val broadCastChangeWifi = BroadCastChangeWifi()

    /**
     * At most one timer exists at a time, because startUpdating cancels the previous one before it
     * schedules another.
     */
    private var refreshTimer: Timer? = null

    /**
     * Whether the device is playing, as far as this screen knows. It changes only on a successful
     * launch, play or pause reply, and the play button uses it to choose between the two commands.
     */
    var isPlaying = false
    var isPlayingImage = false
    /**
     * True from the moment a seek request is sent until the device replies with success or error.
     */
    var mSeeking = false

    /**
     * Time of the last accepted queue tap, from elapsedRealtime, used to ignore taps within 1000
     * ms.
     */
    private var mLastClickTime: Long = 0

    /**
     * The seek bar maximum is set to the duration in milliseconds, so progress values, polled
     * positions and seek targets all share that unit.
     */
    private val durationListener: DurationListener = object : DurationListener {
        override fun onError(error: ServiceCommandError) {
        }

        override fun onSuccess(duration: Long) {
            totalTimeDuration = duration
            // For example, a duration of 125000 gives a maximum of 125000 and the label "2:05".
            binding.seekbarController.max = duration.toInt()
            binding.streamDuration.text = formatTime(duration)
        }
    }
    var seekListener: OnSeekBarChangeListener = object : OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        // Polling stops during the drag so position replies cannot move the thumb under the user's
        // finger. Secondary progress marks where the drag started.
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            mIsUserSeeking = true
            binding.seekbarController.secondaryProgress = seekBar.progress
            stopUpdating()
        }

        // The seek is sent only on release, to the thumb's millisecond position, and
        // onSeekBarMoved restarts polling once the device replies.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            mIsUserSeeking = false
            binding.seekbarController.secondaryProgress = 0
            onSeekBarMoved(seekBar.progress.toLong())
        }
    }
    var playStateListener: PlayStateListener = object : PlayStateListener {
        override fun onError(error: ServiceCommandError) {
        }

        // A play-state reply means the launch reached the device, so the loading dialog shown by
        // playVideo is dismissed here.
        override fun onSuccess(state: PlayStateStatus) {
            dialogLoading?.dismiss()
            when (state) {
                // Finished clears both time labels, resets the bar and stops polling until another
                // Playing state arrives.
                PlayStateStatus.Finished -> {
                    binding.streamPosition.text = "--:--"
                    binding.streamDuration.text = "--:--"
                    binding.seekbarController.progress = 0
                    stopUpdating()
                }
                // Playing starts polling and asks for the duration once if the device supports it.
                // This is the path that sets the bar maximum when polling does not fetch the
                // duration.
                PlayStateStatus.Playing -> {
                    startUpdating()

                    if (mediaControl != null) {
                        if (App.sAppInstance.mTv!!.hasCapability("MediaControl.Duration")) {
                            val mediaControl = mediaControl
                            mediaControl?.getDuration(durationListener)
                        }
                    }
                    binding.icPlay.setImageResource(R.drawable.ic_play)
                }
                PlayStateStatus.Paused -> {
                    binding.icPlay.setImageResource(R.drawable.ic_play_video_device)
                }
                else -> {
                    // Any state other than Finished, Playing or Paused stops polling.
                    stopUpdating()
                }
            }
        }
    }
    private val positionListener: PositionListener = object : PositionListener {
        override fun onError(error: ServiceCommandError) {
        }

        // Stores the position for the skip buttons, then shows it. For example, 65000 ms becomes
        // the label "1:05" and a progress of 65000.
        override fun onSuccess(position: Long) {
            durationCurrent = position

            binding.streamPosition.text = formatTime(position)
            binding.seekbarController.progress = position.toInt()
        }
    }
    private val mediaInfoListener: MediaInfoListener = object : MediaInfoListener {
        override fun onError(error: ServiceCommandError) {
        }

        // Shows the title and description on two lines. Only the first image, if there is one, is
        // downloaded in the background into the artwork view.
        override fun onSuccess(mediaInfo: MediaInfo) {
            val title = mediaInfo.title
            val description = mediaInfo.description
            binding.mediaInfoTextView.text =
                title + "\n" + description
            val url = mediaInfo.images?.firstOrNull()?.url
            if (url != null) {
                DownloadImageTask(binding.mediaInfoImageView).execute(url)
            }
        }
    }

    override fun viewBinding(): ActivityBeachSummerOnlineBinding {
        return ActivityBeachSummerOnlineBinding.inflate(layoutInflater)
    }

    /**
     * enableButtons dereferences mTv with !!, so this screen needs a device to be set when
     * initEvent runs.
     */
    override fun initEvent() {
        binding.icBack.setOnClickListener { super@CastVimeoKTActivity.onBackPressed() }
        enableButtons()
        registerBroadCastWifi()

        // The subscription keeps setcurrentVolum in step with the device, so taps and holds step
        // from the last level the device reported.
        volumeSubscription = App.sAppInstance.volumeControl?.subscribeVolume(object : VolumeControl.VolumeListener {
            override fun onSuccess(`object`: Float) {
                setcurrentVolum = `object`
            }

            override fun onError(error: ServiceCommandError) {}
        })
        binding.volumeUp.setOnClickListener {
            // Each step adds 0.01 to the device's level, and once it reaches 1.0 the device is
            // just sent 1.0 again.
            if (setcurrentVolum >= 1F) {
                App.sAppInstance.volumeControl?.setVolume(1.0f, null)
            } else {
                setcurrentVolum += 0.01f
                App.sAppInstance.volumeControl?.setVolume(setcurrentVolum, null)
            }
        }

        // A tap lowers the level by 0.01 until it is no longer above zero, then sends 0.0.
        binding.volumeDow.setOnClickListener {
            if (setcurrentVolum <= -0.0f) {
                App.sAppInstance.volumeControl?.setVolume(0.0f, null)
            } else {
                setcurrentVolum -= 0.01f
                App.sAppInstance.volumeControl?.setVolume(setcurrentVolum, null)
            }
        }
        // Started on touch down, this timer ticks every 100 ms for up to 10 s. A full hold
        // therefore sends about 100 steps of 0.01, enough to go from 0 to 1.0.
        countDownTimerAddVolume =
            object : CountDownTimer(10000, 100) {
                override fun onTick(l: Long) {
                    if (setcurrentVolum >= 1F) {
                        App.sAppInstance.volumeControl?.setVolume(1.0f, null)
                    } else {
                        setcurrentVolum += 0.01f
                        App.sAppInstance.volumeControl?.setVolume(setcurrentVolum, null)
                    }
                }

                override fun onFinish() {}
            }

        // Mirror of the raise timer: it steps down by 0.01 per tick and pins the level at 0.0 once
        // it is no longer above zero.
        countDownTimerMinusVolume =
            object : CountDownTimer(10000, 100) {
                override fun onTick(l: Long) {
                    if (setcurrentVolum <= 0.0f) {
                        App.sAppInstance.volumeControl?.setVolume(0.0f, null)
                    } else {
                        setcurrentVolum -= 0.01f
                        App.sAppInstance.volumeControl?.setVolume(setcurrentVolum, null)
                    }
                }

                override fun onFinish() {}
            }

        // Returning true consumes every touch event, so the view's own click handling does not run
        // and changes from this button come from the hold timer. Up or cancel stops the timer.
        binding.volumeUp.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (countDownTimerAddVolume != null) {
                    countDownTimerAddVolume!!.start()
                }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                if (countDownTimerAddVolume != null) {
                    countDownTimerAddVolume!!.cancel()
                }
            }
            true
        }

        binding.seekbarController.setOnClickListener {}

        // Same touch handling as the volume-up button, driving the lowering timer.
        binding.volumeDow.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (countDownTimerMinusVolume != null) {
                    countDownTimerMinusVolume!!.start()
                }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                if (countDownTimerMinusVolume != null) {
                    countDownTimerMinusVolume!!.cancel()
                }
            }

            true
        }

        // Only changes the mute icon and text colour; nothing is sent to the device.
        binding.layoutMute.setOnClickListener {
            binding.icMute.setImageResource(R.drawable.ic_subtitle_1)
            binding.txtMute.setTextColor(ContextCompat.getColor(this, R.color.coloric))
        }

        // With no device, or one that is disconnected and not on the loopback address, this opens
        // the scan screen. Otherwise it shows a disconnect dialog at 80% of the screen width.
        binding.imvCast.setOnClickListener {
            // A device on the local loopback address counts as connected
            if (App.sAppInstance.mTv == null || !App.sAppInstance.mTv!!.isConnected && !App.sAppInstance.mTv?.ipAddress.equals(
                    "127.0.0.1",
                    ignoreCase = true
                )
            ) {
                startActivity(
                    Intent(
                        this@CastVimeoKTActivity,
                        ScanDeviceActivity::class.java
                    )
                )
            } else {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialog_disconnect)

                val btnDisconnect = dialog.findViewById<TextView>(R.id.btn_yes)
                val btnCancel = dialog.findViewById<TextView>(R.id.btn_no)
                val nameDeviceTextView = dialog.findViewById<TextView>(R.id.name)

                val screenWidth = (resources.displayMetrics.widthPixels * 0.8).toInt()
                dialog.window!!.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                nameDeviceTextView.text = App.sAppInstance.mTv?.friendlyName

                // Disconnect drops the shared device, stops the app's web server and its socket
                // server if present, resets the cast icon and then leaves the screen.
                btnDisconnect.setOnClickListener {

                    if (App.sAppInstance.mTv != null) {
                        App.sAppInstance.mTv?.disconnect()
                        App.sAppInstance.mTv = null
                    }
                    if (App.sAppInstance.androidWebServer != null) {
                        App.sAppInstance.androidWebServer?.stop()
                        App.sAppInstance.androidWebServer?.clientWebSocketServer?.stop()
                        App.sAppInstance.mTv = null
                    }

                    binding.imvCast.setImageResource(R.drawable.ic_cast_one)

                    onBackPressed()
                    dialog.dismiss()
                }

                btnCancel.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
        }


        // The skip is relative to the last polled position. For example, at 40000 ms it seeks to
        // 55000 ms, and the backward button would seek to 25000 ms.
        binding.icNextward15Seconds.setOnClickListener {
            val mediaControl = App.sAppInstance.mediaControl
            mediaControl?.seek(durationCurrent + 15000, null)
        }

        binding.icBackward15Seconds.setOnClickListener {
            val mediaControl = App.sAppInstance.mediaControl
            mediaControl?.seek(durationCurrent - 15000, null)
        }

        // Sends play or pause depending on isPlaying. The flag changes only when the device
        // confirms, so after a failed command the next tap sends the same command again.
        binding.icPlay.setOnClickListener {
            if (!isPlaying) {
                val mediaControl = App.sAppInstance.mediaControl
                mediaControl?.play(object : ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError) {}
                    override fun onSuccess(`object`: Any?) {
                        isPlaying = true
                    }
                })
            } else {
                val mediaControl = App.sAppInstance.mediaControl
                mediaControl?.pause(object : ResponseListener<Any?> {
                    override fun onError(error: ServiceCommandError) {}
                    override fun onSuccess(`object`: Any?) {
                        isPlaying = false
                    }
                })
            }
        }

        // Stops remote playback and local polling before leaving the screen.
        binding.layoutStop.setOnClickListener {
            val mediaControl = App.sAppInstance.mediaControl
            mediaControl?.stop(null)

            stopUpdating()

            onBackPressed()
        }
    }
    var nativeMaxAd: MaxNativeAdsManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adsConfigUtils = AdsConfigUtils(this)

        // Ads load only when the device is online, and the configured value picks which ad view is
        // used. Any other value, or no connection, hides both ad views.
        if (AppSharePreference.INSTANCE.isInternetAvailable(this@CastVimeoKTActivity))
            when (adsConfigUtils.defConfigMusic) {
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                    binding.nativeAdMediumView.visibility = View.VISIBLE
                    mNativeAdManagerCast.loadAds({ nativeAdView: NativeAd ->
                        binding.nativeAdMediumView.showShimmer(false)
                        binding.nativeAdMediumView.setNativeAd(nativeAdView)
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                    }, { isShimmer: Boolean ->
                        binding.nativeAdMediumView.errorShimmer()
                        binding.nativeAdMediumView.visibility = View.GONE
                    })
                }

                AdsConfigUtils.MAX -> {
                    nativeMaxAd =
                        MaxNativeAdsManager(this@CastVimeoKTActivity, false, getString(R.string.max_native))
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.VISIBLE
                    nativeMaxAd?.loadAds({
                        binding.nativeAdMediumViewMax.showShimmer(false)
                        binding.nativeAdMediumViewMax.removeAllViews()
                        binding.nativeAdMediumViewMax.addView(it)
                    }, { isShimmer: Boolean ->
                        binding.nativeAdMediumViewMax.hideAdsAndShimmer()
                    })
                }

                else -> {
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                }
            }
        else {
            binding.nativeAdMediumView.visibility = View.GONE
            binding.nativeAdMediumViewMax.visibility = View.GONE
        }

        testResponse = TestResponseObject()
        // Reset to unknown so the polling task and play-state handler fetch the duration again.
        totalTimeDuration = -1

        // The loading dialog must exist before playVideo shows it below.
        dialogLoading = Dialog(this@CastVimeoKTActivity)
        dialogLoading!!.setContentView(R.layout.layout_dialog_loading)

        val screenWidth = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialogLoading?.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogLoading?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val intent = intent
        // Extras: "name" is the title, "key" is appended to the base address for extraction, and
        // "item" is the stream URL launched immediately. Both item and name pass through !!, so a
        // missing one throws here.
        val name = intent.getStringExtra("name")
        val key = intent.getStringExtra("key")
        val item = intent.getStringExtra("item")
        nameSV = getString(R.string.web_cast)
        title = name
        binding.txtTitle.text = name
        binding.txtTitle.requestFocus()
        playVideo(item!!, name!!)

        val dialog = Dialog(this@CastVimeoKTActivity)
        // The queue dialog and the queue button are set up only when extraction completes, so
        // before that, or after a failure, tapping the queue does nothing.
        object : VimeoExtractor() {
            override fun onExtractionComplete(vimeoFileArrayList: ArrayList<VimeoFile>) {
                adapter = VimeoAdapter(this@CastVimeoKTActivity, object : OnClickItemListener<String> {

                    // Choosing a file relaunches playback with it under the original title and
                    // closes the dialog.
                    override fun onClickItem(itemVideo: String?) {
                        playVideo(itemVideo!!, name)
                        dialog.cancel()
                    }

                })

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_vimeo)

                val rcSource = dialog.findViewById<RecyclerView>(R.id.rc_vimeo)

                if (adapter != null)
                    adapter!!.setData(vimeoFileArrayList)

                rcSource.layoutManager = LinearLayoutManager(this@CastVimeoKTActivity)
                rcSource.adapter = adapter

                val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
                val closed = dialog.findViewById<AppCompatImageView>(R.id.closed)
                closed.setOnClickListener { dialog.cancel() }

                dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Taps within 1000 ms of the last accepted one are ignored. For example, taps at
                // 5000 ms and 5600 ms open the dialog only once.
                binding.layoutQueue.setOnClickListener { v: View? ->
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return@setOnClickListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    dialog.show()
                }
            }

            override fun onExtractionFail(message: String) {
            }
        }.Extractor(this@CastVimeoKTActivity, BASE_URL + key)

        // Updates a stored count. The rate dialog is shown when that count is a multiple of 5 and
        // Utils.getRate returns false.
        Utils.setCountRate5(this@CastVimeoKTActivity)

        if (Utils.getCountRate5(this@CastVimeoKTActivity) % 5 == 0) {
            if (!Utils.getRate(this@CastVimeoKTActivity)) {
                val dialogRate = DialogRate(this@CastVimeoKTActivity)
                dialogRate.setCanceledOnTouchOutside(true)
                dialogRate.show()
            }
        }
    }

    /**
     * Resets the duration and subscribes to media info when the device supports it. It wires the
     * media controls only if already playing; otherwise enableMedia runs after a launch succeeds
     * in playVideo.
     */
    fun enableButtons() {

        totalTimeDuration = -1

        if (App.sAppInstance.mTv!!.hasCapability("MediaPlayer.MediaInfo.Subscribe")) {
            val mediaPlayer = App.sAppInstance.mediaPlayer
            mediaPlayer?.subscribeMediaInfo(mediaInfoListener)
        }

        if (isPlaying) {
            enableMedia()
        }
    }

    /**
     * If play-state subscriptions are supported and the screen is not yet playing, it subscribes
     * and lets the Playing state start polling. Otherwise it requests the duration once and starts
     * polling directly. playVideo calls this before setting isPlaying, so the first launch
     * subscribes and later launches take the direct branch.
     */
    fun enableMedia() {
        binding.seekbarController.setOnSeekBarChangeListener(seekListener)
        if (App.sAppInstance.mTv!!.hasCapability("MediaControl.PlayState.Subscribe") && !isPlaying) {
            val mediaControl = mediaControl
            mediaControl?.subscribePlayState(playStateListener)
        } else {
            if (mediaControl != null) {
                val mediaControl = mediaControl
                mediaControl?.getDuration(durationListener)
            }
            startUpdating()
        }
    }

    /**
     * Seeks only if the device supports it. Polling resumes on both success and error, so a
     * rejected seek still leaves the labels updating. When mediaControl is null nothing is
     * restarted.
     */
    protected fun onSeekBarMoved(position: Long) {
        if (mediaControl != null) {
            if (App.sAppInstance.mTv!!.hasCapability("MediaControl.Seek")) {
                mSeeking = true
                val mediaControl = mediaControl
                mediaControl?.seek(position, object : ResponseListener<Any?> {
                    override fun onSuccess(`object`: Any?) {
                        mSeeking = false
                        startUpdating()
                    }

                    override fun onError(error: ServiceCommandError) {
                        mSeeking = false
                        startUpdating()
                    }
                })
            } else {
                startUpdating()
            }
        }
    }

    /**
     * The Timer runs its task on its own thread, first immediately and then every
     * REFRESH_INTERVAL_MS. Each run asks for the position, and also asks for the duration while it
     * is unknown and no play-state subscription can supply it.
     */
    private fun startUpdating() {
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
            refreshTimer = null
        }
        refreshTimer = Timer()
        refreshTimer!!.schedule(object : TimerTask() {
            override fun run() {
                if (mediaControl != null && App.sAppInstance.mTv != null) {
                    if (App.sAppInstance.mTv!!.hasCapability("MediaControl.Position")) {
                        val mediaControl = mediaControl
                        mediaControl?.getPosition(positionListener)
                    }
                }

                if (mediaControl != null && App.sAppInstance.mTv != null) {
                    if (App.sAppInstance.mTv!!.hasCapability("MediaControl.Duration")
                        && !App.sAppInstance.mTv!!.hasCapability("MediaControl.PlayState.Subscribe") && totalTimeDuration <= 0
                    ) {
                        val mediaControl = mediaControl
                        mediaControl?.getDuration(durationListener)
                    }
                }
            }
        }, 0, REFRESH_INTERVAL_MS.toLong())
    }

    /**
     * Does nothing when no timer is running, so onPause, Finished states and drags can all call
     * it.
     */
    private fun stopUpdating() {
        if (refreshTimer == null) return
        refreshTimer!!.cancel()
        refreshTimer = null
    }

    /**
     * Shows the loading dialog, which stays up until a play state arrives or the launch fails. On a
     * successful launch it stores the session and controls and restarts media updates.
     */
    internal fun playVideo(item: String, name: String) {

        // The dialog is dismissed by the first play-state reply or by a launch error.
        dialogLoading?.show()

        // The media is sent as video/mp4 with a fixed title. The name goes into the description,
        // which mediaInfoListener later shows under the title.
        val currentMedia = MediaInfo.Builder(
            item, "video/mp4"
        ).setTitle("Cast Screen")
            .setDescription(name).setIcon("").build()
        val mediaPlayer = App.sAppInstance.mediaPlayer
        mediaPlayer?.playMedia(
            currentMedia, false,
            object : MediaPlayer.LaunchListener {
                override fun onError(error: ServiceCommandError) {
                    dialogLoading?.dismiss()
                }
                // The session and controls from the launch replace any earlier ones. stopUpdating
                // runs before enableMedia so the previous timer ends before the new polling or
                // subscription begins.
                override fun onSuccess(`object`: MediaLaunchObject) {
                    mLaunchSession = `object`.launchSession
                    testResponse = TestResponseObject(true, 200, "VideoLaunched")
                    mediaControl = `object`.mediaControl
                    mlaylistControl = `object`.playlistControl
                    stopUpdating()
                    enableMedia()
                    isPlaying = true
                }
            })
    }

    /**
     * Reacts to connectivity and Wi-Fi signal-strength broadcasts; each one calls updateStateWifi.
     */
    private fun registerBroadCastWifi() {
        broadCastChangeWifi.setListenerStateChange {
            updateStateWifi()
        }

        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION)
        registerReceiver(broadCastChangeWifi, filter)
    }

    fun updateStateWifi() {
        if (WifiUtils.checkEnable(this)) {
            // The result is ignored, so only disabled Wi-Fi leads to any action.
            WifiUtils.isConnected(this)
        } else {
            // With Wi-Fi off, the shared device is dropped and the screen closes.
            Toast.makeText(this, getString(R.string.need_network), Toast.LENGTH_SHORT).show()
            App.sAppInstance.mTv = null
            onBackPressed()
        }
    }

    /**
     * Truncates to whole seconds and uses h:mm:ss from one hour upward, otherwise m:ss. For
     * example, 3725000 ms is 3725 s, shown as "1:02:05", while 65000 ms is shown as "1:05".
     */
    private fun formatTime(millisec: Long): String {
        val seconds = (millisec / 1000).toInt()
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else String.format(Locale.US, "%d:%02d", minutes, secs)
    }

    override fun onResume() {
        super.onResume()
        // Polling resumes only while playing, because onPause always stops it.
        if (isPlaying)
            startUpdating()

        // Uses the same connection test as the cast button to choose between the idle and
        // connected cast icons.
        if (App.sAppInstance.mTv == null || !App.sAppInstance.mTv!!.isConnected && !App.sAppInstance.mTv?.ipAddress.equals(
                "127.0.0.1",
                ignoreCase = true
            )
        ) {
            binding.imvCast.setImageResource(R.drawable.ic_cast_one)
        } else binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
    }

    override fun onPause() {
        stopUpdating()
        super.onPause()

        testResponse = TestResponseObject(true, 200, "MediaPaused")
    }

    /**
     * Downloads a bitmap in doInBackground and sets it on the UI thread in onPostExecute. On any
     * exception the result is null, which clears the image.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadImageTask(var bmImage: ImageView) :
        AsyncTask<String, Void, Bitmap>() {

        override fun doInBackground(vararg urls: String): Bitmap? {
            val urldisplay = urls[0]
            var mIcon11: Bitmap? = null
            try {
                if (urldisplay != null) {
                    Log.d("", urldisplay)
                }
                val inputStream = URL(urldisplay).openStream()
                mIcon11 = BitmapFactory.decodeStream(inputStream)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return mIcon11
        }

        override fun onPostExecute(result: Bitmap?) {
            bmImage.setImageBitmap(result)
        }
    }

    override fun onStart() {
        super.onStart()

        // A true "Ads" extra calls Utils.setOpenAds(this, false) on every start.
        val disablePauseAd = intent.getBooleanExtra("Ads", false)
        if (disablePauseAd) {
            Utils.setOpenAds(this, false)
        }
    }



    /**
     * Releases the volume subscription and the Wi-Fi receiver set up in initEvent before the
     * activity goes away.
     */
    override fun onDestroy() {
        volumeSubscription?.unsubscribe()
        unregisterReceiver(broadCastChangeWifi)
        super.onDestroy()
    }
}
