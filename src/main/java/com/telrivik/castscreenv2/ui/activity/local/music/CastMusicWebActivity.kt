/*
 * Controls music playback on a receiver over a web socket. The phone serves the chosen track from
 * its own web server and sends text commands (play, pause, volume, seek, mute) through
 * ClientWebSocketServer.DebugWebSocket. The receiver's reports come back as LiveData on
 * App.sAppInstance.instance (position and duration, mute, playing state, play mode) and update the
 * controls. MusicViewModel loads the folder's tracks into listQueue, which QueueMusicAdapter shows
 * in a bottom sheet where items can be tapped, removed or dragged. Next, previous and end-of-track
 * handling choose a track by play mode, call playVideo, then re-mark the adapter's current item by
 * its path.
 */
package com.telrivik.castscreenv2.ui.activity.local.music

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
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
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
import com.telrivik.castscreenv2.ui.activity.local.music.adapter.QueueMusicAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.model.CastMediaWeb.ClientWebSocketServer
import com.telrivik.castscreenv2.ui.model.customview.DragSortRecyler
import com.telrivik.castscreenv2.ui.sdk.service.sessions.LaunchSession
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nekosoft.castscreen.data.entity.ModleMusic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Random
import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * The same activity is the adapter's item-click, remove and long-press listener, so
 * QueueMusicAdapter reports back into onClickItem, onRemove and onStartMove.
 */
class CastMusicWebActivity : BaseActivity<ActivityCastVideoBinding>(),
    OnClickListener<ModleMusic>,
    QueueMusicAdapter.OnRemoveVideo, QueueMusicAdapter.OnLongClickItemSort {
    private var TAG: String = "CONTROL_VIDEO"
    private var videoCastCurrent: ModleMusic? = null
    /**
     * Mirrors the receiver's reported state from the isPlaying LiveData. The play button reads it
     * to decide which command to send.
     */
    private var isPlaying = false
    private var setcurrentVolum = 0f
    /**
     * One list object is shared with queueVideoAdapter through setData. It is refilled in place by
     * the folder observer and shrunk by onRemove, so indices used by the playback buttons refer to
     * what the sheet shows.
     */
    private var listQueue = arrayListOf<ModleMusic>()
    private var dialogQueue: BottomSheetDialog? = null
    private var countDownTimerAddVolume: CountDownTimer? = null
    private var countDownTimerMinusVolume: CountDownTimer? = null
    private var url: String? = null
    private var name1: String? = null
    var mIsUserSeeking: Boolean = false
    var totalTimeDuration: Long = 0
    var mSeeking: Boolean = false
    private var refreshTimer: Timer? = null
    val REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1).toInt()
    private var isMute = false
    /**
     * Play mode: 0 repeats the whole queue, 1 picks at random, 2 repeats the current track. It
     * starts from Utils.getTypePlayVideo and then follows the shared playType LiveData.
     */
    private var playType: Int? = 0
    private var nameFolder: Int? = null
    private var tvNumberQueue: TextView? = null
    private var queueVideoAdapter: QueueMusicAdapter? = null
    private var durationCurrent: Long = 0
    lateinit var dragSortRecycler: DragSortRecyler
    /**
     * The path handed to the receiver by playVideo. After the list changes, it is passed to
     * setPositionCurrent so the adapter can find the playing row again.
     */
    private var pathVideoIsPlaying: String? = null
    private var videoViewModel: MusicViewModel? = null
    /**
     * Shared by the back, next and previous buttons, so a tap on any of them also blocks the
     * others for that button's window (1000 ms for back, 500 ms for next and previous).
     */
    private var mLastClickTime: Long = 0
    var nativeMaxAd: MaxNativeAdsManager? = null
    override fun viewBinding(): ActivityCastVideoBinding {
        return ActivityCastVideoBinding.inflate(layoutInflater)
    }

    /**
     * Wires every control to a web-socket command and subscribes to the receiver's LiveData
     * reports. It also registers the Wi-Fi receiver that onDestroy unregisters.
     */
    override fun initEvent() {
        binding.icBack.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            onBackPressed()
        }
        registerBroadCastWifi()
        updateStateWifi()
        binding.imvCast.setOnClickListener {
            // A connected device (or the local loopback one) offers to disconnect, otherwise scan for devices
            if ((App.sAppInstance.mTv != null && App.sAppInstance.mTv?.isConnected == true) ||
                (App.sAppInstance.mTv != null && App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", true))
            ) {
                // Disconnect prompt sized to 80% of the screen width, for example 864 px on a 1080
                // px wide display. The transparent window background lets the layout's own shape
                // show.
                val login = Dialog(this)
                login.setContentView(R.layout.dialog_disconnect)
                val btnYes: TextView = login.findViewById(R.id.btn_yes)
                val btnNo: TextView = login.findViewById(R.id.btn_no)
                val name: TextView = login.findViewById(R.id.name)
                val width: Int = (resources.displayMetrics.widthPixels * 0.8).toInt()
                login.window!!.setLayout(
                    width, WindowManager.LayoutParams.WRAP_CONTENT,
                )
                login.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                name.text = App.sAppInstance.mTv?.friendlyName
                // Confirming drops the device, stops the local web server and its web-socket
                // server, resets the cast icon and leaves the screen, so nothing keeps serving the
                // track.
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
                    login.dismiss()
                }
                btnNo.setOnClickListener {
                    login.dismiss()
                }
                login.show()
            } else {
                startActivity(Intent(this, ScanDeviceActivity::class.java))
            }
        }
        videoViewModel = ViewModelProvider(this)[MusicViewModel::class.java]
        queueVideoAdapter = QueueMusicAdapter(this, this, this, this)

        // Each emission replaces the queue's contents rather than the list object, then marks the
        // playing track by its path, because the row index of that track may differ in the new
        // list.
        videoViewModel?.musicInFolder?.observe(this) {
            listQueue.clear()
            listQueue.addAll(it)
            queueVideoAdapter?.setData(listQueue)
            queueVideoAdapter?.setPositionCurrent(pathVideoIsPlaying!!)
        }
        binding.seekbarController.setOnClickListener {}
        playType = Utils.getTypePlayVideo(this)
        // Every screen that changes the mode posts to this LiveData, so the mode icon here follows
        // changes made from the queue sheet as well.
        App.sAppInstance.instance?.playType?.observe(this) {
            playType = it
            when (playType) {
                0 -> binding.icMode.setImageResource(R.drawable.ic_repeat_all)
                1 -> binding.icMode.setImageResource(R.drawable.ic_random)
                2 -> binding.icMode.setImageResource(R.drawable.ic_repeat_1)
            }
        }
        binding.layoutMode.setOnClickListener {
            // Cycle the play mode: repeat all -> random -> repeat one -> repeat all
            playType = if (playType == 2) 0 else playType?.plus(1)
            App.sAppInstance.instance?.playType?.postValue(playType)
            Utils.setTypePlayVideo(this, playType!!)
        }
        val intent = intent
        if (intent != null) {
            name1 = intent.getStringExtra("name")

        }
        App.sAppInstance.instance?.timeUpdateCastVideoWeb?.observe(this) {
            // The receiver reports seconds and the seek bar works in milliseconds. For example,
            // duration 215.4 and progress 12.25 give max 215400 and progress 12250.
            binding.seekbarController.setMax((it.duration!! * 1000).toInt())
            binding.seekbarController.setProgress((it.progress * 1000).toInt())
            binding.streamDuration.text = Utils.formatTime((it.duration!! * 1000).toLong())
            binding.streamPosition.text =
                Utils.formatTime((it.progress * 1000).toLong())
            // The current track has finished: continue according to the play mode
            if ((it.progress * 1000).toInt() != 0) {
                // The end is detected only when the truncated millisecond values match exactly.
                // With duration 215.4, a report of progress 215.4 gives 215400 on both sides and
                // moves on, while a last report of 215.39 does not.
                if ((it.progress * 1000).toInt() == (it.duration!! * 1000).toInt()) {

                    when (playType) {
                        0 -> {
                            // Wraps to the start. With 4 tracks and currentPosition 3, (3 + 1) % 4
                            // = 0 plays the first track. A null position counts as 0 and plays
                            // index 1.
                            if (listQueue.isNotEmpty()) {
                                val number =
                                    ((queueVideoAdapter?.currentPosition ?: 0) + 1) % listQueue.size
                                playVideo(listQueue[(number)].path, listQueue[number].name)
                                queueVideoAdapter?.setPositionCurrent(listQueue[number].path)
                            }
                        }

                        1 -> {
                            if (listQueue.size != 1 && listQueue.isNotEmpty()) {
                                // nextInt(size) returns 0 to size - 1, so any track can be
                                // picked. The guard above keeps the bound at 1 or more, since
                                // nextInt(0) throws.
                                val nextInt: Int =
                                    if (listQueue.size > 1) Random().nextInt(listQueue.size) else 0
                                playVideo(listQueue[nextInt].path, listQueue[nextInt].name)
                                queueVideoAdapter?.setPositionCurrent(listQueue[nextInt].path)
                            }
                        }

                        // Repeat-one replays the track at the adapter's current index from the
                        // start.
                        2 -> {
                            playVideo(
                                listQueue[queueVideoAdapter?.currentPosition!!].path,
                                listQueue[queueVideoAdapter?.currentPosition!!].name
                            )
                            queueVideoAdapter?.setPositionCurrent(listQueue[queueVideoAdapter?.currentPosition!!].path)
                        }
                    }
                }
            }
        }


        App.sAppInstance.instance?.isMute?.observe(this@CastMusicWebActivity) {
            if (it) {
                binding.txtMute.text = getString(R.string.mute)
                isMute = true
            } else {
                binding.txtMute.text = getString(R.string.not_mute)
                binding.txtMute.requestFocus()
                isMute = false
            }
        }
        // The command sent is the opposite of the last reported state. isMute itself changes only
        // when the receiver reports back through the isMute observer above.
        binding.layoutMute.setOnClickListener {
            if (isMute) {
                ClientWebSocketServer.DebugWebSocket.sendMess("not_mute")
            } else {
                ClientWebSocketServer.DebugWebSocket.sendMess("mute")
            }
        }
        App.sAppInstance.instance?.isPlaying?.observe(this@CastMusicWebActivity) {
            if (it) {
                binding.icPlay.setImageResource((R.drawable.ic_play))
                isPlaying = true
            } else {
                binding.icPlay.setImageResource((R.drawable.ic_play_video_device))
                isPlaying = false
            }
        }
        // While running, it sends "upvolume" every 100 ms for up to 10 s, which is about 100
        // steps. It is started and cancelled by the touch listener on volumeUp.
        countDownTimerAddVolume = object : CountDownTimer(10000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                ClientWebSocketServer.DebugWebSocket.sendMess("upvolume")
            }

            override fun onFinish() {
            }
        }

        // Same as the volume-up timer but sends "downvolume". It is driven by volumeDow's touch
        // listener.
        countDownTimerMinusVolume = object : CountDownTimer(10000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                ClientWebSocketServer.DebugWebSocket.sendMess("downvolume")
            }

            override fun onFinish() {
            }
        }
        binding.icBackward15Seconds.setOnClickListener {

            ClientWebSocketServer.DebugWebSocket.sendMess("back10s")

        }
        binding.icNextward15Seconds.setOnClickListener {

            ClientWebSocketServer.DebugWebSocket.sendMess("next10s")

        }
        // Chooses pause or play from the last reported state rather than toggling locally, so the
        // icon changes only once the receiver reports the new state.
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
        // Holding a volume button keeps changing the volume until it is released
        binding.volumeUp.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> countDownTimerAddVolume?.start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> countDownTimerAddVolume?.cancel()
            }
            true
        }
        binding.volumeDow.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> countDownTimerMinusVolume?.start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> countDownTimerMinusVolume?.cancel()
            }
            true
        }
        binding.seekbarController.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Only the released position is sent, in whole seconds. For example, progress 95700 ms
            // sends "settime_95", and the fraction of a second is dropped.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClientWebSocketServer.DebugWebSocket.sendMess("settime_" + (seekBar.progress / 1000).toString())
            }

        })
        binding.icNext.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // With one track or none, next only shows a message. The size > 1 check also keeps the
            // random bound at 2 or more.
            if (listQueue.size > 1) {
                when (playType) {
                    0 -> {
                        // At the last index it wraps to index 0. With 5 tracks and currentPosition
                        // 4, 4 + 1 == 5 selects the first track; otherwise it plays
                        // currentPosition + 1.
                        if (queueVideoAdapter?.currentPosition!! + 1 == listQueue.size) {
                            playVideo(listQueue[0].path, listQueue[0].name)
                            queueVideoAdapter?.setPositionCurrent(listQueue[0].path)
                        } else {
                            playVideo(
                                listQueue[queueVideoAdapter?.currentPosition!! + 1].path,
                                listQueue[queueVideoAdapter?.currentPosition!! + 1].name
                            )
                            queueVideoAdapter?.setPositionCurrent(listQueue[queueVideoAdapter?.currentPosition!! + 1].path)
                        }
                    }

                    1 -> {
                        // listQueue.size is at least 2 here, so the bound passed to nextInt is at
                        // least 2.
                        val nextInt =
                            Random().nextInt(listQueue.size)
                        playVideo(listQueue[nextInt].path, listQueue[nextInt].name)
                        queueVideoAdapter?.setPositionCurrent(listQueue[nextInt].path)
                    }

                    2 -> {
                        playVideo(
                            listQueue[queueVideoAdapter?.currentPosition!!].path,
                            listQueue[queueVideoAdapter?.currentPosition!!].name
                        )
                        queueVideoAdapter?.setPositionCurrent(listQueue[queueVideoAdapter?.currentPosition!!].path)
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.playing_only_video), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        binding.icPrevious.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // Same guard as next. With fewer than two tracks it only shows the message.
            if (listQueue.size > 1) {
                when (playType) {
                    0 -> {
                        // From the first item it goes to the last one, otherwise to
                        // currentPosition - 1.
                        if (queueVideoAdapter?.currentPosition!! <= 0) {
                            playVideo(listQueue[listQueue.size - 1].path, listQueue[listQueue.size - 1].name)
                            queueVideoAdapter?.setPositionCurrent(listQueue[listQueue.size - 1].path)
                        } else {
                            playVideo(
                                listQueue[queueVideoAdapter?.currentPosition!! - 1].path,
                                listQueue[queueVideoAdapter?.currentPosition!! - 1].name
                            )
                            queueVideoAdapter?.setPositionCurrent(listQueue[queueVideoAdapter?.currentPosition!! - 1].path)
                        }
                    }

                    // Random mode treats previous like next: any index from 0 to size - 1, which
                    // may be the current track again.
                    1 -> {
                        val nextInt =
                            Random().nextInt(listQueue.size)
                        playVideo(listQueue[nextInt].path, listQueue[nextInt].name)
                        queueVideoAdapter?.setPositionCurrent(listQueue[nextInt].path)
                    }

                    2 -> {
                        playVideo(
                            listQueue[queueVideoAdapter?.currentPosition!!].path,
                            listQueue[queueVideoAdapter?.currentPosition!!].name
                        )
                        queueVideoAdapter?.setPositionCurrent(listQueue[queueVideoAdapter?.currentPosition!!].path)
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.playing_only_video), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // Stop leaves the screen and points the receiver at a fixed image address in place of the
        // track.
        binding.layoutStop.setOnClickListener {
            onBackPressed()
            ClientWebSocketServer.DebugWebSocket.reloadHtml("https://assets.example/main/web.png")
        }

        binding.layoutQueue.setOnClickListener {
            showBottomSheetDialog()
        }

    }

    /**
     * A new DragSortRecyler and a freshly inflated layout are set into the single dialogQueue on
     * each call. The adapter is reused, so the sheet shows listQueue as it is now, and the count
     * text is taken at opening time.
     */
    private fun showBottomSheetDialog() {
        dragSortRecycler = DragSortRecyler()
        // After a drop the adapter moves the row, and the handle id is set to -1 until onStartMove
        // sets it again on the next long press.
        dragSortRecycler.setOnItemMovedListener { oldPos, newPos ->
            queueVideoAdapter?.onRowMoved(oldPos, newPos)
            dragSortRecycler.setViewHandleId(-1)
        }
        val inflater = LayoutInflater.from(this)
        val sheetView = inflater.inflate(R.layout.bottom_dialog_quere_video, null, false)
        dialogQueue?.setContentView(sheetView)
        dialogQueue?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val rcQueue = dialogQueue?.findViewById<RecyclerView>(R.id.rc_quere)
        tvNumberQueue = dialogQueue?.findViewById(R.id.number_quere)
        val ctQeree = dialogQueue?.findViewById<ConstraintLayout>(R.id.ct_qeree)
        val tvRepeat = dialogQueue?.findViewById<TextView>(R.id.tv_repeat)
        val tvRandom = dialogQueue?.findViewById<ImageView>(R.id.tv_random)
        // Keeps the sheet's mode icon and label in step with the shared play mode. The values are
        // the same 0, 1 and 2 as the main mode button.
        App.sAppInstance.instance?.playType?.observe(this) {
            playType = it
            when (playType) {
                0 -> {
                    tvRandom?.setImageResource(R.drawable.ic_repeat_all)
                    tvRepeat?.text = getString(R.string.repeat_all)
                }

                1 -> {
                    tvRandom?.setImageResource(R.drawable.ic_random)
                    tvRepeat?.text = getString(R.string.reorganize)
                }

                2 -> {
                    tvRandom?.setImageResource(R.drawable.ic_repeat_1)
                    tvRepeat?.text = getString(R.string.repeat_once)
                }
            }
        }
        // Tapping the mode row follows the same cycle as the main mode button, posting to the
        // shared LiveData and saving the choice with Utils.setTypePlayVideo.
        ctQeree?.setOnClickListener {
            playType = if (playType == 2) 0 else playType?.plus(1)
            App.sAppInstance.instance?.playType?.postValue(playType)
            Utils.setTypePlayVideo(this, playType!!)
        }
        tvNumberQueue?.text = "${listQueue.size}"
        rcQueue?.layoutManager = LinearLayoutManager(this)
        rcQueue?.adapter = queueVideoAdapter
        rcQueue?.addItemDecoration(dragSortRecycler)
        rcQueue?.addOnItemTouchListener(dragSortRecycler)
        rcQueue?.setOnScrollListener(dragSortRecycler.scrollListener)
        dragSortRecycler.setOnDragStateChangedListener(object :
            DragSortRecyler.OnDragStateChangedListener {
            override fun onDragStart() {
            }

            override fun onDragStop() {
                // Dragging changes row positions, so the playing row is looked up again by its
                // path.
                queueVideoAdapter?.setPositionCurrent(pathVideoIsPlaying)
            }

        })

        dialogQueue?.show()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            // An ad is loaded only when a network is available. The type comes from
            // defConfigMusic: the ADMOB and MAX constants each show their own view and hide the
            // other, and any other value hides both.
            val defConfigMusic = AdsConfigUtils(this@CastMusicWebActivity).defConfigMusic
            if (AppSharePreference.INSTANCE.isInternetAvailable(this@CastMusicWebActivity)) {
                when (defConfigMusic) {
                    AdsConfigUtils.ADMOB -> {
                        nativeAdMediumView.visibility = View.VISIBLE
                        nativeAdMediumViewMax.visibility = View.GONE
                        // On load, the shimmer stops and the ad is shown. On failure, the error
                        // shimmer runs and the view is hidden.
                        mNativeAdManagerCast.loadAds(
                            {
                                nativeAdMediumView.apply {
                                    showShimmer(false)
                                    setNativeAd(it)
                                    visibility = View.VISIBLE
                                }
                                nativeAdMediumView.visibility = View.VISIBLE
                            },
                            {
                                nativeAdMediumView.errorShimmer()
                                nativeAdMediumView.visibility = View.GONE
                            }
                        )
                    }

                    AdsConfigUtils.MAX -> {
                        val id = getString(R.string.max_native)
                        // The manager is created only in this branch, so nativeMaxAd stays null
                        // for the other ad types. On failure, hideAdsAndShimmer clears the view.
                        nativeMaxAd = MaxNativeAdsManager(this@CastMusicWebActivity, false, id)
                        nativeAdMediumView.visibility = View.GONE
                        nativeAdMediumViewMax.visibility = View.VISIBLE
                        nativeMaxAd?.loadAds({
                            nativeAdMediumViewMax.apply {
                                showShimmer(false)
                                removeAllViews()
                                addView(it)
                            }
                        }, {
                            nativeAdMediumViewMax.apply {
                                hideAdsAndShimmer()
                            }
                        })
                    }

                    else -> {
                        nativeAdMediumView.visibility = View.GONE
                        nativeAdMediumViewMax.visibility = View.GONE
                    }
                }
            } else {
                nativeAdMediumView.visibility = View.GONE
                nativeAdMediumViewMax.visibility = View.GONE
            }
        }
        // Playback starts only when both "item" (the path) and "name" are present. "folder_video"
        // defaults to 0 and selects the folder that getData loads into the queue.
        val intent = intent
        if (intent != null) {
            name1 = intent.getStringExtra("name")
            videoCastCurrent = intent.getParcelableExtra("video_current")
            nameFolder = intent.getIntExtra("folder_video", 0)
            url = intent.getStringExtra("item")
            if (url != null) {
                if (name1 != null) {
                    playVideo(url!!, name1!!)
                }
            }
            title = name1
            getData(nameFolder!!)
            // This replaces the path playVideo just stored with the path from the "video_current"
            // parcel, and it becomes null if that extra is missing.
            pathVideoIsPlaying = videoCastCurrent?.path
            binding.txtTitle.text = name1
            binding.txtTitle.requestFocus()
        }
        // The queue dialog is created here, so showBottomSheetDialog works on this instance.
        dialogQueue = BottomSheetDialog(this)
        // The counter is updated before it is read. The rate dialog appears when the read value is
        // a multiple of 5, for example 5 or 10, and Utils.getRate is false.
        Utils.setCountRate5(this)
        if (Utils.getCountRate5(this) % 5 == 0 && !Utils.getRate(this)) {
            val rate = DialogRate(this)
            rate.setCanceledOnTouchOutside(true)
            rate.show()
        }
    }

    /**
     * The folder query runs on the IO dispatcher, and its result reaches the musicInFolder
     * observer set up in initEvent.
     */
    private fun getData(nameFolder: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            videoViewModel?.getMusicInFolder(this@CastMusicWebActivity, nameFolder)
        }
    }

    /**
     * Tapping a queue row plays it, marks it current, shows its name and closes the sheet. The
     * item and its path are forced non-null here.
     */
    override fun onClickItem(item: ModleMusic?, i: Int) {
        playVideo(item?.path!!, item.name)
        queueVideoAdapter?.setPositionCurrent(item.path)
        binding.txtTitle.text = item.name
        title = item.name
        dialogQueue?.cancel()
    }

    /**
     * The list, the playing track's mark (found again by its path) and the count are updated here.
     * The track playing on the receiver keeps playing even if it is the one removed.
     */
    override fun onRemove(position: Int) {
        listQueue.removeAt(position)
        queueVideoAdapter?.setPositionCurrent(pathVideoIsPlaying)
        tvNumberQueue?.text = "${listQueue.size}"
    }

    /**
     * Setting the handle id lets DragSortRecyler start a drag from the row's ct_quere view. The
     * item-moved callback sets it back to -1.
     */
    override fun onStartMove(pos: Int) {
        dragSortRecycler.setViewHandleId(R.id.ct_quere)
    }

    /**
     * Sends the track address to the receiver and records name and path, so the queue, title and
     * later setPositionCurrent calls all refer to this track.
     */
    private fun playVideo(item: String, name: String) {
        binding.txtTitle.text = name
        // permitAll lifts StrictMode's checks on the calling thread, including network access, for
        // the reloadHtml call made from the main thread.
        val policy = StrictMode.ThreadPolicy.Builder()
            .permitAll().build()
        StrictMode.setThreadPolicy(policy)
        // The receiver loads the track from this device's web server on port 2134, as "<ip>:2134"
        // followed by the path, percent-encoded, so it must begin with "/".
        ClientWebSocketServer.DebugWebSocket.reloadHtml(Utils.getIpAddress(this@CastMusicWebActivity) + ":" + "2134" + Uri.encode(item, "/"))
        title = name
        name1 = name
        pathVideoIsPlaying = item
    }

    private val broadCastChangeWifi =
        BroadCastChangeWifi()

    /**
     * The listener re-runs updateStateWifi on connectivity and signal-strength broadcasts. The
     * registration must be matched by the unregisterReceiver call in onDestroy.
     */
    private fun registerBroadCastWifi() {
        broadCastChangeWifi.setListenerStateChange {
            updateStateWifi()
        }
        val intent = IntentFilter()
        intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intent.addAction(WifiManager.RSSI_CHANGED_ACTION)
        registerReceiver(broadCastChangeWifi, intent)
    }

    /**
     * If Wi-Fi is turned off, it shows a message and closes the screen, since the receiver can
     * only reach the local web server over the network.
     */
    fun updateStateWifi() {
        if (WifiUtils.checkEnable(
                this
            )
        ) {
            WifiUtils.isConnected(this)
        } else {
            Toast.makeText(this, getString(R.string.need_network), Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            if (App.sAppInstance.mTv != null) {
                if (App.sAppInstance.mTv?.isConnected == true) {
                    imvCast.setImageResource(R.drawable.ic_connect_tv)
                } else {
                    if (!App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", true)) {
                        binding.imvCast.setImageResource(R.drawable.ic_cast_one)
                    } else {
                        imvCast.setImageResource(R.drawable.ic_connect_tv)
                    }
                }
            } else {
                imvCast.setImageResource(R.drawable.ic_cast_one)
            }
        }
    }


    var mLaunchSession: LaunchSession? = null

    override fun onStart() {
        super.onStart()
        // When started with the "Ads" extra set to true, the open-ads flag is set to false through
        // Utils.setOpenAds.
        if (intent.getBooleanExtra("Ads", false)) {
            Utils.setOpenAds(this, false)
        }
    }

    /**
     * Unregisters the receiver registered in initEvent.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadCastChangeWifi)
    }
}
