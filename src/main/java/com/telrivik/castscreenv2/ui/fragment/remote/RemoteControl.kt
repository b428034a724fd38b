/*
 * Turns a fragment's screen into a remote control for the TV held in App.sAppInstance.mTv, sending
 * key, channel, power, volume, mute and trackpad commands through the application-wide control
 * objects. initEvent wires every listener, and most of them are registered only when the current
 * TV reports the matching capability string. onResume calls initEvent again when a different TV
 * has been chosen since the last binding, resets the three-tab layout, and decides whether the
 * remote panel or the connect panel is shown. Nearly every action also calls setAds, which counts
 * actions in a counter shared by all instances and may start an interstitial request or show a
 * rating dialog.
 */
package com.telrivik.castscreenv2.ui.fragment.remote

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Toast
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.LayoutRemoteLgBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseFragment
import com.telrivik.castscreenv2.ui.dialog.DialogNote
import com.telrivik.castscreenv2.ui.dialog.DialogNote1
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.fragment.TestResponseObject
import com.telrivik.castscreenv2.ui.sdk.device.ConnectableDevice
import com.telrivik.castscreenv2.ui.sdk.service.capability.KeyControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.VolumeControl
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceSubscription
import com.telrivik.castscreenv2.ui.sdk.service.sessions.LaunchSession
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.launchWhenResumed
import com.melrovik.libads.InterstitialSingleReqAdManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.libads.utils.DialogLoadingAds
import com.melrovik.max.MaxInterstitialSingleReqAdManager
import java.util.Timer
import java.util.TimerTask

/**
 * Keeps press-and-hold repeaters, a cached volume level and trackpad gesture state in fields,
 * because touch callbacks arrive one event at a time and need state from earlier events.
 */
class RemoteControl : BaseFragment<LayoutRemoteLgBinding>() {
    var testResponse: TestResponseObject? = null
    /**
     * These three are built in onViewCreated and used only by setAds; the two managers are
     * alternatives, chosen by the configured ad network.
     */
    internal var maxinterstitialSingleReqAdManager: MaxInterstitialSingleReqAdManager? = null
    internal var dialogLoadingAds: DialogLoadingAds? = null
    internal var interstitialSingleReqAdManager: InterstitialSingleReqAdManager? = null
    /**
     * Each of these repeats one arrow key while its button is held; the touch listeners in
     * initEvent start and cancel them.
     */
    private var countDownDow: CountDownTimer? = null
    private var countDownUp: CountDownTimer? = null
    private var countDownLeft: CountDownTimer? = null
    private var countDownRight: CountDownTimer? = null
    private var mMuteSubscription: ServiceSubscription<VolumeControl.MuteListener>? = null
    /**
     * Holds the live volume subscription so that a later subscribe or onDestroy can end the
     * earlier one.
     */
    private var mVolumeSubscription: ServiceSubscription<VolumeControl.VolumeListener>? = null
    /**
     * Mirror of the TV volume on a 0.0 to 1.0 scale, filled by the volume subscription and stepped
     * by 0.01 on each press or hold tick.
     */
    private var setcurrentVolum = 0F
    /**
     * Repeaters for holding the volume buttons, built the same way as the arrow-key repeaters.
     */
    private var countDownTimerMinusVolume: CountDownTimer? = null
    private var countDownTimerAddVolume: CountDownTimer? = null
    var mHandler: Handler? = null
    /**
     * Previous trackpad sample; NaN stands for no previous sample and is restored on ACTION_UP.
     */
    var lastX: Float = Float.NaN
    var lastY: Float = Float.NaN
    /**
     * Touch-down position; the movement threshold and the scroll offsets are measured from here.
     */
    var startX: Float = 0f
    var startY: Float = 0f
    /**
     * Becomes true once a second finger appears and stays true until the finger is lifted, so a
     * two-finger gesture stays a scroll even after one finger is lifted.
     */
    var isScroll = false
    /**
     * isMoving is set once the drag has left the tap area, and isDown lasts from ACTION_DOWN to
     * ACTION_UP.
     */
    var isMoving = false
    var isDown = false
    /**
     * A single Timer for the whole fragment runs the auto-scroll task; it is cancelled in
     * onDestroy and can't schedule again after that.
     */
    var timer: Timer = Timer()

    /**
     * The trackpad listener writes these on the main thread while the auto-scroll TimerTask reads
     * them on the Timer's own thread, so they are volatile.
     */
    @Volatile
    var scrollDx = 0
    @Volatile
    var scrollDy = 0
    /**
     * Non-null only while auto-scroll is running; the null check keeps a second task from being
     * scheduled during the same gesture.
     */
    var autoScrollTimerTask: TimerTask? = null
    var adapter: ArrayAdapter<String>? = null
    var inputPickerSession: LaunchSession? = null
    var canReplaceText = false
    /**
     * Event time of ACTION_DOWN, which MotionEvent reports on the uptimeMillis clock; that is why
     * it is compared against SystemClock.uptimeMillis.
     */
    var eventStart: Long = 0

    /**
     * The TV the controls were bound to. A TV chosen since (through the connect panel) gets them
     * bound again on resume.
     */
    private var boundTv: ConnectableDevice? = null

    /**
     * Binds every control to the TV that is current right now. Capability checks are read once
     * here, so a TV swap only takes effect when onResume sees that boundTv differs from
     * App.sAppInstance.mTv and calls this again.
     */
    override fun initEvent() {
        // Records which TV these listeners belong to; onResume compares this value to detect a
        // newly chosen TV.
        boundTv = App.sAppInstance.mTv
        // The connect panel opens the device scan screen, which is where a TV gets chosen.
        binding?.layoutMain?.setOnClickListener {
            startActivity(
                Intent(
                    this.activity?.application,
                    ScanDeviceActivity::class.java
                )
            )
        }
        // Like the other capability blocks below, this registers the listener only when mTv exists
        // and supports the named capability; otherwise the button keeps whatever listener it
        // already had.
        App.sAppInstance.mTv?.let { tv ->
            if (tv.hasCapability("KeyControl.Up")) {
                binding!!.btUpLg.setOnClickListener {
                    setAds()
                    App.sAppInstance.keyControl?.up(null)
                }
            }
        }
        // Runs for 10 s and ticks every 100 ms, and CountDownTimer also ticks at once on start, so
        // one hold sends at most about 100 Up keys before it stops by itself.
        countDownUp = object : CountDownTimer(10 * 1000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                App.sAppInstance.keyControl?.up(null)
            }

            override fun onFinish() {
            }
        }
        countDownDow = object : CountDownTimer(10 * 1000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                App.sAppInstance.keyControl?.down(null)
            }

            override fun onFinish() {
            }
        }
        countDownLeft = object : CountDownTimer(10 * 1000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                App.sAppInstance.keyControl?.left(null)
            }

            override fun onFinish() {
            }
        }
        countDownRight = object : CountDownTimer(10 * 1000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                App.sAppInstance.keyControl?.right(null)
            }

            override fun onFinish() {
            }
        }
        // This touch listener returns true, so it consumes every event on the button. ACTION_DOWN
        // highlights the button, starts the repeater, vibrates and counts an ad action. ACTION_UP
        // or ACTION_CANCEL restores the background and stops the repeater. Cancelling on
        // ACTION_CANCEL matters too, because otherwise a gesture stolen by a parent view would
        // keep sending keys until the 10 s run ends.
        binding!!.btUpLg.setOnTouchListener { v, event ->

            if (event.action == MotionEvent.ACTION_DOWN) {
                binding?.btUpLg?.background = resources.getDrawable(R.drawable.bg_touch)
                countDownUp?.start()
                vibrate()
                setAds()

            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                binding?.btUpLg?.background = resources.getDrawable(R.drawable.bg_transparent)
                countDownUp?.cancel()
            }
            true

        }
        binding?.btDowLg?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding?.btDowLg?.background = resources.getDrawable(R.drawable.bg_touch)
                countDownDow?.start()
                vibrate()
                setAds()

            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                countDownDow?.cancel()
                binding?.btDowLg?.background = resources.getDrawable(R.drawable.bg_transparent)
            }
            true
        }
        binding?.btLeftLg?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                countDownLeft?.start()
                binding!!.btLeftLg.background = resources.getDrawable(R.drawable.bg_touch)
                vibrate()
                setAds()

            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                countDownLeft?.cancel()
                binding?.btLeftLg?.background = resources.getDrawable(R.drawable.bg_transparent)
            }
            true
        }
        binding?.btRightLg?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                countDownRight?.start()
                binding?.btRightLg?.background = resources.getDrawable(R.drawable.bg_touch)
                vibrate()
                setAds()

            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                countDownRight?.cancel()
                binding?.btRightLg?.background = resources.getDrawable(R.drawable.bg_transparent)
            }
            true
        }
        // These buttons send nothing to the TV; they only show a notice string, while still
        // counting toward the ad counter.
        binding?.layoutMore?.setOnClickListener {
            vibrate()
            Toast.makeText(context, getString(R.string.remote_1), Toast.LENGTH_SHORT).show()
            setAds()
        }

        binding?.layoutAppMore?.setOnClickListener {
            vibrate()
            Toast.makeText(context, getString(R.string.remote_2), Toast.LENGTH_SHORT).show()
            setAds()
        }

        binding?.voiceLg?.setOnClickListener {
            vibrate()
            Toast.makeText(context, getString(R.string.remote_2), Toast.LENGTH_SHORT).show()
            setAds()
        }

        // Unlike backLg further down, this back button is bound without any capability check.
        binding?.back?.setOnClickListener {
            vibrate()
            App.sAppInstance.keyControl?.back(null)
            setAds()
        }
        App.sAppInstance.mTv?.let { tv ->
            if (tv.hasCapability("KeyControl.Left")) {
                binding!!.btLeftLg.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.left(null)
                    setAds()
                }
            }
        }
        App.sAppInstance.mTv?.let { tv ->
            if (tv.hasCapability("KeyControl.OK")) {
                binding?.btOKLg?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.sendKeyCode(KeyControl.KeyCode.ENTER, null)
                    setAds()
                }
            }
        }
        App.sAppInstance.mTv?.let { tv ->
            if (tv.hasCapability("KeyControl.Right")) {
                binding?.btRightLg?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.right(null)
                    setAds()
                }
            }
        }
        App.sAppInstance.mTv?.let { tv ->
            if (tv.hasCapability("KeyControl.Back")) {
                binding?.backLg?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.back(null)
                    setAds()
                }
            }
        }
        App.sAppInstance.mTv?.let { tv ->
            if (tv.hasCapability("KeyControl.Down")) {
                binding?.btDowLg?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.down(null)
                    setAds()
                }
            }
        }
        App.sAppInstance.mTv?.let { tv ->
            if (tv.hasCapability("KeyControl.Home")) {
                binding?.homeLg?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.home(null)
                    setAds()
                }
            }
        }
        // Turns finger motion into mouse commands. While one finger is dragging, it moves the
        // pointer by an accelerated delta. While a multi-finger drag is in progress, it tracks the
        // offset from the start point and, once the gesture is older than 1 s, runs an
        // auto-scroll. On release it clicks if there was no drag, or sends one scroll of the total
        // offset if the drag was a scroll.
        binding?.trackpadViewLg?.setOnTouchListener { v, event ->
            val wasMoving = isMoving
            val wasScroll = isScroll
            isScroll = wasScroll || event.pointerCount > 1
            val action = event.actionMasked
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    isDown = true
                    startX = event.x
                    startY = event.y
                    eventStart = event.eventTime
                }

                MotionEvent.ACTION_UP -> {
                    isDown = false
                    isMoving = false
                    isScroll = false
                    lastX = Float.NaN
                    lastY = Float.NaN
                }
            }

            var relativeX: Float
            var relativeY: Float
            if (lastX == Float.NaN && lastY == Float.NaN) {
                relativeX = 0F
                relativeY = 0F
            } else {
                // The delta from the previous sample is rounded to whole pixels; for example,
                // moving from x 100.4 to 103.0 gives 2.6, which rounds to 3.
                relativeX = Math.round(event.x - lastX).toFloat()
                relativeY = Math.round(event.y - lastY).toFloat()
            }
            lastX = event.x
            lastY = event.y

            // Both distances are measured from the touch-down point rather than from the previous
            // sample, so slow drift adds up toward the threshold.
            val absX = Math.abs(event.x - startX)
            val absY = Math.abs(event.y - startY)


            // Dragging begins only once the finger is more than 10 px away on both axes at once;
            // for example, a drag of (15, 4) still counts as a tap.
            if (isDown && !isMoving && absX.compareTo(10f) > 0 && absY.compareTo(10f) > 0) {
                isMoving = true
            }

            if (isDown && isMoving) {
                // A sample with a zero delta on either axis sends nothing, so a purely horizontal
                // or vertical step is skipped.
                if (relativeX != 0f && relativeY != 0f) {
                    val relativeXC = relativeX
                    val relativeYC = relativeY

                    // Sign and magnitude are handled apart, so the curve applies to the absolute
                    // value. For example, a delta of 10 becomes round(10^1.1) = round(12.59) = 13,
                    // a delta of -5 becomes -round(5.87) = -6, and a delta of 1 stays 1.
                    val dir_x = if (relativeXC >= 0) 1 else -1
                    val dir_y = if (relativeYC >= 0) 1 else -1

                    // Accelerate larger movements slightly
                    relativeX =
                        (Math.round(Math.pow(Math.abs(relativeXC).toDouble(), 1.1)) * dir_x).toFloat()
                    relativeY =
                        (Math.round(Math.pow(Math.abs(relativeYC).toDouble(), 1.1)) * dir_y).toFloat()

                    // A single-finger drag moves the pointer; once the gesture has had more than
                    // one pointer, it scrolls instead.
                    if (!isScroll) {
                        App.sAppInstance.mouseControl?.move(relativeX, relativeY)
                    } else {

                        val timeNow = SystemClock.uptimeMillis()

                        // The scroll amount is the whole offset from the touch-down point, not the
                        // per-event delta, and the auto-scroll task re-reads it on each tick.
                        scrollDx = (event.x - startX).toInt()
                        scrollDy = (event.y - startY).toInt()

                        // Auto-scroll starts only after the gesture has lasted more than 1000 ms,
                        // and only once per gesture.
                        if (timeNow - eventStart > 1000 && autoScrollTimerTask == null) {
                            Log.d("main", "starting autoscroll")
                            autoScrollTimerTask = object : TimerTask() {
                                override fun run() {
                                    App.sAppInstance.mouseControl?.scroll(scrollDx.toFloat(), scrollDy.toFloat())
                                }
                            }
                            // The first tick comes 100 ms after scheduling and then one every 750
                            // ms, each scrolling by the latest offset until release cancels the
                            // task.
                            timer.schedule(autoScrollTimerTask, 100L, 750L)
                        }
                    }
                }
            }
            else if (!isDown && !wasMoving) {
                // A release with no drag beforehand is taken as a tap and sent as a click.
                App.sAppInstance.mouseControl?.click()
            } else if (!isDown && wasMoving && wasScroll) {
                // A scroll drag ends with one scroll by the total offset from the touch-down
                // point; for example, starting at (50, 300) and lifting at (50, 120) sends
                // scroll(0, -180).
                val dx = (event.x - startX)
                val dy = (event.y - startY)
                App.sAppInstance.mouseControl?.scroll(dx, dy)
            }

            // Whenever no finger is down, the moving flag and any running auto-scroll are cleared,
            // so the next gesture starts fresh.
            if (!isDown) {
                isMoving = false

                if (autoScrollTimerTask != null) {
                    autoScrollTimerTask?.cancel()
                    autoScrollTimerTask = null

                    Log.d("main", "ending autoscroll")
                }
            }

            true
        }

        // The digit, dash and enter keys are bound only when the TV supports some key-code
        // capability, and each one sends a single code.
        App.sAppInstance.mTv?.let { tv ->
            if (tv.hasAnyCapability("KeyControl.KeyCode")) {
                binding?.numberLg0?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_0, null)
                    setAds()
                }
                binding?.numberLgOne?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_1, null)
                    setAds()
                }
                binding?.numberLg2?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_2, null)
                    setAds()
                }
                binding?.numberLg3?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl!!.sendKeyCode(KeyControl.KeyCode.NUM_3, null)
                    setAds()
                }
                binding?.numberLg4?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_4, null)
                    setAds()
                }
                binding?.numberLg5?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_5, null)
                    setAds()
                }
                binding?.numberLg6?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_6, null)
                    setAds()
                }
                binding?.numberLg7?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_7, null)
                    setAds()
                }
                binding?.numberLg8?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl!!.sendKeyCode(KeyControl.KeyCode.NUM_8, null)
                    setAds()
                }
                binding?.numberLg9?.setOnClickListener {
                    App.sAppInstance.keyControl!!.sendKeyCode(KeyControl.KeyCode.NUM_9, null)
                    setAds()
                }
                binding?.dashLg?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.sendKeyCode(KeyControl.KeyCode.DASH, null)
                    setAds()
                }
                binding?.numberLgEnter?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.sendKeyCode(KeyControl.KeyCode.ENTER, null)
                    setAds()
                }
            }
        }
        // Channel and power buttons are each gated on their own capability, so a TV that supports
        // Channel.Up but not Channel.Down leaves the Down button without this listener.
        App.sAppInstance.mTv?.let { tv ->
            if (tv.hasCapability("TVControl.Channel.Up")) {
                binding?.channelUpLg?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.tvControl!!.channelUp(null)
                    setAds()
                }
            }
            if (tv.hasCapability("TVControl.Channel.Down")) {
                binding!!.channalDowLg.setOnClickListener {
                    vibrate()
                    App.sAppInstance.tvControl?.channelDown(null)
                    setAds()
                }
            }
            if (tv.hasCapability("PowerControl.Off")) {
                binding?.powerOffLg?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.powerControl?.powerOff(null)
                    setAds()
                }
            }
        }
        App.sAppInstance.mTv?.let { tv ->
            if (tv.hasCapability("KeyControl.Back")) {
                binding?.backLg?.setOnClickListener {
                    vibrate()
                    App.sAppInstance.keyControl?.back(null)
                    setAds()
                }
            }
        }
        // Instead of skipping the listener, these buttons are disabled when their capability is
        // missing, so they ignore presses.
        App.sAppInstance.mTv?.let { tv ->
            binding?.muteLg?.isEnabled = tv.hasCapability("VolumeControl.Mute.Set")
            binding?.volUpLg?.isEnabled = tv.hasCapability("VolumeControl.UpDown")
            binding?.volDowLg?.isEnabled = tv.hasCapability("VolumeControl.UpDown")
        }

        // Mute toggles by first reading the current state and then setting the opposite. If the
        // read fails, nothing is sent.
        if (App.sAppInstance.mTv != null) {
            binding?.muteLg?.setOnClickListener {
                vibrate()
                App.sAppInstance.volumeControl?.getMute(object : VolumeControl.MuteListener {
                    override fun onError(error: ServiceCommandError) {

                    }

                    override fun onSuccess(o: Boolean) {
                        if (!o) {
                            App.sAppInstance.volumeControl?.setMute(true, null)
                        } else {
                            App.sAppInstance.volumeControl?.setMute(false, null)
                        }

                    }
                })
                setAds()

            }
        }

        binding?.voiceLg?.setOnClickListener {
            vibrate()
            Toast.makeText(context, getString(R.string.remote_2), Toast.LENGTH_SHORT).show()
            setAds()
        }
        // Builds a fresh keyboard dialog on each press; the close button dismisses it by
        // cancelling.
        binding?.openKeyboardButton?.setOnClickListener {
            vibrate()
            setAds()
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_keyboard)
            val btnCancel = dialog.findViewById(R.id.close) as Button
            val btnSend = dialog.findViewById(R.id.send) as Button

            btnCancel.setOnClickListener {
                dialog.cancel()
            }


            val window: Window = dialog.window!!
            val wlp = window.attributes

            // The dialog takes 85% of the screen width; for example, a 1080 px wide screen gives
            // 918 px, with the height wrapping the content.
            val widthValue: Double = ((context.resources.displayMetrics.widthPixels) * 0.85)
            dialog.window!!.setLayout(widthValue.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            wlp.gravity = Gravity.CENTER
            dialog.window!!.attributes = wlp
            dialog.show()
        }
        // The cached volume is kept current only for a TV that is already connected; without this,
        // setcurrentVolum stays at its last value (0 at first) and presses step from there.
        App.sAppInstance.mTv?.let { tv ->
            if (tv.isConnected) {
                // Any earlier subscription is ended before a new one is made, so a rebinding after
                // a TV change does not leave two listeners writing setcurrentVolum.
                mVolumeSubscription?.unsubscribe()
                mVolumeSubscription = App.sAppInstance.volumeControl!!.subscribeVolume(object :
                    VolumeControl.VolumeListener {
                    override fun onSuccess(volume: Float) {
                        setcurrentVolum = volume
                    }

                    override fun onError(error: ServiceCommandError) {

                    }
                })
            }
        }


        // A tap raises the cached level by 0.01 and sends it, for example 0.50 to 0.51. At 1.0 or
        // above it re-sends 1.0 instead.
        binding?.volUpLg?.setOnClickListener {
            if (setcurrentVolum >= 1.0f) {
                App.sAppInstance.volumeControl!!.setVolume(1.0f, null)
            } else {
                setcurrentVolum += 0.01f
                App.sAppInstance.volumeControl!!.setVolume(setcurrentVolum, null)
            }

        }
        // A tap lowers the cached level by 0.01 and sends it, for example 0.51 to 0.50. At or
        // below zero it sends 0.0.
        binding?.volDowLg?.setOnClickListener {
            vibrate()
            if (setcurrentVolum <= -0.0f) {
                App.sAppInstance.volumeControl!!.setVolume(0.0f, null)
            } else {
                setcurrentVolum -= 0.01f
                App.sAppInstance.volumeControl!!.setVolume(setcurrentVolum, null)
            }
            setAds()
        }
        // Holding the button repeats the same 0.01 steps every 100 ms for up to 10 s; about 100
        // steps is enough to go from 0.0 to 1.0 in one hold.
        countDownTimerAddVolume = object : CountDownTimer(10 * 1000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                if (setcurrentVolum >= 1.0f) {
                    App.sAppInstance.volumeControl!!.setVolume(1.0f, null)
                } else {
                    setcurrentVolum += 0.01f
                    App.sAppInstance.volumeControl!!.setVolume(setcurrentVolum, null)
                }
            }

            override fun onFinish() {
            }
        }
        countDownTimerMinusVolume = object : CountDownTimer(10 * 1000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                if (setcurrentVolum <= 0.0f) {
                    App.sAppInstance.volumeControl!!.setVolume(0.0f, null)
                } else {
                    setcurrentVolum -= 0.01f
                    App.sAppInstance.volumeControl!!.setVolume(setcurrentVolum, null)
                }
            }

            override fun onFinish() {
            }
        }
        // As with the arrow keys, this touch listener consumes the events, starts the repeater on
        // down and stops it on up or cancel.
        binding!!.volUpLg.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                countDownTimerAddVolume?.start()
                vibrate()
                setAds()
                binding!!.volUpLg.background = resources.getDrawable(R.drawable.bg_touch)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                countDownTimerAddVolume?.cancel()
                binding!!.volUpLg.background = resources.getDrawable(R.drawable.bg_transparent)
            }
            true
        }

        binding!!.volDowLg.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                countDownTimerMinusVolume?.start()
                vibrate()
                setAds()
                binding!!.volDowLg.background = resources.getDrawable(R.drawable.bg_touch)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                countDownTimerMinusVolume?.cancel()
                binding!!.volDowLg.background = resources.getDrawable(R.drawable.bg_transparent)

            }
            true
        }

    }

    /**
     * Creates the ad managers and the loading dialog that setAds relies on, then asks the shared
     * mouse control to connect so the trackpad has somewhere to send.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        interstitialSingleReqAdManager = InterstitialSingleReqAdManager(
            context,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY"
        )
        maxinterstitialSingleReqAdManager = MaxInterstitialSingleReqAdManager(
            requireActivity(),
            getString(R.string.max_inter)
        )
        dialogLoadingAds = DialogLoadingAds(requireActivity())


        // Nothing happens when no mouse control is available.
        App.sAppInstance.mouseControl?.connectMouse()

    }

    /**
     * Runs on every return to the screen. It rebinds controls for a newly chosen TV, resets to the
     * key-control tab, and shows either the remote or the connect panel according to the current
     * TV.
     */
    override fun onResume() {
        super.onResume()
        // Compares the stored TV with the current one by equality; an unchanged TV keeps the
        // listeners from the last binding.
        if (boundTv != App.sAppInstance.mTv) initEvent()
        // Each resume starts on the key-control tab, with the trackpad and number panels hidden.
        binding!!.trackpadLg.setImageResource(com.telrivik.castscreenv2.R.drawable.ic_device_control)
        binding!!.keyButtonLg.setImageResource(com.telrivik.castscreenv2.R.drawable.ic_remote_control)
        binding!!.numberLg.setImageResource(com.telrivik.castscreenv2.R.drawable.ic_number)
        binding!!.layoutControlLg.visibility = View.VISIBLE
        binding!!.trackpadViewLg.visibility = View.GONE
        binding!!.layoutNumberLg.visibility = View.GONE
        // The three tab buttons switch which panel is visible and swap the icons to show the
        // active tab; each handler sets all three panels and icons, so the order of taps does not
        // matter.
        binding!!.trackpadLg.setOnClickListener {
            binding!!.trackpadLg.setImageResource(com.telrivik.castscreenv2.R.drawable.ic_device_control1)
            binding!!.keyButtonLg.setImageResource(com.telrivik.castscreenv2.R.drawable.ic_remote_control1)
            binding!!.numberLg.setImageResource(com.telrivik.castscreenv2.R.drawable.ic_number)
            binding!!.layoutControlLg.visibility = View.GONE
            binding!!.trackpadViewLg.visibility = View.VISIBLE
            binding!!.layoutNumberLg.visibility = View.GONE
        }
        binding!!.numberLg.setOnClickListener {
            binding!!.trackpadLg.setImageResource(com.telrivik.castscreenv2.R.drawable.ic_device_control)
            binding!!.keyButtonLg.setImageResource(com.telrivik.castscreenv2.R.drawable.ic_remote_control1)
            binding!!.numberLg.setImageResource(com.telrivik.castscreenv2.R.drawable.ic_number1)
            binding!!.layoutControlLg.visibility = View.GONE
            binding!!.trackpadViewLg.visibility = View.GONE
            binding!!.layoutNumberLg.visibility = View.VISIBLE
        }
        binding!!.keyButtonLg.setOnClickListener {
            binding!!.trackpadLg.setImageResource(com.telrivik.castscreenv2.R.drawable.ic_device_control)
            binding!!.keyButtonLg.setImageResource(com.telrivik.castscreenv2.R.drawable.ic_remote_control)
            binding!!.numberLg.setImageResource(com.telrivik.castscreenv2.R.drawable.ic_number)
            binding!!.layoutControlLg.visibility = View.VISIBLE
            binding!!.trackpadViewLg.visibility = View.GONE
            binding!!.layoutNumberLg.visibility = View.GONE
        }
        // With no TV chosen, only the connect panel is shown.
        if (App.sAppInstance.mTv == null) {
            binding!!.layoutMain.visibility = View.VISIBLE
            binding!!.layoutLg.visibility = View.GONE
        } else {
            // A device with this fixed local ipAddress gets the connect panel plus a notice dialog
            // instead of the remote.
            if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.ipAddress == "127.0.0.1") {
                DialogNote(context).show()
                binding?.layoutMain?.visibility = View.VISIBLE
                binding?.layoutLg?.visibility = View.INVISIBLE
            } else if (App.sAppInstance.mTv?.serviceId == "DLNA" || App.sAppInstance.mTv?.serviceId == "Chromecast") {
                binding?.layoutMain?.visibility = View.VISIBLE
                binding?.layoutLg?.visibility = View.INVISIBLE
                DialogNote1(context).show()
            } else if (App.sAppInstance.mTv?.serviceId == "webOS TV") {
                binding?.layoutMain?.visibility = View.INVISIBLE
                binding?.layoutLg?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Gives a 100 ms buzz on each press. From API 26 it uses VibrationEffect, where -1 is the
     * default amplitude, and on older versions it uses the plain duration call.
     */
    fun vibrate() {
        val v = (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(100, -1))
        } else {
            v.vibrate(100)
        }
    }

    /**
     * Called after nearly every remote action. It counts actions and, on the fifth, tries to show
     * an interstitial if enough time has passed since the last one. Then, on every call, it checks
     * whether the rating dialog is due.
     */
    fun setAds() {
        // An interstitial is attempted on the fifth remote action
        adShowCount++
        if (adShowCount == 5) {
            // Elapsed time since the last interstitial, measured on the elapsedRealtime clock; the
            // threshold comes from the ads configuration.
            val currentTime = SystemClock.elapsedRealtime() - App.sAppInstance.mLastShowInter
            // Too soon means the else branch resets the count, so five more actions are needed
            // before the next try.
            if (currentTime >= AdsConfigUtils(context).getStatusAdsPosition(AdsConfigUtils.SHOW_INTER_ADS)) {
                // Sets a flag through Utils.setOpenAds before the request, and both callbacks
                // clear it again.
                Utils.setOpenAds(context, true)
                dialogLoadingAds?.showDialogLoading()

                // Chooses the ad manager for the configured network. While a request is pending,
                // further actions push the count past five, so no second request starts until a
                // callback resets it to 0.
                when (AdsConfigUtils(context).defConfigITREMOTE) {
                    AdsConfigUtils.ADMOB -> {
                        interstitialSingleReqAdManager?.requestAds({
                            dialogLoadingAds?.dismissDialog()
                            // The first callback defers its reset until the fragment is resumed;
                            // the second resets at once.
                            launchWhenResumed {
                                Utils.setOpenAds(context, false)
                                adShowCount = 0
                            }
                        }, {
                            dialogLoadingAds?.dismissDialog()
                            Utils.setOpenAds(context, false)
                            adShowCount = 0
                        })
                    }

                    AdsConfigUtils.MAX -> {
                        maxinterstitialSingleReqAdManager?.requestAds({
                            dialogLoadingAds?.dismissDialog()
                            launchWhenResumed {
                                Utils.setOpenAds(context, false)
                                adShowCount = 0
                            }
                        }, {
                            dialogLoadingAds?.dismissDialog()
                            Utils.setOpenAds(context, false)
                            adShowCount = 0
                        })
                    }
                }
            } else {
                // Resetting here is what makes the next try wait for five more actions.
                adShowCount = 0
            }

        }
        // The rating dialog is shown once the stored time is more than 1000 * 60 * 30 = 1,800,000
        // ms (30 minutes) in the past and Utils.getDontRate returns true; the check runs on every
        // call.
        var countReTry = Utils.getLongTime(context)
        if (Utils.getDontRate(context) && System.currentTimeMillis() - countReTry > 1000 * 60 * 30) {
            val dialog = DialogRate(context)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }

    }

    /**
     * Ends the volume subscription and cancels the Timer, which also stops any auto-scroll task
     * still scheduled on it.
     */
    override fun onDestroy() {
        mVolumeSubscription?.unsubscribe()
        mVolumeSubscription = null
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Inflates the layout without attaching it to the container; a null inflater throws here.
     */
    override fun getBinding(inflater: LayoutInflater?, container: ViewGroup?): LayoutRemoteLgBinding {
        return LayoutRemoteLgBinding.inflate(inflater!!, container, false)
    }

    /**
     * The counter lives in the companion object, so it is shared by every RemoteControl instance
     * and survives when the fragment is recreated.
     */
    companion object {
        internal var adShowCount: Int = 0
    }
}
