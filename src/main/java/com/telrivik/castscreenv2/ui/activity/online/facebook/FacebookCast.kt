/*
 * Hosts a web view on a video page and watches every resource it loads; when a URL matches one of
 * two MP4 patterns, the video button is rebound to open a bottom sheet that hands that URL to a
 * cast screen. The screen is picked from the shared device in App.sAppInstance.mTv: no device
 * opens device scanning, the loopback address opens CastFBWebActivity, and any other device opens
 * CastFBActivity. One Wi-Fi receiver lives from initEvent to onDestroy and clears the shared
 * device when Wi-Fi is off. A second lives from onResume to onPause and reloads the start page
 * after the supplicant reconnects.
 */
package com.telrivik.castscreenv2.ui.activity.online.facebook

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityFacebookBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.application.App.Companion.sAppInstance
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogLoadingWebView
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.InterstitialSingleReqAdManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxAdaptiveBannerManager
import com.google.android.material.bottomsheet.BottomSheetDialog

class FacebookCast : BaseActivity<ActivityFacebookBinding>() {
    private var customWebViewClient: CustomWebViewClient? = null
    private var dialogWaiting: DialogLoadingWebView? = null
    var maxAdaptiveBannerManager: MaxAdaptiveBannerManager? = null
    /**
     * Start page: loaded by initView, by the home button, and by Broadcast after a Wi-Fi
     * reconnect.
     */
    var BASE_YT_URL = "https://www.facebook.com/watch"
    /**
     * Set as the web view's user agent in initView, so pages see a mobile Chrome browser rather
     * than the default WebView identity.
     */
    var USER_AGENT =
        "Mozilla/5.0 (Linux; Android 11; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.91 Mobile Safari/537.36"
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so it only reacts
     * while the activity is in the foreground.
     */
    private var broadcast: Broadcast? = null
    /**
     * Registered once by registerBroadCastWifi and unregistered in onDestroy, so it keeps
     * listening while the activity is paused.
     */
    private val broadCastChangeWifi = BroadCastChangeWifi()
    private var interDisconect: InterstitialSingleReqAdManager? = null
    override fun viewBinding(): ActivityFacebookBinding {
        return ActivityFacebookBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        animationSounding()
        registerBroadCastWifi()
        binding.imvBack.setOnClickListener {
            // The flag is set before leaving; onBackPressed sets it again, so both back paths
            // leave the same state.
            AppStatusHelper.needToLoadFunction = true
            onBackPressed()
        }
        // A connected device (or the local web cast) offers to disconnect; otherwise open the device scan
        binding.imvCast.setOnClickListener {
            if ((App.sAppInstance.mTv != null && App.sAppInstance.mTv?.isConnected() == true)
                || (App.sAppInstance.mTv !=  null && App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true))
            ) {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialog_disconnect)
                // The dialog is 80% of the screen width; a 1080 px wide screen gives 864 px.
                val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
                dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val btnDisconnect: TextView = dialog.findViewById(R.id.btn_yes)
                val btnCancel: TextView = dialog.findViewById(R.id.btn_no)
                val name: TextView = dialog.findViewById(R.id.name)
                name.text = App.sAppInstance.mTv?.friendlyName
                btnDisconnect.setOnClickListener {
                    // Each teardown is guarded on its own, so either the device or the local web
                    // server may be absent. mTv ends up null either way, so the cast button and
                    // onResume then see no device.
                    if (sAppInstance.mTv != null) {
                        sAppInstance.mTv?.disconnect()
                        sAppInstance.mTv = null
                    }
                    if (sAppInstance.androidWebServer != null) {
                        sAppInstance.androidWebServer?.stop()
                        sAppInstance.androidWebServer?.clientWebSocketServer?.stop()
                        sAppInstance.mTv = null
                    }
                    // Resets the icon at once, without waiting for the next onResume.
                    binding.imvCast.setImageResource(R.drawable.ic_cast_one)
                    dialog.dismiss()
                }
                btnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            } else {
                val intent = Intent(this@FacebookCast, ScanDeviceActivity::class.java)
                startActivity(intent)
            }
        }
        binding.homeYt.setOnClickListener { binding.webview.loadUrl(BASE_YT_URL) }
        binding.backYt.setOnClickListener {
            // Back and forward only move when the web view's history allows, so taps at either end
            // of the history do nothing.
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
            }
        }
        binding.nextYt.setOnClickListener {
            if (binding.webview.canGoForward()) {
                binding.webview.goForward()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs before the receiver is built; it shows the loading dialog and starts the
        // first page load.
        initView()
        broadcast = Broadcast()
        // The banner source comes from config. ADMOB uses the base class's adaptiveBannerManager,
        // MAX builds a manager with the max_banner unit, and any other value hides the banner
        // frame.
        when (AdsConfigUtils(this).defConfigBNAppFun) {
            AdsConfigUtils.ADMOB -> {
                adaptiveBannerManager.loadBanner(binding.frameBanner) {}
            }
            AdsConfigUtils.MAX -> {
                maxAdaptiveBannerManager = MaxAdaptiveBannerManager(this, getString(R.string.max_banner))
                maxAdaptiveBannerManager?.loadBanner(binding.frameBanner,{}, {})
            }
            else ->
                binding.frameBanner.visibility = View.GONE
        }
        Utils.setCountRate5(this)
        // The rate dialog appears only when the stored count is a multiple of 5 and getRate is
        // false. For example, counts 5, 10 or 15 qualify, while 6 does not.
        if (Utils.getCountRate5(this) % 5 == 0) {
            if (!Utils.getRate(this)) {
                val rate = DialogRate(this)
                rate.setCanceledOnTouchOutside(true)
                rate.show()
            }
        }

    }


    /**
     * Every override here only delegates to WebViewClient, so an instance behaves like the default
     * client.
     */
    private inner class CustomWebViewClient : WebViewClient() {
        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest

        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView(){
        customWebViewClient = CustomWebViewClient()
        val settings = binding.webview.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.userAgentString = USER_AGENT
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        binding.webview.webChromeClient = null
        // The loading dialog is shown before the first load and closed by onPageFinished after a
        // delay, or by onDestroy.
        dialogWaiting = DialogLoadingWebView(this)
        dialogWaiting?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogWaiting?.show()
        // This anonymous client is the one attached to the web view, and all MP4 detection happens
        // in it.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
                Log.e("TAG", "onLoadResource: $url")
                // Each matching resource builds a new bottom sheet and replaces videoYt's click
                // listener. The button therefore always opens the sheet for the most recently seen
                // MP4 URL, and this file sets no listener on it until the first match.
                if (url.contains("https://video") && url.contains(".mp4")) {
                    val dialog = BottomSheetDialog(this@FacebookCast)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.item_dialog_fb)
                    val nameMusic = dialog.findViewById<TextView>(R.id.time_music)
                    // The sheet shows the raw URL as its text.
                    nameMusic?.text = url
                    dialog.findViewById<ConstraintLayout>(R.id.item360)?.setOnClickListener {
                        // Routing follows the shared device: none opens scanning, loopback opens
                        // the web cast screen, and anything else opens the device cast screen.
                        // Both cast screens get the URL and "Ads" true, and the sheet closes only
                        // on those two paths.
                        if (App.sAppInstance.mTv ==  null) {
                            startActivity(Intent(this@FacebookCast, ScanDeviceActivity::class.java))
                        } else if ( App.sAppInstance.mTv!!.ipAddress.equals("127.0.0.1" , ignoreCase = true)) {
                            val intent = Intent(this@FacebookCast, CastFBWebActivity::class.java)
                            intent.putExtra("url", url)
                            intent.putExtra("Ads", true)
                            startActivity(intent)
                            dialog.dismiss()
                        } else {
                            val intent = Intent(this@FacebookCast, CastFBActivity::class.java)
                            intent.putExtra("url", url)
                            intent.putExtra("Ads", true)
                            startActivity(intent)
                            dialog.dismiss()
                        }
                    }
                    binding.videoYt.setOnClickListener {
                        dialog.show()
                    }
                } else if (url.contains("https://scontent.fhan") && url.contains(".mp4")) {
                    val dialog = BottomSheetDialog(this@FacebookCast)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.item_dialog_fb)
                    val nameMusic = dialog.findViewById<TextView>(R.id.time_music)
                    nameMusic?.text = url
                    dialog.findViewById<ConstraintLayout>(R.id.item360)?.setOnClickListener {
                        if ( App.sAppInstance.mTv == null) {
                            val intent =
                                Intent(this@FacebookCast, ScanDeviceActivity::class.java).apply {
                                    putExtra("Ads", true)
                                }
                            startActivity(intent)
                        } else if ( App.sAppInstance.mTv!!.ipAddress.equals( "127.0.0.1" , ignoreCase = true)) {
                            val intent = Intent(this@FacebookCast, CastFBWebActivity::class.java)
                            intent.putExtra("Ads", true)
                            intent.putExtra("url", url)
                            startActivity(intent)
                            dialog.dismiss()
                        } else {
                            val intent = Intent(this@FacebookCast, CastFBActivity::class.java)
                            intent.putExtra("url", url)
                            intent.putExtra("Ads", true)
                            startActivity(intent)
                            dialog.dismiss()
                        }
                    }
                    binding.videoYt.setOnClickListener {
                        dialog.show()
                    }
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Dismissal is posted 3 seconds after a page finishes, and only while the dialog
                // still shows. Several finishes inside that window can each post one, and
                // dismissing an already closed dialog does nothing.
                if (dialogWaiting!!.isShowing) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { dialogWaiting!!.dismiss() }, 3000
                    )
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Every navigation is loaded into this same web view, and returning true tells
                // WebView the URL has been handled.
                view.loadUrl(url)
                return true
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                // Load errors are reported only as a short toast with WebView's description; the
                // page is left as it is.
                Toast.makeText(this@FacebookCast, "Error:$description", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        binding.webview.loadUrl(BASE_YT_URL)
    }

    private fun animationSounding() {
        // Starts the sounding_fb animation on the video button once, when events are set up.
        binding.videoYt.startAnimation(
            AnimationUtils.loadAnimation(this, R.anim.sounding_fb)
        )
    }

    private fun registerBroadCastWifi() {
        // Any matching broadcast triggers updateStateWifi. RSSI_CHANGED_ACTION fires as signal
        // strength moves, so this can run often.
        broadCastChangeWifi.setListenerStateChange {
            updateStateWifi() }
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION)
        registerReceiver(broadCastChangeWifi, intentFilter)
    }

    fun updateStateWifi() {
        if (WifiUtils.checkEnable(this)) {
            WifiUtils.isConnected(this)
        } else {
            // With Wi-Fi disabled, the icon is reset and the shared device is dropped, so casting
            // needs a new scan.
            binding.imvCast.setImageResource(R.drawable.ic_cast_one)
            sAppInstance.mTv = null
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.toggleWebViewState(binding.webview, false)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.wifi.supplicant.CONNECTION_CHANGE")
        // Registered on every resume and removed in onPause, so each registration is paired with
        // one unregistration.
        registerReceiver(broadcast, intentFilter)
        // Same active-device rule as the cast button: a connected device or a loopback address
        // shows the connected icon.
        if (sAppInstance.mTv != null && sAppInstance.mTv!!.isConnected()) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else if (sAppInstance.mTv !=  null && sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else {
            binding.imvCast.setImageResource(R.drawable.ic_cast_one)
        }
    }

    /**
     * Reacts only to a supplicant connection reporting connected true; disconnect events are
     * ignored.
     */
    private inner class Broadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.net.wifi.supplicant.CONNECTION_CHANGE") {
                if (intent.getBooleanExtra(
                        WifiManager.EXTRA_SUPPLICANT_CONNECTED,
                        false
                    )
                ) {
                    // Reloads the start page 7 seconds after Wi-Fi reconnects.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.webview.loadUrl(
                            BASE_YT_URL
                        )
                    }, 7000)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume.
        unregisterReceiver(broadcast)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerBroadCastWifi. Closing the loading dialog here covers a page that
        // never finished.
        unregisterReceiver(broadCastChangeWifi)
        dialogWaiting?.dismiss()
    }

    override fun onBackPressed() {
        // Sets the same flag as the back arrow, so a system back press leaves the same state.
        AppStatusHelper.needToLoadFunction = true
        super.onBackPressed()
    }


}
