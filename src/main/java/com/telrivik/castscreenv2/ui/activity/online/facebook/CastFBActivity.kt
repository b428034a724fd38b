/*
 * Plays the web address passed in the "url" extra on the TV held by App.sAppInstance, then acts as
 * a remote for it, with play/pause, stop, ±15 s jumps, a seek bar, volume steps and a disconnect
 * dialog. onCreate shows a loading dialog and calls playVideo. The launch callback stores
 * mediaControl and hands over to enableMedia. From there, either a once-per-second Timer poll or
 * the play-state subscription keeps durationCurrent, totalTimeDuration and the seek bar in step
 * with the device. Polling is stopped while the user drags the seek bar, in onPause and on stop.
 * It restarts in onResume, after a seek answer and on the Playing state. A Wi-Fi broadcast
 * receiver closes the screen when Wi-Fi is off, and onDestroy releases it together with the volume
 * subscription.
 */
package com.telrivik.castscreenv2.ui.activity.online.facebook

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
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat

import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityBeachSummerOnlineBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.adapter.YoutubeAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.fragment.TestResponseObject
import com.telrivik.castscreenv2.ui.model.data.entity.ModleYoutube
import com.telrivik.castscreenv2.ui.sdk.core.MediaInfo
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl.DurationListener
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl.PlayStateListener
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl.PlayStateStatus
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl.PositionListener
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaPlayer.LaunchListener
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaPlayer.MediaInfoListener
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaPlayer.MediaLaunchObject
import com.telrivik.castscreenv2.ui.sdk.service.capability.VolumeControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceSubscription
import com.telrivik.castscreenv2.ui.sdk.service.sessions.LaunchSession
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager

import java.net.URL
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class CastFBActivity : BaseActivity<ActivityBeachSummerOnlineBinding>() {
    /**
     * Not read or written anywhere else in this class.
     */
    var isPlayingImage = false
    private var dialogLoading: Dialog? = null
    /**
     * Media length in milliseconds. Minus one means not known yet, which lets the poll in
     * startUpdating keep asking for the duration until a positive value arrives.
     */
    var totalTimeDuration: Long = 0
    private val TAG = "DETAIL_ALBUMS_PHOTO"
    /**
     * One second expressed in milliseconds (1000), used as the period of the refresh timer.
     */
    val REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1).toInt()
    /**
     * Last position reported by the device, in milliseconds. It is the base for the ±15 s jump
     * buttons.
     */
    private var durationCurrent: Long = 0

    /**
     * Holds a record of the last playback outcome, replaced on launch success and in onPause.
     */
    var testResponse: TestResponseObject? = null

    private var adapter: YoutubeAdapter? = null

    var arrayList = ArrayList<ModleYoutube>()

    /**
     * Flipped only by the success callbacks of launch, play and pause, so a failed command leaves
     * it unchanged.
     */
    var isPlaying = false
    private val broadCastChangeWifi: BroadCastChangeWifi = BroadCastChangeWifi()

    override fun viewBinding(): ActivityBeachSummerOnlineBinding =
        ActivityBeachSummerOnlineBinding.inflate(layoutInflater)

    /**
     * Runs the required setup first. enableButtons dereferences mTv with !!, so a connected TV
     * object must exist before this screen opens. Then it wires every control to the shared media
     * and volume objects.
     */
    override fun initEvent() {


        binding.icBack.setOnClickListener { onBackPressed() }
        enableButtons()
        registerBroadCastWifi()
        updateStateWifi()

        binding.imvCast.setOnClickListener {
            if (App.sAppInstance.mTv == null || !App.sAppInstance.mTv!!.isConnected()) {
                if (App.sAppInstance.mTv == null || !App.sAppInstance.mTv?.getIpAddress().equals(
                        "127.0.0.1", ignoreCase = true
                    )
                ) {
                    startActivity(Intent(this, ScanDeviceActivity::class.java))
                    return@setOnClickListener
                }
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_disconnect)
            val btnYes = dialog.findViewById<TextView>(R.id.btn_yes)
            val btnNo = dialog.findViewById<TextView>(R.id.btn_no)
            val txtName = dialog.findViewById<TextView>(R.id.name)
            // The dialog takes 80% of the screen width. For example, a 1080 px wide screen gives
            // 864 px.
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            txtName.text =
                if (App.sAppInstance.mTv != null) App.sAppInstance.mTv!!.getFriendlyName() else null
            // Confirming drops the TV and stops the web server and its socket server. It then
            // resets the cast icon and leaves the screen, so nothing here keeps using the old
            // controls.
            btnYes.setOnClickListener {
                if (App.sAppInstance.mTv != null) {
                    App.sAppInstance.mTv?.disconnect()
                    App.sAppInstance.mTv = null
                }
                if (App.sAppInstance.androidWebServer != null) {
                    App.sAppInstance.androidWebServer?.stop()
                    if (App.sAppInstance.androidWebServer != null) {
                        App.sAppInstance.androidWebServer!!.clientWebSocketServer?.stop()
                    }
                    App.sAppInstance.mTv = null
                }
                binding.imvCast.setImageResource(R.drawable.ic_cast_one)
                onBackPressed()
                dialog.dismiss()
            }
            btnNo.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        // The subscription exists only while the TV is connected. It keeps setcurrentVolum equal
        // to the device level, so the step buttons move from the real volume and not from zero.
        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected()) {
            val mVolumeControl = App.sAppInstance.volumeControl
            volumeSubscription = mVolumeControl?.subscribeVolume(object : VolumeControl.VolumeListener {
                override fun onSuccess(volume: Float) {
                    setcurrentVolum = volume
                }

                override fun onError(error: ServiceCommandError) {
                }
            })
        }

        // One tap raises the volume by 0.01 on a 0 to 1 scale. At or above 1.0 it resends 1.0
        // instead, so the value sent never goes past the top.
        binding.volumeUp.setOnClickListener {
            if (setcurrentVolum >= 1.0f) {
                val mVolumeControl = App.sAppInstance.volumeControl
                mVolumeControl?.setVolume(1.0f, null)
            } else {
                setcurrentVolum += 0.01f
                val mVolumeControl = App.sAppInstance.volumeControl
                mVolumeControl?.setVolume(setcurrentVolum, null)
            }
        }
        binding.seekbarController.setOnClickListener { }
        binding.volumeDow.setOnClickListener {
            // Mirrors the up button. It steps down by 0.01 and sends 0.0 once the stored level has
            // reached zero or less.
            if (setcurrentVolum <= -0.0f) {
                val mVolumeControl = App.sAppInstance.volumeControl
                mVolumeControl?.setVolume(0.0f, null)
            } else {
                setcurrentVolum -= 0.01f
                val mVolumeControl = App.sAppInstance.volumeControl
                mVolumeControl?.setVolume(setcurrentVolum, null)
            }
        }
        // While the button is held, this ticks every 100 ms for up to 10 s, which is 100 ticks of
        // 0.01. Starting from 0.5, the top of 1.0 is reached after about 5 s, and every later tick
        // resends 1.0.
        countDownTimerAddVolume = object : CountDownTimer(10000L, 100L) {

            override fun onTick(millisUntilFinished: Long) {
                if (setcurrentVolum >= 1.0f) {
                    val mVolumeControl = App.sAppInstance.volumeControl
                    mVolumeControl?.setVolume(1.0f, null)
                } else {
                    setcurrentVolum += 0.01f
                    val mVolumeControl = App.sAppInstance.volumeControl
                    mVolumeControl?.setVolume(setcurrentVolum, null)
                }
            }

            override fun onFinish() {

            }
        }

        // The same hold behaviour going down, clamped at 0.0.
        countDownTimerMinusVolume = object : CountDownTimer(10000L, 100L) {

            override fun onTick(millisUntilFinished: Long) {
                if (setcurrentVolum <= 0.0f) {
                    val mVolumeControl = App.sAppInstance?.volumeControl
                    mVolumeControl?.setVolume(0.0f, null)
                } else {
                    setcurrentVolum -= 0.01f
                    val mVolumeControl = App.sAppInstance?.volumeControl
                    mVolumeControl?.setVolume(setcurrentVolum, null)
                }
            }

            override fun onFinish() {

            }
        }
        // Press starts the repeating timer, and lifting or cancelling the touch stops it.
        // Returning true consumes the touch sequence for this view.
        binding.volumeUp.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                countDownTimerAddVolume?.start()
            } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                countDownTimerAddVolume?.cancel()
            }
            true
        }
        binding.volumeDow.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                countDownTimerMinusVolume?.start()
            } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                countDownTimerMinusVolume?.cancel()
            }
            true
        }
        binding.layoutMute.setOnClickListener {
            binding.icMute.setImageResource(R.drawable.ic_subtitle_1)
            binding.txtMute.setTextColor(ContextCompat.getColor(this, R.color.coloric))
        }
        // Jumps are based on the last polled position. At 60000 ms the forward button seeks to
        // 75000 and the back button to 45000. No clamping is done here.
        binding.icNextward15Seconds.setOnClickListener {
            if (mediaControl != null) {
                mediaControl!!.seek(durationCurrent + 15000, null)
            }
        }
        binding.icBackward15Seconds.setOnClickListener {
            if (mediaControl != null) {
                mediaControl!!.seek(durationCurrent - 15000, null)
            }
        }
        // The state changes only once the device confirms, so a tap during a pending command sends
        // the same command again.
        binding.icPlay.setOnClickListener {
            if (!isPlaying) {
                if (mediaControl != null) {
                    mediaControl!!.play(object : ResponseListener<Any?> {
                        override fun onSuccess(`object`: Any?) {
                            isPlaying = true
                        }

                        override fun onError(error: ServiceCommandError?) {

                        }
                    })
                }
            } else {
                if (mediaControl != null) {
                    mediaControl!!.pause(object : ResponseListener<Any?> {
                        override fun onSuccess(`object`: Any?) {
                            isPlaying = false
                        }

                        override fun onError(error: ServiceCommandError?) {

                        }
                    })
                }
            }
        }
        // Stops the remote media, halts polling so no more position requests go out, and leaves
        // the screen.
        binding.layoutStop.setOnClickListener {
            if (mediaControl != null) mediaControl!!.stop(null)
            stopUpdating()
            onBackPressed()
        }
    }

    private var countDownTimerAddVolume: CountDownTimer? = null
    private var countDownTimerMinusVolume: CountDownTimer? = null
    private var volumeSubscription: ServiceSubscription<VolumeControl.VolumeListener>? = null
    /**
     * Loads a native ad for the configured network only when the internet is reachable, and hides
     * both ad views otherwise. It then starts playback. A missing "url" extra makes url!! throw
     * before anything is cast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val defConfigMusic = AdsConfigUtils(this).getDefConfigMusic()
        if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
            when (defConfigMusic) {
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdMediumView.visibility = View.VISIBLE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                    mNativeAdManagerCast.loadAds(success = { ad ->
                        binding.nativeAdMediumView.showShimmer(false)
                        binding.nativeAdMediumView.setNativeAd(ad)
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                    }, error = {
                        binding.nativeAdMediumView.errorShimmer()
                        binding.nativeAdMediumView.visibility = View.GONE
                    })
                }
                AdsConfigUtils.MAX -> {
                    val adUnitIdNative = getString(R.string.max_native)
                    nativeMaxAd = MaxNativeAdsManager(this, false, adUnitIdNative)
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.VISIBLE
                    nativeMaxAd?.loadAds(success = { adView ->
                        binding.nativeAdMediumViewMax.showShimmer(false)
                        binding.nativeAdMediumViewMax.removeAllViews()
                        binding.nativeAdMediumViewMax.addView(adView)
                    }, error = {
                        binding.nativeAdMediumViewMax.hideAdsAndShimmer()
                    })
                }
                else -> {
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                }
            }

        } else {
            binding.nativeAdMediumView.visibility = View.GONE
            binding.nativeAdMediumViewMax.visibility = View.GONE
        }
        dialogLoading = Dialog(this)
        dialogLoading?.setContentView(R.layout.layout_dialog_loading)
        // Same 80% width rule as the disconnect dialog.
        val widthLoading = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialogLoading?.window?.setLayout(widthLoading, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogLoading?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        testResponse = TestResponseObject()
        // Resets the duration to unknown before launch so the first poll fetches it.
        totalTimeDuration = -1
        val url = intent.getStringExtra("url")
        binding.txtTitle.text = url
        nameSV = getString(R.string.web_cast)
        setTitle(url)
        binding.txtTitle.requestFocus()
        binding.tvMode.requestFocus()
        playVideo(url!!, "")
        Utils.setCountRate5(this)
        // The rating dialog appears only when the stored count is a multiple of five, such as 5 or
        // 10, and getRate returns false.
        if (Utils.getCountRate5(this)%5 == 0) {
            if (!Utils.getRate(this)) {
                val rate = DialogRate(this)
                rate.setCanceledOnTouchOutside(true)
                rate.show()
            }
        }
    }

    /**
     * Subscribes to media info only if the device advertises that capability and a media player
     * exists. It opens the media controls straight away only when something is already playing.
     */
    fun enableButtons() {
        totalTimeDuration = -1
        if (App.sAppInstance.mTv!!.hasCapability("MediaPlayer.MediaInfo.Subscribe")) {
            if (App.sAppInstance.mediaPlayer != null) App.sAppInstance.mediaPlayer!!.subscribeMediaInfo(
                mediaInfoListener
            )
        }

        if (isPlaying) {
            enableMedia()
        }
    }

    /**
     * There are two ways to keep the UI current. If the device cannot push play states, or
     * playback is already on, the duration is fetched once and polling starts. Otherwise the
     * play-state subscription drives updates, and polling starts when Playing arrives.
     */
    fun enableMedia() {
        binding.seekbarController.setOnSeekBarChangeListener(seekListener)
        if (!App.sAppInstance.mTv!!.hasCapability("MediaControl.PlayState.Subscribe") || isPlaying) {
            if (mediaControl != null) {
                mediaControl!!.getDuration(durationListener)
            }
            startUpdating()
        } else {
            (mediaControl)?.subscribePlayState(playStateListener)
        }
    }

    private var refreshTimer: Timer? = null
    /**
     * Any running timer is cancelled first, so at most one poll loop runs at a time. The new timer
     * fires at once and then every REFRESH_INTERVAL_MS.
     */
    private fun startUpdating() {
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
            refreshTimer = null
        }
        refreshTimer = Timer()
        refreshTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // The position is polled only when the device supports position queries.
                if (mediaControl != null && App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.hasCapability(
                        "MediaControl.Position"
                    )
                ) {
                    if (mediaControl != null) {
                        (mediaControl)?.getPosition(positionListener)
                    }
                }
                // The duration is polled only while it is still unknown (≤ 0), and only on devices
                // that cannot push play states. Devices that can push states get it from the
                // Playing branch of playStateListener.
                if (mediaControl != null && App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.hasCapability(
                        "MediaControl.Duration"
                    ) && !App.sAppInstance.mTv!!.hasCapability("MediaControl.PlayState.Subscribe") && totalTimeDuration <= 0
                ) {
                    if (mediaControl != null) {
                        (mediaControl)?.getDuration(durationListener)
                    }
                }
            }
        }, 0, REFRESH_INTERVAL_MS.toLong())
    }

    var mLaunchSession: LaunchSession? = null
    var seekListener: OnSeekBarChangeListener = object : OnSeekBarChangeListener {

        // Polling resumes through the seek callback below, after the device answers, or at once
        // when the device cannot seek.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            mIsUserSeeking = false
            binding.seekbarController.secondaryProgress = 0
            onSeekBarMoved(seekBar.progress.toLong())
        }

        // Marks where the drag began as secondary progress and pauses polling, so incoming
        // positions cannot move the thumb under the user's finger.
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            mIsUserSeeking = true
            binding.seekbarController
                .secondaryProgress = seekBar.progress
            stopUpdating()
        }

        override fun onProgressChanged(arg0: SeekBar, arg1: Int, arg2: Boolean) {}
    }
    var mIsUserSeeking = false
    /**
     * The seek bar max is set to the duration in milliseconds, so progress is already a position
     * in milliseconds. With a max of 300000, a thumb at 120000 seeks to 120000. Either answer from
     * the device clears mSeeking and restarts polling.
     */
    protected fun onSeekBarMoved(position: Long) {
        if (mediaControl != null && App.sAppInstance.mTv!!.hasCapability(
                "MediaControl.Seek"
            )
        ) {
            mSeeking = true
            if (mediaControl != null) (mediaControl)?.seek(
                position,
                object : ResponseListener<Any?> {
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

    var mSeeking = false


    private val positionListener: PositionListener = object : PositionListener {
        // Position and duration both go through toInt because seek bar values are Int
        // milliseconds. Keeping the same unit makes progress and max line up.
        override fun onSuccess(time: Long) {
            durationCurrent = time
            binding.streamPosition.text = formatTime(time.toInt().toLong())
            binding.seekbarController.progress = time.toInt()
        }

        override fun onError(error: ServiceCommandError) {}
    }

    private val durationListener: DurationListener = object : DurationListener {
        // A positive value here stops the duration part of the poll, because the poll only asks
        // while totalTimeDuration ≤ 0.
        override fun onSuccess(time: Long) {
            totalTimeDuration = time
            binding.seekbarController.max = time.toInt()
            binding.streamDuration.text = formatTime(time.toInt().toLong())
        }

        override fun onError(error: ServiceCommandError) {}
    }

    private val mediaInfoListener: MediaInfoListener = object : MediaInfoListener {
        // Shows the title and description on two lines. Only the first image, if any, is fetched,
        // and that happens off the main thread.
        override fun onSuccess(mediaInfo: MediaInfo) {
            var mediaInfoPseudoJson = mediaInfo.title + "\n"
            mediaInfoPseudoJson += mediaInfo.description
            binding.mediaInfoTextView.text = mediaInfoPseudoJson
            val imgUrl = mediaInfo.images?.firstOrNull()?.url
            if (imgUrl != null) {
                DownloadImageTask(binding.mediaInfoImageView).execute(imgUrl)
            }
        }

        override fun onError(error: ServiceCommandError) {}
    }

    var nativeMaxAd: MaxNativeAdsManager? = null

    var playStateListener: PlayStateListener = object : PlayStateListener {
        // Every reported state closes the loading dialog. Playing starts polling and fetches the
        // duration. Finished resets the labels and the bar and stops polling. Paused only changes
        // the icon. Any other state stops polling.
        override fun onSuccess(playState: PlayStateStatus) {
            dialogLoading?.dismiss()
            when (playState) {
                PlayStateStatus.Playing -> {
                    startUpdating()
                    if (mediaControl != null && App.sAppInstance.mTv!!.hasCapability(
                            "MediaControl.Duration"
                        )
                    ) {
                        (mediaControl)?.getDuration(durationListener)
                    }
                    binding.icPlay.setImageResource(R.drawable.ic_play)
                }
                PlayStateStatus.Finished -> {
                    binding.streamPosition.text = "--:--"
                    binding.streamDuration.text = "--:--"
                    binding.seekbarController.progress = 0
                    stopUpdating()
                }
                PlayStateStatus.Paused -> {
                    binding.icPlay.setImageResource(R.drawable.ic_play_video_device)
                }
                else -> stopUpdating()
            }
        }

        override fun onError(error: ServiceCommandError) {}
    }

    /**
     * Safe to call repeatedly, because after the first call the timer is null and the method
     * returns at once.
     */
    private fun stopUpdating() {

        if (refreshTimer == null) return
        refreshTimer!!.cancel()
        refreshTimer = null
    }

    /**
     * Whole seconds are split into hours, minutes and seconds. For example, 3725000 ms is 3725 s,
     * which gives 1 h, 2 min, 5 s and "1:02:05". 65000 ms gives "1:05". Locale.US keeps the digits
     * ASCII whatever the device language.
     */
    private fun formatTime(millisec: Long): String {
        var seconds = (millisec / 1000).toInt()
        val hours = seconds / 3600
        seconds %= 3600
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, remainingSeconds)
        }
        return String.format(Locale.US, "%d:%02d", minutes, remainingSeconds)
    }

    /**
     * Shows the loading dialog and asks the shared media player to play the address as video/mp4.
     * The given title becomes the description, and the displayed title is fixed.
     */
    private fun playVideo(url: String, title: String) {
        dialogLoading?.show()
        val mediaInfo: MediaInfo = MediaInfo.Builder(url, "video/mp4")
            .setTitle("Cast Screen")
            .setDescription(title)
            .setIcon("")
            .build()

        if (App.sAppInstance.mediaPlayer != null) App.sAppInstance.mediaPlayer!!.playMedia(
            mediaInfo,
            false,
            object : LaunchListener {
                override fun onSuccess(response: MediaLaunchObject) {
                    mLaunchSession = response.launchSession
                    testResponse = TestResponseObject(true, 200, "VideoLaunched")
                    // The controls from the launch become the active ones before polling is set
                    // up, because mediaControl is read by every poll.
                    mediaControl = response.mediaControl
                    mlaylistControl = response.playlistControl
                    // The old poll is stopped first. isPlaying is set only after enableMedia, so
                    // on a device that can push play states the first launch subscribes rather
                    // than polling, and polling begins when Playing is reported.
                    stopUpdating()
                    enableMedia()
                    isPlaying = true
                    dialogLoading?.dismiss()

                }

                // On failure only the dialog is closed, and isPlaying stays false.
                override fun onError(error: ServiceCommandError) {
                    dialogLoading?.dismiss()
                }
            })
    }

    /**
     * Rechecks Wi-Fi on every connectivity change and signal-strength change. The receiver is
     * unregistered in onDestroy.
     */
    private fun registerBroadCastWifi() {
        broadCastChangeWifi.setListenerStateChange { updateStateWifi() }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION)
        registerReceiver(broadCastChangeWifi, intentFilter)
    }

    /**
     * When Wi-Fi is turned off, the user sees a message and the screen closes.
     */
    fun updateStateWifi() {
        if (WifiUtils.checkEnable(this)) {
            WifiUtils.isConnected(this)
        } else {
            Toast.makeText(this, getString(R.string.need_network), Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
    }

    /**
     * Polling was stopped in onPause, so it is restarted here if media was playing. The cast icon
     * shows connected for a connected TV or one at 127.0.0.1.
     */
    override fun onResume() {
        super.onResume()
        if (isPlaying) {
            startUpdating()
        }
        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected()) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else if (App.sAppInstance.mTv != null && App.sAppInstance.mTv?.getIpAddress()
                .equals("127.0.0.1", ignoreCase = true)
        ) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else {
            binding.imvCast.setImageResource(R.drawable.ic_cast_one)
        }
    }

    /**
     * Stops polling before the activity pauses so no timer callbacks run while it is in the
     * background.
     */
    override fun onPause() {
        stopUpdating()
        super.onPause()
        testResponse = TestResponseObject(true, 200, "MediaPaused")
    }

    /**
     * Returns true for any throwable without inspecting it.
     */
    protected fun handleError(exception: Throwable): Boolean {
        return true
    }

    /**
     * Volume on a 0 to 1 scale, written by the subscription, the step buttons and the hold timers.
     */
    private var setcurrentVolum: Float = 0f
    /**
     * Downloads and decodes one image on a background thread and sets it on the given view on the
     * main thread. Any exception during the fetch yields null, which clears the image.
     */
    private class DownloadImageTask(var bmImage: ImageView) :
        AsyncTask<String, Void, Bitmap?>() {

        override fun doInBackground(vararg urls: String): Bitmap? {
            // Only the first argument is used.
            val urldisplay = urls[0]
            var mIcon11: Bitmap? = null
            try {
                if (urldisplay != null) {
                    Log.d("", urldisplay)
                }
                val `in` = URL(urldisplay).openStream()
                mIcon11 = BitmapFactory.decodeStream(`in`)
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
        // When the "Ads" extra is true, Utils.setOpenAds is called with false.
        var isCameraAds: Boolean = intent.getBooleanExtra("Ads", false)
        if (isCameraAds) {
            Utils.setOpenAds(this, false)
        }
    }

    /**
     * Ends the volume subscription and unregisters the Wi-Fi receiver added during initEvent
     * before the activity is destroyed.
     */
    override fun onDestroy() {
        volumeSubscription?.unsubscribe()
        unregisterReceiver(broadCastChangeWifi)
        super.onDestroy()
    }
}
