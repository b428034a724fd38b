/*
 * Hosts the Vimeo site in a WebView, watches the resources it loads for player config requests,
 * and turns each detected video id into a list of playable files offered in a bottom sheet for
 * casting. initWebView loads BASE_URL, and its client's onLoadResource stores the id in idvimeo
 * and calls getIntagramExtructor, which builds VimeoAdapter and hands the sorted files to
 * showBotomSheet. Picking an item opens ScanDeviceActivity when App.sAppInstance.mTv is null, or
 * else one of two cast activities chosen by whether the device address is 127.0.0.1. Two receivers
 * run alongside: one is registered in initEvent until onDestroy and updates the cast icon on
 * connectivity changes, and the other is registered in onResume until onPause and reloads the
 * start page 7 s after the Wi-Fi supplicant connects. idvimeo, nameFile, adapter and
 * dialogBottomSheetDialog are shared between the extractor callback and the click handlers.
 */
package com.telrivik.castscreenv2.ui.activity.online.vimeo

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ashudevs.vimeourlextractor.VimeoExtractor
import com.ashudevs.vimeourlextractor.VimeoFile
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityVimeoBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.adapter.VimeoAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogLoadingWebView
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxAdaptiveBannerManager
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList

class VimeoActivity : BaseActivity<ActivityVimeoBinding>() {

    private lateinit var broadcast: Broadcast
    /**
     * Shown in initWebView before the first load and dismissed in onPageFinished.
     */
    private var dialogWaiting: DialogLoadingWebView? = null
    private var adapter: VimeoAdapter? = null
    /**
     * Replaced on each showBotomSheet call; the item click handlers dismiss it before starting a
     * cast activity, and videoYt1 shows it again.
     */
    private var dialogBottomSheetDialog: BottomSheetDialog? = null
    lateinit private var customWebViewClient: CustomWebViewClient
    var maxAdaptiveBannerManager: MaxAdaptiveBannerManager? = null

    /**
     * Start page, loaded at startup, by the homeYt button and after the Wi-Fi supplicant
     * reconnects.
     */
    var BASE_URL = "https://vimeo.com/watch"
    var url_home = "https://vimeo.com/"

    /**
     * Applied to the WebView in initWebView in place of its default user agent string.
     */
    var USER_AGENT =
        "Mozilla/5.0 (Linux; Android 11; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.91 Mobile Safari/537.36"

    private val TAG = "DETAIL_ALBUMS_PHOTO"
    /**
     * Video id taken from the latest matching player URL; passed as the "key" extra to the cast
     * activities.
     */
    var idvimeo = ""
    var namevd = ""
    /**
     * Filename of the last file in the latest extraction result; passed as the "name" extra.
     */
    private var nameFile = ""
    private val broadCastChangeWifi = BroadCastChangeWifi()

    override fun initEvent() {
        binding.imvBack.setOnClickListener {
            // Set on this path and in onBackPressed, so both ways of leaving raise the flag.
            AppStatusHelper.needToLoadFunction = true
            onBackPressed()
        }
        registerBroadCastWifi()
        binding.imvCast.setOnClickListener {
            val isConnected = App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected
            val equals = App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", true)
            if (!isConnected && !equals) {
                startActivity(Intent(this, ScanDeviceActivity::class.java))
            } else {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialog_disconnect)
                // The dialog takes 80% of the screen width, e.g. 1080 px gives 864 px.
                val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
                dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val btnYes = dialog.findViewById<TextView>(R.id.btn_yes)
                val btnNo = dialog.findViewById<TextView>(R.id.btn_no)
                val text = dialog.findViewById<TextView>(R.id.name)
                text.text = App.sAppInstance.mTv?.friendlyName

                btnYes.setOnClickListener {
                    // Yes drops the device reference, stops the local web server and its socket
                    // server if present, and resets the cast icon before closing.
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
                    dialog.dismiss()
                }

                btnNo.setOnClickListener {
                    dialog.dismiss()
                }

                dialog.show()
            }
        }
        // Home reloads the start page and returns the bar to its state before a video was found:
        // the video icon is shown and the animation and list button are hidden.
        binding.homeYt.setOnClickListener {
            binding.webview.loadUrl(BASE_URL)
            binding.videoYt.visibility = View.VISIBLE
            binding.anmation.visibility = View.GONE
            binding.videoYt1.visibility = View.GONE
            binding.homeYt.setImageResource(R.drawable.ic_home_yt)
        }

        binding.backYt.setOnClickListener {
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

    override fun viewBinding(): ActivityVimeoBinding {
        return ActivityVimeoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWebView()
        broadcast = Broadcast()
        // banner type comes from the ads config
        when (AdsConfigUtils(this).defConfigBNAppFun) {
            AdsConfigUtils.ADMOB -> {
                adaptiveBannerManager.loadBanner(binding.frameBanner) {}
            }

            AdsConfigUtils.MAX -> {
                maxAdaptiveBannerManager =
                    MaxAdaptiveBannerManager(this, getString(R.string.max_banner))
                maxAdaptiveBannerManager?.loadBanner(binding.frameBanner, { }, { })
            }

            else -> {
                // With neither ad network configured the banner slot is hidden.
                binding.frameBanner.visibility = View.GONE
            }
        }
        // The animation and the video-list button stay hidden until onLoadResource sees a player
        // URL.
        binding.anmation.visibility = View.GONE
        binding.videoYt1.visibility = View.GONE
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        customWebViewClient = CustomWebViewClient()
        val webSettings: WebSettings = binding.webview.getSettings()
        // JavaScript and DOM storage are turned on so the site's scripts can run in the WebView.
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setUserAgentString(USER_AGENT)
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        binding.webview.setWebChromeClient(null)

        dialogWaiting = DialogLoadingWebView(this)
        dialogWaiting!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The loading dialog is shown before the load starts; onPageFinished below closes it.
        dialogWaiting!!.show()

        binding.webview.setWebViewClient(object : WebViewClient() {
            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)

                if (url.contains("https://player.vimeo.com/video/")) {
                    idvimeo = url.split("video/").toTypedArray().get(1)
                        .split("/config").toTypedArray().get(0)
                    // Each matching resource load starts a new extraction, so every config request
                    // triggers its own callback and bottom sheet.
                    getIntagramExtructor(url_home + idvimeo)
                    // When the WebView has history (the user left the start page), the highlighted
                    // icons, the animation and the list button are shown; otherwise the plain
                    // icons return and long clicks are turned off.
                    if (binding.webview.canGoBack()) {
                        animationSounding()
                        binding.backYt.setImageResource(R.drawable.ic_back_yt_1)
                        binding.videoYt.visibility = View.GONE
                        binding.anmation.visibility = View.VISIBLE
                        binding.videoYt1.visibility = View.VISIBLE
                        binding.homeYt.setImageResource(R.drawable.ic_home_yt_1)
                        binding.backYt.isLongClickable = true
                    } else {
                        binding.backYt.setImageResource(R.drawable.ic_back_yt)
                        binding.homeYt.setImageResource(R.drawable.ic_home_yt)
                        binding.videoYt.setImageResource(R.drawable.ic_video_yt)
                        binding.backYt.isLongClickable = false
                    }

                    // Forward icons follow canGoForward the same way; an available forward step
                    // also switches the home icon to its highlighted form.
                    if (binding.webview.canGoForward()) {
                        binding.nextYt.setImageResource(R.drawable.ic_next_yt_1)
                        binding.homeYt.setImageResource(R.drawable.ic_home_yt_1)
                        binding.nextYt.isLongClickable = true
                    } else {
                        binding.nextYt.setImageResource(R.drawable.ic_next_yt)
                        binding.nextYt.isLongClickable = false
                    }
                }
            }


            override fun onPageFinished(view: WebView, url: String) {
                // Runs on every page finish, so it checks the dialog is still showing before
                // dismissing it.
                if (dialogWaiting != null && dialogWaiting!!.isShowing) {
                    dialogWaiting!!.dismiss()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Every navigation is loaded in this same WebView, and returning true tells the
                // WebView the request has been handled.
                view.loadUrl(url)
                return true
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String,
            ) {
                // Load errors only raise a toast with the error description; the page state is
                // left as is.
                Toast.makeText(this@VimeoActivity, "Error:$description", Toast.LENGTH_SHORT).show()
            }
        })
        // Loaded after the client is set, so the first page already goes through the callbacks
        // above.
        binding.webview.loadUrl(BASE_URL)
    }

    private inner class CustomWebViewClient : WebViewClient() {
        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Plays the sounding_fb animation on the anmation view each time a player URL is seen with
     * back history.
     */
    private fun animationSounding() {
        val logoSoundingAnimation = AnimationUtils.loadAnimation(this, R.anim.sounding_fb)
        binding.anmation.startAnimation(logoSoundingAnimation)
    }


    /**
     * idyt holds the full page URL built from url_home and idvimeo, not the bare id.
     */
    private fun getIntagramExtructor(idyt: String) {
        object : VimeoExtractor() {
            override fun onExtractionComplete(vimeoFiles: ArrayList<VimeoFile>) {
                // After the loop nameFile holds the last file's name; an empty list leaves the
                // previous value.
                for (file in vimeoFiles) {
                    nameFile = file.filename
                }
                // Click handler for a list item: with no device it opens scanning; with a device
                // and a non-empty list it picks the cast activity by address.
                adapter = VimeoAdapter(
                    this@VimeoActivity
                ) { item ->
                    if (App.sAppInstance.mTv == null) {
                        startActivity(
                            Intent(
                                this@VimeoActivity,
                                ScanDeviceActivity::class.java
                            )
                        )
                    } else if (vimeoFiles.size > 0) {
                        val equals =
                            App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", true)
                        if (equals) {
                            val intent = Intent(
                                this@VimeoActivity,
                                CastVimeoWebActivity::class.java
                            )

                            intent.putExtra("item", item)
                            intent.putExtra("key", idvimeo)
                            intent.putExtra("name", nameFile)
                            intent.putExtra("Ads", true)
                            dialogBottomSheetDialog?.dismiss()
                            startActivity(intent)
                        } else {
                            val intent = Intent(
                                this@VimeoActivity,
                                CastVimeoKTActivity::class.java
                            )
                            intent.putExtra("item", item)
                            intent.putExtra("key", idvimeo)
                            intent.putExtra("name", nameFile)
                            intent.putExtra("Ads", true)
                            dialogBottomSheetDialog?.dismiss()
                            startActivity(intent)
                        }
                    }

                }
                // Ascending sort by the quality's number (1080 of "1080p") followed by reverse()
                // leaves the list in descending quality order, so the adapter shows the top quality first.
                vimeoFiles.sortWith { t1, modleYoutube ->
                    compareValues(t1.quality.filter(Char::isDigit).toIntOrNull(), modleYoutube.quality.filter(Char::isDigit).toIntOrNull())
                }

                // compareValues orders null before any number, so qualities with no digits sort
                // first and, after the reverse, end up last, e.g. "auto", "360p", "1080p" become
                // 1080p, 360p, auto.
                vimeoFiles.reverse()
                // The adapter receives the list even when empty; only a non-empty list opens the
                // sheet, an empty one shows a toast.
                adapter?.setData(vimeoFiles)
                if (vimeoFiles.size > 0) {
                    showBotomSheet()
                } else {
                    Toast.makeText(
                        this@VimeoActivity,
                        getString(R.string.no_videos),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            /**
             * A failed extraction changes nothing on screen: no toast and no sheet.
             */
            override fun onExtractionFail(error: String) {}
        }.Extractor(this@VimeoActivity, idyt)
    }


    private fun showBotomSheet() {
        // The sheet is only built while the activity is not finishing; any previous sheet is
        // dismissed before the new one replaces it.
        if (!isFinishing) {
            dialogBottomSheetDialog?.dismiss()
            dialogBottomSheetDialog = BottomSheetDialog(this)
            dialogBottomSheetDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogBottomSheetDialog?.setContentView(R.layout.dialog_vimeo)
            val rclTelegramSticker =
                dialogBottomSheetDialog?.findViewById<RecyclerView>(R.id.rc_vimeo)
            rclTelegramSticker?.layoutManager = LinearLayoutManager(this)
            rclTelegramSticker?.adapter = adapter
            val close: AppCompatImageView? =
                dialogBottomSheetDialog?.findViewById(R.id.closed)
            close?.setOnClickListener { dialogBottomSheetDialog?.cancel() }
            val width =
                WindowManager.LayoutParams.MATCH_PARENT //or set as number of pixels like (500, ...)
            val height =
                WindowManager.LayoutParams.WRAP_CONTENT
            dialogBottomSheetDialog?.window?.setLayout(width, height)
            dialogBottomSheetDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = dialogBottomSheetDialog?.window?.attributes
            params?.windowAnimations = R.style.DialogAnimation
            dialogBottomSheetDialog?.window?.setGravity(Gravity.BOTTOM)
            dialogBottomSheetDialog?.show()
        }
        // Set even when the activity is finishing; the button reshows whichever sheet was built
        // last.
        binding.videoYt1.setOnClickListener { dialogBottomSheetDialog?.show() }
    }


    private inner class Broadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            // Only a supplicant connection change whose connected extra is true counts; a
            // disconnect or any other action does nothing.
            val networkTypeEnable =
                action == WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION && intent.getBooleanExtra(
                    WifiManager.EXTRA_SUPPLICANT_CONNECTED,
                    false
                )
            if (networkTypeEnable) {
                val handler = Handler(Looper.getMainLooper())
                // Waits 7000 ms on the main thread, then reloads the start page.
                handler.postDelayed({ binding.webview.loadUrl(BASE_URL) }, 7000)
            }
        }
    }

    private fun registerBroadCastWifi() {
        // The listener calls updateStateWifi on each connectivity or signal-strength broadcast.
        broadCastChangeWifi.setListenerStateChange { this.updateStateWifi() }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION)
        registerReceiver(broadCastChangeWifi, intentFilter)
    }

    fun updateStateWifi() {
        // With Wi-Fi off the cast icon resets and the device reference is dropped.
        if (!WifiUtils.checkEnable(this)) {
            binding.imvCast.setImageResource(R.drawable.ic_cast_one)
            App.sAppInstance.mTv = null
        } else {
            WifiUtils.isConnected(this)
        }
    }


    override fun onResume() {
        super.onResume()
        Utils.toggleWebViewState(binding.webview, false)
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)
        // Registered here and unregistered in onPause, so it only reacts while the activity is in
        // the foreground; the two calls must stay paired.
        registerReceiver(broadcast, intentFilter)
        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else {
            if (App.sAppInstance.mTv?.ipAddress.equals(
                    "127.0.0.1",
                    true
                )
            ) {
                binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
            } else {
                binding.imvCast.setImageResource(R.drawable.ic_cast_one)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(broadcast)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration done in initEvent.
        unregisterReceiver(broadCastChangeWifi)
    }

    override fun onBackPressed() {
        // Also raises the flag for the system back action, not only the on-screen button.
        AppStatusHelper.needToLoadFunction = true
        super.onBackPressed()
    }
}
