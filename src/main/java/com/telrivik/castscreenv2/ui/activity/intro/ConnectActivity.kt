/*
 * Shows a connect-to-Wi-Fi prompt that leads to the cast device scan, with optional interstitial
 * and native ads and a notification permission request. initEvent registers a connectivity
 * receiver and wires the buttons. It then either opens HomeActivity straight away, based on
 * App.sAppInstance.mTv, or calls loadAds. loadAds builds the ad managers, fills the native ad slot
 * according to AdsConfigUtils, and sets count to 1 once that slot is done; the "later" button does
 * nothing until then. Interstitials are throttled through App.sAppInstance.mLastShowInter, and the
 * flag set through Utils.setOpenAds is raised around ad and permission flows and lowered again in
 * onResume.
 */
package com.telrivik.castscreenv2.ui.activity.intro

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityConnectBinding
import com.telrivik.castscreenv2.ui.activity.HomeActivity
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.telrivik.castscreenv2.ui.utils.launchWhenResumed
import com.melrovik.libads.InterstitialSingleReqAdManager
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxInterstitialSingleReqAdManager
import com.melrovik.max.MaxNativeAdsManager
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Deprecation warnings are suppressed for calls such as startActivityForResult, onActivityResult
 * and onBackPressed, which this class still uses.
 */
@Suppress("DEPRECATION")
class ConnectActivity : BaseActivity<ActivityConnectBinding>() {
    /**
     * Assigned only inside loadAds, which is also the only place that reads it, so it is never
     * touched on the paths where initEvent goes straight to HomeActivity.
     */
    lateinit var mNativeAdManager: NativeAdsManager
    /**
     * One receiver instance for the activity's whole life: it is registered in
     * registerBroadCastWifi and must be the same object passed to unregisterReceiver in onDestroy.
     */
    private val broadCastChangeWifi = BroadCastChangeWifi()
    /**
     * Converted to its string form in loadAds and passed as the argument to
     * shouldShowRequestPermissionRationale.
     */
    val PERMISSION_REQUEST_CODE = 112
    /**
     * Gate for the textView91 "later" button: it stays 0 until loadAds has either skipped the
     * native ad or received a load or failure callback, and every branch of loadAds ends with it
     * at 1.
     */
    var count: Int = 0
    /**
     * Created in loadAds, and created again on a click through the elvis operator if it is still
     * null, so one instance is reused across clicks.
     */
    var maxInterstitialSingleReqAdManager: MaxInterstitialSingleReqAdManager? = null
    var nativeMaxAd: MaxNativeAdsManager? = null
    /**
     * Registered as a property initializer so it exists before the activity starts, which
     * registerForActivityResult requires. The lambda gets a map from permission name to granted
     * flag. Only POST_NOTIFICATIONS is ever requested, so the loop sees a single entry. Each
     * denial is recorded through Utils.setPermisstion before the stored value is read back.
     */
    private val bothPermissionsResultCallback =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {

            for (entry in it.entries) {

                if (!entry.value) {
                    Utils.setPermisstion(this)
                    // After repeated denials, point the user to the app settings instead
                    if (Utils.getPermisstion(this) > 2) {

                        val dialogNotification = Dialog(this)
                        dialogNotification.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialogNotification.setContentView(R.layout.dialog_permission)
                        // The dialog takes 85% of the screen width, so a 1080 px wide display
                        // gives (1080 * 0.85).toInt() = 918 px; the height wraps its content.
                        val width: Int = (resources.displayMetrics.widthPixels * 0.85).toInt()

                        dialogNotification.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                        dialogNotification.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val btn = dialogNotification.findViewById<TextView>(R.id.bt_allow)
                        val btnCancel = dialogNotification.findViewById<TextView>(R.id.bt_cancel)
                        val textMessage = dialogNotification.findViewById<TextView>(R.id.textView157)

                        // The message is parsed as HTML with flag 0 (legacy mode), so markup in
                        // the string resource is rendered rather than shown as text.
                        textMessage.text = Html.fromHtml(getString(R.string.follow1), 0)
                        btnCancel.setOnClickListener {
                            dialogNotification.dismiss()
                        }
                        btn.setOnClickListener {
                            dialogNotification.dismiss()
                            // Opens this app's own details page in system settings, where the user
                            // can grant the permission by hand; the return comes back to
                            // onActivityResult under request code 1022.
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", this.packageName, null)
                            intent.data = uri
                            startActivityForResult(intent, 1022)
                        }
                        dialogNotification.show()

                    }
                }
            }

        }
    /**
     * Interstitial manager for the ADMOB provider; loadAds replaces it, and a click recreates it
     * only when it is null.
     */
    private var interstitialSingleReqAdManagerScreen: InterstitialSingleReqAdManager? = null

    override fun viewBinding(): ActivityConnectBinding {
        return ActivityConnectBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs the whole screen setup: resets the ad flag, starts listening for connectivity changes,
     * wires the three buttons, and then decides whether to leave for HomeActivity or to load ads.
     */
    override fun initEvent() {
        Utils.setOpenAds(this, false)
        registerBroadCastWifi()
        // The scan button goes to ScanDeviceActivity with extra connect=scan on every path; the
        // branches only decide whether an interstitial or a Wi-Fi prompt comes first.
        binding.textView74.setOnClickListener {
            // Skips the interstitial when the last one was shown too recently. Both sides are
            // elapsedRealtime milliseconds: with a configured value of 30000 and an ad shown 10000
            // ms ago, 10000 < 30000 holds and the user goes straight to scanning.
            if (SystemClock.elapsedRealtime() - App.sAppInstance.mLastShowInter < AdsConfigUtils(this)
                    .getStatusAdsPosition(AdsConfigUtils.SHOW_INTER_ADS)
            ) {
                val intent = Intent(this, ScanDeviceActivity::class.java)
                intent.putExtra("connect", "scan")
                startActivity(intent)
            } else if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
                // The provider chosen by getDefConfigITHomeFun picks the interstitial path; any
                // value other than ADMOB or MAX goes to the plain Wi-Fi check with no ad.
                when (AdsConfigUtils(this@ConnectActivity).getDefConfigITHomeFun()) {
                    AdsConfigUtils.ADMOB -> {
                        val isConnnected = WifiUtils.isConnected(this)

                        // An ad is only requested while Wi-Fi is connected; otherwise the Wi-Fi
                        // prompt dialog is shown instead.
                        if (isConnnected) {
                            interstitialSingleReqAdManagerScreen = interstitialSingleReqAdManagerScreen ?: InterstitialSingleReqAdManager(this, "ADMOB_INTER_UNIT_ID", "ADMOB_INTER_HIGH_UNIT_ID")
                            // The loading dialog covers the wait for the ad request, and the ad
                            // flag stays raised until the ad's show callback or the failure
                            // callback lowers it.
                            dialogLoadingAds?.showDialogLoading()
                            Utils.setOpenAds(this@ConnectActivity, true)

                            // On a successful load the scan screen is started first, and the ad's
                            // show call is deferred through launchWhenResumed, so navigation does
                            // not wait on the ad.
                            interstitialSingleReqAdManagerScreen?.requestAds({
                                dialogLoadingAds?.dismissDialog()


                                val intent = Intent(this, ScanDeviceActivity::class.java)
                                intent.putExtra("connect", "scan")
                                startActivity(intent)
                                launchWhenResumed {
                                    interstitialSingleReqAdManagerScreen?.show(
                                        this@ConnectActivity
                                    ) {
                                        // Recording the show time here is what the throttle check
                                        // at the top of this listener compares against on the next
                                        // click.
                                        App.sAppInstance.mLastShowInter =
                                            SystemClock.elapsedRealtime()

                                        dialogLoadingAds?.dismissDialog()
                                        Utils.setOpenAds(this@ConnectActivity, false)

                                    }
                                }
                            }, {
                                // If the ad fails to load, the user still reaches the scan screen;
                                // only the loading dialog and the ad flag are cleaned up.
                                dialogLoadingAds?.dismissDialog()
                                Utils.setOpenAds(this@ConnectActivity, false)
                                val intent = Intent(this, ScanDeviceActivity::class.java)
                                intent.putExtra("connect", "scan")
                                startActivity(intent)
                            })
                        } else {
                            // Wi-Fi prompt used by every branch when no connection is found:
                            // textView85 opens system Wi-Fi settings, while textView86 goes on to
                            // the scan screen anyway. At 90% width, a 1080 px display gives 972
                            // px.
                            val dialog = Dialog(this)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(R.layout.popup_wifi_connect) //layout for dialog
                            val width: Int = (resources.displayMetrics.widthPixels * 0.9).toInt()

                            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            val btClose = dialog.findViewById<TextView>(R.id.textView85)
                            val btCancel = dialog.findViewById<TextView>(R.id.textView86)
                            btClose.setOnClickListener {
                                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                dialog.dismiss()
                            }
                            btCancel.setOnClickListener {
                                val intent = Intent(this, ScanDeviceActivity::class.java)
                                intent.putExtra("connect", "scan")
                                startActivity(intent)
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                    }
                    // Same flow as the ADMOB branch, but using the MAX interstitial manager with
                    // its unit id taken from R.string.max_inter.
                    AdsConfigUtils.MAX -> {
                        val isConnnected = WifiUtils.isConnected(this)
                        if (isConnnected) {
                            maxInterstitialSingleReqAdManager = maxInterstitialSingleReqAdManager ?: MaxInterstitialSingleReqAdManager(this, getString(R.string.max_inter))
                            dialogLoadingAds?.showDialogLoading()
                            Utils.setOpenAds(this@ConnectActivity, true)
                            maxInterstitialSingleReqAdManager?.requestAds({
                                dialogLoadingAds?.dismissDialog()


                                val intent = Intent(this, ScanDeviceActivity::class.java)
                                intent.putExtra("connect", "scan")
                                startActivity(intent)
                                launchWhenResumed {
                                    maxInterstitialSingleReqAdManager?.show(
                                        this@ConnectActivity
                                    ) {
                                        App.sAppInstance.mLastShowInter =
                                            SystemClock.elapsedRealtime()

                                        dialogLoadingAds?.dismissDialog()
                                        Utils.setOpenAds(this@ConnectActivity, false)

                                    }
                                }
                            }, {
                                dialogLoadingAds?.dismissDialog()
                                Utils.setOpenAds(this@ConnectActivity, false)
                                val intent = Intent(this, ScanDeviceActivity::class.java)
                                intent.putExtra("connect", "scan")
                                startActivity(intent)
                            })
                        } else {
                            val dialog = Dialog(this)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(R.layout.popup_wifi_connect) //layout for dialog
                            val width: Int = (resources.displayMetrics.widthPixels * 0.9).toInt()

                            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                            val btClose = dialog.findViewById<TextView>(R.id.textView85)
                            val btCancel = dialog.findViewById<TextView>(R.id.textView86)
                            btClose.setOnClickListener {
                                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                dialog.dismiss()
                            }
                            btCancel.setOnClickListener {
                                val intent = Intent(this, ScanDeviceActivity::class.java)
                                intent.putExtra("connect", "scan")
                                startActivity(intent)
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                    }
                    else -> {
                        val isConnnected = WifiUtils.isConnected(this)
                        if (isConnnected) {
                            val intent = Intent(this, ScanDeviceActivity::class.java)
                            intent.putExtra("connect", "scan")
                            startActivity(intent)
                        } else {
                            val dialog = Dialog(this)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(R.layout.popup_wifi_connect) //layout for dialog
                            val width: Int = (resources.displayMetrics.widthPixels * 0.9).toInt()

                            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            val btClose = dialog.findViewById<TextView>(R.id.textView85)
                            val btCancel = dialog.findViewById<TextView>(R.id.textView86)
                            btClose.setOnClickListener {
                                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                dialog.dismiss()
                            }
                            btCancel.setOnClickListener {
                                val intent = Intent(this, ScanDeviceActivity::class.java)
                                intent.putExtra("connect", "scan")
                                startActivity(intent)
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                    }
                }
            } else {

                // Without internet no ad is attempted, and the flow comes down to the same
                // connected-or-prompt choice.
                val isConnnected = WifiUtils.isConnected(this)

                if (isConnnected) {
                    val intent = Intent(this, ScanDeviceActivity::class.java)
                    intent.putExtra("connect", "scan")
                    startActivity(intent)
                } else {
                    val dialog = Dialog(this)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.popup_wifi_connect) //layout for dialog
                    val width: Int = (resources.displayMetrics.widthPixels * 0.9).toInt()

                    dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val btClose = dialog.findViewById<TextView>(R.id.textView85)
                    val btCancel = dialog.findViewById<TextView>(R.id.textView86)
                    btClose.setOnClickListener {
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))

                        dialog.dismiss()
                    }
                    btCancel.setOnClickListener {
                        val intent = Intent(this, ScanDeviceActivity::class.java)
                        intent.putExtra("connect", "scan")
                        startActivity(intent)
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }

        }

        // Shortcut straight to the system Wi-Fi settings, with no checks.
        binding.textView83.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))

        }
        // Clicks before count reaches 1 are silently ignored. This screen is not finished when
        // HomeActivity is opened, so it stays on the back stack.
        binding.textView91.setOnClickListener {
            if (count == 1) {
                FirebaseAnalytics.getInstance(this).logEvent("click_suggest_later", null)

                startActivity(Intent(this, HomeActivity::class.java))
            }


        }
        // If a TV is already connected, or its address is the loopback address, the user goes to
        // HomeActivity and loadAds is skipped. On those paths count stays 0 and textView91 gets no
        // text, and the Wi-Fi views are only refreshed when the receiver fires.
        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected == true) {
            startActivity(Intent(this, HomeActivity::class.java))

        } else if (App.sAppInstance.mTv != null && App.sAppInstance.mTv?.ipAddress.equals(
                "127.0.0.1",
                ignoreCase = true
            )
        ) {
            startActivity(Intent(this, HomeActivity::class.java))
        } else {
            loadAds()


        }


    }


    /**
     * Sets up the screen's ad and permission state: the notification request on API 33 and above,
     * fresh ad managers, the native ad slot chosen by config, the underlined "later" label, and
     * the initial Wi-Fi views.
     */
    @SuppressLint("SetTextI18n")
    fun loadAds() {
        // POST_NOTIFICATIONS exists only from API 33, so the request is limited to SDK_INT above
        // 32.
        if (Build.VERSION.SDK_INT > 32) {
            if (!shouldShowRequestPermissionRationale(PERMISSION_REQUEST_CODE.toString())) {
                bothPermission()
            }
        }
        val content =
            getString(R.string.connect_device_later)
        val spannableString = SpannableString(content)
        // Underlines the whole label from index 0 to its length; flag 0 applies no special span
        // behaviour.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)

        // These assignments replace any managers built earlier, so a click after loadAds uses
        // these instances.
        interstitialSingleReqAdManagerScreen = InterstitialSingleReqAdManager(
            this,
            "ADMOB_INTER_UNIT_ID", "ADMOB_INTER_HIGH_UNIT_ID"
        )
        maxInterstitialSingleReqAdManager = MaxInterstitialSingleReqAdManager(
            this,
            getString(R.string.max_inter)
        )
        mNativeAdManager = NativeAdsManager(
            this,
            "ADMOB_NATIVE_UNIT_ID", "ADMOB_NATIVE_HIGH_UNIT_ID"
        )
        if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
            // getDefConfigConnect decides the native ad source; OFF and unknown values hide the
            // whole ad container but still unlock the "later" button.
            when (AdsConfigUtils(this).getDefConfigConnect()) {
                AdsConfigUtils.OFF -> {
                    // INVISIBLE keeps the container's space in the layout, whereas GONE on the
                    // per-provider views collapses them.
                    binding.ctads.visibility = View.INVISIBLE
                    count = 1
                }
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdMediumView.visibility = View.VISIBLE
                    binding.nativeAdMediumViewMax.visibility = View.GONE

                    // Both callbacks set count to 1, so the "later" button unlocks whether the
                    // native ad loads or fails.
                    mNativeAdManager.loadAds({

                        count = 1
                        binding.nativeAdMediumView.showShimmer(false)

                        binding.nativeAdMediumView.setNativeAd(it)
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                    }, {
                        count = 1
                        binding.nativeAdMediumView.errorShimmer()
                        binding.nativeAdMediumView.visibility = View.INVISIBLE
                    })
                }
                AdsConfigUtils.MAX -> {
                    // A new MaxNativeAdsManager is built each time loadAds runs, replacing any
                    // earlier one.
                    this.nativeMaxAd = MaxNativeAdsManager(
                        this, true,
                        getString(R.string.max_native)
                    )
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.VISIBLE
                    nativeMaxAd?.loadAds({
                        count = 1

                        binding.nativeAdMediumViewMax.showShimmer(false)

                        // Clearing the container first keeps a repeated load from stacking several
                        // ad views.
                        binding.nativeAdMediumViewMax.removeAllViews()
                        binding.nativeAdMediumViewMax.addView(it)
                    }
                    ) {
                        count = 1
                        binding.nativeAdMediumViewMax.hideAdsAndShimmer()
                        binding.nativeAdMediumViewMax.visibility = View.INVISIBLE
                    }
                }
                else -> {
                    binding.ctads.visibility = View.INVISIBLE
                    count = 1
                }
            }
        } else {
            binding.ctads.visibility = View.INVISIBLE
            count = 1
        }


        // The label text is set after the ad setup on every path through this method, so it always
        // appears once loadAds runs.
        binding.textView91.text = spannableString
        updateStateWifi()

    }


    /**
     * Shows exactly one of the two status views: connectSucess when WifiUtils.checkEnable is true,
     * notConnect otherwise. It is called from loadAds and on every broadcast the receiver gets.
     */
    fun updateStateWifi() {
        if (WifiUtils.checkEnable(this)) {
            binding.connectSucess.visibility = View.VISIBLE
            binding.notConnect.visibility = View.GONE
        } else {
            binding.notConnect.visibility = View.VISIBLE
            binding.connectSucess.visibility = View.GONE
        }

    }

    /**
     * Raises the ad flag before the system permission prompt, and onResume lowers it again. The
     * request is launched only when the permission is not already granted; otherwise nothing else
     * happens here.
     */
    private fun bothPermission() {
        Utils.setOpenAds(this@ConnectActivity, true)
        val permissionsArray =
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)

        if (ContextCompat.checkSelfPermission(
                this,
                permissionsArray[0]
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            bothPermissionsResultCallback.launch(permissionsArray)
        }
    }

    /**
     * Handles the return from the app details settings screen opened with request code 1022; every
     * request code is first passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1022 -> {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }

    }

    /**
     * The listener is attached before registration, so the first broadcast already refreshes the
     * Wi-Fi views. Both connectivity changes and signal strength changes trigger updateStateWifi.
     */
    private fun registerBroadCastWifi() {
        broadCastChangeWifi.setListenerStateChange {
            updateStateWifi()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        intentFilter.addAction("android.net.wifi.RSSI_CHANGED")
        registerReceiver(broadCastChangeWifi, intentFilter)
    }


    /**
     * Unregistering depends on initEvent having registered the receiver; unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadCastChangeWifi)
    }

    /**
     * Every return to the foreground lowers the ad flag, including after an interstitial or the
     * permission prompt closes.
     */
    override fun onResume() {
        super.onResume()
        Utils.setOpenAds(this, false)
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }


}
