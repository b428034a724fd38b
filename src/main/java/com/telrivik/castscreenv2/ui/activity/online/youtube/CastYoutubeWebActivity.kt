/*
 * Remote-control screen for a cast video. onCreate passes the chosen stream URL to
 * DebugWebSocket.reloadHtml. It then fetches the video's stream metadata with the NewPipe
 * extractor on an IO thread and builds a quality-picker dialog; choosing an entry reloads with
 * that stream. The buttons and seek bar send short text commands through DebugWebSocket.sendMess.
 * LiveData on App.sAppInstance.instance pushes back position, duration and play state, which drive
 * the seek bar, the time labels and the play icon. Connection state is shared through
 * App.sAppInstance.mTv and androidWebServer, and a network receiver lives from initEvent until
 * onDestroy.
 */
package com.telrivik.castscreenv2.ui.activity.online.youtube

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.StrictMode
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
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
import com.telrivik.castscreenv2.ui.model.CastMediaWeb.ClientWebSocketServer.DebugWebSocket
import com.telrivik.castscreenv2.ui.model.data.entity.ModleYoutube
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager
import com.google.android.gms.ads.nativead.NativeAd
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.schabi.newpipe.extractor.stream.StreamInfo
import org.schabi.newpipe.extractor.stream.VideoStream
import java.util.function.Consumer

class CastYoutubeWebActivity : BaseActivity<ActivityBeachSummerOnlineBinding>() {
    override fun viewBinding(): ActivityBeachSummerOnlineBinding = ActivityBeachSummerOnlineBinding.inflate(layoutInflater)

    /**
     * Mirrors the last value from the isPlaying LiveData, so the play button sends "pause" while
     * true and "play" otherwise.
     */
    private var isPlaying =false
    private var adapter: YoutubeAdapter? = null
    /**
     * Collects one entry per video stream from pareRecomend; it is only appended to, so a second
     * metadata result would add duplicate rows.
     */
    var arrayList: ArrayList<ModleYoutube> = ArrayList()
    private var name: String? = null
    private var countDownTimerAddVolume: CountDownTimer? = null
    private var countDownTimerMinusVolume: CountDownTimer? = null
    /**
     * The video id from the "key" extra is appended to this to form the watch URL given to the
     * extractor.
     */
    var BASE_YT_URL = "https://www.youtube.com/watch?v="
    private val broadCastChangeWifi = BroadCastChangeWifi()
    var nativeMaxAd: MaxNativeAdsManager? = null
    override fun initEvent() {
        binding.icBack.setOnClickListener { onBackPressed() }
        registerBroadCastWifi()
        binding.imvCast.setOnClickListener {
            if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected || (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.ipAddress.equals("127.0.0.1", ignoreCase = true))) {
                val dialog = Dialog(this@CastYoutubeWebActivity)
                dialog.setContentView(R.layout.dialog_disconnect)
                val btnYes = dialog.findViewById<TextView>(R.id.btn_yes)
                val btnNo = dialog.findViewById<TextView>(R.id.btn_no)
                val name = dialog.findViewById<TextView>(R.id.name)
                // The dialog takes 80% of the screen width, e.g. 864 px on a 1080 px wide display.
                val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
                dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                name.text = App.sAppInstance.mTv?.friendlyName
                // Tears down the whole session: the device handle, the web server and its client
                // websocket server, then resets the icon and leaves the screen.
                btnYes.setOnClickListener {
                    if (App.sAppInstance.mTv != null) {
                        App.sAppInstance.mTv?.disconnect()
                        App.sAppInstance.mTv = null
                    }
                    if (App.sAppInstance.androidWebServer != null) {
                        App.sAppInstance.androidWebServer?.stop()
                        App.sAppInstance.androidWebServer?.clientWebSocketServer
                            ?.stop()
                        App.sAppInstance.mTv = null
                    }
                    binding.imvCast.setImageResource(R.drawable.ic_cast_one)
                    onBackPressed()
                    dialog.dismiss()
                }
                btnNo.setOnClickListener { dialog.dismiss() }
                dialog.show()
            } else {
                val intent = Intent(this@CastYoutubeWebActivity, ScanDeviceActivity::class.java)
                startActivity(intent)
            }
        }
        val intent = intent
        if (intent != null) {
            name = intent.getStringExtra("name")
        }

        // Duration and progress arrive in seconds and are scaled to milliseconds. Duration 125.5
        // and progress 30.2 give max 125500 and progress 30200, shown through Utils.formatTime.
        App.sAppInstance.instance?.timeUpdateCastVideoWeb?.observe(
            this
        ) { timeUpdat ->
            binding.seekbarController.max =
                (timeUpdat!!.duration * 1000.0).toInt()
            binding.seekbarController.progress =
                (timeUpdat.progress * 1000).toInt()
            binding.streamDuration.text =
                Utils.formatTime((timeUpdat.duration * 1000.0).toLong())
            binding.streamPosition.text =
                Utils.formatTime((timeUpdat.progress * 1000).toLong())
        }
        binding.seekbarController.setOnClickListener { view: View? -> }
        App.sAppInstance.instance?.isPlaying?.observe(
            this
        ) { aBoolean ->
            if (aBoolean) {
                binding.icPlay.setImageResource(R.drawable.ic_play)
                isPlaying = true
            } else {
                binding.icPlay.setImageResource(R.drawable.ic_play_video_device)
                isPlaying = false
            }
        }
        // While a volume button is held, this fires every 100 ms for at most 10 s, about 100
        // "upvolume" messages for a full hold. CountDownTimer calls onTick straight after start,
        // so a short tap still sends one.
        countDownTimerAddVolume = object : CountDownTimer(10000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                DebugWebSocket.sendMess("upvolume")
            }

            override fun onFinish() {}
        }
        countDownTimerMinusVolume = object : CountDownTimer(10000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                DebugWebSocket.sendMess("downvolume")
            }

            override fun onFinish() {}
        }

        binding.icBackward15Seconds.setOnClickListener { DebugWebSocket.sendMess("back10s") }
        binding.icNextward15Seconds.setOnClickListener {
            DebugWebSocket.sendMess("next10s")
        }

        binding.icPlay.setOnClickListener {
            if (isPlaying) {
                DebugWebSocket.sendMess("pause")
            } else {
                DebugWebSocket.sendMess("play")
            }
        }

        binding.volumeUp.setOnClickListener { DebugWebSocket.sendMess("upvolume") }
        binding.volumeDow.setOnClickListener {
            DebugWebSocket.sendMess("downvolume")
        }
        // Returning true consumes every touch event on the button. ACTION_CANCEL is handled as
        // well as ACTION_UP, so the timer stops even when the gesture is taken away and no UP
        // arrives.
        binding.volumeUp.setOnTouchListener { view: View?, event: MotionEvent? ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                countDownTimerAddVolume?.start()
            } else if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                countDownTimerAddVolume?.cancel()
            }
            true
        }
        binding.volumeDow.setOnTouchListener { view: View?, event: MotionEvent? ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                countDownTimerMinusVolume?.start()
            } else if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                countDownTimerMinusVolume?.cancel()
            }
            true
        }
        // Only the final position is sent when the drag ends. Integer division turns milliseconds
        // into whole seconds, so progress 30200 sends "settime_30".
        binding.seekbarController.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                DebugWebSocket.sendMess("settime_" + seekBar.progress / 1000)
            }
        })
        binding.layoutStop.setOnClickListener {
            onBackPressed()
            // Passes a fixed address to reloadHtml, the same call playVideo uses, so the cast page
            // no longer shows the stream after stopping.
            DebugWebSocket.reloadHtml("https://raw.githubusercontent.com/example/app-assets/main/web.png")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Which native ad view is shown depends on network availability and on defConfigMusic.
        // With no connection, or an unknown config value, both ad containers are hidden.
        if (AppSharePreference.INSTANCE.isInternetAvailable(this@CastYoutubeWebActivity)) {
            when (AdsConfigUtils(this@CastYoutubeWebActivity).defConfigMusic) {
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdMediumView.visibility = View.VISIBLE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                    // The first lambda fills and shows the ad view on success; the trailing lambda
                    // hides it on failure.
                    mNativeAdManagerCast.loadAds({ it: NativeAd ->
                        binding.nativeAdMediumView.showShimmer(false)
                        binding.nativeAdMediumView.setNativeAd(
                            it
                        )
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                    }) {
                        binding.nativeAdMediumView.errorShimmer()
                        binding.nativeAdMediumView.visibility = View.GONE
                    }
                }

                AdsConfigUtils.MAX -> {
                    // The manager is built only in the MAX branch, so nativeMaxAd stays null on
                    // the other paths.
                    nativeMaxAd = MaxNativeAdsManager(
                        this@CastYoutubeWebActivity,
                        false,
                        getString(R.string.max_native)
                    )
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.VISIBLE
                    nativeMaxAd?.loadAds({
                        binding.nativeAdMediumViewMax.showShimmer(
                            false
                        )
                        binding.nativeAdMediumViewMax.removeAllViews()
                        binding.nativeAdMediumViewMax.addView(it)
                    }) {
                        binding.nativeAdMediumViewMax.hideAdsAndShimmer()
                    }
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
        val intent = intent
        // "key" holds the video id for the metadata lookup, "item" the stream URL to play at once,
        // and "name" the title.
        val urlYou = intent.getStringExtra("key")
        val item = intent.getStringExtra("item")
        val textView = intent.getStringExtra("name")

        binding.txtTitle.text = textView
        binding.txtTitle.requestFocus()
        binding.tvResolution.requestFocus()
        binding.tvMode.requestFocus()
        title = textView

        // Requires the "item" and "name" extras. If either is missing, the !! throws before
        // anything is cast.
        playVideo(item!!, textView!!)

        parseYoutubeMetadata(BASE_YT_URL + urlYou)

        Utils.setCountRate5(this@CastYoutubeWebActivity)
        // The rate dialog appears only when the stored count, after setCountRate5 runs, is a
        // multiple of 5 (5, 10, 15 and so on) and getRate returns false.
        if (Utils.getCountRate5(this@CastYoutubeWebActivity) % 5 == 0) {
            if (!Utils.getRate(this@CastYoutubeWebActivity)) {
                val dialogRate = DialogRate(this@CastYoutubeWebActivity)
                dialogRate.setCanceledOnTouchOutside(true)
                dialogRate.show()
            }
        }
    }

    private fun parseYoutubeMetadata(youtubeUrl: String) {
        // The extractor call runs on the IO scheduler and its result is delivered on the main
        // thread, because pareRecomend builds views and a dialog. The arguments 0 and false are
        // passed as they stand.
        ExtractorHelper.getStreamInfo(0, youtubeUrl, false).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { streamInfo: StreamInfo?, throwable: Throwable? -> }
            .subscribe({ streamInfo: StreamInfo? ->
                if (streamInfo != null) {
                    this.pareRecomend(streamInfo)
                }
            },
                { throwable: Throwable? ->
                    if (throwable != null) {
                        handleError(
                            throwable
                        )
                    }
                })
    }

    private fun pareRecomend(streamInfo: StreamInfo) {
        // Builds one "mp4" entry per video stream, keeping its URL, resolution and bitrate
        // together with the shared title and thumbnail.
        streamInfo.videoStreams.forEach(Consumer { x: VideoStream ->
            val modleYoutubes = ModleYoutube(
                "mp4", streamInfo.name,
                x.url, x.resolution, streamInfo.thumbnailUrl, x.bitrate
            )
            arrayList.add(modleYoutubes)
        })
        streamInfo.audioStreams
        streamInfo.subtitles
        val dialog = Dialog(this@CastYoutubeWebActivity)
        // Picking a row replays with that stream's URL and closes the picker. The dialog is
        // created before the adapter so the lambda can cancel it.
        adapter = YoutubeAdapter(this@CastYoutubeWebActivity) { urlYou: String? ->
            if (urlYou != null) {
                playVideo(urlYou, streamInfo.name)
            }
            dialog.cancel()
        }
        // An ascending bitrate sort followed by reverse puts the highest bitrate first. For
        // example, 500k, 2000k and 1000k become 2000k, 1000k, 500k.
        arrayList.sortWith { t1: ModleYoutube, modleYoutube: ModleYoutube ->
            t1.bitrate.compareTo(
                modleYoutube.bitrate
            )
        }
        arrayList.reverse()
        adapter!!.setData(arrayList)
        // requestWindowFeature has to be called before setContentView; Android rejects it once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_youtube)
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog.findViewById<AppCompatImageView>(R.id.closed).setOnClickListener { dialog.cancel() }
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rcYoutube = dialog.findViewById<RecyclerView>(R.id.rc_youtube)
        rcYoutube.layoutManager = LinearLayoutManager(this@CastYoutubeWebActivity)
        rcYoutube.adapter = adapter
        // The picker opens only after metadata has arrived. Until then, tapping layoutQueue does
        // nothing.
        binding.layoutQueue.setOnClickListener { dialog.show() }
    }


    private fun playVideo(urlYou: String, name: String) {
        // Allows every thread-policy action on the current thread before reloadHtml runs on the
        // main thread.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        DebugWebSocket.reloadHtml(urlYou)
    }

    protected fun handleError(throwable: Throwable): Boolean {
        return true
    }

    private fun registerBroadCastWifi() {
        // Each connectivity or signal-strength broadcast re-checks Wi-Fi through updateStateWifi.
        broadCastChangeWifi.setListenerStateChange {
            updateStateWifi()
        }
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        filter.addAction("android.net.wifi.RSSI_CHANGED")
        // This registration is undone in onDestroy. Both calls depend on the same
        // broadCastChangeWifi instance.
        registerReceiver(broadCastChangeWifi, filter)
    }

    fun updateStateWifi() {
        // When Wi-Fi is off, the device handle is cleared and the screen closes after a notice.
        if (WifiUtils.checkEnable(this@CastYoutubeWebActivity)) {
            WifiUtils.isConnected(this@CastYoutubeWebActivity)
        } else {
            Toast.makeText(this@CastYoutubeWebActivity, getString(R.string.need_network), Toast.LENGTH_SHORT)
                .show()
            App.sAppInstance.mTv = null
            onBackPressed()
        }
    }


    override fun onResume() {
        super.onResume()

        // Re-evaluated on every resume, so the icon reflects a connection made or dropped in
        // ScanDeviceActivity or elsewhere.
        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected
        ) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.ipAddress.equals(
                "127.0.0.1",
                ignoreCase = true
            )
        ) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else {
            binding.imvCast.setImageResource(R.drawable.ic_cast_one)
        }
    }

    override fun onStart() {
        super.onStart()
        // Utils.setOpenAds is called with false only when the launching intent set the "Ads" extra
        // to true.
        if (intent.getBooleanExtra("Ads", false)) {
            Utils.setOpenAds(this, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadCastChangeWifi)
    }
}
