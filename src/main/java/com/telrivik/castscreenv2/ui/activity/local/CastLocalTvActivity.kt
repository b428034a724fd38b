package com.telrivik.castscreenv2.ui.activity.local

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityCastVideoBinding
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.base.loadNativeSlot
import com.telrivik.castscreenv2.ui.base.onCastIconClick
import com.telrivik.castscreenv2.ui.base.registerBroadCastWifi
import com.telrivik.castscreenv2.ui.base.showCastIcon
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.model.customview.DragSortRecyler
import com.telrivik.castscreenv2.ui.sdk.core.MediaInfo
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaPlayer
import com.telrivik.castscreenv2.ui.sdk.service.capability.VolumeControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceSubscription
import com.telrivik.castscreenv2.ui.service.YourService
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.utils.AdsConfigUtils
import java.util.Random

/**
 * The TV player of a local video or song, the twin of the browser players: the file goes to the
 * TV as "<phone ip>:2134<path>" through its MediaPlayer, then MediaControl and VolumeControl drive
 * it. The queue holds the files of the "folder_video" folder (0 = all files) and plays on by the
 * play mode when the TV reports the end.
 */
abstract class CastLocalTvActivity<T> : BaseActivity<ActivityCastVideoBinding>(), OnClickListener<T> {
    private val listQueue = ArrayList<T>()
    private val broadCastChangeWifi = BroadCastChangeWifi()
    private var countDownTimerAddVolume: CountDownTimer? = null
    private var countDownTimerMinusVolume: CountDownTimer? = null
    private var volumeSubscription: ServiceSubscription<VolumeControl.VolumeListener>? = null
    private var dialogQueue: BottomSheetDialog? = null
    private var tvNumberQueue: TextView? = null
    private var tvRepeat: TextView? = null
    private var ivRandom: ImageView? = null
    lateinit var dragSortRecycler: DragSortRecyler
    private var pathVideoIsPlaying: String? = null
    private var playType: Int? = 0
    private var isPlaying = false
    private var isLaunched = false
    private var setcurrentVolum = 0f
    private var positionCurrent: Long = 0
    private var mIsUserSeeking = false
    private var mLastClickTime = 0L

    /** "video/mp4" or "audio/mp3", as the TV is told. */
    abstract val mime: String
    abstract val queueAdapter: RecyclerView.Adapter<*>
    abstract fun pathOf(item: T): String
    abstract fun nameOf(item: T): String

    /** The queue adapter's calls: its list, and the entry marked as playing. */
    abstract fun setQueueData(list: ArrayList<T>)
    abstract fun setPositionCurrent(path: String?)

    /** Loads the files of the "folder_video" folder and hands them to [showQueue]. */
    abstract fun loadFolder()

    override fun viewBinding() = ActivityCastVideoBinding.inflate(layoutInflater)

    // BaseActivity's play-state listener keeps the position polling going; this one also shows
    // the state and plays on when the TV reports the end.
    private val playStateBase = playState

    init {
        playState = object : MediaControl.PlayStateListener {
            override fun onSuccess(status: MediaControl.PlayStateStatus) {
                playStateBase.onSuccess(status)
                when (status) {
                    MediaControl.PlayStateStatus.Playing -> showPlaying(true)
                    MediaControl.PlayStateStatus.Paused -> showPlaying(false)
                    MediaControl.PlayStateStatus.Finished -> {
                        if (!isFinishing && listQueue.isNotEmpty()) playInQueue(1)
                    }

                    else -> {}
                }
            }

            override fun onError(error: ServiceCommandError) {}
        }
    }

    override fun initEvent() {
        binding.icBack.setOnClickListener { onBackPressed() }
        // Without Wi-Fi the TV is dropped and the screen closes.
        registerBroadCastWifi(broadCastChangeWifi) {
            if (!WifiUtils.checkEnable(this)) {
                Toast.makeText(this, getString(R.string.need_network), Toast.LENGTH_SHORT).show()
                App.sAppInstance.mTv = null
                onBackPressed()
            }
        }
        binding.imvCast.setOnClickListener { onCastIconClick(binding.imvCast, true) }
        playType = Utils.getTypePlayVideo(this)
        App.sAppInstance.instance?.playType?.observe(this) {
            playType = it
            showMode()
        }
        binding.layoutMode.setOnClickListener { changeMode() }

        // Keeps setcurrentVolum in step with the TV, so the buttons step from the real level.
        if (App.sAppInstance.mTv?.isConnected == true) {
            volumeSubscription = App.sAppInstance.volumeControl?.subscribeVolume(object : VolumeControl.VolumeListener {
                override fun onSuccess(volume: Float) {
                    setcurrentVolum = volume
                }

                override fun onError(error: ServiceCommandError) {}
            })
        }
        // A held button steps the volume every 100 ms for at most 10 s; a tap steps it once.
        countDownTimerAddVolume = volumeTimer(0.01f)
        countDownTimerMinusVolume = volumeTimer(-0.01f)
        binding.volumeUp.setOnClickListener { stepVolume(0.01f) }
        binding.volumeDow.setOnClickListener { stepVolume(-0.01f) }
        binding.volumeUp.setOnTouchListener { _, event -> holdVolume(countDownTimerAddVolume, event) }
        binding.volumeDow.setOnTouchListener { _, event -> holdVolume(countDownTimerMinusVolume, event) }
        binding.layoutMute.setOnClickListener {
            App.sAppInstance.volumeControl?.getMute(object : VolumeControl.MuteListener {
                override fun onSuccess(mute: Boolean) {
                    // The label shows the state, as the web players' does: "Muted" while muted.
                    App.sAppInstance.volumeControl?.setMute(!mute, null)
                    binding.txtMute.text = getString(if (!mute) R.string.mute else R.string.not_mute)
                }

                override fun onError(error: ServiceCommandError) {}
            })
        }

        binding.icBackward15Seconds.setOnClickListener { onSeekBarMoved1(positionCurrent - 10000) }
        binding.icNextward15Seconds.setOnClickListener { onSeekBarMoved1(positionCurrent + 10000) }
        binding.icPlay.setOnClickListener {
            val play = !isPlaying
            val listener = object : ResponseListener<Any?> {
                override fun onSuccess(response: Any?) {
                    showPlaying(play)
                }

                override fun onError(error: ServiceCommandError?) {}
            }
            if (play) mediaControl?.play(listener) else mediaControl?.pause(listener)
        }
        // The position shown stops following the TV while the thumb is held, and the TV seeks
        // when it is released.
        binding.seekbarController.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mIsUserSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mIsUserSeeking = false
                onSeekBarMoved1(seekBar.progress.toLong())
            }
        })
        binding.icNext.setOnClickListener { skip(1) }
        binding.icPrevious.setOnClickListener { skip(-1) }
        binding.layoutStop.setOnClickListener {
            mediaControl?.stop(null)
            stopService(Intent(this, YourService::class.java))
            onBackPressed()
        }
        binding.layoutQueue.setOnClickListener { showBottomSheetDialog() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadNativeSlot(AdsConfigUtils(this).getDefConfigMusic(), binding.nativeAdMediumView, binding.nativeAdMediumViewMax)
        dialogQueue = BottomSheetDialog(this)
        val url = intent.getStringExtra("item")
        val name = intent.getStringExtra("name")
        if (url != null && name != null) {
            playVideo(url, name)
        }
        loadFolder()
        // The rating dialog shows on every fifth open until the user has rated.
        Utils.setCountRate5(this)
        if (Utils.getCountRate5(this) % 5 == 0 && !Utils.getRate(this)) {
            val dialogRate = DialogRate(this)
            dialogRate.setCanceledOnTouchOutside(true)
            dialogRate.show()
        }
    }

    /**
     * The launch session and controls are kept for the later commands. BaseActivity subscribes
     * to the play state once, at the first launch.
     */
    private fun playVideo(item: String, name: String) {
        binding.txtTitle.text = name
        title = name
        pathVideoIsPlaying = item
        val mediaInfo = MediaInfo.Builder(Utils.getIpAddress(this) + ":2134" + Uri.encode(item, "/"), mime)
            .setTitle(name).setDescription(getString(R.string.app_name))
            .setIcon("").build()
        App.sAppInstance.mediaPlayer?.playMedia(mediaInfo, false,
            object : MediaPlayer.LaunchListener {
                override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject) {
                    launchSession = mediaLaunchObject.launchSession
                    mediaControl = mediaLaunchObject.mediaControl
                    mlaylistControl = mediaLaunchObject.playlistControl
                    if (!isLaunched) enableButtonsBase()
                    isLaunched = true
                    // The "now casting" notification runs while the TV plays; it is started with the
                    // title and TV, as its receivers miss the first progress broadcast.
                    if (!App.sAppInstance.isMyServiceRunning(YourService::class.java)) {
                        ContextCompat.startForegroundService(this@CastLocalTvActivity, Intent(this@CastLocalTvActivity, YourService::class.java)
                            .putExtra("title", name).putExtra("name", App.sAppInstance.mTv?.friendlyName ?: ""))
                    }
                    showPlaying(true)
                }

                override fun onError(error: ServiceCommandError) {}
            })
    }

    private fun currentPosition() = listQueue.indexOfFirst { pathOf(it) == pathVideoIsPlaying }

    private fun playItem(item: T) {
        playVideo(pathOf(item), nameOf(item))
        setPositionCurrent(pathOf(item))
    }

    /**
     * Plays on by the mode: repeat all steps through the queue and wraps, random picks any entry,
     * repeat one plays the current entry again.
     */
    private fun playInQueue(step: Int) {
        val size = listQueue.size
        val index = when (playType) {
            1 -> Random().nextInt(size)
            2 -> currentPosition().coerceAtLeast(0)
            else -> (currentPosition() + step + size) % size
        }
        playItem(listQueue[index])
    }

    /**
     * Next (1) or previous (-1). Taps within 500 ms of the last one are ignored, and a queue of one
     * only shows a toast.
     */
    private fun skip(step: Int) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return
        mLastClickTime = SystemClock.elapsedRealtime()
        if (listQueue.size > 1) {
            playInQueue(step)
        } else {
            Toast.makeText(this, getString(R.string.playing_only_video), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showPlaying(playing: Boolean) {
        isPlaying = playing
        binding.icPlay.setImageResource(if (playing) R.drawable.ic_play else R.drawable.ic_play_video_device)
        if (playing) updateProgressInService(title ?: "", App.sAppInstance.mTv?.friendlyName ?: "")
    }

    override fun showTvPosition(position: Long) {
        positionCurrent = position
        if (mIsUserSeeking) return
        binding.seekbarController.progress = position.toInt()
        binding.streamPosition.text = Utils.formatTime(position)
    }

    override fun showTvDuration(duration: Long) {
        binding.seekbarController.max = duration.toInt()
        binding.streamDuration.text = Utils.formatTime(duration)
    }

    /** The volume runs from 0.0 to 1.0. */
    private fun stepVolume(step: Float) {
        setcurrentVolum = (setcurrentVolum + step).coerceIn(0f, 1f)
        App.sAppInstance.volumeControl?.setVolume(setcurrentVolum, null)
    }

    private fun volumeTimer(step: Float) = object : CountDownTimer(10000, 100) {
        override fun onTick(millisUntilFinished: Long) {
            stepVolume(step)
        }

        override fun onFinish() {}
    }

    private fun holdVolume(timer: CountDownTimer?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            timer?.start()
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            timer?.cancel()
        }
        return true
    }

    /** The play mode cycles repeat all (0), random (1), repeat one (2); Utils keeps it. */
    private fun changeMode() {
        playType = if (playType == 2) 0 else playType?.plus(1)
        App.sAppInstance.instance?.playType?.postValue(playType)
        Utils.setTypePlayVideo(this, playType!!)
    }

    private fun showMode() {
        val (icon, text) = when (playType) {
            1 -> R.drawable.ic_random to R.string.reorganize
            2 -> R.drawable.ic_repeat_1 to R.string.repeat_once
            else -> R.drawable.ic_repeat_all to R.string.repeat_all
        }
        binding.icMode.setImageResource(icon)
        ivRandom?.setImageResource(icon)
        tvRepeat?.setText(text)
    }

    protected fun showQueue(list: List<T>) {
        listQueue.clear()
        listQueue.addAll(list)
        setQueueData(listQueue)
        setPositionCurrent(pathVideoIsPlaying)
    }

    /**
     * The queue sheet: a long press on a row arms the drag handle, the drop moves the row, and the
     * remove button takes it out of the queue.
     */
    private fun showBottomSheetDialog() {
        dragSortRecycler = DragSortRecyler()
        // After a move the handle is off until the next long press; rows have moved, so the
        // playing entry is found again by its path.
        dragSortRecycler.setOnItemMovedListener { from, to ->
            listQueue.add(to, listQueue.removeAt(from))
            setPositionCurrent(pathVideoIsPlaying)
            dragSortRecycler.setViewHandleId(-1)
        }
        val dialog = dialogQueue!!
        dialog.setContentView(R.layout.bottom_dialog_quere_video)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val recyclerView: RecyclerView? = dialog.findViewById(R.id.rc_quere)
        tvNumberQueue = dialog.findViewById(R.id.number_quere)
        tvRepeat = dialog.findViewById(R.id.tv_repeat)
        ivRandom = dialog.findViewById(R.id.tv_random)
        showMode()
        dialog.findViewById<ConstraintLayout>(R.id.ct_qeree)?.setOnClickListener { changeMode() }
        tvNumberQueue?.text = listQueue.size.toString()
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = queueAdapter
        recyclerView?.addItemDecoration(dragSortRecycler)
        recyclerView?.addOnItemTouchListener(dragSortRecycler)
        recyclerView?.setOnScrollListener(dragSortRecycler.scrollListener)
        dialog.show()
    }

    override fun onClickItem(item: T?, position: Int) {
        playItem(item!!)
        dialogQueue?.cancel()
    }

    protected fun removeFromQueue(position: Int) {
        listQueue.removeAt(position)
        setPositionCurrent(pathVideoIsPlaying)
        tvNumberQueue?.text = listQueue.size.toString()
    }

    protected fun startMove() {
        dragSortRecycler.setViewHandleId(R.id.ct_quere)
    }

    override fun onResume() {
        super.onResume()
        showCastIcon(binding.imvCast)
    }

    override fun onStart() {
        super.onStart()
        // When the "Ads" extra is true, open ads are switched off on every start of this screen.
        if (intent.getBooleanExtra("Ads", false)) {
            Utils.setOpenAds(this, false)
        }
    }

    override fun onDestroy() {
        countDownTimerAddVolume?.cancel()
        countDownTimerMinusVolume?.cancel()
        volumeSubscription?.unsubscribe()
        volumeSubscription = null
        unregisterReceiver(broadCastChangeWifi)
        super.onDestroy()
    }
}
