/*
 * Starts the application's web server and shows this device's address with port 1572 as the
 * address to open. It rewrites that text on every Wi-Fi broadcast. When online, it loads a banner
 * from the network named by defConfigBNWebCast. Between onStart and onStop it listens on EventBus
 * for MessageSocket. A "Web_browser_cast" message stores a loopback ConnectableDevice in
 * App.sAppInstance.mTv and opens HomeActivity. The Wi-Fi receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.telrivik.castscreenv2.ui.activity.online.webcast

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityWebBrowserCastBinding
import com.telrivik.castscreenv2.ui.activity.HomeActivity
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.model.CastMediaWeb.AndroidWebServer
import com.telrivik.castscreenv2.ui.model.CastMediaWeb.MessageSocket
import com.telrivik.castscreenv2.ui.sdk.device.ConnectableDevice
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.telrivik.castscreenv2.ui.utils.Utils
import com.melrovik.libads.AdaptiveBannerManager
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxAdaptiveBannerManager
import com.melrovik.max.MaxNativeAdsManager
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WebBroserCastActivity : BaseActivity<ActivityWebBrowserCastBinding>() {
    lateinit var mNativeAdManager: NativeAdsManager
    var nativeMaxAd: MaxNativeAdsManager? = null

    private var isStarted = false
    private var broadcastReceiverNetworkState: BroadcastReceiver? = null
    /**
     * This banner is built on every create, even offline, but it is loaded only when online and
     * the config is ADMOB.
     */
    lateinit var adaptiveBannerManager1: AdaptiveBannerManager

    var maxAdaptiveBannerManager: MaxAdaptiveBannerManager? = null

    override fun initEvent() {
        binding.imvBack.setOnClickListener {
            AppStatusHelper.needToLoadFunction = true
            onBackPressed()
        }

        // The server is started through the application instance; nothing in this activity stops
        // it.
        App.sAppInstance.startWebServer()

    }

    override fun viewBinding() = ActivityWebBrowserCastBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val defNativeApplovin = AdsConfigUtils(this)
        val defBannerApplovin = AdsConfigUtils(this)

        val isNetWork = AppSharePreference.INSTANCE.isInternetAvailable(this)
        val dataDefConfig = defBannerApplovin.defConfigBNWebCast

        val adUnidTGC = defNativeApplovin.defConfigWEBCAST


        adaptiveBannerManager1 = AdaptiveBannerManager(
            activity = this,
            debugAdUnitId = "ca-app-pub-0000000000000000/0000000003",
            premiumAdUnitId = "ca-app-pub-0000000000000000/0000000004",
            isCollapsible = true
        )
        if (isNetWork) {
            // Offline, none of these branches runs and frameBanner keeps its inflated visibility.
            // An unknown config hides it.
            when (dataDefConfig) {
                AdsConfigUtils.ADMOB -> {
                    adaptiveBannerManager1.loadBanner(binding.frameBanner) {

                    }
                }

                AdsConfigUtils.MAX -> {
                    maxAdaptiveBannerManager = MaxAdaptiveBannerManager(
                        this,
                        adUnitId = getString(R.string.max_banner)
                    )
                    maxAdaptiveBannerManager!!.loadBanner(
                        binding.frameBanner,
                        {}, {}
                    )
                }

                else -> {
                    binding.frameBanner.visibility = View.GONE

                }

            }
        }


        // The address is filled in right away, so it shows before any Wi-Fi broadcast arrives.
        setIpAccess()

        // INVISIBLE keeps the view's layout space, unlike GONE.
        binding.textView12.visibility = View.INVISIBLE

        initBroadcastReceiverNetworkStateChanged()


    }

    /**
     * Delivered only while this activity is registered, between onStart and onStop. With no thread
     * mode given, EventBus calls it on the posting thread.
     */
    @Subscribe
    fun OnMessageSocket(event: MessageSocket) {
        // Any other message text is ignored.
        if (event.mss.equals("Web_browser_cast")) {
            // The target is the loopback host with port "10000", not a device found on the
            // network.
            val device = ConnectableDevice(
                "127.0.0.1",
                "Cast web",
                "Trinh duy\u1ec7t tr\u00ean TV, PC, PS4",
                "10000"
            )
            registerSuccess(device)
        }
    }

    private fun registerSuccess(newTv: ConnectableDevice) {
        FirebaseAnalytics.getInstance(this).logEvent("click_connect_cast_web", null);
        // This replaces the calling thread's StrictMode policy with one that permits everything,
        // so later blocking or network work on that thread is not flagged.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        // The device is kept on the application instance, where other screens can read it after
        // the navigation below.
        App.sAppInstance.mTv = newTv
        val intentCheckReview = Intent(this, HomeActivity::class.java)
        startActivity(intentCheckReview)

    }


    private fun initBroadcastReceiverNetworkStateChanged() {
        val filters = IntentFilter()
        // These actions are the same strings as WifiManager.WIFI_STATE_CHANGED_ACTION and
        // WifiManager.NETWORK_STATE_CHANGED_ACTION.
        filters.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        filters.addAction("android.net.wifi.STATE_CHANGE")
        broadcastReceiverNetworkState = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The broadcast's contents are ignored; any Wi-Fi change just recomputes the shown
                // address, for example after joining another network.
                setIpAccess()
            }
        }
        super.registerReceiver(broadcastReceiverNetworkState, filters)
    }

    private var androidWebServer: AndroidWebServer? = null


    /**
     * Matching is by suffix with no dot check, and the first match wins. For example, "app.min.js"
     * gives text/javascript, while "font.woff2" matches nothing and falls back to text/html.
     */
    fun getMimeType(url: String): String {
        return if (url.endsWith("js")) {
            "text/javascript"
        } else if (url.endsWith("css")) {
            "text/css"
        } else if (url.endsWith("png")) {
            "image/png"
        } else if (url.endsWith("jpg")) {
            "image/jpg"
        } else if (url.endsWith("ttf")) {
            "application/x-font-ttf"
        } else if (url.endsWith("otf")) {
            "application/x-font-opentype"
        } else if (url.endsWith("eot")) {
            "application/vnd.ms-fontobject"
        } else if (url.endsWith("woff")) {
            "application/font-woff"
        } else {
            "text/html"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setIpAccess() {
        binding.tvIp.text = "${getIpAccess()}1572"
    }

    /**
     * The colon is appended here, so callers only add the port.
     */
    private fun getIpAccess(): String = Utils.getIpAddress(this) + ":"

    override fun onStart() {
        super.onStart()
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onStop() {
        super.onStop()
        // While stopped, messages are not delivered here, so a cast request can only open
        // HomeActivity from the foreground.
        EventBus.getDefault().unregister(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initBroadcastReceiverNetworkStateChanged, called
        // from onCreate.
        unregisterReceiver(broadcastReceiverNetworkState)
    }

    override fun onBackPressed() {
        // This sets the same flag as the back arrow, so both ways out leave it true.
        AppStatusHelper.needToLoadFunction = true
        super.onBackPressed()
    }
}
