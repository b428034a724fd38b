/*
 * Drives a web-media cast from the phone. The "url" extra is loaded on the receiver through
 * DebugWebSocket.reloadHtml, and playback time, play state and mute state are mirrored from shared
 * LiveData into the seekbar and labels. Button presses become short text commands sent with
 * DebugWebSocket.sendMess. The cast icon either offers to disconnect the current TV or opens
 * ScanDeviceActivity. A Wi-Fi broadcast receiver is registered in initEvent and unregistered in
 * onDestroy, and onCreate also picks which native ad container to fill and may show the rate
 * dialog.
 */
package com.telrivik.castscreenv2.ui.activity.online.facebook

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.StrictMode
import android.os.StrictMode.ThreadPolicy
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityBeachSummerOnlineBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.model.CastMediaWeb.ClientWebSocketServer.DebugWebSocket
import com.telrivik.castscreenv2.ui.model.data.entity.TimeUpdate
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager
import com.google.android.gms.ads.nativead.NativeAd

class CastFBWebActivity : BaseActivity<ActivityBeachSummerOnlineBinding>() {
    private val broadCastChangeWifi = BroadCastChangeWifi()
    /**
     * Mirrors the last value seen on instance.isMute, so the mute button knows whether to send
     * "mute" or "not_mute".
     */
    private var isMute = false
    private var name: String? = null
    /**
     * Mirrors the last value seen on instance.isPlaying, so the play button knows whether to send
     * "pause" or "play".
     */
    private var isPlaying = false
    /**
     * Both volume timers are created in initEvent and stay null until then; the touch listeners
     * start and cancel them.
     */
    private var countDownTimerMinusVolume: CountDownTimer? = null
    private var countDownTimerAddVolume: CountDownTimer? = null
    var nativeMaxAd: MaxNativeAdsManager? = null
    override fun viewBinding(): ActivityBeachSummerOnlineBinding {
        return ActivityBeachSummerOnlineBinding.inflate(
            layoutInflater
        )
    }

    override fun initEvent() {
        binding.icBack.setOnClickListener { onBackPressed() }
        registerBroadCastWifi()
        updateStateWifi()
        binding.imvCast.setOnClickListener {
            // A cast counts as active when mTv is non-null and is either connected or has the
            // loopback IP address (case-insensitive). onResume uses the same test to pick the
            // icon.
            if ((App.sAppInstance.mTv != null
                        && App.sAppInstance.mTv!!.isConnected)
                || (App.sAppInstance.mTv != null
                        && App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true))
            ) {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialog_disconnect)
                val btnYes = dialog.findViewById<TextView>(R.id.btn_yes)
                val btnNo = dialog.findViewById<TextView>(R.id.btn_no)
                val txtName = dialog.findViewById<TextView>(R.id.name)

                // The dialog is 80% of the screen width, e.g. 1080 px wide gives 864 px.
                val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
                dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                txtName.text = App.sAppInstance.mTv?.friendlyName
                // Confirming disconnects and clears the TV, then stops the web server and its
                // WebSocket server if present. It resets the cast icon and leaves the screen
                // before closing the dialog.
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
                btnNo.setOnClickListener { dialog.dismiss() }
                dialog.show()
            } else {
                startActivity(Intent(this, ScanDeviceActivity::class.java))
            }
        }
        val intent = intent
        if (intent != null) {
            name = intent.getStringExtra("name")
        }

        // Duration and progress are scaled by 1000 so the integer seekbar keeps millisecond
        // resolution. For example, a duration of 90.5 and progress of 12.25 give max 90500 and
        // progress 12250, and the same millisecond values feed Utils.formatTime.
        App.sAppInstance.global?.timeUpdateCastVideoWeb?.observe(this, Observer<TimeUpdate> {
            binding.seekbarController.max =
                (it!!.duration!! * 1000).toInt()
            binding.seekbarController.progress = (it.progress * 1000).toInt()
            binding.streamDuration.text =
                Utils.formatTime((it.duration * 1000).toLong())
            binding.streamPosition.text =
                Utils.formatTime((it.progress * 1000).toLong())
        })
        // True shows ic_play and sets isPlaying, so the next tap on the play button sends "pause".
        App.sAppInstance.instance?.isPlaying?.observe(this, Observer<Boolean> {
            if (it) {
                binding.icPlay.setImageResource(R.drawable.ic_play)
                isPlaying = true
            } else {
                binding.icPlay.setImageResource(R.drawable.ic_play_video_device)
                isPlaying = false
            }
        })
        binding.seekbarController.setOnClickListener { }
        App.sAppInstance.instance?.isMute?.observe(this, Observer<Boolean> {
            if (it) {
                binding.txtMute.text = getString(R.string.mute)
                isMute = true
            } else {
                binding.txtMute.text = getString(R.string.not_mute)
                binding.txtMute.requestFocus()
                isMute = false
            }
        })
        // Sends the opposite of the current state. The label and isMute only change once the
        // isMute LiveData delivers the new value.
        binding.layoutMute.setOnClickListener {
            if (isMute) {
                DebugWebSocket.sendMess("not_mute")
            } else {
                DebugWebSocket.sendMess("mute")
            }
        }
        binding.layoutQueue.setOnClickListener { }
        // With a 10000 ms span and a 100 ms interval, holding the button repeats "upvolume" about
        // every 100 ms until release or until 10 seconds pass, whichever comes first.
        countDownTimerAddVolume = object : CountDownTimer(10000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                DebugWebSocket.sendMess("upvolume")
            }

            override fun onFinish() {}
        }
        // Same repeat pattern as the up timer, sending "downvolume" instead.
        countDownTimerMinusVolume = object : CountDownTimer(10000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                DebugWebSocket.sendMess("downvolume")
            }

            override fun onFinish() {}
        }
        binding.icBackward15Seconds.setOnClickListener { DebugWebSocket.sendMess("back10s") }
        binding.icNextward15Seconds.setOnClickListener { DebugWebSocket.sendMess("next10s") }
        binding.icPlay.setOnClickListener {
            if (isPlaying) {
                DebugWebSocket.sendMess("pause")
            } else {
                DebugWebSocket.sendMess("play")
            }
        }
        binding.volumeUp.setOnClickListener { DebugWebSocket.sendMess("upvolume") }
        binding.volumeDow.setOnClickListener { DebugWebSocket.sendMess("downvolume") }
        // ACTION_DOWN starts the repeat timer, and ACTION_UP or ACTION_CANCEL cancels it. Other
        // actions such as moves are ignored. Returning true consumes every event.
        binding.volumeUp.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    countDownTimerAddVolume?.start()
                } else if (event != null && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
                    countDownTimerAddVolume?.cancel()
                }
                return true
            }
        })

        binding.volumeDow.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    countDownTimerMinusVolume?.start()
                } else if (event != null && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
                    countDownTimerMinusVolume?.cancel()
                }
                return true
            }
        })
        binding.seekbarController.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {}
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                // Converts milliseconds back to whole seconds by integer division, so progress
                // 45678 sends "settime_45". The seek is only sent when the user lets go.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    DebugWebSocket.sendMess("settime_" + seekBar.progress / 1000)
                }
            })
        // Stop leaves the screen and reloads the receiver page with a fixed image URL instead of
        // the video.
        binding?.layoutStop?.setOnClickListener {
            onBackPressed()
            DebugWebSocket.reloadHtml("https://media.example/web.png")}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adsConfigUtils: AdsConfigUtils = AdsConfigUtils(this)
        val adsConfigType = adsConfigUtils.getDefConfigMusic()
        // Ads load only when the internet is reachable. The music config type chooses the AdMob
        // view or the MAX view, and any other type, or no internet, hides both containers.
        if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
            when (adsConfigType) {
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdMediumView.visibility = View.VISIBLE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                    // Cast ads
                    mNativeAdManagerCast.loadAds({ nativeAd: NativeAd ->
                        binding.nativeAdMediumView.showShimmer(false)
                        binding.nativeAdMediumView.setNativeAd(nativeAd)
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                    }, { isLoadFail: Boolean ->
                        binding.nativeAdMediumView.errorShimmer()
                        binding.nativeAdMediumView.visibility = View.GONE
                    })
                }
                AdsConfigUtils.MAX -> {
                    val applovinNativeIds = getString(R.string.max_native)
                    // The MAX manager is kept in nativeMaxAd. On success the loaded view replaces
                    // whatever the container held; on failure the container hides both ads and
                    // shimmer.
                    nativeMaxAd = MaxNativeAdsManager(this,false, applovinNativeIds)
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.VISIBLE
                    nativeMaxAd?.loadAds(
                        { nativeAdView ->
                            binding.nativeAdMediumViewMax.showShimmer(false)
                            binding.nativeAdMediumViewMax.removeAllViews()
                            binding.nativeAdMediumViewMax.addView(nativeAdView)
                        }, { isLoadFail ->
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
        // The "url" extra becomes the title and is sent to the receiver; the !! throws if the
        // extra is missing.
        val url = intent.getStringExtra("url")
        binding.txtTitle.text = url
        binding.txtTitle.requestFocus()
        binding.tvMode.requestFocus()
        playVideo(url!!,"")
        name = title
        Utils.setCountRate5(this)
        // The rate dialog appears only when the stored count is a multiple of 5 and getRate is
        // false, e.g. a count of 10 shows it and 11 does not.
        if (Utils.getCountRate5(this) % 5 == 0 && !Utils.getRate(this)) {
            val dialogRate = DialogRate(this)
            dialogRate.setCanceledOnTouchOutside(true)
            dialogRate.show()
        }
    }

    /**
     * Each connectivity-change or Wi-Fi signal-strength broadcast re-runs updateStateWifi.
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
     * A toast appears only when Wi-Fi is disabled. When it is enabled, only WifiUtils.isConnected
     * is called and nothing is shown.
     */
    fun updateStateWifi() {
        if (WifiUtils.checkEnable(this)) {
            WifiUtils.isConnected(this)
        } else {
            Toast.makeText(this, getString(R.string.need_network), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Replaces the current thread's StrictMode policy with one that permits everything, then asks
     * DebugWebSocket to load item on the receiver.
     */
    private fun playVideo(item:String, name:String) {
        val policy = ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        DebugWebSocket.reloadHtml(item)
    }

    override fun onResume() {
        super.onResume()
        // Uses the same active-cast test as the cast button, so the icon matches which branch a
        // tap will take.
        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else if (App.sAppInstance.mTv != null && App.sAppInstance.mTv?.ipAddress.equals(
                "127.0.0.1",
                ignoreCase = true
            )
        ) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else {
            binding.imvCast.setImageResource(R.drawable.ic_cast_one)
        }
        // Each resume resets the queue tint, the resolution color, and the mute icon and label to
        // the not-muted look. The isMute field is left untouched, so the mute button's next
        // command still follows the last observed value.
        binding.icQueue.setColorFilter(resources.getColor(R.color.coloric), PorterDuff.Mode.MULTIPLY)
        binding.tvResolution.setTextColor(resources.getColor(R.color.coloric))
        binding.layoutQueue.isSelected = false
        binding.icMute.setImageResource(R.drawable.ic_mute_llg)
        binding.icMute.setColorFilter(
            resources.getColor(R.color.white),
            PorterDuff.Mode.MULTIPLY
        )
        binding.txtMute.text = getString(R.string.not_mute)
    }

    override fun onStart() {
        super.onStart()
        // When launched with the "Ads" extra set, the open-ads flag is cleared through
        // Utils.setOpenAds.
        val isOpenAds = intent.getBooleanExtra("Ads", false)
        if (isOpenAds) {
            Utils.setOpenAds(this,false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerBroadCastWifi. unregisterReceiver throws IllegalArgumentException if
        // the receiver was never registered, so registration must have happened exactly once
        // before this.
        unregisterReceiver(broadCastChangeWifi)
    }
}
