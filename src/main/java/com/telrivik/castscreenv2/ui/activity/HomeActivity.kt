/*
 * Runs the home screen: each feature button leads to another screen, usually through an
 * interstitial ad gate first. A tap passes a shared one-second debounce, logs an analytics event,
 * and either calls showInter(target) or starts a media-permission request whose result goes
 * through requestCode and showInterLocal. Both ad gates end in statusFun, which maps the integer
 * target to the activity it starts. State shared with other screens lives on App.sAppInstance (the
 * cast device mTv, the web server, the mLastShowInter timestamp) and in the Utils open-ads flag.
 * The banner is built in loadFirst and rebuilt in onResume when AppStatusHelper.needToLoadFunction
 * is set; rate and exit dialogs are also handled here.
 */
package com.telrivik.castscreenv2.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.app.Dialog
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils.loadAnimation
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityMainBinding
import com.telrivik.castscreenv2.ui.activity.howtose.HowtoMainActivity
import com.telrivik.castscreenv2.ui.activity.local.music.MusicMainActivity
import com.telrivik.castscreenv2.ui.activity.local.photo.PhotoMainActivity
import com.telrivik.castscreenv2.ui.activity.local.video.VideoMainActivity
import com.telrivik.castscreenv2.ui.activity.online.facebook.FacebookCast
import com.telrivik.castscreenv2.ui.activity.online.photo_online.PhoToOnlineKTActivity
import com.telrivik.castscreenv2.ui.activity.online.remote.RemoteMainActivity
import com.telrivik.castscreenv2.ui.activity.online.screenmirroring.ScreenMirroringMainActivity
import com.telrivik.castscreenv2.ui.activity.online.vimeo.VimeoActivity
import com.telrivik.castscreenv2.ui.activity.online.webcast.WebBroserCastActivity
import com.telrivik.castscreenv2.ui.activity.online.youtube.YoutubeActivity
import com.telrivik.castscreenv2.ui.activity.settings.SettingsActivity
import com.telrivik.castscreenv2.ui.activity.settings.language.FragmentLanguage
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.launchWhenResumed
import com.telrivik.castscreenv2.ui.utils.Utils
import com.melrovik.libads.AdaptiveBannerManager
import com.melrovik.libads.InterstitialSingleReqAdManager
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxAdaptiveBannerManager
import com.melrovik.max.MaxInterstitialSingleReqAdManager
import com.melrovik.max.MaxNativeAdsManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Arrays

/**
 * The binding used by every listener comes from viewBinding below, and dialogLoadingAds is reached
 * through BaseActivity.
 */
class HomeActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * One timestamp is shared by every button, so the debounce is screen-wide. If photo is tapped
     * at 5000 ms and video at 5600 ms, the video tap is dropped because 600 < 1000.
     */
    private var mLastClickTime: Long = 0
    /**
     * Read by the button and requestCode branches; the shown code never changes it from 0.
     */
    var coutAds: Int = 0
    private var mNativeAdsManager: NativeAdsManager? = null
    lateinit var adaptiveBannerManager1: AdaptiveBannerManager
    var maxAdaptiveBannerManager: MaxAdaptiveBannerManager? = null
    var maxInterstitialSingleReqAdManager: MaxInterstitialSingleReqAdManager? = null
    var interstitialSingleReqAdManagerScreen: InterstitialSingleReqAdManager? = null
    var nativeMaxAd: MaxNativeAdsManager? = null
    /**
     * Set by requestCode so one permission grant opens at most one local-media screen; it is
     * cleared only in onResume when AppStatusHelper.needToLoadFunction is set.
     */
    var rqCode = false
    /**
     * Reset on each photo or video tap, so the denied-permission handling in
     * bothPermissionsResultCallback runs at most once per tap even when several permissions are
     * denied.
     */
    var rqCodeLocal = false
    var showInter = false
    /**
     * Holds REQUEST_IMAGE, REQUEST_VIDEO or REQUEST_MUSIC. It must be set before a permission
     * request starts, because the result callbacks read it to decide which screen to open.
     */
    var REQUEST = 0

    /**
     * Inflates the layout binding that backs the binding property used throughout this class.
     */
    override fun viewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    /**
     * Sets up ads and the rate prompt through loadFirst, then attaches every home-screen click
     * listener.
     */
    override fun initEvent() {
        loadFirst()
        binding.imvCast.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_searching", null)
            // A tap opens the scan screen through the ad gate when there is no device, or when the
            // device is disconnected and its address is not the loopback 127.0.0.1. Kotlin's
            // nullable equals returns false for a null address, so a null mTv also takes this
            // path. Every other case falls through to the disconnect dialog.
            if (App.sAppInstance.mTv == null || !App.sAppInstance.mTv!!.isConnected()) {
                if (!App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)) {
                    showInter(1)
                    return@setOnClickListener
                }
            }

            // Disconnect confirmation sized to 80% of the screen width; on a 1080-pixel-wide
            // screen the width is (1080 * 0.8).toInt() = 864.
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_disconnect)
            val yesBtn = dialog.findViewById(R.id.btn_yes) as TextView
            val noBtn = dialog.findViewById(R.id.btn_no) as TextView
            val name = dialog.findViewById(R.id.name) as TextView
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            name.text = App.sAppInstance.mTv?.friendlyName
            // Confirming tears down the shared cast state: the device is disconnected and cleared,
            // then the local web server and its WebSocket server are stopped. Finally the icon is
            // reset to the not-connected image.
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
                binding.imvCast.setImageResource(R.drawable.ic_connect_cast_279216)
                dialog.dismiss()
            }
            noBtn.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        binding.layoutRemoteControl.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_web_cast", null)
            // Target 2 opens the web-cast browser screen once the ad gate in showInter finishes.
            showInter(2)
        }
        binding.remoteControl.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_remote", null)
            showInter(3)
        }

        binding.languageHome.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_language", null)

            // The "lg" extra set to "home" tells the language screen where it was opened from.
            // This screen is opened directly, with no ad gate.
            val myIntent = Intent(this, FragmentLanguage::class.java)
            myIntent.putExtra("lg", "home")
            startActivity(myIntent)
        }

        binding.layoutPhoto.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            FirebaseAnalytics.getInstance(this).logEvent("click_home_photo", null)

            // REQUEST is stored before any permission flow begins, because
            // bothPermissionsResultCallback and requestCode pick the destination from it.
            REQUEST = REQUEST_IMAGE
            rqCodeLocal = false
            // API levels above 32 use the per-media permission flow, which ends in showInterLocal
            // target 13. Lower levels go through showInter target 4, where statusFun requests
            // legacy storage permissions and onRequestPermissionsResult opens the photo screen
            // once they are granted.
            if (Build.VERSION.SDK_INT > 32) bothPermission() else {
                if (coutAds == 0) {
                    showInter(4)
                } else {
                    showInter(4)
                }
            }
        }
        binding.layoutVideo.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // Same flow as the photo button; the video path uses REQUEST_VIDEO and targets 5 or
            // 14.
            REQUEST = REQUEST_VIDEO
            rqCodeLocal = false

            FirebaseAnalytics.getInstance(this).logEvent("click_home_video", null)
            if (Build.VERSION.SDK_INT > 32) bothPermission() else {
                if (coutAds == 0) {
                    showInter(5)
                } else {
                    showInter(5)
                }
            }
        }

        binding.layoutPhotoOnline.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_photo_online", null)
            // Both branches open the online photo screen through target 6.
            if (coutAds == 0) {
                showInter(6)
            } else {
                showInter(6)
            }
        }
        binding.layoutYoutube.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_youtube", null)
            showInter(7)
        }
        binding.layoutScreenMirror.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_screen_mirroring", null)
            showInter(8)
        }
        binding.layoutInsta.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_tiktok", null)
            showInter(9)
        }

        // Music uses its own audio permission flow, bothPermission1, on API levels above 32, and
        // target 10 on older levels. It does not reset rqCodeLocal, because its denial callback
        // does not read that flag.
        binding.layoutMusic.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            REQUEST = REQUEST_MUSIC
            FirebaseAnalytics.getInstance(this).logEvent("click_home_music", null)
            if (Build.VERSION.SDK_INT > 32) bothPermission1() else {
                if (coutAds == 0) {
                    showInter(10)
                } else {
                    showInter(10)
                }
            }
        }
        binding.layoutVimeo.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_vimeo", null)
            // The loading dialog and open-ads flag are set here before showInter runs; every
            // statusFun call dismisses the dialog again.
            dialogLoadingAds?.showDialogLoading()
            Utils.setOpenAds(this, true)
            showInter(11)

        }

        // How-to and settings open directly, without the ad gate.
        binding.layoutHowToUse.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_how_to", null)

            startActivity(Intent(this, HowtoMainActivity::class.java))
        }
        binding.imvSetting.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            FirebaseAnalytics.getInstance(this).logEvent("click_home_setting", null)

            startActivity(Intent(this, SettingsActivity::class.java))
        }
        // Target 12 opens FacebookCast.
        binding.layoutChorme.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_fb", null)
            showInter(12)
        }
        // Logs the same event as the Vimeo button and leads to the same target 11.
        binding.btMore.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_vimeo", null)
            showInter(11)
        }
    }

    /**
     * Handles the result of the image and video media-permission request. Every granted entry
     * calls requestCode, but the rqCode guard there lets only the first one open a screen. A
     * denied entry, handled only once per tap because of rqCodeLocal, updates the stored
     * local-permission value and may offer a route to the system settings page.
     */
    private val bothPermissionsResultCallback =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            for (entry in result.entries) {
                if (entry.value) {
                    requestCode(REQUEST)
                } else {
                    if (!rqCodeLocal) {
                        rqCodeLocal = true
                        Utils.setPermisstionLocal(this)
                        // The settings dialog appears only when Utils.getPermisstionLocal returns
                        // more than 2, read right after Utils.setPermisstionLocal has updated it.
                        if (Utils.getPermisstionLocal(this) > 2) {
                            val dialog = Dialog(this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_permission);
                            // Dialog width is 85% of the screen width; on a 1080-pixel-wide screen
                            // that is 918 pixels.
                            val width = (this.resources.displayMetrics.widthPixels * 0.85).toInt()

                            dialog.getWindow()?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                            dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
                            val allow = dialog.findViewById(R.id.bt_allow) as TextView
                            val cancel = dialog.findViewById(R.id.bt_cancel) as TextView
                            val tvDiaG = dialog.findViewById(R.id.textView157) as TextView
                            val spHistory = dialog.findViewById(R.id.sp_history) as TextView
                            spHistory.text = getString(R.string.this_app_2);
                            tvDiaG.text = Html.fromHtml(getString(R.string.follow2), Html.FROM_HTML_MODE_LEGACY);
                            cancel.setOnClickListener {
                                dialog.dismiss()
                            }
                            allow.setOnClickListener {
                                dialog.dismiss()
                                // Opens this app's system details page, built from a package URI,
                                // where the user can grant the permission by hand.
                                val i = Intent()
                                i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri = Uri.fromParts("package", packageName, null)
                                i.data = uri
                                // Request code 1022 matches no branch in onActivityResult, so
                                // returning from settings opens no screen by itself.
                                startActivityForResult(i, 1022);
                            }
                            dialog.show();
                        }
                    }
                }
            }
        }

    /**
     * Audio-permission counterpart of bothPermissionsResultCallback. It has no rqCodeLocal guard,
     * so every denied entry updates the music-specific stored value read by
     * Utils.getPermisstionLocalMS.
     */
    private val bothPermissionsResultCallback1 =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            for (entry in result.entries) {
                if (entry.value) {
                    requestCode(REQUEST)
                } else {
                    Utils.setPermisstionLocalMS(this)
                    if (Utils.getPermisstionLocalMS(this) > 2) {
                        val dialog = Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_permission);
                        val width = (this.resources.displayMetrics.widthPixels * 0.85).toInt()
                        dialog.getWindow()?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
                        val allow = dialog.findViewById(R.id.bt_allow) as TextView
                        val cancel = dialog.findViewById(R.id.bt_cancel) as TextView
                        val tvDiaG = dialog.findViewById(R.id.textView157) as TextView
                        val spHistory = dialog.findViewById(R.id.sp_history) as TextView
                        spHistory.text = getString(R.string.this_app_2);
                        tvDiaG.text = Html.fromHtml(getString(R.string.follow2), Html.FROM_HTML_MODE_LEGACY);
                        cancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        allow.setOnClickListener {
                            dialog.dismiss()
                            val i = Intent()
                            i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", packageName, null)
                            i.data = uri
                            startActivityForResult(i, 1022);
                        }
                        dialog.show();
                    }
                }
            }
        }

    /**
     * Runs once from initEvent. It clears the open-ads flag, builds both interstitial managers
     * that showInter and showInterLocal use, loads the banner chosen by remote config, and may
     * show the rate dialog.
     */
    fun loadFirst() {
        Utils.setOpenAds(this, false)
        binding.tvFacebookWatch.requestFocus()
        // Called after the Facebook label's request, so if both views can take focus, the
        // online-photo label ends up with it.
        binding.tvPhotoOnline.requestFocus()
        interstitialSingleReqAdManagerScreen = InterstitialSingleReqAdManager(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/INTER_ID_1",
            "ca-app-pub-XXXXXXXXXXXXXXXX/INTER_ID_2"
        )
        maxInterstitialSingleReqAdManager =
            MaxInterstitialSingleReqAdManager(this, getString(R.string.max_inter))
        val defConfigBN =
            AdsConfigUtils(this).defConfigBNApp
        adaptiveBannerManager1 = AdaptiveBannerManager(
            this,
            true,
            "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_ID_1",
            "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_ID_2"
        )
        // No banner is requested while offline. Online, the configured network picks the AdMob or
        // MAX loader, and any other value hides the banner frame.
        if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
            when (defConfigBN) {
                AdsConfigUtils.ADMOB -> {
                    adaptiveBannerManager1.loadBanner(binding.frameBanner) {
                    }
                }

                AdsConfigUtils.MAX -> {
                    maxAdaptiveBannerManager =
                        MaxAdaptiveBannerManager(this, getString(R.string.max_banner))
                    maxAdaptiveBannerManager!!.loadBanner(binding.frameBanner, {

                    }, {

                    })
                }

                else -> {
                    binding.frameBanner.visibility = View.GONE
                }
            }
        }

        AdsConfigUtils(this).defConfigHome
        // The rate dialog is considered only while Utils.getRate is false.
        val longTime = Utils.getLongTime(this)
        if (!Utils.getRate(this)) {
            // When Utils.getCountRate returns exactly 2, the dialog shows and Utils.setCountRate
            // is called afterwards.
            if (Utils.getCountRate(this) == 2) {
                val d = DialogRate(this)
                d.setCanceledOnTouchOutside(true)
                d.show()
                Utils.setCountRate(this)
            } else {
                if (Utils.getDontRate(this)) {
                    val interval = System.currentTimeMillis() - longTime
                    // 30 * 60000 = 1,800,000 ms, so a user who chose not to rate is asked again
                    // only after more than 30 minutes since the stored time.
                    if (interval > 30 * 60000) {
                        val d = DialogRate(this)
                        d.setCanceledOnTouchOutside(true)
                        d.show()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the banner and clears the one-shot guards only when
     * AppStatusHelper.needToLoadFunction is set. On every resume it restarts the animations,
     * refreshes the cast icon from the shared device state and restarts the scrolling text.
     */
    override fun onResume() {
        super.onResume()
        if (AppStatusHelper.needToLoadFunction) {
            // Clearing rqCode here is the only place that lets requestCode open a local-media
            // screen again.
            rqCode = false
            showInter = false
            val defConfigBN =
                AdsConfigUtils(this).defConfigBNApp
            adaptiveBannerManager1 = AdaptiveBannerManager(
                this,
                true,
                "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_ID_1",
                "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_ID_2"
            )
            if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
                when (defConfigBN) {
                    AdsConfigUtils.ADMOB -> {
                        adaptiveBannerManager1.loadBanner(binding.frameBanner) {

                        }
                    }

                    AdsConfigUtils.MAX -> {
                        maxAdaptiveBannerManager =
                            MaxAdaptiveBannerManager(this, getString(R.string.max_banner))
                        maxAdaptiveBannerManager!!.loadBanner(binding.frameBanner, {

                        }, {

                        })
                    }

                    else -> {
                        binding.frameBanner.visibility = View.GONE
                    }
                }
            }

            AdsConfigUtils(this).defConfigHome
            // Clearing the flag keeps later resumes from rebuilding the banner until it is set
            // again.
            AppStatusHelper.needToLoadFunction = false
        }

        animationSounding()

        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected()) {
            binding.imvCast.setImageResource(R.drawable.ic_cast_connect_279216__22)
        } else {
            val k =
                if (App.sAppInstance.mTv != null) App.sAppInstance.mTv!!.ipAddress.equals(
                    "127.0.0.1",
                    ignoreCase = true
                ) else false
            if (!k) {
                binding.imvCast.setImageResource(R.drawable.ic_connect_cast_279216)
            } else {
                binding.imvCast.setImageResource(R.drawable.ic_cast_connect_279216__22)
            }
        }
        // A marquee scrolls only when the TextView is selected; a repeat limit of -1 makes it
        // scroll indefinitely.
        binding.textScreen.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        binding.textScreen.setHorizontallyScrolling(true);
        binding.textScreen.setMarqueeRepeatLimit(-1);
        binding.textScreen.setSelected(true);
    }

    /**
     * Back does not call super, so it never closes the screen directly; it shows an exit dialog
     * instead.
     */
    override fun onBackPressed() {
        val dialog = Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_closed_app);
        val width = (this.resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog.getWindow()?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        val close = dialog.findViewById(R.id.close) as TextView
        val send = dialog.findViewById(R.id.send) as TextView
        close.setOnClickListener {
            dialog.dismiss()
        }
        send.setOnClickListener {
            dialog.dismiss()
            // finishAffinity closes this activity and the activities below it in the task that
            // share its affinity.
            finishAffinity()
        }
        dialog.show();
    }

    /**
     * Runs after a media permission is granted on newer API levels. The rqCode guard lets one call
     * through until onResume clears the flag. x selects target 13, 14 or 15 for showInterLocal;
     * any other value opens nothing but still sets rqCode.
     */
    fun requestCode(x: Int) {
        if (!rqCode) {
            rqCode = true
            when (x) {
                REQUEST_IMAGE -> {
                    // When coutAds is 0, App.sAppInstance.loadNativeLocal is called before the ad
                    // gate; both branches then show the same target.
                    if (coutAds == 0) {

                        App.sAppInstance.loadNativeLocal()
                        showInterLocal(13)
                    } else {
                        showInterLocal(13)
                    }
                }

                REQUEST_VIDEO -> {
                    if (coutAds == 0) {
                        App.sAppInstance.loadNativeLocal()
                        showInterLocal(14)
                    } else {
                        showInterLocal(14)
                    }
                }

                REQUEST_MUSIC -> {
                    if (coutAds == 0) {
                        App.sAppInstance.loadNativeLocal()
                        showInterLocal(15)
                    } else {
                        showInterLocal(15)
                    }
                }
            }
        }
    }

    /**
     * Handles the legacy storage request made by requestReadStoragePermissionsSafely. A screen
     * opens only when the first result is granted and the permission array equals exactly WRITE
     * then READ external storage. Arrays.equals compares order, so a reordered array matches
     * nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            && Arrays.equals(
                permissions,
                arrayOf<String>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        ) {
            if (requestCode == REQUEST_IMAGE) {
                startActivity(Intent(this, PhotoMainActivity::class.java))
            } else if (requestCode == REQUEST_VIDEO) {
                startActivity(Intent(this, VideoMainActivity::class.java))
            } else if (requestCode == REQUEST_MUSIC) {
                startActivity(Intent(this, MusicMainActivity::class.java))
            }
        }
    }

    /**
     * These three codes serve as the REQUEST selector, the legacy permission request codes and the
     * activity result codes checked in onActivityResult.
     */
    val REQUEST_IMAGE = 100
    val REQUEST_VIDEO = 200
    val REQUEST_MUSIC = 300
    private val MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 121

    /**
     * Opens the matching media screen for codes 100, 200 or 300 whatever resultCode is; other
     * codes, such as the settings request 1022, do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE) {
            startActivity(Intent(this, PhotoMainActivity::class.java))
        } else if (requestCode == REQUEST_VIDEO) {
            startActivity(Intent(this, VideoMainActivity::class.java))
        } else if (requestCode == REQUEST_MUSIC) {
            startActivity(Intent(this, MusicMainActivity::class.java))
        }
    }

    fun notHaveStoragePermission(): Boolean {

        return true
    }

    /**
     * The permission!! assertion throws NullPointerException when null is passed.
     */
    fun hasPermission(permission: String?): Boolean {
        return checkSelfPermission(permission!!) == PackageManager.PERMISSION_GRANTED
    }


    private val broadCastChangeWifi: BroadCastChangeWifi = BroadCastChangeWifi()

    /**
     * Sets the open-ads flag, then asks for image and video media permissions. Only
     * READ_MEDIA_IMAGES is checked first: if it is already granted, requestCode runs at once
     * without requesting video access.
     */
    private fun bothPermission() {
        Utils.setOpenAds(this, true)
        val PERMISSIONS_STORAGE = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
        if (ContextCompat.checkSelfPermission(
                this, PERMISSIONS_STORAGE[0]
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            bothPermissionsResultCallback.launch(PERMISSIONS_STORAGE)
        } else requestCode(REQUEST)
    }

    /**
     * Audio counterpart of bothPermission: the request is launched only when READ_MEDIA_AUDIO is
     * not granted, otherwise requestCode runs directly.
     */
    private fun bothPermission1() {
        Utils.setOpenAds(this, true)

        val PERMISSIONS_STORAGE = arrayOf(
            Manifest.permission.READ_MEDIA_AUDIO
        )
        if (ContextCompat.checkSelfPermission(
                this, PERMISSIONS_STORAGE[0]
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            bothPermissionsResultCallback1.launch(PERMISSIONS_STORAGE)

        } else requestCode(REQUEST)
    }


    /**
     * The caller's code is passed through as the request code, so onRequestPermissionsResult can
     * tell the photo, video and music flows apart.
     */
    fun requestReadStoragePermissionsSafely(permissionsFragmentRequest: Int) {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        requestPermissions(
            permissions,
            permissionsFragmentRequest
        )
    }

    /**
     * Two separate Animation instances from the same resource let the two views animate
     * independently; this runs on every resume.
     */
    private fun animationSounding() {
        val animation = loadAnimation(this, R.anim.sounding_fb)
        binding.anmation.startAnimation(animation)
        val animation22 = loadAnimation(this, R.anim.sounding_fb)
        binding.anmation1.startAnimation(animation22)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    var count = 0
    /**
     * Entry point for every ad-gated button. target is what statusFun opens, and every path
     * ends in statusFun exactly once.
     */
    fun showInter(target: Int) {
        // Read up front so the network choice is known before the frequency cap is checked.
        val defConfigITHomeFun =
            AdsConfigUtils(this).defConfigITHomeFun
        // Frequency cap: if the time since the last shown ad is below the configured value, no ad
        // is requested. With a cap of 30000 ms and an ad shown 12000 ms ago, 12000 < 30000 and the
        // target opens directly.
        if (SystemClock.elapsedRealtime() - App.sAppInstance.mLastShowInter < AdsConfigUtils(
                this
            ).getStatusAdsPosition(AdsConfigUtils.SHOW_INTER_ADS)
        ) {
            statusFun(target)
        } else {
            if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
                when (defConfigITHomeFun) {
                    AdsConfigUtils.ADMOB -> {
                        // The loading dialog covers the ad request, and the open-ads flag stays
                        // set until the ad closes or fails.
                        dialogLoadingAds?.showDialogLoading()
                        Utils.setOpenAds(this, true)
                        interstitialSingleReqAdManagerScreen?.requestAds(
                            {
                                dialogLoadingAds?.dismissDialog()
                                // The destination screen is started before the ad is shown; the
                                // show call is handed to launchWhenResumed instead of running
                                // inline.
                                statusFun(target)
                                launchWhenResumed {
                                    interstitialSingleReqAdManagerScreen?.show(
                                        this@HomeActivity
                                    ) {
                                        // Setting mLastShowInter in the show callback starts the
                                        // next frequency-cap window, shared app-wide through
                                        // App.sAppInstance.
                                        App.sAppInstance.mLastShowInter =
                                            SystemClock.elapsedRealtime()
                                        dialogLoadingAds?.dismissDialog()
                                        Utils.setOpenAds(this@HomeActivity, false)

                                    }
                                }
                            },
                            {
                                // On failure the flag is cleared and the user still reaches the
                                // target.
                                dialogLoadingAds?.dismissDialog()
                                Utils.setOpenAds(this, false)
                                statusFun(target)
                            })
                    }

                    AdsConfigUtils.MAX -> {
                        dialogLoadingAds?.showDialogLoading()
                        Utils.setOpenAds(this, true)
                        maxInterstitialSingleReqAdManager?.requestAds(
                            {
                                dialogLoadingAds?.dismissDialog()
                                statusFun(target)
                                launchWhenResumed {
                                    maxInterstitialSingleReqAdManager?.show(
                                        this@HomeActivity
                                    ) {
                                        App.sAppInstance.mLastShowInter =
                                            SystemClock.elapsedRealtime()
                                        dialogLoadingAds?.dismissDialog()
                                        Utils.setOpenAds(this@HomeActivity, false)

                                    }
                                }
                            },
                            {
                                dialogLoadingAds?.dismissDialog()
                                Utils.setOpenAds(this, false)
                                statusFun(target)
                            })
                    }

                    else -> {
                        statusFun(target)
                    }
                }
            } else {
                statusFun(target)
            }
        }

    }

    /**
     * Same gate as showInter, applied to the local-media targets 13 to 15 after a permission
     * grant. It shares the interstitial managers, the app-wide mLastShowInter cap and the loading
     * dialog with showInter.
     */
    fun showInterLocal(target: Int) {

        val defConfigITHomeFun =
            AdsConfigUtils(this).defConfigITHomeFun
        if (SystemClock.elapsedRealtime() - App.sAppInstance.mLastShowInter < AdsConfigUtils(
                this
            ).getStatusAdsPosition(AdsConfigUtils.SHOW_INTER_ADS)
        ) {
            statusFun(target)
        } else {
            if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
                when (defConfigITHomeFun) {
                    AdsConfigUtils.ADMOB -> {
                        dialogLoadingAds?.showDialogLoading()
                        Utils.setOpenAds(this, true)
                        interstitialSingleReqAdManagerScreen?.requestAds(
                            {
                                dialogLoadingAds?.dismissDialog()
                                // As in showInter, navigation happens first and the ad show is
                                // deferred through launchWhenResumed.
                                statusFun(target)
                                launchWhenResumed {
                                    interstitialSingleReqAdManagerScreen?.show(
                                        this@HomeActivity
                                    ) {
                                        // Resets the shared cap timer, so an ad shown from either
                                        // gate delays the next one from both.
                                        App.sAppInstance.mLastShowInter =
                                            SystemClock.elapsedRealtime()
                                        dialogLoadingAds?.dismissDialog()
                                        Utils.setOpenAds(this@HomeActivity, false)

                                    }
                                }
                            },
                            {
                                // A failed load still leads to the target.
                                dialogLoadingAds?.dismissDialog()
                                Utils.setOpenAds(this, false)
                                statusFun(target)
                            })
                    }

                    AdsConfigUtils.MAX -> {
                        dialogLoadingAds?.showDialogLoading()
                        Utils.setOpenAds(this, true)
                        maxInterstitialSingleReqAdManager?.requestAds(
                            {
                                dialogLoadingAds?.dismissDialog()
                                statusFun(target)
                                launchWhenResumed {
                                    maxInterstitialSingleReqAdManager?.show(
                                        this@HomeActivity
                                    ) {
                                        App.sAppInstance.mLastShowInter =
                                            SystemClock.elapsedRealtime()
                                        dialogLoadingAds?.dismissDialog()
                                        Utils.setOpenAds(this@HomeActivity, false)

                                    }
                                }
                            },
                            {
                                dialogLoadingAds?.dismissDialog()
                                Utils.setOpenAds(this, false)
                                statusFun(target)
                            })
                    }

                    else -> {
                        statusFun(target)
                    }
                }
            } else {
                statusFun(target)
            }
        }

    }

    /**
     * Final step of both ad gates. It always dismisses the loading dialog, then starts the
     * activity mapped to target. Targets with no branch open nothing.
     */
    fun statusFun(target: Int) {
        dialogLoadingAds?.dismissDialog()
        when (target) {
            1 -> {
                val myIntent = Intent(this, ScanDeviceActivity::class.java)
                // The "Ads" extra set to true is passed only to the scan screen.
                myIntent.putExtra("Ads", true)
                startActivity(myIntent)
            }

            2 -> {
                startActivity(Intent(this, WebBroserCastActivity::class.java))
            }

            3 -> {
                startActivity(Intent(this, RemoteMainActivity::class.java))
            }

            4 -> {
                // Targets 4, 5 and 10 are the older-API paths. They request legacy storage
                // permissions with the matching REQUEST code, and onRequestPermissionsResult opens
                // the screen once the permissions are granted.
                requestReadStoragePermissionsSafely(REQUEST_IMAGE)
                if (notHaveStoragePermission()) return
                startActivity(Intent(this, PhotoMainActivity::class.java))
            }

            5 -> {
                requestReadStoragePermissionsSafely(REQUEST_VIDEO)
                if (notHaveStoragePermission()) return
                startActivity(Intent(this, VideoMainActivity::class.java))
            }

            6 -> {
                startActivity(Intent(this, PhoToOnlineKTActivity::class.java))
            }

            7 -> {

                startActivity(Intent(this, YoutubeActivity::class.java))
            }

            8 -> {

                startActivity(Intent(this, ScreenMirroringMainActivity::class.java))

            }

            10 -> {
                requestReadStoragePermissionsSafely(REQUEST_MUSIC)
                if (notHaveStoragePermission()) return
                startActivity(Intent(this, MusicMainActivity::class.java))
            }

            11 -> {
                startActivity(Intent(this, VimeoActivity::class.java))
            }

            12 -> {
                startActivity(Intent(this, FacebookCast::class.java))
            }

            // Targets 13 to 15 come from requestCode after a media permission grant, so they start
            // the local screens without asking again.
            13 -> {
                startActivity(Intent(this, PhotoMainActivity::class.java))
            }

            14 -> {
                startActivity(Intent(this, VideoMainActivity::class.java))
            }

            15 -> {
                startActivity(Intent(this, MusicMainActivity::class.java))
            }

        }
    }
}
