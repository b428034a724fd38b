package com.telrivik.castscreenv2.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.melrovik.libads.NativeAdsBannerView
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdBannerView
import com.melrovik.max.MaxNativeAdsManager

/**
 * A connected device counts as connected, and so does the browser receiver at the loopback
 * address.
 */
fun isTvConnected(): Boolean = App.sAppInstance.mTv?.isConnected == true ||
        App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)

fun showCastIcon(imvCast: ImageView) {
    imvCast.setImageResource(if (isTvConnected()) R.drawable.ic_connect_tv else R.drawable.ic_cast_one)
}

/**
 * The cast icon offers to disconnect a connected device, or opens the scan screen. Disconnecting
 * forgets the TV and stops the web server and its socket server; a screen that needs the device
 * ([leave]) then closes.
 */
fun Activity.onCastIconClick(imvCast: ImageView, leave: Boolean) {
    if (!isTvConnected()) {
        startActivity(Intent(this, ScanDeviceActivity::class.java))
        return
    }
    val dialog = Dialog(this)
    dialog.setContentView(R.layout.dialog_disconnect)
    // The dialog takes 80% of the screen width, so 1080 px gives 864 px.
    val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
    dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.findViewById<TextView>(R.id.name).text = App.sAppInstance.mTv?.friendlyName
    dialog.findViewById<TextView>(R.id.btn_yes).setOnClickListener {
        App.sAppInstance.mTv?.disconnect()
        App.sAppInstance.androidWebServer?.stop()
        App.sAppInstance.androidWebServer?.clientWebSocketServer?.stop()
        App.sAppInstance.mTv = null
        imvCast.setImageResource(R.drawable.ic_cast_one)
        if (leave) onBackPressed()
        dialog.dismiss()
    }
    dialog.findViewById<TextView>(R.id.btn_no).setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * Every connectivity or Wi-Fi signal change calls [onChange], until the screen unregisters
 * [receiver].
 */
fun Activity.registerBroadCastWifi(receiver: BroadCastChangeWifi, onChange: () -> Unit) {
    receiver.setListenerStateChange(onChange)
    val intentFilter = IntentFilter()
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
    intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION)
    registerReceiver(receiver, intentFilter)
}

/**
 * The native ad slot: config 1 loads an AdMob native ad, 2 an AppLovin MAX one; any other value,
 * or no internet, hides both views.
 */
fun BaseActivity<*>.loadNativeSlot(config: Int, adView: NativeAdsBannerView, adViewMax: MaxNativeAdBannerView) {
    adView.visibility = View.GONE
    adViewMax.visibility = View.GONE
    if (!AppSharePreference.INSTANCE.isInternetAvailable(this)) return
    when (config) {
        AdsConfigUtils.ADMOB -> {
            adView.visibility = View.VISIBLE
            mNativeAdManagerCast.loadAds({
                adView.showShimmer(false)
                adView.setNativeAd(it)
            }, {
                adView.errorShimmer()
                adView.visibility = View.GONE
            })
        }

        AdsConfigUtils.MAX -> {
            adViewMax.visibility = View.VISIBLE
            MaxNativeAdsManager(this, false, getString(R.string.max_native)).loadAds({
                adViewMax.showShimmer(false)
                adViewMax.removeAllViews()
                adViewMax.addView(it)
            }, {
                adViewMax.hideAdsAndShimmer()
            })
        }
    }
}
