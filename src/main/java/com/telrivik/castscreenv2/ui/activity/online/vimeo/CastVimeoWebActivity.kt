/*
 * Sends short text commands for a Vimeo video to a receiver through
 * ClientWebSocketServer.DebugWebSocket, and shows the player state that comes back through
 * LiveData held on App. onCreate loads a native ad according to the configured ad type. It then
 * reads the title, Vimeo key and stream URL from the intent and starts that stream. It also runs a
 * VimeoExtractor on BASE_URL plus the key; the results fill a stream picker that the queue button
 * opens. initEvent wires play/pause, back10s/next10s, volume, seek, stop and the cast button, and
 * registers a Wi-Fi receiver that onDestroy unregisters.
 */
package com.telrivik.castscreenv2.ui.activity.online.vimeo

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.StrictMode
import android.os.SystemClock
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

import com.ashudevs.vimeourlextractor.VimeoExtractor
import com.ashudevs.vimeourlextractor.VimeoFile
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityBeachSummerOnlineBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.adapter.VimeoAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.model.CastMediaWeb.ClientWebSocketServer
import com.telrivik.castscreenv2.ui.model.data.entity.TimeUpdate
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.OnClickItemListener
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager
import com.google.android.gms.ads.nativead.NativeAd

class CastVimeoWebActivity : BaseActivity<ActivityBeachSummerOnlineBinding>() {
    private var adapter: VimeoAdapter? = null
    /**
     * One timestamp is shared by the back, cast, stop and queue buttons, so a tap on any of them
     * also blocks the others for one second.
     */
    private var mLastClickTime: Long = 0
    /**
     * Filled from the "name" extra in initEvent; onCreate reads the same extra into its own local
     * variable.
     */
    private var name: String? = null
    private val broadCastChangeWifi = BroadCastChangeWifi()

    /**
     * Holds the latest value of the shared isPlaying LiveData and decides whether the play button
     * sends "pause" or "play".
     */
    private var isPlaying: Boolean = false

    /**
     * Each timer runs for 10000 ms and ticks about every 100 ms, so holding a volume button down
     * for its full run sends close to 100 steps; the touch listeners start a timer on press and
     * cancel it on release.
     */
    private var countDownTimerAddVolume: CountDownTimer? = null
    private var countDownTimerMinusVolume: CountDownTimer? = null

    var nativeMaxAd: MaxNativeAdsManager? = null
    override fun viewBinding(): ActivityBeachSummerOnlineBinding {
        return ActivityBeachSummerOnlineBinding.inflate(layoutInflater)
    }

    var BASE_URL = "https://vimeo.com/"
    override fun initEvent() {
        binding.apply {
            icBack.setOnClickListener {
                // A tap within 1000 ms of the last recorded tap is ignored; only an accepted tap
                // updates the timestamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                onBackPressed()
            }
        }
        registerBroadCastWifi()

        binding.imvCast.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            if (App.sAppInstance.mTv == null || App.sAppInstance.mTv?.isConnected == false) {
                val isLocalHost = if (App.sAppInstance.mTv != null) {
                    App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", true)
                } else {
                    false
                }
                if (!isLocalHost) {
                    startActivity(Intent(this, ScanDeviceActivity::class.java))
                    return@setOnClickListener
                }
            }

            // From here on a target exists, so the dialog asks whether to disconnect the device
            // whose friendlyName it shows.
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_disconnect)
            val btnYes = dialog.findViewById<TextView>(R.id.btn_yes)
            val btnNo = dialog.findViewById<TextView>(R.id.btn_no)
            val txtName = dialog.findViewById<TextView>(R.id.name)

            // The dialog takes 80% of the screen width; for example, 1080 px gives 864 px.
            val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
            dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            txtName.text = App.sAppInstance.mTv?.friendlyName

            // Confirming drops the TV connection, stops the shared web server and its WebSocket
            // server, resets the cast icon and leaves the screen.
            btnYes.setOnClickListener {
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

            btnNo.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
        binding.seekbarController.setOnClickListener {

        }


        var intent = getIntent()
        if (intent != null) {
            name = intent.getStringExtra("name")
        }

        // Duration and progress are scaled by 1000 so that the seek bar works in milliseconds; for
        // example, a duration of 90.5 gives max 90500, and the label shows formatTime(90500).
        App.sAppInstance.instance?.timeUpdateCastVideoWeb?.observe(this) { update: TimeUpdate ->
            binding.seekbarController.max = (update.duration!! * 1000).toInt()
            binding.seekbarController.progress = (update.progress * 1000).toInt()

            binding.streamDuration.text = Utils.formatTime((update.duration!! * 1000).toLong())
            binding.streamPosition.text = Utils.formatTime((update.progress * 1000).toLong())
        }

        // The icon and the local flag follow the receiver's reported state, not this screen's last
        // command.
        App.sAppInstance.instance?.isPlaying?.observe(this) {
            if (it) {
                binding.icPlay.setImageResource(R.drawable.ic_play)
                isPlaying = true
            } else {
                binding.icPlay.setImageResource(R.drawable.ic_play_video_device)
                isPlaying = false
            }
        }
        // Each tick sends one "upvolume" command; onFinish does nothing, so sending stops after 10
        // s even if the button is still held.
        countDownTimerAddVolume = object : CountDownTimer(10000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                ClientWebSocketServer.DebugWebSocket.sendMess("upvolume")
            }

            override fun onFinish() {
            }
        }

        // Mirrors the volume-up timer but sends "downvolume".
        countDownTimerMinusVolume = object : CountDownTimer(10000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                ClientWebSocketServer.DebugWebSocket.sendMess("downvolume")
            }

            override fun onFinish() {

            }
        }
        // The command sent is "back10s", whatever skip length the view's name suggests.
        binding.icBackward15Seconds.setOnClickListener {
            ClientWebSocketServer.DebugWebSocket.sendMess("back10s")
        }

        binding.icNextward15Seconds.setOnClickListener {
            ClientWebSocketServer.DebugWebSocket.sendMess("next10s")
        }

        // The command depends on the last state reported through LiveData, so a tap before any
        // report sends "play".
        binding.icPlay.setOnClickListener {
            if (isPlaying) {
                ClientWebSocketServer.DebugWebSocket.sendMess("pause")
            } else {
                ClientWebSocketServer.DebugWebSocket.sendMess("play")
            }
        }

        binding.volumeUp.setOnClickListener {
            ClientWebSocketServer.DebugWebSocket.sendMess("upvolume")
        }

        binding.volumeDow.setOnClickListener {
            ClientWebSocketServer.DebugWebSocket.sendMess("downvolume")
        }

        // Holding a volume button keeps sending volume steps until it is released
        binding.volumeUp.setOnTouchListener { _, event ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // ACTION_DOWN starts the repeating volume-up timer; ACTION_UP or ACTION_CANCEL
                // stops it. Returning true consumes the touch events.
                countDownTimerAddVolume?.start()
            } else if (event != null && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
                countDownTimerAddVolume?.cancel()
            }
            true
        }

        binding.volumeDow.setOnTouchListener { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // Same press-and-hold handling as volume up, using the volume-down timer.
                countDownTimerMinusVolume?.start()

            } else if (event != null && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
                countDownTimerMinusVolume?.cancel()
            }
            true
        }

        binding.seekbarController.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek is sent only when the drag ends, as whole seconds; for example,
                // progress 65400 sends "settime_65".
                ClientWebSocketServer.DebugWebSocket.sendMess("settime_${seekBar.progress / 1000}")
            }
        })

        // Stop leaves the screen first, then tells the receiver to load a fixed image URL in place
        // of the video.
        binding.layoutStop.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            onBackPressed()
            ClientWebSocketServer.DebugWebSocket.reloadHtml("https://assets.example/web.png")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = this

        // The ad type comes from configuration, and an ad is requested only when the internet is
        // reachable; otherwise both ad views are hidden.
        val typeAdsCastInNative = AdsConfigUtils(context).defConfigMusic
        if (AppSharePreference.INSTANCE.isInternetAvailable(context)) {
            when (typeAdsCastInNative) {
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdMediumView.visibility = View.VISIBLE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                    // On success the shimmer stops and the ad is bound; on failure the view shows
                    // its error shimmer and is hidden.
                    mNativeAdManagerCast.loadAds({ nativeAd: NativeAd? ->
                        binding.nativeAdMediumView.showShimmer(false)
                        binding.nativeAdMediumView.setNativeAd(nativeAd!!)
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                    }) {
                        binding.nativeAdMediumView.errorShimmer()
                        binding.nativeAdMediumView.visibility = View.GONE
                    }
                }

                AdsConfigUtils.MAX -> {
                    val maxNative = getString(R.string.max_native)
                    // A new manager is created for this screen with the max_native string; each
                    // loaded ad view replaces whatever the container held before.
                    nativeMaxAd = MaxNativeAdsManager(this, false, maxNative)
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.VISIBLE
                    nativeMaxAd?.loadAds(
                        { nativeAdView ->
                            binding.nativeAdMediumViewMax.showShimmer(false)
                            binding.nativeAdMediumViewMax.removeAllViews()
                            binding.nativeAdMediumViewMax.addView(
                                nativeAdView
                            )
                        }
                    ) {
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

        // Uses the extras "name" (title), "key" (Vimeo id appended to BASE_URL) and "item" (stream
        // URL). The stream plays at once only when both the name and the stream URL are present.
        val intent: Intent = getIntent()
        var videoName = intent.getStringExtra("name")
        val url = intent.getStringExtra("key")
        var videoUrl = intent.getStringExtra("item")
        setTitle(videoName)
        binding.txtTitle.text = videoName
        binding.txtTitle.requestFocus()
        if (videoUrl != null && videoName != null) {
            playVideo(videoUrl, videoName!!)
        }
        // This one dialog is built only after extraction succeeds, and the queue button gets its
        // listener at the same time. Until then, or after a failure, tapping the queue button does
        // nothing.
        val dialog = Dialog(context)
        // Extracts the available Vimeo streams and offers them in a picker dialog
        object : VimeoExtractor() {
            override fun onExtractionComplete(vimeoFileArrayList: ArrayList<VimeoFile>) {

                // Picking a stream sends its URL to the receiver with the current title and closes
                // the picker.
                adapter = VimeoAdapter(this@CastVimeoWebActivity, object : OnClickItemListener<String>{
                    override fun onClickItem(item: String) {
                        playVideo(item, videoName!!)
                        dialog.cancel()
                    }
                })

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_vimeo)

                val rc = dialog.findViewById<RecyclerView>(R.id.rc_vimeo)

                adapter!!.setData(vimeoFileArrayList)

                rc.layoutManager = LinearLayoutManager(this@CastVimeoWebActivity)
                rc.adapter = adapter
                // The picker is 85% of the screen width; for example, 1080 px gives 918 px.
                val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
                val clear = dialog.findViewById<AppCompatImageView>(R.id.closed)
                clear.setOnClickListener {
                    dialog.cancel()
                }

                dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Each accepted tap reopens the same prebuilt dialog, so the list stays as it was
                // when extraction finished.
                binding.layoutQueue.setOnClickListener {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return@setOnClickListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()

                    dialog.show()
                }
            }

            // A failed extraction leaves the picker unbuilt and the queue button unwired.
            override fun onExtractionFail(error: String) {
            }

        }.Extractor(this, BASE_URL + url)

        // Once the counter has been set, the rating dialog appears when the count is a multiple of
        // 5 and getRate is false; for example, 10 shows it and 11 does not.
        Utils.setCountRate5(context)
        if (Utils.getCountRate5(context) % 5 == 0 && !Utils.getRate(context)) {
            val dialogRate = DialogRate(context)
            dialogRate.setCanceledOnTouchOutside(true)
            dialogRate.show()
        }
    }

    /**
     * Replaces the calling thread's StrictMode policy with one that permits everything, then asks
     * the receiver page to load the given URL.
     */
    fun playVideo(videoUrl: String, videoName: String) {
        val policy: StrictMode.ThreadPolicy =
            StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        ClientWebSocketServer.DebugWebSocket.reloadHtml(videoUrl)
    }

    /**
     * Both connectivity changes and Wi-Fi signal-strength changes lead to updateStateWifi.
     */
    private fun registerBroadCastWifi() {
        broadCastChangeWifi.setListenerStateChange {
            updateStateWifi()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION)
        registerReceiver(broadCastChangeWifi, intentFilter)
    }

    /**
     * Only a disabled Wi-Fi radio has an effect here: a toast is shown, the shared TV reference is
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

    override fun onResume() {
        super.onResume()

        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv?.isConnected == true) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else {
            val isLocalHost = if (App.sAppInstance.mTv != null) {
                App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", true)
            } else {
                false
            }

            if (!isLocalHost) {
                binding.imvCast.setImageResource(R.drawable.ic_cast_one)
            } else {
                binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // When the "Ads" extra is true, Utils.setOpenAds(this, false) runs on every start of this
        // screen.
        val fromNotifi: Boolean = getIntent().getBooleanExtra("Ads", false)
        if (fromNotifi) {
            Utils.setOpenAds(this, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerBroadCastWifi in initEvent, so that registration has to have happened
        // before this point.
        unregisterReceiver(broadCastChangeWifi)
    }
}
