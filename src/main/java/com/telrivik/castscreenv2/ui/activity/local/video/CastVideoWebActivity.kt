/*
 * Remote-controls a video playing on a receiver page over a WebSocket. Button presses become text
 * commands such as "play", "mute", "upvolume" or "settime_N", sent through
 * ClientWebSocketServer.DebugWebSocket, and a new video starts when the receiver is told to reload
 * a URL served from this device. Progress, play state, mute state and play mode arrive as LiveData
 * on the App instance and drive the seek bar, the icons and automatic advance at the end of a
 * video. The queue is the list of videos in the folder named by the intent, loaded through
 * VideoViewModel and shown in a bottom sheet where rows can be tapped, removed or dragged.
 * onCreate reads the intent and starts the first video, initEvent wires every listener and
 * observer, and the wifi receiver registered in initEvent is unregistered in onDestroy.
 */
package com.telrivik.castscreenv2.ui.activity.local.video

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.StrictMode
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityCastVideoBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.local.video.videokt.QueueVideoAdapter
import com.telrivik.castscreenv2.ui.activity.local.video.videokt.VideoViewModel
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.fragment.TestResponseObject
import com.telrivik.castscreenv2.ui.model.CastMediaWeb.ClientWebSocketServer
import com.telrivik.castscreenv2.ui.model.customview.DragSortRecyler
import com.telrivik.castscreenv2.ui.sdk.service.sessions.LaunchSession
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nekosoft.castscreen.data.entity.ModelVideo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Random
import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * Receives three callbacks from QueueVideoAdapter: a row was tapped, a row was removed, and a row
 * was long-pressed to start sorting. The adapter is built with this activity passed as all four of
 * its constructor arguments.
 */
class CastVideoWebActivity : BaseActivity<ActivityCastVideoBinding>(),
    OnClickListener<ModelVideo>, QueueVideoAdapter.OnRemoveVideo,
    QueueVideoAdapter.OnLongClickItemSort {
    /**
     * Tag used by the seek bar log lines.
     */
    private var TAG = "CONTROL_VIDEO"
    lateinit var mNativeAdManager: NativeAdsManager

    var mLaunchSession: LaunchSession? = null
    override fun viewBinding(): ActivityCastVideoBinding {
        return ActivityCastVideoBinding.inflate(layoutInflater)
    }

    /**
     * Both connectivity changes and signal-strength changes call updateStateWifi, so losing wifi
     * closes the screen. Register this only once, because onDestroy unregisters it exactly once.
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
     * Sets up all click, touch and seek listeners and all LiveData observers. videoViewModel is
     * created here, and getData (called from onCreate) only works once it exists, because it
     * reaches the model through a safe call.
     */
    override fun initEvent() {
        binding.icBack.setOnClickListener {
            onBackPressed()
        }
        registerBroadCastWifi()
        binding.imvCast.setOnClickListener {
            if (!(App.sAppInstance.mTv?.isConnected == true)) {
                if (!App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", true)) {
                    val intent = Intent(this, ScanDeviceActivity::class.java)
                    startActivity(intent)
                    return@setOnClickListener
                }
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_disconnect)
            val yesBtn: TextView = dialog.findViewById(R.id.btn_yes)
            val noBtn: TextView = dialog.findViewById(R.id.btn_no)
            val nameDevice: TextView = dialog.findViewById(R.id.name)
            // The dialog takes 80% of the screen width. For example, 1080 px becomes 864 px, with
            // height fitted to its content.
            val width = (resources.displayMetrics.widthPixels * 0.80).toInt()

            dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            nameDevice.text = App.sAppInstance.mTv?.friendlyName

            // Confirming drops the device reference and stops both the local web server and its
            // WebSocket server. It then resets the cast icon and leaves the screen.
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
                onBackPressed()
                dialog.dismiss()
            }
            noBtn.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
        // The adapter reports taps, removals and sort starts back to this activity.
        videoViewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        queueVideoAdapter = QueueVideoAdapter(this, this, this, this)
        // Each emission replaces the contents of listQueue in place and hands it to the adapter.
        // The playing row is then re-marked by path. This relies on pathVideoIsPlaying having been
        // set by onCreate or playVideo before the list arrives.
        videoViewModel?.videoInFolder?.observe(this) {
            listQueue.clear()
            listQueue.addAll(it)
            queueVideoAdapter?.setData(listQueue)
            queueVideoAdapter?.setPositionCurrent(pathVideoIsPlaying!!)
        }
        // Play modes follow the icons: 0 repeats all, 1 plays in random order, 2 repeats one. The
        // starting value comes from preferences, and after that it follows the shared LiveData.
        playType = Utils.getTypePlayVideo(this)
        App.sAppInstance.instance?.playType?.observe(this) {
            playType = it
            when (it) {
                0 -> binding.icMode.setImageResource(R.drawable.ic_repeat_all)
                1 -> binding.icMode.setImageResource(R.drawable.ic_random)
                2 -> binding.icMode.setImageResource(R.drawable.ic_repeat_1)
                null -> {}
            }
        }
        binding.seekbarController.setOnClickListener { }
        // Cycles the mode 0 → 1 → 2 → 0. Posting the value to the shared LiveData updates this
        // icon and the queue sheet, and the value is also saved for the next launch.
        binding.layoutMode.setOnClickListener {
            playType = if (playType == 2) {
                0
            } else {
                playType?.plus(1)
            }
            App.sAppInstance.instance?.playType?.postValue(playType)
            Utils.setTypePlayVideo(this, playType!!)
        }
        intent?.let {
            name1 = it.getStringExtra("name")
        }
        // Times arrive in seconds and are scaled to milliseconds for the seek bar. For example, a
        // duration of 125.5 gives a max of 125500. The end of a video is detected when progress is
        // nonzero and equals the duration at millisecond precision; the next item is then chosen
        // by the play mode.
        App.sAppInstance.instance?.timeUpdateCastVideoWeb?.observe(this) {
            if (it != null) {
                binding.seekbarController.setMax((it.duration * 1000).toInt())
                binding.seekbarController.setProgress((it.progress * 1000).toInt())
                binding.streamDuration.setText(Utils.formatTime((it.duration * 1000).toLong()))
                binding.streamPosition.setText(Utils.formatTime((it.progress * 1000).toLong()))
                if (((it.progress * 1000).toInt() != 0) && (it.progress * 1000).toInt() == (it.duration * 1000).toInt()) {
                    if (listQueue.isNotEmpty()) {
                        when (playType) {
                            0 -> {
                                // Repeat-all wraps from the last item to the first. With 3 items
                                // and the current index at 2, index 0 plays next; otherwise
                                // (current + 1) % size is used.
                                if (queueVideoAdapter?.currentPosition!! + 1 == listQueue.size) {
                                    playVideo(listQueue[0].path!!, listQueue[0].name!!)
                                    queueVideoAdapter?.setPositionCurrent(listQueue[0].path!!)
                                } else {
                                    queueVideoAdapter?.currentPosition.let { current ->
                                        val index =
                                            (queueVideoAdapter?.currentPosition!! + 1) % listQueue.size
                                        playVideo(listQueue[index].path!!, listQueue[index].name!!)
                                        queueVideoAdapter?.setPositionCurrent(listQueue[index].path!!)
                                    }
                                }
                            }

                            // Random mode picks any index, which can be the same video again. With
                            // a single item, nothing is replayed.
                            1 -> {
                                if (listQueue.size != 1) {
                                    val random = Random().nextInt(listQueue.size)
                                    playVideo(listQueue[random].path!!, listQueue[random].name!!)
                                    queueVideoAdapter?.setPositionCurrent(listQueue[random].path!!)
                                }
                            }

                            // Repeat-one replays the item at the adapter's current index.
                            2 -> {
                                playVideo(
                                    listQueue[queueVideoAdapter?.currentPosition!!].path!!,
                                    listQueue[queueVideoAdapter?.currentPosition!!].name!!
                                )
                                if (queueVideoAdapter != null) {
                                    queueVideoAdapter?.currentPosition.let { current ->
                                        queueVideoAdapter?.setPositionCurrent(listQueue[queueVideoAdapter?.currentPosition!!].path!!)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The cached state tells the play button whether to send "pause" or "play".
        App.sAppInstance.instance?.isPlaying?.observe(this) {
            isPlaying = if (it == true) {
                binding.icPlay.setImageResource(R.drawable.ic_play)
                true
            } else {
                binding.icPlay.setImageResource(R.drawable.ic_play_video_device)
                false
            }
        }
        // The cached state tells the mute button which of "mute" or "not_mute" to send.
        App.sAppInstance.instance?.isMute?.observe(this) {
            if (it == true) {
                binding.txtMute.text = this.getString(R.string.mute)
                isMute = true
            } else {
                binding.txtMute.text = this.getString(R.string.not_mute)
                binding.txtMute.requestFocus()
                isMute = false
            }
        }
        // Hold-to-repeat for volume up. The timer runs for 10 s and ticks every 100 ms, so holding
        // the button sends "upvolume" about ten times a second, for up to roughly 100 commands.
        countDownTimerAddVolume = object : CountDownTimer(10000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                ClientWebSocketServer.DebugWebSocket.sendMess("upvolume")
            }

            override fun onFinish() {

            }

        }
        // Hold-to-repeat for volume down, with the same 10 s and 100 ms timing as the up timer.
        countDownTimerMinusVolume = object : CountDownTimer(10000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                ClientWebSocketServer.DebugWebSocket.sendMess("downvolume")
            }

            override fun onFinish() {

            }

        }
        // The receiver page decides how far each of these jump commands moves.
        binding.icBackward15Seconds.setOnClickListener {
            ClientWebSocketServer.DebugWebSocket.sendMess("back10s")
        }
        binding.icNextward15Seconds.setOnClickListener {
            ClientWebSocketServer.DebugWebSocket.sendMess("next10s")
        }
        binding.icPlay.setOnClickListener {
            if (isPlaying) {
                ClientWebSocketServer.DebugWebSocket.sendMess("pause")
            } else {
                ClientWebSocketServer.DebugWebSocket.sendMess("play")
            }

        }

        binding.layoutMute.setOnClickListener {
            if (isMute) {
                ClientWebSocketServer.DebugWebSocket.sendMess("not_mute")
            } else {
                ClientWebSocketServer.DebugWebSocket.sendMess("mute")
            }
        }
        binding.volumeUp.setOnClickListener {
            ClientWebSocketServer.DebugWebSocket.sendMess("upvolume")
        }
        binding.volumeDow.setOnClickListener {
            ClientWebSocketServer.DebugWebSocket.sendMess("downvolume")
        }
        // Returning true consumes every touch, so the view's own click handling does not run for
        // touches. The timer is started on press and cancelled on release or cancel.
        binding.volumeUp.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    countDownTimerAddVolume?.start()
                } else if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                    countDownTimerAddVolume?.cancel()
                }
                return true
            }

        })
        binding.volumeDow.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    countDownTimerMinusVolume?.start()
                } else if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                    countDownTimerMinusVolume?.cancel()
                }
                return true
            }

        })

        // seek on the device when the user releases the seek bar
        binding.seekbarController.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only logs progress; seeking happens when the thumb is released.
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                Log.e(
                    TAG,
                    "onStopTrackingTouch: ${seekBar.progress}${"max" + seekBar.max}"
                )

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The seek bar holds milliseconds, and the command carries whole seconds through
            // integer division. For example, progress 65432 sends "settime_65".
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClientWebSocketServer.DebugWebSocket.sendMess("settime_" + seekBar.progress / 1000)
                Log.e(TAG, "onStopTrackingTouch1: ")
            }
        })
        // Taps less than 500 ms after the last next or previous tap are ignored, since both
        // buttons share mLastClickTime.
        binding.icNext.setOnClickListener {
            if ((SystemClock.elapsedRealtime() - mLastClickTime < 500)) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // With one item or none, a toast is shown instead of changing videos.
            if (listQueue.size > 1) {
                when (playType) {
                    0 -> {
                        // Next in repeat-all mode is (current + 1) % size, with a missing index
                        // treated as 0. For example, with 4 items and current 3, index 0 plays.
                        queueVideoAdapter?.currentPosition.let { current ->
                            val index =
                                ((current ?: 0) + 1) % listQueue.size
                            playVideo(listQueue[index].path!!, listQueue[index].name!!)
                            queueVideoAdapter?.setPositionCurrent(listQueue[index].path!!)
                        }
                    }

                    1 -> {
                        if (listQueue.isNotEmpty()) {
                            val random = Random().nextInt(listQueue.size)
                            playVideo(listQueue[random].path!!, listQueue[random].name!!)
                            queueVideoAdapter?.setPositionCurrent(listQueue[random].path!!)
                        }
                    }

                    // In repeat-one mode, next replays the current item, provided its index is
                    // still inside the list.
                    2 -> {
                        queueVideoAdapter?.currentPosition.let { current ->
                            val position = current ?: 0
                            if (position < listQueue.size) {
                                playVideo(listQueue[position].path!!, listQueue[position].name!!)
                                queueVideoAdapter?.setPositionCurrent(listQueue[position].path!!)
                            }
                        }
                    }
                }
            } else {
                Toast.makeText(
                    this,
                    this.getString(R.string.playing_only_video),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.icPrevious.setOnClickListener {
            if ((SystemClock.elapsedRealtime() - mLastClickTime < 500)) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            if (listQueue.size > 1) {
                when (playType) {
                    0 -> {
                        // Previous wraps from the first item to the last one; otherwise it plays
                        // current - 1. The adapter index is read again for marking, and playVideo
                        // does not change it, so the same row is marked.
                        if (queueVideoAdapter?.currentPosition!! <= 0) {
                            playVideo(listQueue[listQueue.size - 1].path!!, listQueue[listQueue.size - 1].name!!)
                            queueVideoAdapter?.setPositionCurrent(listQueue[listQueue.size - 1].path!!)
                        } else {
                            playVideo(
                                listQueue[queueVideoAdapter?.currentPosition!! - 1].path!!,
                                listQueue[queueVideoAdapter?.currentPosition!! - 1].name!!
                            )
                            queueVideoAdapter?.setPositionCurrent(listQueue[queueVideoAdapter?.currentPosition!! - 1].path!!)
                        }
                    }

                    // Random mode uses any index for previous as well.
                    1 -> {
                        val random = Random().nextInt(listQueue.size)
                        playVideo(listQueue[random].path!!, listQueue[random].name!!)
                        queueVideoAdapter?.setPositionCurrent(listQueue[random].path!!)
                    }

                    // In repeat-one mode, previous replays the current item.
                    2 -> {
                        playVideo(
                            listQueue[queueVideoAdapter?.currentPosition!!].path!!,
                            listQueue[queueVideoAdapter?.currentPosition!!].name!!
                        )
                        if (queueVideoAdapter != null) {
                            queueVideoAdapter?.currentPosition.let { current ->
                                queueVideoAdapter?.setPositionCurrent(listQueue[current!!].path!!)
                            }
                        }

                    }
                }
            } else {
                Toast.makeText(
                    this,
                    this.getString(R.string.playing_only_video),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Leaves the screen and tells the receiver to load a fixed page address.
        binding.layoutStop.setOnClickListener {
            onBackPressed()
            ClientWebSocketServer.DebugWebSocket.reloadHtml("https://cdn.example/app/web.png")
        }
        binding.layoutQueue.setOnClickListener {
            showBottomSheetDialog()
        }
    }


    /**
     * Each opening builds a new drag helper and inflates a fresh layout into the one dialogQueue
     * created in onCreate. The sheet therefore shows the current queue and count every time.
     */
    private fun showBottomSheetDialog() {
        dragSortRecycler = DragSortRecyler()
        // After a row moves, the adapter reorders its rows. The drag handle is then set to -1, so
        // a new drag needs another long press, which sets it again through onStartMove.
        dragSortRecycler.setOnItemMovedListener { from, to ->
            queueVideoAdapter?.onRowMoved(from, to)
            dragSortRecycler.setViewHandleId(-1)
        }
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.bottom_dialog_quere_video, null, false)
        dialogQueue?.setContentView(view)
        dialogQueue?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val recyclerView: RecyclerView? = dialogQueue?.findViewById(R.id.rc_quere)
        tvNumberQueue = dialogQueue?.findViewById(R.id.number_quere)
        val ctRere: ConstraintLayout? = dialogQueue?.findViewById(R.id.ct_qeree)
        val tvRepeat: TextView? = dialogQueue?.findViewById(R.id.tv_repeat)
        val ivRandom: ImageView? = dialogQueue?.findViewById(R.id.tv_random)
        // Mirrors the play mode in the sheet as an icon and a label.
        App.sAppInstance.instance?.playType?.observe(this) {
            playType = it
            when (it) {
                0 -> {
                    ivRandom?.setImageResource(R.drawable.ic_repeat_all)
                    tvRepeat?.text = this.getString(R.string.repeat_all)
                }

                1 -> {
                    ivRandom?.setImageResource(R.drawable.ic_random)
                    tvRepeat?.text = this.getString(R.string.reorganize)
                }

                2 -> {
                    ivRandom?.setImageResource(R.drawable.ic_repeat_1)
                    tvRepeat?.text = this.getString(R.string.repeat_once)
                }

                null -> {}
            }
        }
        // Uses the same 0 → 1 → 2 → 0 cycle as the mode button on the main screen.
        ctRere?.setOnClickListener {
            playType = if (playType == 2) {
                0
            } else {
                playType?.plus(1)
            }
            App.sAppInstance.instance?.playType?.postValue(playType)
            Utils.setTypePlayVideo(this, playType!!)
        }
        // The count here is also refreshed by onRemove through tvNumberQueue.
        tvNumberQueue?.text = listQueue.size.toString()
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = queueVideoAdapter
        // The drag helper is attached as a decoration, a touch listener and a scroll listener, so
        // it can draw the row, follow the finger and keep up with scrolling.
        recyclerView?.addItemDecoration(dragSortRecycler)
        recyclerView?.addOnItemTouchListener(dragSortRecycler)
        recyclerView?.setOnScrollListener(dragSortRecycler.scrollListener)
        dragSortRecycler.setOnDragStateChangedListener(object :
            DragSortRecyler.OnDragStateChangedListener {
            override fun onDragStart() {
            }

            // Dragging can change the playing row's index, so that row is found again by its path.
            override fun onDragStop() {
                queueVideoAdapter?.setPositionCurrent(pathVideoIsPlaying)
            }

        })
        dialogQueue?.show()
    }

    var mIsUserSeeking: Boolean = false
    var totalTimeDuration: Long = 0
    private var durationCurrent: Long = 0
    private var videoCastCurrent: ModelVideo? = null
    private var setcurrentVolum: Float = 0F
    private var isPlaying: Boolean = false
    private var isMute: Boolean = false
    var mSeeking: Boolean = false
    private var mLastClickTime = 0L
    /**
     * play and playType start at 0 until initEvent reads the saved mode.
     */
    private var play: Int? = 0
    private var playType: Int? = play
    private var nameFolder: Long? = null
    private var tvNumberQueue: TextView? = null
    private var url: String? = null
    private var name1: String? = null
    /**
     * The path of the video on the receiver. Queue refreshes, removals and drags use it to mark
     * the playing row.
     */
    private var pathVideoIsPlaying: String? = null
    private var videoViewModel: VideoViewModel? = null
    /**
     * The queue in its current order. The observer refills this same list and passes it to the
     * adapter, and onRemove deletes from it.
     */
    private var listQueue = ArrayList<ModelVideo>()
    private var queueVideoAdapter: QueueVideoAdapter? = null
    var testResponse: TestResponseObject? = null
    private var countDownTimerAddVolume: CountDownTimer? = null
    private var countDownTimerMinusVolume: CountDownTimer? = null
    /**
     * Created in onCreate, then reused by showBottomSheetDialog each time the queue is opened and
     * closed by onClickItem.
     */
    private var dialogQueue: BottomSheetDialog? = null
    lateinit var dragSortRecycler: DragSortRecyler
    private val refreshTimer: Timer? = null
    /**
     * One second, in milliseconds.
     */
    val REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1).toInt()
    private val broadCastChangeWifi = BroadCastChangeWifi()
    /**
     * When wifi is off, shows a toast, drops the device reference and leaves the screen. Otherwise
     * it only calls WifiUtils.isConnected.
     */
    fun updateStateWifi() {
        if (!WifiUtils.checkEnable(this)) {
            val mess = this.getString(R.string.need_network)
            Toast.makeText(this, mess, Toast.LENGTH_SHORT).show()
            App.sAppInstance.mTv = null
            onBackPressed()

        } else {
            WifiUtils.isConnected(this)
        }
    }

    var nativeMaxAd: MaxNativeAdsManager? = null
    /**
     * Chooses an ad view, reads the intent, starts playback and may show the rating dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val getConfigAds = AdsConfigUtils(this).getDefConfigMusic()
        // Ads are loaded only with internet access. The configured source decides which of the two
        // ad views is shown; an unknown source, or no internet, hides both.
        val checkInterNet = AppSharePreference.INSTANCE.isInternetAvailable(this)
        if (checkInterNet) {
            when (getConfigAds) {
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdMediumView.visibility = View.VISIBLE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                    // Success shows the ad in the medium view. Failure stops the shimmer and hides
                    // the view.
                    mNativeAdManagerCast.loadAds({
                        binding.nativeAdMediumView.showShimmer(false)
                        binding.nativeAdMediumView.setNativeAd(it)
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                    }, {
                        binding.nativeAdMediumView.errorShimmer()
                        binding.nativeAdMediumView.visibility = View.GONE
                    })
                }

                AdsConfigUtils.MAX -> {
                    // This source uses its own manager built from a string resource. On success
                    // its view replaces any previous child; on failure the ad and shimmer are
                    // hidden.
                    nativeMaxAd = MaxNativeAdsManager(
                        this,
                        false,
                        this.getString(R.string.max_native)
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
        testResponse = TestResponseObject()

        // Extras: "name" is the title, "video_current" is the item used to mark the playing row,
        // "folder_video" is the folder id (default 0), and "item" is the file path. Playback
        // starts only when both "item" and "name" are present.
        intent?.let {
            name1 = it.getStringExtra("name")
            videoCastCurrent = it.getParcelableExtra("video_current")
            nameFolder = it.getLongExtra("folder_video", 0)
            url = it.getStringExtra("item")
            if (url != null && name1 != null) {
                playVideo(url!!, name1!!)
            }
            // Loading runs on the IO dispatcher. The list comes back through the videoInFolder
            // observer set in initEvent.
            getData(nameFolder!!)
            pathVideoIsPlaying = videoCastCurrent?.path
            binding.txtTitle.text = name1
            title = name1
            binding.txtTitle.requestFocus()
            binding.tvMode.requestFocus()

        }
        // The queue sheet is created once here, before showBottomSheetDialog can use it.
        dialogQueue = BottomSheetDialog(this)
        // The counter goes up on every opening of this screen. The rating dialog appears on every
        // fifth opening (5, 10, 15…) unless Utils.getRate returns true.
        Utils.setCountRate5(this)
        if (Utils.getCountRate5(this) % 5 == 0) {
            if (!Utils.getRate(this)) {
                val dialogRate = DialogRate(this)
                dialogRate.setCanceledOnTouchOutside(true)
                dialogRate.show()
            }
        }

    }

    /**
     * Asks the view model for the videos of this folder id off the main thread. The result reaches
     * listQueue through the LiveData observer.
     */
    private fun getData(nameFolder: Long) {
        lifecycleScope.launch(Dispatchers.IO) {
            videoViewModel?.getVideoInFolder(this@CastVideoWebActivity, nameFolder)
        }
    }

    /**
     * A tapped queue row starts that video, marks it by path, updates the title and closes the
     * sheet.
     */
    override fun onClickItem(item: ModelVideo?, i: Int) {
        playVideo(item?.path!!, item!!.name!!)
        queueVideoAdapter?.setPositionCurrent(item.path!!)
        binding.txtTitle.text = item.name
        title = item.name
        binding.txtTitle.requestFocus()
        dialogQueue?.cancel()
    }

    /**
     * Later items shift down by one position, so the playing entry is marked again by its path
     * (the whole list is redrawn), and the count in the sheet is updated.
     */
    override fun onRemove(position: Int) {
        listQueue.removeAt(position)
        queueVideoAdapter?.setPositionCurrent(pathVideoIsPlaying)
        // Keeps the count in the open sheet equal to the queue size after the removal.
        tvNumberQueue?.text = listQueue.size.toString()

    }

    /**
     * A long press sets the drag handle to the row view, which lets the drag helper start a move.
     * The handle is reset to -1 once the move ends.
     */
    override fun onStartMove(pos: Int) {
        dragSortRecycler.setViewHandleId(R.id.ct_quere)
    }


    /**
     * The receiver page is told to load the file from this device's server on port 2134, with the
     * path percent-encoded after the port. A path such as "/x/a b.mp4" therefore becomes
     * "<ip>:2134/x/a%20b.mp4".
     */
    private fun playVideo(item: String, name: String) {
        binding.txtTitle.text = name
        title = name
        name1 = name
        // Saved so that queue refreshes, removals and drags can re-mark this video.
        pathVideoIsPlaying = item
        binding.txtTitle.requestFocus()
        // Lifts thread-policy checks for this thread, because the address lookup and the send
        // below run on the main thread.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        ClientWebSocketServer.DebugWebSocket.reloadHtml(Utils.getIpAddress(this) + ":2134" + Uri.encode(item, "/"))
    }

    /**
     * Sets the cast icon to connected for a connected device or a loopback device, and to the
     * plain cast icon otherwise.
     */
    override fun onResume() {
        super.onResume()
        if (App.sAppInstance.mTv != null) {
            if (App.sAppInstance.mTv!!.isConnected) {
                binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
                return
            }
        }
        // a device at the loopback address also counts as connected
        if (App.sAppInstance.mTv != null) {
            if (App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", true)) {
                binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
                return
            }
        }
        binding.imvCast.setImageResource(R.drawable.ic_cast_one)
    }

    override fun onStart() {
        super.onStart()
        // When launched with the "Ads" extra set to true, the open-ads flag is set to false
        // through Utils.setOpenAds.
        if (intent.getBooleanExtra("Ads", false)) {
            Utils.setOpenAds(this, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in registerBroadCastWifi, which initEvent calls once.
        unregisterReceiver(broadCastChangeWifi)
    }
}
