/*
 * Shows the YouTube mobile site in a WebView, watches each resource it loads for a video id,
 * fetches that video's stream info off the main thread, and lists the video streams in a bottom
 * sheet so one can be sent to a TV. The TV comes from the shared App.sAppInstance.mTv. With no TV,
 * picking a stream opens ScanDeviceActivity. With a TV, it opens CastYoutubeWebActivity or
 * CastYTActivity, passing the id, the stream and the title. Two receivers are kept:
 * broadCastChangeWifi is registered in initEvent and unregistered in onDestroy, and broadcast is
 * registered in onResume and unregistered in onPause, so each pair must stay matched.
 */
package com.telrivik.castscreenv2.ui.activity.online.youtube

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
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityYoutubeBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.online.youtube.util.ExtractorHelper
import com.telrivik.castscreenv2.ui.adapter.YoutubeAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogLoadingWebView
import com.telrivik.castscreenv2.ui.model.data.entity.ModleYoutube
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxAdaptiveBannerManager
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.schabi.newpipe.extractor.stream.StreamInfo

class YoutubeActivity : BaseActivity<ActivityYoutubeBinding>() {

    var dialogbt: BottomSheetDialog? = null
    private var adapter: YoutubeAdapter? = null
    var dialog: Dialog? = null
    /**
     * Stops a second bottom sheet from opening on its own while one is already up; it is reset
     * when that sheet is dismissed.
     */
    private var isDialogShown = false
    var textVideoYT: String? = null

    /**
     * Serves as the home page and as the prefix for a watch URL, so id "abc" becomes BASE_YT_URL +
     * "abc".
     */
    var BASE_YT_URL = "https://www.youtube.com/watch?v="
    /**
     * Set as the WebView's user-agent in initWebView, so pages are requested as a mobile Chrome
     * browser would request them.
     */
    var USER_AGENT =
        "Mozilla/5.0 (Linux; Android 11; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.91 Mobile Safari/537.36"
    /**
     * Turned true once a video id has been matched in a loaded resource.
     */
    var isFolder = false

    private val TAG = "DETAIL_ALBUMS_PHOTO"

    /**
     * Holds the last video id parsed, and is sent as the "key" extra. It starts empty, so the
     * first id matched always counts as new.
     */
    private var idyoutube: String = ""
    private var broadcast: Broadcast? = null
    private var customWebViewClient: CustomWebViewClient? = null
    private var dialogWaiting: DialogLoadingWebView? = null
    var maxAdaptiveBannerManager: MaxAdaptiveBannerManager? = null

    override fun viewBinding(): ActivityYoutubeBinding =
        ActivityYoutubeBinding.inflate(layoutInflater)

    /**
     * Wires the toolbar. The cast button opens a disconnect dialog when a TV is in use, and
     * otherwise opens the device scan.
     */
    override fun initEvent() {
        binding.imvBack.setOnClickListener {
            AppStatusHelper.needToLoadFunction = true
            onBackPressed()
        }
        registerBroadCastWifi()
        binding.imvCast.setOnClickListener {
            // && binds tighter than ||, so this holds when mTv is non-null and connected, or when
            // mTv's IP is the loopback address. If mTv is null, the safe call gives null, and
            // null.equals(...) is false.
            if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected || App.sAppInstance.mTv?.getIpAddress()
                    .equals("127.0.0.1", ignoreCase = true)
            ) {
                dialog = Dialog(this)
                dialog?.setContentView(R.layout.dialog_disconnect)
                // The dialog takes 80% of the screen width, so a 1080 px screen gives 864 px.
                val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialog?.window!!.setLayout(width, height)
                dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val btnYes: TextView? = dialog?.findViewById(R.id.btn_yes)
                val btnNo: TextView? = dialog?.findViewById(R.id.btn_no)
                val name: TextView? = dialog?.findViewById(R.id.name)
                name?.text = App.sAppInstance.mTv?.friendlyName
                // Confirming drops the global TV, stops the web server and its WebSocket server if
                // they exist, and resets the cast icon.
                btnYes?.setOnClickListener {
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
                    dialog?.dismiss()
                }
                btnNo?.setOnClickListener {
                    dialog?.dismiss()
                }
                dialog?.show()
            } else {
                startActivity(Intent(this, ScanDeviceActivity::class.java))
            }
        }
        // Home reloads the start page and puts the overlay back in its no-video state: videoYt
        // shown, animation and videoYt1 hidden.
        binding.homeYt.setOnClickListener {
            binding.webview.loadUrl(BASE_YT_URL)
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
        // An empty listener keeps videoYt clickable without making it do anything.
        binding.videoYt.setOnClickListener { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWebView()
        broadcast = Broadcast()
        // The banner provider comes from config. ADMOB uses the base class's
        // adaptiveBannerManager, MAX builds a manager with the max_banner unit id, and any other
        // value hides the banner frame.
        val bannerType = AdsConfigUtils(this).defConfigBNAppFun

        when (bannerType) {
            AdsConfigUtils.ADMOB -> {
                adaptiveBannerManager.loadBanner(binding.frameBanner) {}
            }

            AdsConfigUtils.MAX -> {
                val adUnitId = getString(R.string.max_banner)
                maxAdaptiveBannerManager = MaxAdaptiveBannerManager(this@YoutubeActivity, adUnitId)
                maxAdaptiveBannerManager?.loadBanner(binding.frameBanner, onAdLoaded = {
                }, onAdFailedToLoad = {
                })
            }

            else -> {
                binding.frameBanner.visibility = View.GONE
            }
        }
        // The sounding animation and the videoYt1 button stay hidden until a video id is detected.
        binding.anmation.visibility = View.GONE
        binding.videoYt1.visibility = View.GONE
    }

    /**
     * Sets up the WebView, shows a waiting dialog and loads the start page. The settings are
     * applied before the first loadUrl.
     */
    private fun initWebView() {
        customWebViewClient = CustomWebViewClient()
        val webViewSettings = binding.webview.settings
        webViewSettings.javaScriptEnabled = true
        webViewSettings.domStorageEnabled = true
        webViewSettings.userAgentString = USER_AGENT
        webViewSettings.allowContentAccess = true
        webViewSettings.allowFileAccess = true
        binding.webview.setWebChromeClient(null)
        dialogWaiting = DialogLoadingWebView(this)
        dialogWaiting!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The waiting dialog is shown before the first load and is dismissed 3 s after a page
        // finishes.
        dialogWaiting?.show()
        binding.webview.setWebViewClient(object : WebViewClient() {

            // Runs for every resource the page requests. Only URLs that carry "&docid=" and do not
            // contain "adunit" are treated as a video.
            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
                if (url.contains("&docid=") && !url.contains("adunit")) {
                    // The video id sits between "&docid=" and "&ei=" in the loaded resource url
                    val b = url.split("&docid=".toRegex()).toTypedArray()
                    // Example: "...&docid=XYZ&ei=..." splits into b[1] = "XYZ&ei=...", which gives
                    // c[0] = "XYZ". Without "&ei=", c[0] is the whole rest of the URL.
                    val c = b[1].split("&ei=".toRegex()).toTypedArray()
                    isFolder = true
                    // A video page loads many matching resources, so stream info is fetched only
                    // when the id changes. This keeps the same video from being parsed again and
                    // again.
                    if (idyoutube != c[0]) {
                        // pareRecomend appends to arrayList, so it is cleared first to drop the
                        // previous video's streams.
                        arrayList.clear()
                        val originalUrl = BASE_YT_URL + c[0]
                        parseYoutubeMetadata(originalUrl)
                        binding.videoYt.setOnClickListener { }
                        idyoutube = c[0]
                    }
                    // Back history here means a video is open: the animated indicator and the
                    // videoYt1 sheet button are shown and the navigation icons are switched.
                    if (binding.webview.canGoBack()) {
                        animationSounding()
                        binding.backYt.setImageResource(R.drawable.ic_back_yt_1)
                        binding.videoYt.visibility = View.GONE
                        binding.anmation.visibility = View.VISIBLE
                        binding.videoYt1.visibility = View.VISIBLE
                        binding.homeYt.setImageResource(R.drawable.ic_home_yt_1)
                        binding.backYt.setLongClickable(true)
                    } else {
                        binding.backYt.setImageResource(R.drawable.ic_back_yt)
                        binding.homeYt.setImageResource(R.drawable.ic_home_yt)
                        binding.videoYt.visibility = View.VISIBLE
                        binding.anmation.visibility = View.GONE
                        binding.videoYt1.visibility = View.GONE
                        binding.backYt.setLongClickable(false)
                    }
                    // Sets the forward icon and its long-click state from the WebView's forward
                    // history.
                    if (binding.webview.canGoForward()) {
                        binding.nextYt.setImageResource(R.drawable.ic_next_yt_1)
                        binding.homeYt.setImageResource(R.drawable.ic_home_yt_1)
                        binding.nextYt.setLongClickable(true)
                    } else {
                        binding.nextYt.setImageResource(R.drawable.ic_next_yt)
                        binding.nextYt.setLongClickable(false)
                    }
                }
            }

            // Each page finish that occurs while the dialog is showing posts its own dismissal
            // 3000 ms later.
            override fun onPageFinished(view: WebView, url: String) {
                if (dialogWaiting!!.isShowing) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        dialogWaiting!!.dismiss()
                    }, 3000)
                }
            }

            // Loads every link in this same WebView, and returns true so the system does not also
            // handle the URL.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                webView.loadUrl(url)
                return true
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String,
            ) {
                // Shows the error description as a short toast. Nothing is retried.
                Toast.makeText(this@YoutubeActivity, "Error:$description", Toast.LENGTH_SHORT)
                    .show()
            }
        })
        binding.webview.loadUrl(BASE_YT_URL)
    }

    private inner class CustomWebViewClient : WebViewClient() {
        override fun onLoadResource(webView: WebView, url: String) {
            super.onLoadResource(webView, url)
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            return super.shouldOverrideUrlLoading(webView, url)
        }

        override fun shouldOverrideUrlLoading(
            webView: WebView,
            request: WebResourceRequest,
        ): Boolean {
            return super.shouldOverrideUrlLoading(webView, request)
        }
    }

    /**
     * Plays the sounding_fb animation on the indicator shown while a video is open.
     */
    private fun animationSounding() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.sounding_fb)
        binding.anmation.startAnimation(animation)
    }

    /**
     * When the Wi-Fi supplicant reports a connection with the "connected" extra set to true,
     * reloads the start page 7000 ms later.
     */
    private inner class Broadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == "android.net.wifi.supplicant.CONNECTION_CHANGE") {
                val booleanExtra = intent.getBooleanExtra("connected", false)
                if (booleanExtra) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.webview.loadUrl(
                            BASE_YT_URL
                        )
                    }, 7000)
                }
            }
        }
    }

    /**
     * Receives the full watch URL, not a bare id. It passes 0 and false to ExtractorHelper as they
     * stand. The fetch runs on the io scheduler and the result comes back on the main thread.
     * Success builds the sheet through pareRecomend, and errors go to handleError.
     */
    private fun parseYoutubeMetadata(id: String) {
        ExtractorHelper.getStreamInfo(0, id, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { streamInfo: StreamInfo?, throwable: Throwable? -> }
            .subscribe(
                { streamInfo: StreamInfo? ->
                    pareRecomend(streamInfo!!)
                },
                { throwable: Throwable -> handleError(throwable) }
            )
    }

    /**
     * Holds the stream list for the current video. It is cleared when a new id is detected and
     * filled by pareRecomend.
     */
    var arrayList = ArrayList<ModleYoutube>()
    /**
     * Builds a bottom sheet listing the video's streams. Picking one routes to the device scan or
     * to one of two cast screens, depending on the current TV.
     */
    private fun pareRecomend(streamInfo: StreamInfo) {
        val dialogbt = BottomSheetDialog(this@YoutubeActivity)
        dialogbt.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogbt.setContentView(R.layout.dialog_youtube)
        dialogbt.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val listVideo = ArrayList<ModleYoutube>()
        val videoStreams = streamInfo.videoStreams
        val movieStreams = streamInfo.audioStreams
        val subtitlesInfo = streamInfo.subtitles
        // thumbnailUrl holds the stream's name and imageLink holds its thumbnail URL, and both go
        // into every ModleYoutube built below.
        val thumbnailUrl = streamInfo.name
        val imageLink = streamInfo.thumbnailUrl
        val streamSegmentList = streamInfo.streamSegments
        for (streamSegment in streamSegmentList.orEmpty()) {
        }
        for (subtitlesStream in subtitlesInfo.orEmpty()) {
        }
        for (videoStream in videoStreams.orEmpty()) {
        }
        for (movieStream in movieStreams.orEmpty()) {
        }

        // One ModleYoutube per video stream, each tagged "mp4", with the stream's URL, resolution
        // and bitrate.
        videoStreams.forEach {
            val youtubeResponse = ModleYoutube(
                "mp4", thumbnailUrl, it.url, it.resolution, imageLink, it.bitrate
            )
            listVideo.add(youtubeResponse)
        }
        // Highest bitrate first, so bitrates 2000, 500 and 1200 are listed as 2000, 1200, 500.
        if (listVideo.size > 1) {

            // Sap Xep Giam Dan
            listVideo.sortByDescending { it.bitrate }

        }

        arrayList.addAll(listVideo)
        // Each stream click checks mTv when it happens, not when the sheet is built. A TV at the
        // loopback address opens CastYoutubeWebActivity, and any other TV opens CastYTActivity.
        // Both paths close the sheet and any open disconnect dialog first.
        adapter = YoutubeAdapter(this) {
            if (App.sAppInstance.mTv == null) {
                startActivity(Intent(this, ScanDeviceActivity::class.java))
            } else {
                // The WebView state is toggled with true before casting. onResume toggles it back
                // with false on return.
                Utils.toggleWebViewState(binding.webview, true)
                if (App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)) {
                    val youtubeWeb = Intent(this, CastYoutubeWebActivity::class.java).apply {
                        putExtra("key", idyoutube)
                        putExtra("item", it)
                        putExtra("name", streamInfo.name)
                        putExtra("Ads", true)
                    }
                    dialogbt.dismiss()
                    if(dialog?.isShowing == true){
                        dialog?.dismiss()
                    }
                    startActivity(youtubeWeb)
                } else {
                    val youtubeee = Intent(this, CastYTActivity::class.java).apply {
                        putExtra("key", idyoutube)
                        putExtra("item", it)
                        putExtra("name", streamInfo.name)
                        putExtra("Ads", true)
                    }
                    dialogbt.dismiss()
                    if(dialog?.isShowing == true){
                        dialog?.dismiss()
                    }
                    startActivity(youtubeee)
                }
            }
        }
        adapter?.setData(arrayList)
        val rc_youtube = dialogbt.findViewById<RecyclerView>(R.id.rc_youtube)
        val closed = dialogbt.findViewById<AppCompatImageView>(R.id.closed)
        closed?.setOnClickListener {
            dialogbt.cancel()
        }
        val layoutManager = LinearLayoutManager(this@YoutubeActivity)
        rc_youtube?.layoutManager = layoutManager
        rc_youtube?.adapter = adapter
        // Resets the guard however the sheet closes: by a stream pick, by the close button, or by
        // outside touch.
        dialogbt.setOnDismissListener {
            // Set the flag to false when the dialog is dismissed
            isDialogShown = false
        }

        // Shows the sheet automatically only when there are video streams, the activity is not
        // finishing, and no sheet is open.
        if (streamInfo.videoStreams.isNotEmpty() && !isFinishing && !isDialogShown) {
            dialogbt.show()
            isDialogShown = true
        }
        // Rebinds videoYt1 each time, so it always reopens the sheet of the most recently parsed
        // video.
        binding.videoYt1.setOnClickListener {
            dialogbt.show()
        }
    }

    override fun onBackPressed() {
        // Sets the shared flag before leaving, the same way the back button does.
        AppStatusHelper.needToLoadFunction = true
        super.onBackPressed()
    }

    protected fun handleError(throwable: Throwable): Boolean {
        return true
    }

    /**
     * The listener sends every connectivity or RSSI change to updateStateWifi. The receiver is
     * unregistered in onDestroy.
     */
    private fun registerBroadCastWifi() {
        broadCastChangeWifi.setListenerStateChange { this.updateStateWifi() }
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(WifiManager.RSSI_CHANGED_ACTION)
        }
        registerReceiver(broadCastChangeWifi, intentFilter)
    }

    /**
     * Property initializers run at construction, so this exists before initEvent registers it,
     * even though it is declared after that method.
     */
    private val broadCastChangeWifi: BroadCastChangeWifi = BroadCastChangeWifi()


    /**
     * When Wi-Fi is off, the TV link is dropped globally and the cast icon is reset. When it is
     * on, WifiUtils.isConnected is called.
     */
    fun updateStateWifi() {
        if (WifiUtils.checkEnable(this@YoutubeActivity).not()){
            binding.imvCast.setImageResource(R.drawable.ic_cast_one)
            App.sAppInstance.mTv = null
        }
        else{
            WifiUtils.isConnected(this@YoutubeActivity)
        }
    }

    /**
     * Registers broadcast on every resume, to pair with the unregister in onPause. It then picks
     * the cast icon: a connected TV or one at the loopback address shows the connected icon.
     */
    override fun onResume() {
        super.onResume()
        Utils.toggleWebViewState(binding.webview, false)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.wifi.supplicant.CONNECTION_CHANGE")
        registerReceiver(broadcast, intentFilter)
        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else {
            if (App.sAppInstance.mTv != null && App.sAppInstance.mTv?.getIpAddress().equals(
                    "127.0.0.1", ignoreCase = true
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
        // This must match the registration in onResume, so the receiver is registered exactly once
        // while resumed.
        unregisterReceiver(broadcast)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the Wi-Fi receiver registered through initEvent and closes the waiting
        // dialog if it is still up.
        unregisterReceiver(broadCastChangeWifi)
        dialogWaiting?.dismiss()
    }
}
