/*
 * A fragment that lets the user start and stop screen mirroring. It shows the device IP with a
 * fixed port, and its button toggles a BackgroundService together with a MediaProjection screen
 * capture. Each tap may first be routed through an interstitial ad, chosen by config, unless an ad
 * was shown recently or there is no internet. Starting asks for capture permission through
 * mStartForResult. When permission is granted, the result callback stores the projection in App,
 * sends message 0 to the handler thread and posts a notification. Stopping sends message 1, resets
 * the notification image and clears notifications. The handler thread is created in initEvent and
 * quit in onDestroyView.
 */
package com.telrivik.castscreenv2.ui.fragment.screenmirroring

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.FragmentLayoutWebMirroringBinding
import com.telrivik.castscreenv2.ui.activity.HomeActivity
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseFragment
import com.telrivik.castscreenv2.ui.model.screentopc.ForegroundServiceHandler
import com.telrivik.castscreenv2.ui.model.screentopc.NotifyImageGenerator
import com.telrivik.castscreenv2.ui.service.BackgroundService
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.launchWhenResumed
import com.melrovik.libads.InterstitialSingleReqAdManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.libads.utils.DialogLoadingAds
import com.melrovik.max.MaxInterstitialSingleReqAdManager
import com.google.firebase.analytics.FirebaseAnalytics

class WebMirroringFragment : BaseFragment<FragmentLayoutWebMirroringBinding>() {
    private val TAG = "MIRROR WEB"
    /**
     * Background thread whose looper runs mForegroundServiceTaskHandler. It is created in
     * initEvent and quit and cleared in onDestroyView, so each view gets a fresh thread.
     */
    private var mHandlerThread: HandlerThread? = null
    /**
     * Replaced with a new instance every time mirroring is stopped, so it only ever holds the
     * generator from the most recent stop.
     */
    var mNotifyImageGenerator: NotifyImageGenerator? = null
    /**
     * Ad manager used when the config selects AdsConfigUtils.ADMOB. It stays null until
     * onViewCreated builds it, and until then the safe calls on it do nothing.
     */
    var interstitialSingleReqAdCast: InterstitialSingleReqAdManager? = null
    /**
     * Shown while an ad is being requested. It is dismissed once the ad has loaded, in each toggle
     * callback and again in onStop.
     */
    var dialogLoadingAds: DialogLoadingAds? = null
    /**
     * Receives message 0 after a projection is granted and message 1 when mirroring is stopped.
     * Messages run on mHandlerThread rather than the main thread.
     */
    var mForegroundServiceTaskHandler: ForegroundServiceHandler? = null
    /**
     * Ad manager used when the config selects AdsConfigUtils.MAX, built in onViewCreated alongside
     * the other manager.
     */
    var maxInterstitialSingleReqAdManager: MaxInterstitialSingleReqAdManager? = null

    /**
     * Inflates the layout without attaching it to the container. The inflater must be non-null or
     * the !! throws.
     */
    override fun getBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentLayoutWebMirroringBinding {
        return FragmentLayoutWebMirroringBinding.inflate(inflater!!, container, false)
    }

    /**
     * Wires the screen: the address label, the handler thread, the initial button label and the
     * toggle click listener.
     */
    override fun initEvent() {
        // Shows the device IP followed by the fixed port 8668.
        binding?.tvIp?.text = Utils.getIpAddress(context) + ":8668"
        // The thread must be started before its looper is read on the next lines, because a
        // HandlerThread only has a looper once it is running.
        mHandlerThread = HandlerThread("Cast Screen", -1)
        mHandlerThread!!.start()
        mForegroundServiceTaskHandler = ForegroundServiceHandler(mHandlerThread!!.looper)

        // The label reflects whether the service is already running, so coming back to this screen
        // mid-stream shows Stop instead of Start.
        if (!isMyServiceRunning(BackgroundService::class.java)) {
            binding?.tvStart?.text = getString(R.string.start)
        } else {
            binding?.tvStart?.text = getString(R.string.stop)
        }
        // Every branch below ends in the same toggle: start the service and request capture if the
        // service is not running, otherwise stop everything. Only the ad step in front of the
        // toggle differs between branches.
        binding?.tvStart?.setOnClickListener {
            FirebaseAnalytics.getInstance(context)
                .logEvent("click_screen_mirroring_web_browser", null)
            // Selects which ad network, if any, gates this tap: ADMOB, MAX or anything else for no
            // ad.
            val optionShowInter: Int =
                AdsConfigUtils(context).getDefConfigITMirroring()
            // Milliseconds since the last interstitial, taken from the monotonic boot clock so
            // wall-clock changes do not affect it. For example, last shown at 100000 and now
            // 130000 gives 30000. If the config threshold were 60000, the ad would be skipped.
            val mlastInter =
                SystemClock.elapsedRealtime() - App.sAppInstance.mLastShowInter
            // An interstitial was shown recently: toggle mirroring without another ad
            if (mlastInter < AdsConfigUtils(context).getStatusAdsPosition(AdsConfigUtils.SHOW_INTER_ADS)) {
                // Start path. On Android O and above, the foreground service is started before the
                // capture permission dialog, and the dialog's outcome is handled in
                // mStartForResult. Below O, no service is started here.
                if (!isMyServiceRunning(BackgroundService::class.java)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val startIntent =
                            Intent(requireContext(), BackgroundService::class.java)
                        requireContext().startForegroundService(startIntent)
                    }
                    val mediaProjectionManager: MediaProjectionManager? =
                        App.sAppInstance.getProjectionManager()

                    // With no projection manager, nothing is requested and the label stays Start.
                    if (mediaProjectionManager != null) {
                        mStartForResult.launch(mediaProjectionManager.createScreenCaptureIntent())
                    }
                } else {
                    // Stop path. It stops the service, resets the label, sends message 1 to the
                    // handler, builds a generator with its default screen and cancels every
                    // notification of this app, including the one posted by showNotification.
                    val stopIntent = Intent(requireContext(), BackgroundService::class.java)
                    requireContext().stopService(stopIntent)
                    binding?.tvStart?.text = getString(R.string.start)
                    mForegroundServiceTaskHandler?.obtainMessage(
                        1
                    )?.sendToTarget()
                    mNotifyImageGenerator = NotifyImageGenerator(
                        requireContext()
                    )
                    mNotifyImageGenerator!!.addDefaultScreen()
                    val notificationManager =
                        requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancelAll()
                }
            } else {
                // With no internet, the ad step is skipped entirely and the toggle runs at once,
                // as in the final else branch.
                if (AppSharePreference.INSTANCE.isInternetAvailable(context)) {
                    when (optionShowInter) {
                        AdsConfigUtils.ADMOB -> {
                            // The loading dialog and setOpenAds(true) are set before the request.
                            // Every later callback dismisses the dialog and sets setOpenAds back
                            // to false.
                            dialogLoadingAds?.showDialogLoading()
                            Utils.setOpenAds(context, true)
                            // requestAds takes two blocks. The first shows the loaded ad and
                            // toggles mirroring once the ad finishes. The second skips the ad and
                            // toggles straight away.
                            interstitialSingleReqAdCast?.requestAds({
                                dialogLoadingAds?.dismissDialog()
                                // The show is wrapped in launchWhenResumed instead of being called
                                // directly from the request callback.
                                launchWhenResumed {
                                    interstitialSingleReqAdCast?.show(requireActivity()) {
                                        // Both ad managers record mLastShowInter when an ad is
                                        // shown, so either one starts the cooldown
                                        // checked above.
                                        App.sAppInstance.mLastShowInter =
                                            SystemClock.elapsedRealtime()
                                        dialogLoadingAds?.dismissDialog()
                                        Utils.setOpenAds(context, false)

                                        // Service state is checked again inside the callback
                                        // rather than reused from click time, so any change while
                                        // the ad was up is honoured.
                                        if (!isMyServiceRunning(BackgroundService::class.java)) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                val startIntent = Intent(
                                                    requireContext(),
                                                    BackgroundService::class.java
                                                )
                                                requireContext().startForegroundService(startIntent)
                                            }
                                            val mediaProjectionManager: MediaProjectionManager? =
                                                App.sAppInstance.getProjectionManager()

                                            if (mediaProjectionManager != null) {
                                                mStartForResult.launch(mediaProjectionManager.createScreenCaptureIntent())
                                            }
                                        } else {
                                            val stopIntent = Intent(
                                                requireContext(),
                                                BackgroundService::class.java
                                            )
                                            requireContext().stopService(stopIntent)
                                            binding?.tvStart?.text = getString(R.string.start)
                                            mForegroundServiceTaskHandler?.obtainMessage(
                                                1
                                            )?.sendToTarget()
                                            mNotifyImageGenerator = NotifyImageGenerator(
                                                requireContext()
                                            )
                                            mNotifyImageGenerator?.addDefaultScreen()
                                            val notificationManager =
                                                requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                            notificationManager.cancelAll()
                                        }
                                    }
                                }
                            }, {
                                // No ad was shown on this path, so mLastShowInter is left as it
                                // was and the next tap will try for an ad again.
                                dialogLoadingAds?.dismissDialog()
                                Utils.setOpenAds(context, false)

                                if (!isMyServiceRunning(BackgroundService::class.java)) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        val startIntent = Intent(
                                            requireContext(),
                                            BackgroundService::class.java
                                        )
                                        requireContext().startForegroundService(startIntent)
                                    }
                                    val mediaProjectionManager: MediaProjectionManager? =
                                        App.sAppInstance.getProjectionManager()

                                    if (mediaProjectionManager != null) {
                                        mStartForResult.launch(mediaProjectionManager.createScreenCaptureIntent())
                                    }
                                } else {
                                    val stopIntent = Intent(
                                        requireContext(),
                                        BackgroundService::class.java
                                    )
                                    requireContext().stopService(stopIntent)
                                    binding?.tvStart?.text = getString(R.string.start)
                                    mForegroundServiceTaskHandler?.obtainMessage(
                                        1
                                    )?.sendToTarget()
                                    mNotifyImageGenerator = NotifyImageGenerator(
                                        requireContext()
                                    )
                                    mNotifyImageGenerator?.addDefaultScreen()
                                    val notificationManager =
                                        requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                    notificationManager.cancelAll()
                                }
                            })
                        }

                        // Same flow as the ADMOB branch, but through the MAX manager. Its show
                        // callback also records mLastShowInter.
                        AdsConfigUtils.MAX -> {
                            dialogLoadingAds?.showDialogLoading()
                            Utils.setOpenAds(context, true)
                            maxInterstitialSingleReqAdManager?.requestAds({
                                dialogLoadingAds?.dismissDialog()
                                launchWhenResumed {
                                    maxInterstitialSingleReqAdManager?.show(requireActivity()) {
                                        App.sAppInstance.mLastShowInter =
                                            SystemClock.elapsedRealtime()
                                        dialogLoadingAds?.dismissDialog()
                                        Utils.setOpenAds(context, false)
                                        if (!isMyServiceRunning(BackgroundService::class.java)) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                val startIntent = Intent(
                                                    requireContext(),
                                                    BackgroundService::class.java
                                                )
                                                requireContext().startForegroundService(startIntent)
                                            }
                                            val mediaProjectionManager: MediaProjectionManager? =
                                                App.sAppInstance.getProjectionManager()

                                            if (mediaProjectionManager != null) {
                                                mStartForResult.launch(mediaProjectionManager.createScreenCaptureIntent())
                                            }
                                        } else {
                                            val stopIntent = Intent(
                                                requireContext(),
                                                BackgroundService::class.java
                                            )
                                            requireContext().stopService(stopIntent)
                                            binding?.tvStart?.text = getString(R.string.start)
                                            mForegroundServiceTaskHandler?.obtainMessage(
                                                1
                                            )?.sendToTarget()
                                            mNotifyImageGenerator = NotifyImageGenerator(
                                                requireContext()
                                            )
                                            mNotifyImageGenerator?.addDefaultScreen()
                                            val notificationManager =
                                                requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                            notificationManager.cancelAll()
                                        }
                                    }
                                }
                            }, {
                                dialogLoadingAds?.dismissDialog()
                                Utils.setOpenAds(context, false)

                                if (!isMyServiceRunning(BackgroundService::class.java)) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        val startIntent = Intent(
                                            requireContext(),
                                            BackgroundService::class.java
                                        )
                                        requireContext().startForegroundService(startIntent)
                                    }
                                    val mediaProjectionManager: MediaProjectionManager? =
                                        App.sAppInstance.getProjectionManager()

                                    if (mediaProjectionManager != null) {
                                        mStartForResult.launch(mediaProjectionManager.createScreenCaptureIntent())
                                    }
                                } else {
                                    val stopIntent = Intent(
                                        requireContext(),
                                        BackgroundService::class.java
                                    )
                                    requireContext().stopService(stopIntent)
                                    binding?.tvStart?.text = getString(R.string.start)
                                    mForegroundServiceTaskHandler?.obtainMessage(
                                        1
                                    )?.sendToTarget()
                                    mNotifyImageGenerator = NotifyImageGenerator(
                                        requireContext()
                                    )
                                    mNotifyImageGenerator?.addDefaultScreen()
                                    val notificationManager =
                                        requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                    notificationManager.cancelAll()
                                }
                            })
                        }

                        else -> {
                            // Any other config value toggles mirroring without an ad and without
                            // the loading dialog.
                            if (!isMyServiceRunning(BackgroundService::class.java)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val startIntent = Intent(
                                        requireContext(),
                                        BackgroundService::class.java
                                    )
                                    requireContext().startForegroundService(startIntent)
                                }
                                val mediaProjectionManager: MediaProjectionManager? =
                                    App.sAppInstance.getProjectionManager()

                                if (mediaProjectionManager != null) {
                                    mStartForResult.launch(mediaProjectionManager.createScreenCaptureIntent())
                                }
                            } else {
                                val stopIntent = Intent(
                                    requireContext(),
                                    BackgroundService::class.java
                                )
                                requireContext().stopService(stopIntent)
                                binding?.tvStart?.text = getString(R.string.start)
                                mForegroundServiceTaskHandler?.obtainMessage(
                                    1
                                )?.sendToTarget()
                                mNotifyImageGenerator = NotifyImageGenerator(
                                    requireContext()
                                )
                                mNotifyImageGenerator!!.addDefaultScreen()
                                val notificationManager =
                                    requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                notificationManager.cancelAll()
                            }
                        }
                    }

                } else {
                    // Offline path, with the same toggle as the no-ad branch.
                    if (!isMyServiceRunning(BackgroundService::class.java)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val startIntent = Intent(
                                requireContext(),
                                BackgroundService::class.java
                            )
                            requireContext().startForegroundService(startIntent)
                        }
                        val mediaProjectionManager: MediaProjectionManager? =
                            App.sAppInstance.getProjectionManager()

                        if (mediaProjectionManager != null) {
                            mStartForResult.launch(mediaProjectionManager.createScreenCaptureIntent())
                        }
                    } else {
                        val stopIntent = Intent(
                            requireContext(),
                            BackgroundService::class.java
                        )
                        requireContext().stopService(stopIntent)
                        binding?.tvStart?.text = getString(R.string.start)
                        mForegroundServiceTaskHandler?.obtainMessage(
                            1
                        )?.sendToTarget()
                        mNotifyImageGenerator = NotifyImageGenerator(
                            requireContext()
                        )
                        mNotifyImageGenerator!!.addDefaultScreen()
                        val notificationManager =
                            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancelAll()
                    }
                }

            }
        }
    }

    /**
     * The ad helpers are bound to the hosting activity and rebuilt each time the view is created,
     * replacing any earlier instances.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogLoadingAds = DialogLoadingAds(requireActivity())
        // The manager is given two interstitial unit ids, one after the other.
        interstitialSingleReqAdCast = InterstitialSingleReqAdManager(
            requireActivity(),
            "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1",
            "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2"
        )
        // The MAX unit id comes from a string resource.
        maxInterstitialSingleReqAdManager = MaxInterstitialSingleReqAdManager(
            requireActivity(), getString(R.string.max_inter )
        )

    }
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. Registering it later, for example inside the click listener,
     * would throw.
     */
    private var mStartForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // On success, the returned data together with the result code is what
                // getMediaProjection needs to create the projection.
                val intent = result.data
                var mediaProjectionManager: MediaProjectionManager? =
                    App.sAppInstance.getProjectionManager()

                var mediaProjection: MediaProjection? = null
                if (mediaProjectionManager != null) {
                    mediaProjection =
                        mediaProjectionManager.getMediaProjection(result.resultCode, intent!!)
                }

                // Only with a real projection is it stored in App, message 0 sent, the
                // notification posted and the label switched to Stop. Otherwise the label keeps
                // showing Start.
                if (mediaProjectionManager != null && mediaProjection != null) {
                    App.sAppInstance.setMediaProjection(mediaProjection)

                    mForegroundServiceTaskHandler?.obtainMessage(
                        0
                    )?.sendToTarget()
                    showNotification()

                    binding?.tvStart?.text = getString(R.string.stop)

                }
            } else {
                // When the user denies or cancels, the service started just before the permission
                // request is stopped, so it does not keep running without a capture.
                val intent = Intent(
                    requireContext(),
                    BackgroundService::class.java
                )
                requireContext().stopService(intent)
            }
        }

    /**
     * Posts notification id 1, titled with the app name, which reopens HomeActivity as a launcher
     * entry when tapped.
     */
    private fun showNotification() {
        val intent = Intent(requireContext(), HomeActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses and refreshes the same pending intent on
        // every call. FLAG_IMMUTABLE is required from Android 12, where a mutability flag must be
        // given.
        val pendingIntent = PendingIntent.getActivity(
            requireContext(),
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Vibration pattern in milliseconds: wait 0, buzz 100, pause 100, buzz 100, pause 100,
        // buzz 100. That gives three short pulses.
        val vibrate = longArrayOf(
            0, 100, 100, 100, 100, 100
        )
        // Channel id passed to the builder. On Android O and above, a channel with this id is what
        // decides how the notification alerts.
        val CHANNEL_ID = "my_notification_channel"
        val notificationBuilder = NotificationCompat.Builder(
            requireContext(), CHANNEL_ID
        )
            .setVibrate(vibrate)
            .setSmallIcon(R.mipmap.ic_logo_app_new)
            .setContentTitle(resources.getString(R.string.app_name))
            .setContentText("Streaming")
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setDefaults(0)
            .setWhen(0)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
        // Tapping opens HomeActivity, and setAutoCancel removes the notification at the same time.
        notificationBuilder.setContentIntent(pendingIntent)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 1 means each call replaces the previous streaming notification instead of
        // stacking a new one. cancelAll in the stop path removes it.
        notificationManager.notify(1, notificationBuilder.build())
    }

    /**
     * Returns true on the first running service whose class name matches serviceClass, and false
     * after checking the whole list. Integer.MAX_VALUE removes any cap on how many entries are
     * returned.
     */
    internal fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Dismisses the loading dialog so it is not left on screen when the user leaves while an ad is
     * still loading.
     */
    override fun onStop() {
        super.onStop()
        dialogLoadingAds?.dismissDialog()
    }

    /**
     * quitSafely lets messages that are already due finish and drops later ones. Clearing the
     * field lets the next initEvent build a new thread.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mHandlerThread?.quitSafely()
        mHandlerThread = null
    }



}
