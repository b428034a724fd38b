/*
 * Casts a YouTube stream to the connected TV through App.sAppInstance's media player and gives
 * remote controls for volume, seeking, play/pause and stop. onCreate launches the stream URL from
 * the intent with playVideo. It then extracts stream info for the video key through
 * ExtractorHelper to fill a quality picker sorted by bitrate. After playMedia succeeds,
 * mediaControl is stored and enableMedia either subscribes to play state or starts a one-second
 * Timer that polls position and duration. The listeners write into durationCurrent,
 * totalTimeDuration and the seek bar, which the skip buttons and seek listener read back. A Wi-Fi
 * receiver registered in initEvent is unregistered in onDestroy, and when Wi-Fi is off the TV is
 * cleared and the screen closes.
 */
package com.telrivik.castscreenv2.ui.activity.online.youtube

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
import android.view.Window
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityBeachSummerOnlineBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.online.youtube.util.ExtractorHelper
import com.telrivik.castscreenv2.ui.adapter.YoutubeAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.fragment.TestResponseObject
import com.telrivik.castscreenv2.ui.model.data.entity.ModleYoutube
import com.telrivik.castscreenv2.ui.sdk.core.MediaInfo
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaPlayer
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import org.schabi.newpipe.extractor.stream.AudioStream
import org.schabi.newpipe.extractor.stream.StreamInfo
import org.schabi.newpipe.extractor.stream.SubtitlesStream
import org.schabi.newpipe.extractor.stream.VideoStream

class CastYTActivity : BaseActivity<ActivityBeachSummerOnlineBinding>() {
    /**
     * One ModleYoutube per extracted video stream, appended by pareRecomend and then sorted in
     * place by descending bitrate; entries are added, not replaced, on each extraction.
     */
    var arrayList = ArrayList<ModleYoutube>()
    private var adapter: YoutubeAdapter? = null
    var BASE_YT_URL: String = "https://www.youtube.com/watch?v="
    /**
     * Press-and-hold repeaters for the volume buttons, started on ACTION_DOWN and cancelled on
     * ACTION_UP or ACTION_CANCEL.
     */
    private var countDownTimerAddVolume: CountDownTimer? = null
    private var countDownTimerMinusVolume: CountDownTimer? = null
    private var volumeSubscription: ServiceSubscription<VolumeControl.VolumeListener>? = null
    /**
     * Last volume on a 0 to 1 scale, set by the volume subscription and stepped by 0.01 per tap or
     * timer tick; it stays 0 if no subscription was made.
     */
    private var setcurrentVolum = 0f
    private val broadCastChangeWifi = BroadCastChangeWifi()
    private var dialogLoading: Dialog? = null
    /**
     * Last playback position in milliseconds from positionListener; the 15-second skip buttons
     * seek relative to it.
     */
    private var durationCurrent: Long = 0
    var testResponse: TestResponseObject? = null
    /**
     * Duration in milliseconds, or -1 while unknown; the polling timer keeps asking for the
     * duration while this is 0 or less.
     */
    var totalTimeDuration: Long = 0
    var isPlayingImage = false
    override fun viewBinding(): ActivityBeachSummerOnlineBinding {
        return ActivityBeachSummerOnlineBinding.inflate(layoutInflater)
    }

    /**
     * Wires all controls. enableButtons dereferences mTv with !!, so a TV must already be set when
     * this runs.
     */
    override fun initEvent() {
        binding.icBack.setOnClickListener {  onBackPressed() }
        enableButtons()
        registerBroadCastWifi()
        binding.imvCast.setOnClickListener {
            // && binds tighter than ||, so each side checks mTv for null itself. A connected TV,
            // or one whose address is the loopback address (case ignored), counts as connected and
            // gets the disconnect dialog; otherwise the device scan screen opens.
            if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected || App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.ipAddress.equals(
                    "127.0.0.1", true
                )
            ) {
                val dialog = Dialog(this@CastYTActivity)
                dialog.setContentView(R.layout.dialog_disconnect)
                val yesBtn = dialog.findViewById<TextView>(R.id.btn_yes)
                val noBtn = dialog.findViewById<TextView>(R.id.btn_no)
                val tvNameTvConnect = dialog.findViewById<TextView>(R.id.name)
                // The dialog takes 80% of the screen width, so a 1080-pixel-wide screen gives 864
                // pixels.
                val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
                dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                if (App.sAppInstance.mTv != null) {
                    tvNameTvConnect.text = App.sAppInstance.mTv!!.friendlyName
                } else tvNameTvConnect.text = null
                // Confirming disconnects and clears the TV, stops the local web server and its
                // websocket server when present, resets the cast icon, then leaves the screen.
                yesBtn.setOnClickListener {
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
                    this@CastYTActivity.onBackPressed()
                    dialog.dismiss()
                }
                noBtn.setOnClickListener { dialog.dismiss() }
                dialog.show()
            } else {
                val intent = Intent(this@CastYTActivity, ScanDeviceActivity::class.java)
                startActivity(intent)
            }
        }

        // The volume subscription is made only if the TV is connected at this point, and it keeps
        // setcurrentVolum in step with the device.
        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected) {
            volumeSubscription = App.sAppInstance.volumeControl?.subscribeVolume(object : VolumeControl.VolumeListener {
                override fun onSuccess(`object`: Float) {
                    setcurrentVolum = `object`
                }

                override fun onError(error: ServiceCommandError) {

                }

            })
        }

        binding.volumeUp.setOnClickListener {
            // At 1.0 or above it resends 1.0 instead of raising; otherwise it adds 0.01, so 0.50
            // becomes 0.51 before being sent.
            if (setcurrentVolum >= 1.0f) {
                App.sAppInstance.volumeControl?.setVolume(1.0f, null)
            } else {
                setcurrentVolum += 0.01f
                App.sAppInstance.volumeControl?.setVolume(setcurrentVolum, null)
            }
        }

        binding.seekbarController.setOnClickListener {

        }

        binding.layoutMute.setOnClickListener {

        }
        binding.volumeDow.setOnClickListener {
            if (setcurrentVolum <= -0.0f) {
                App.sAppInstance.volumeControl?.setVolume(0.0f, null)
            } else {
                setcurrentVolum -= 0.01f
                App.sAppInstance.volumeControl?.setVolume(setcurrentVolum, null)
            }
        }
        // Ticks every 100 ms for up to 10 s, about 100 steps of 0.01, which covers the whole range
        // from 0 to 1 in one hold.
        countDownTimerAddVolume = object : CountDownTimer(10000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                if (setcurrentVolum >= 1f) {
                    App.sAppInstance.volumeControl?.setVolume(1.0f, null)
                } else {
                    setcurrentVolum += 0.01f
                    App.sAppInstance.volumeControl?.setVolume(setcurrentVolum, null)
                }
            }

            override fun onFinish() {
            }

        }
        countDownTimerMinusVolume = object : CountDownTimer(10000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                if (setcurrentVolum <= 0f) {
                    App.sAppInstance.volumeControl?.setVolume(0.0f, null)
                } else {
                    setcurrentVolum -= 0.01f
                    App.sAppInstance.volumeControl?.setVolume(setcurrentVolum, null)
                }
            }

            override fun onFinish() {
            }
        }
        // Returning true consumes the whole touch gesture on the button.
        binding.volumeUp.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                countDownTimerAddVolume?.start()
            } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                countDownTimerAddVolume?.cancel()
            }
            true
        }
        binding.volumeDow.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                countDownTimerMinusVolume?.start()
            } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                countDownTimerMinusVolume?.cancel()
            }
            true
        }

        // This listener replaces the empty one set earlier on layoutMute; it only changes the icon
        // and text colour and sends no command to the device.
        binding.layoutMute.setOnClickListener {
            binding.icMute.setImageResource(R.drawable.ic_subtitle_1)
            binding.txtMute.setTextColor(ContextCompat.getColor(this, R.color.coloric))
        }


        // Seeks to the last polled position plus 15000 ms; the value is passed as is, so a
        // position of 10000 with the backward button below gives -5000.
        binding.icNextward15Seconds.setOnClickListener {
            mediaControl?.seek(durationCurrent + 15000, null)
        }

        binding.icBackward15Seconds.setOnClickListener {
            mediaControl?.seek(durationCurrent - 15000, null)
        }
        // Toggles by isPlaying, which changes only when the device confirms play or pause.
        binding.icPlay.setOnClickListener {
            if (!isPlaying) {
                mediaControl?.play(object : ResponseListener<Any?> {
                    override fun onSuccess(response: Any?) {
                        isPlaying = true
                    }

                    override fun onError(error: ServiceCommandError?) {

                    }
                })
            } else {
                mediaControl?.pause(object : ResponseListener<Any?> {
                    override fun onSuccess(response: Any?) {
                        isPlaying = false

                    }

                    override fun onError(error: ServiceCommandError?) {

                    }

                })
            }

        }
        // Sends stop without a listener, cancels polling so no timer outlives the screen's use,
        // then leaves.
        binding.layoutStop.setOnClickListener {
            mediaControl?.stop(null)
            this.stopUpdating()
            onBackPressed()
        }
    }

    /**
     * Created only when the ad config selects MAX.
     */
    var nativeMaxAd: MaxNativeAdsManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ad config picks which native ad view is visible; without internet both ad views are
        // hidden.
        val defConfigMusic = AdsConfigUtils(this).getDefConfigMusic()
        if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
            // 1: AdMob native ad, 2: AppLovin MAX native ad
            when (defConfigMusic) {
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdMediumView.visibility = View.VISIBLE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                    mNativeAdManagerCast.loadAds({

                        binding.nativeAdMediumView.showShimmer(false)
                        binding.nativeAdMediumView.setNativeAd(it)
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                    },
                        {
                            binding.nativeAdMediumView.errorShimmer()
                            binding.nativeAdMediumView.visibility = View.GONE
                        })
                }

                AdsConfigUtils.MAX -> {
                    nativeMaxAd = MaxNativeAdsManager(
                        this,
                        false,
                        getString(R.string.max_native)
                    )
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.VISIBLE
                    nativeMaxAd?.loadAds({
                        binding.nativeAdMediumViewMax.showShimmer(false)
                        binding.nativeAdMediumViewMax.removeAllViews()
                        binding.nativeAdMediumViewMax.addView(it)
                    }, {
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
        // The loading dialog must exist before playVideo below, which shows it.
        dialogLoading = Dialog(this)
        dialogLoading!!.setContentView(R.layout.layout_dialog_loading)
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialogLoading?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogLoading?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        testResponse = TestResponseObject()
        // -1 marks the duration as not yet known.
        totalTimeDuration = -1
        val intent: Intent = intent
        // item and name are dereferenced with !! below, so both extras must be present or the
        // activity throws; key may be absent.
        val key: String? = intent.getStringExtra("key")
        val item: String? = intent.getStringExtra("item")
        val name: String? = intent.getStringExtra("name")
        nameSV = getString(R.string.web_cast)
        binding.txtTitle.text = name
        title = name
        binding.txtTitle.requestFocus()
        binding.tvMode.requestFocus()
        binding.tvResolution.requestFocus()
        // Casting starts right away with the direct URL; metadata for the quality list is
        // extracted afterwards in the background.
        playVideo(item!!, name!!)
        parseYoutubeMetadata(BASE_YT_URL + key)

        // The counter grows on every open and the rate dialog appears when it is a multiple of 5
        // and no rating is stored, e.g. at 5, 10, 15.
        Utils.setCountRate5(this)
        if (Utils.getCountRate5(this) % 5 == 0 && !Utils.getRate(this)) {
            val rate = DialogRate(this)
            rate.setCanceledOnTouchOutside(true)
            rate.show()
        }
    }

    /**
     * Extraction runs on the io scheduler and delivers on the main thread because pareRecomend
     * touches views; errors go to handleError.
     */
    private fun parseYoutubeMetadata(id: String) {
        ExtractorHelper.getStreamInfo(0, (id), false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _: StreamInfo?, _: Throwable? ->
            }
            .subscribe({ result ->
                if (result != null) {
                    pareRecomend(result)
                }
            }, {
                if (it != null) {
                    handleError(it)
                }
            })
    }

    /**
     * Builds one entry per video stream. Sorting ascending by bitrate and then reversing puts the
     * highest first, so bitrates 800, 2500, 1200 end up as 2500, 1200, 800. Picking a row casts
     * that URL under the stream name and closes the dialog. The queue button opens the picker only
     * after extraction has succeeded.
     */
    private fun pareRecomend(streamInfo: StreamInfo) {
        val listVideo: List<VideoStream> = streamInfo.videoStreams
        val listSub: List<AudioStream> = streamInfo.audioStreams
        val tracks: List<SubtitlesStream> = streamInfo.subtitles
        listVideo.forEach { video ->
            val youtube = ModleYoutube(
                "mp4", streamInfo.name, video.url, video.resolution, streamInfo.thumbnailUrl,
                video.bitrate
            )
            arrayList.add(youtube)
        }
        val dialog = Dialog(this@CastYTActivity)
        adapter = YoutubeAdapter(this) { url ->
            if (url != null) {
                playVideo(url, streamInfo.name!!)
            }
            dialog.cancel()
        }
        Collections.sort(arrayList) { t1, t2 -> t1.bitrate.compareTo(t2.bitrate) }
        Collections.reverse(arrayList)
        adapter?.setData(arrayList)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_youtube)
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val closed = dialog.findViewById<AppCompatImageView>(R.id.closed)
        closed.setOnClickListener { dialog.cancel() }
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.rc_youtube)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        binding.layoutQueue.setOnClickListener {
            dialog.show()
        }
    }

    /**
     * Resets the duration, subscribes to media info when the TV supports it, and enables media
     * controls only if something is already playing; mTv must not be null.
     */
    fun enableButtons() {
        totalTimeDuration = -1
        if (App.sAppInstance.mTv!!.hasCapability("MediaPlayer.MediaInfo.Subscribe")) {
            App.sAppInstance.mediaPlayer?.subscribeMediaInfo(mediaInfoListener)
        }
        if (isPlaying) {
            enableMedia()
        }
    }

    /**
     * Stores the position in milliseconds and mirrors it in the label and seek bar, whose max is
     * the duration in the same unit.
     */
    private val positionListener: MediaControl.PositionListener =
        object : MediaControl.PositionListener {
            override fun onSuccess(position: Long) {
                durationCurrent = position
                binding.streamPosition.text = this@CastYTActivity.formatTime(position.toInt())
                binding.seekbarController.progress = position.toInt()
            }

            override fun onError(error: ServiceCommandError) {

            }
        }
    /**
     * Any reported state dismisses the loading dialog. Playing starts polling and asks for the
     * duration when supported; Finished resets labels and progress and stops polling; Paused only
     * swaps the icon; every other state stops polling.
     */
    var playStateListener: MediaControl.PlayStateListener = object :
        MediaControl.PlayStateListener {
        override fun onError(error: ServiceCommandError) {
            Log.e(TAG, "onError: yt")
        }

        override fun onSuccess(playState: MediaControl.PlayStateStatus) {
            Log.e(TAG, "onSuccess: yt")
            dialogLoading?.dismiss()
            when (playState) {
                MediaControl.PlayStateStatus.Playing -> {
                    startUpdating()
                    if (mediaControl != null && App.sAppInstance.mTv!!.hasCapability(
                            "MediaControl.Duration"
                        )
                    ) {
                        mediaControl?.getDuration(durationListener)
                    }
                    binding.icPlay.setImageResource(R.drawable.ic_play)
                }

                MediaControl.PlayStateStatus.Finished -> {
                    binding.streamPosition.text = "--:--"
                    binding.streamDuration.text = "--:--"
                    binding.seekbarController.progress = 0
                    stopUpdating()
                }

                MediaControl.PlayStateStatus.Paused -> {
                    binding.icPlay.setImageResource(R.drawable.ic_play_video_device)
                }

                else -> {
                    stopUpdating()
                }

            }
        }
    }

    /**
     * Receives the media duration reported by the device.
     */
    private val durationListener: MediaControl.DurationListener = object : MediaControl.DurationListener {
        // The seek bar max is the duration in milliseconds so position values map to it directly;
        // 215000 ms shows as "3:35".
        override fun onSuccess(duration: Long) {
            totalTimeDuration = duration
            binding.seekbarController.max = duration.toInt()
            binding.streamDuration.text = formatTime(duration.toInt())
        }

        override fun onError(error: ServiceCommandError) {
        }
    }
    private lateinit var mediaInfoListener: MediaPlayer.MediaInfoListener

    /**
     * Shows the title and description on two lines and downloads the first image, if any, into the
     * info image view.
     */
    init {
        mediaInfoListener = object : MediaPlayer.MediaInfoListener {
            override fun onSuccess(mediaInfo: MediaInfo) {

                var info = mediaInfo.title + "\n"
                info += mediaInfo.description

                binding!!.mediaInfoTextView.text = info

                val url = mediaInfo.images?.firstOrNull()?.url
                if (url != null) {
                    val iconTask =
                        DownloadImageTask(binding!!.mediaInfoImageView)
                    iconTask.execute(url)
                }
            }

            override fun onError(error: ServiceCommandError) {

            }
        }
    }

    /**
     * Fetches a bitmap off the main thread; any exception is printed and null is returned, and
     * onPostExecute then sets null on the image view.
     */
    private class DownloadImageTask(var bmImage: ImageView) :
        AsyncTask<String?, Void?, Bitmap?>() {
        override fun doInBackground(vararg urls: String?): Bitmap? {
            val urlDisplay = urls[0]
            var mIcon11: Bitmap? = null
            try {
                if (urlDisplay != null) {
                    Log.d("", urlDisplay)
                }
                val `in` = URL(urlDisplay).openStream()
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

    /**
     * Starting a drag stops polling so position updates don't move the thumb, and secondary
     * progress marks where the drag began; releasing seeks to the thumb's progress in
     * milliseconds.
     */
    var seekListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            mIsUserSeeking = false
            binding.seekbarController.setSecondaryProgress(0)
            onSeekBarMoved(seekBar.progress.toLong())
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            mIsUserSeeking = true
            binding.seekbarController.setSecondaryProgress(seekBar.progress)
            stopUpdating()
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }
    }

    /**
     * With play-state subscription supported and nothing playing yet, it subscribes and polling
     * starts later on the Playing state; otherwise it asks for the duration and starts polling
     * now. playVideo sets isPlaying only after calling this, so a first launch takes the
     * subscription branch when it is supported.
     */
    fun enableMedia() {
        binding.seekbarController.setOnSeekBarChangeListener(seekListener)
        if (App.sAppInstance.mTv!!.hasCapability("MediaControl.PlayState.Subscribe") && !isPlaying) {
            mediaControl?.subscribePlayState(playStateListener)
            Log.e(TAG, "enableMedia: ")
        } else {
            Log.e(TAG, "enableMedia1: ")
            if (mediaControl != null) {
                mediaControl?.getDuration(durationListener)
            }
            startUpdating()
        }
    }

    private val TAG = "DETAIL_ALBUMS_PHOTO"
    /**
     * One second, i.e. 1000 ms.
     */
    val REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1).toInt()
    /**
     * True while the user drags the seek bar thumb.
     */
    var mIsUserSeeking = false
    private var refreshTimer: Timer? = null
    /**
     * Cancels any running timer so only one polls at a time, then runs at once and every second on
     * the Timer thread. Position is asked for when supported; duration only when play-state
     * subscription is absent and the duration is still 0 or less.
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
                        mediaControl?.getPosition(positionListener)
                    }
                }
                if (mediaControl != null && App.sAppInstance.mTv != null) {
                    if (App.sAppInstance.mTv!!.hasCapability("MediaControl.Duration") && !App.sAppInstance.mTv!!.hasCapability(
                            "MediaControl.PlayState.Subscribe"
                        )
                    ) {
                        if (totalTimeDuration <= 0) {
                            mediaControl?.getDuration(durationListener)
                        }
                    }
                }
            }
        }, 0, REFRESH_INTERVAL_MS.toLong())
    }

    /**
     * True while a seek request from the seek bar is pending.
     */
    var mSeeking = false

    /**
     * Set from the launch result in playVideo.
     */
    var mLaunchSession: LaunchSession? = null

    /**
     * Does nothing without mediaControl. With seek support it flags mSeeking and restarts polling
     * on success or error; without it polling restarts at once.
     */
    protected fun onSeekBarMoved(position: Long) {
        if (mediaControl == null) return
        if (App.sAppInstance.mTv!!.hasCapability("MediaControl.Seek")) {
            mSeeking = true
            mediaControl?.seek(position, object : ResponseListener<Any?> {
                override fun onSuccess(response: Any?) {
                    mSeeking = false
                    this@CastYTActivity.startUpdating()
                }

                override fun onError(error: ServiceCommandError) {
                    mSeeking = false
                    this@CastYTActivity.startUpdating()
                }
            })
        } else {
            startUpdating()
        }
    }

    /**
     * May be called when no timer is running; it leaves refreshTimer null either way.
     */
    private fun stopUpdating() {
        if (refreshTimer != null) {
            refreshTimer?.cancel()
        }
        refreshTimer = null
    }

    /**
     * 3725000 ms gives 3725 s, 1 hour, 125 s left, 2 minutes and 5 seconds, so "1:02:05"; 65000 ms
     * gives "1:05". Locale.US keeps the digits ASCII.
     */
    private fun formatTime(millisec: Int): String {
        val seconds: Int = millisec / 1000
        val hours: Int = seconds / 3600
        val secondsLeft: Int = seconds % 3600
        val minutes: Int = secondsLeft / 60
        val seconds1: Int = secondsLeft % 60

        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds1)
        } else {
            String.format(Locale.US, "%d:%02d", minutes, seconds1)
        }
    }


    var isPlaying = false
    /**
     * Sends the URL as video/mp4 with a fixed title and the name as description. On success it
     * keeps the launch session, media and playlist controls, restarts polling through enableMedia
     * and marks playback as started; on error it only closes the loading dialog.
     */
    private fun playVideo(item: String, nameMp3: String) {
        // The loading dialog stays up until the device reports a play state or the launch fails.
        dialogLoading?.show()
        val mediaInfo = MediaInfo.Builder(item, "video/mp4")
            .setTitle("Cast Screen")
            .setDescription(nameMp3)
            .setIcon("")
            .build()
        App.sAppInstance.mediaPlayer?.playMedia(
            mediaInfo,
            false,
            object : MediaPlayer.LaunchListener {
                override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject) {
                    mLaunchSession = mediaLaunchObject.launchSession
                    testResponse = TestResponseObject(
                        true,
                        200,
                        "VideoLaunched"
                    )
                    mediaControl = mediaLaunchObject.mediaControl
                    mlaylistControl = mediaLaunchObject.playlistControl
                    this@CastYTActivity.stopUpdating()
                    this@CastYTActivity.enableMedia()
                    isPlaying = true
                }

                override fun onError(error: ServiceCommandError) {
                    dialogLoading?.dismiss()
                }
            })
    }


    /**
     * Connectivity and signal strength changes both call updateStateWifi; the receiver is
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
     * With Wi-Fi enabled the connection result is ignored; with it off the user is told, the TV is
     * cleared and the screen closes.
     */
    fun updateStateWifi() {
        if (WifiUtils.checkEnable(this)) {
            WifiUtils.isConnected(this)
        } else {
            Toast.makeText(this, getString(R.string.need_network), Toast.LENGTH_SHORT).show()
            App.sAppInstance.mTv = null
            onBackPressed()
        }
    }

    protected fun handleError(exception: Throwable): Boolean {
        return true
    }

    /**
     * Polling stopped in onPause resumes here when something is playing; the cast icon shows
     * connected for a connected TV or a loopback address.
     */
    override fun onResume() {
        super.onResume()
        if (isPlaying) {
            this.startUpdating()
        }
        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.ipAddress.equals(
                "127.0.0.1", true
            )
        ) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else {
            binding.imvCast.setImageResource(R.drawable.ic_cast_one)
        }
    }

    /**
     * Polling stops before the activity leaves the foreground so the timer does not keep querying
     * the device.
     */
    override fun onPause() {
        this.stopUpdating()
        super.onPause()
        testResponse = TestResponseObject(
            true,
            200,
            "MediaPaused"
        )
    }

    /**
     * An "Ads" extra of true calls Utils.setOpenAds with false.
     */
    override fun onStart() {
        super.onStart()
        if (intent.getBooleanExtra("Ads", false)) {
            Utils.setOpenAds(this, false)
        }
    }

    /**
     * Releases the volume subscription and the receiver registered in initEvent.
     */
    override fun onDestroy() {
        volumeSubscription?.unsubscribe()
        unregisterReceiver(broadCastChangeWifi)
        super.onDestroy()
    }
}
