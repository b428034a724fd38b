/*
 * Finds cast-capable devices on the local network, lists them, and connects to the one the user
 * taps. onCreate sets up the list, picks a native ad source, adds this activity as a listener on
 * the App's discovery manager and starts the discovery singleton. Discovery callbacks keep
 * listDevice and deviceId in step and push the list to the adapter. A tap stores the device in
 * tvConnect, attaches deviceListener, starts the connection and builds the pairing dialogs; when
 * the device is ready, registerSuccess hands it to App and leaves the screen. A Wi-Fi receiver,
 * registered in initEvent and unregistered in onDestroy, redraws the status views through
 * updateStateWifi.
 */
package com.telrivik.castscreenv2.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.os.StrictMode.ThreadPolicy
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityFindDeviceBinding
import com.telrivik.castscreenv2.ui.adapter.ConnectableDeviceAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.sdk.device.ConnectableDevice
import com.telrivik.castscreenv2.ui.sdk.device.ConnectableDeviceListener
import com.telrivik.castscreenv2.ui.sdk.discovery.DiscoveryManager
import com.telrivik.castscreenv2.ui.sdk.discovery.DiscoveryManagerListener
import com.telrivik.castscreenv2.ui.sdk.discovery.provider.SSDPDiscoveryProvider
import com.telrivik.castscreenv2.ui.sdk.discovery.provider.ZeroconfDiscoveryProvider
import com.telrivik.castscreenv2.ui.sdk.service.AirPlayService
import com.telrivik.castscreenv2.ui.sdk.service.DLNAService
import com.telrivik.castscreenv2.ui.sdk.service.DeviceService
import com.telrivik.castscreenv2.ui.sdk.service.WebOSTVService
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.OnClickItemListener
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Acts as the discovery listener and as the row-click listener that ConnectableDeviceAdapter
 * receives in onCreate.
 */
class ScanDeviceActivity : BaseActivity<ActivityFindDeviceBinding>(), DiscoveryManagerListener,
    OnClickItemListener<ConnectableDevice> {

    /**
     * The device being connected. onClickItem sets it and hConnectToggle clears it. deviceListener
     * compares callbacks against it by identity, so only this device can trigger registerSuccess.
     */
    private var tvConnect: ConnectableDevice? = null
    private var adapter: ConnectableDeviceAdapter? = null
    /**
     * Parallel to deviceId: onDeviceAdded appends to both, onDeviceRemoved removes from both, and
     * updateStateWifi clears both, so removal can test membership by id before scanning the
     * devices.
     */
    private val listDevice = ArrayList<ConnectableDevice>()
    private val deviceId = ArrayList<String>()

    private var nativeMaxAd: MaxNativeAdsManager? = null
    private val broadCastChangeWifi = BroadCastChangeWifi()
    var mHandler: Handler? = null
    /**
     * mHandler1 and mHandler2 run the 100 ms delayed view updates on the main thread; onStop drops
     * their pending callbacks.
     */
    var mHandler1: Handler? = Handler(Looper.getMainLooper())
    var mHandler2: Handler? = Handler(Looper.getMainLooper())
    lateinit var mNativeAdManager: NativeAdsManager

    /**
     * Both dialogs are null until the first tap. onClickItem rebuilds them for each tap, and
     * deviceListener shows or dismisses them.
     */
    var pairingAlertDialog: AlertDialog? = null
    var pairingCodeDialog: AlertDialog? = null

    override fun viewBinding(): ActivityFindDeviceBinding {
        return ActivityFindDeviceBinding.inflate(layoutInflater)
    }


    /**
     * The back arrow follows the same rule as onBackPressed. The Wi-Fi views are drawn once before
     * the receiver is registered, so the screen is correct before the first broadcast arrives.
     */
    override fun initEvent() {
        binding.imvBack.setOnClickListener {
            val intent = intent
            if (intent != null) {
                // A "connect" extra of "scan" means back opens HomeActivity instead of returning;
                // any other value sets the reload flag and goes back.
                if (intent.getStringExtra("connect") == "scan") {
                    startActivity(Intent(this@ScanDeviceActivity, HomeActivity::class.java))
                } else {
                    AppStatusHelper.setNeedToLoadFunction(true)
                    onBackPressed()
                }
            }
        }
        binding.layoutWebCast.setOnClickListener {

        }

        binding.connectionWifi.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        updateStateWifi()
        registerBroadCastWifi()
    }

    /**
     * Only DLNA, webOS TV and Chromecast service ids are listed; every other device is ignored.
     * There is no duplicate check, so if the same device is reported twice it is listed twice.
     */
    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
        if (device!!.serviceId == "DLNA" || device.serviceId == "webOS TV" || device.serviceId == "Chromecast") {
            deviceId.add(device.id)
            listDevice.add(device)
            // The adapter gets the same list instance every time, so later changes to listDevice
            // are shared with it.
            adapter?.setData(listDevice)
        }
    }

    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
    }

    /**
     * Nothing happens for ids that were never listed. For a known id, the first device with that
     * id is removed, disconnected and detached from deviceListener. The break leaves the loop
     * right after the removal, so iteration does not continue over the changed list.
     */
    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
        if (deviceId.contains(device!!.id)) {
            deviceId.remove(device.id)
            for (tv in listDevice) {
                if (tv.id == device.id) {
                    listDevice.remove(tv)
                    tv.disconnect()
                    tv.removeListener(deviceListener)
                    adapter?.setData(listDevice)
                    break
                }
            }
        }
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
    }


    /**
     * Callbacks for the device chosen in onClickItem. They detach themselves on disconnect or
     * connection failure; registerSuccess, hConnectToggle and onDeviceRemoved also detach them.
     */
    protected var deviceListener: ConnectableDeviceListener = object : ConnectableDeviceListener {
        override fun onDeviceReady(device: ConnectableDevice) {
            // A pairing prompt that is still open once the device is ready is closed before
            // success handling.
            if (pairingAlertDialog?.isShowing!!) {
                pairingAlertDialog?.dismiss()
            }

            if (pairingCodeDialog?.isShowing!!) {
                pairingCodeDialog?.dismiss()
            }
            if (tvConnect != null && tvConnect === device) {
                registerSuccess(tvConnect!!)
            }
        }

        override fun onDeviceDisconnected(device: ConnectableDevice) {
            tvConnect?.removeListener(this)
        }

        override fun onPairingRequired(device: ConnectableDevice, service: DeviceService, pairingType: DeviceService.PairingType) {
            if (isFinishing || isDestroyed) {
                // Tránh hiển thị dialog khi Activity đã kết thúc
                return
            }
            // FIRST_SCREEN asks the user to confirm on the TV. PIN_CODE and MIXED ask for a
            // numeric key. Any other type shows nothing.
            when (pairingType) {
                DeviceService.PairingType.FIRST_SCREEN -> pairingAlertDialog?.show()
                DeviceService.PairingType.PIN_CODE, DeviceService.PairingType.MIXED -> pairingCodeDialog?.show()
                else -> {}
            }
        }

        override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError) {
            device.removeListener(this)
        }

        override fun onCapabilityUpdated(device: ConnectableDevice, added: List<String>, removed: List<String>) {
        }
    }


    /**
     * Relaxes the current thread's StrictMode policy to permit all operations, then stores the
     * device in App. After 300 ms it detaches the listener, shows a toast and navigates. The else
     * branch calls the superclass onBackPressed, which skips the override's reload flag.
     */
    private fun registerSuccess(device: ConnectableDevice) {
        StrictMode.setThreadPolicy(
            ThreadPolicy.Builder().permitAll().build()
        )
        if (tvConnect != null)
            App.sAppInstance.setTv(tvConnect!!)
        // This Handler is not one of the fields that onStop clears, so the delayed navigation
        // still runs if the activity stops within 300 ms.
        Handler().postDelayed({
            if (tvConnect != null) {
                tvConnect?.removeListener(deviceListener)
            }
            Toast.makeText(this, getString(R.string.connect_success), Toast.LENGTH_SHORT).show()
            val intent = intent
            if (intent != null) {
                if (intent.getStringExtra("connect") == "scan") {
                    startActivity(Intent(this@ScanDeviceActivity, HomeActivity::class.java))
                } else {
                    super@ScanDeviceActivity.onBackPressed()
                }
            }
        }, 300)

    }


    /**
     * Cancels a pending connection. tvConnect must be set when this is called. The device is
     * disconnected only if it is already connected, but it is always detached and forgotten.
     */
    fun hConnectToggle() {
        if (tvConnect!!.isConnected) {
            tvConnect?.disconnect()
        }
        tvConnect?.removeListener(deviceListener)
        tvConnect = null
    }

    /**
     * The listener is attached before connect(), so pairing or ready callbacks from the connection
     * reach this activity.
     */
    override fun onClickItem(item: ConnectableDevice?) {
        FirebaseAnalytics.getInstance(this).logEvent("click_connect_device", null)
        tvConnect = item
        tvConnect?.addListener(deviceListener)
        tvConnect?.setPairingType(null)
        tvConnect?.connect()
        // OK only closes the dialog and leaves the connection attempt running; Cancel abandons it
        // through hConnectToggle.
        pairingAlertDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.pairing))
            .setMessage(getString(R.string.confirm))
            .setPositiveButton(getString(android.R.string.ok), null)
            .setNegativeButton(getString(android.R.string.cancel), DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
                hConnectToggle()
            })
            .create()

        // The numeric input holds the pairing key.
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_NUMBER

        val imm = application.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        pairingCodeDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.enter_pairing))
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (tvConnect != null) {
                    // The trim predicate strips leading and trailing characters up to and
                    // including space, so " 1234\n" is sent as "1234".
                    tvConnect!!.sendPairingKey(input.text.toString().trim { it <= ' ' })
                    imm.hideSoftInputFromWindow(input.windowToken, 0)
                }
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.cancel()
                hConnectToggle()
                imm.hideSoftInputFromWindow(input.windowToken, 0)
            }
            .create()
    }

    /**
     * On every connectivity or signal-strength broadcast, the status views are redrawn. If devices
     * are already listed, they are collapsed to show only the list after 100 ms, overriding the
     * views that updateStateWifi just made visible.
     */
    private fun registerBroadCastWifi() {
        broadCastChangeWifi.setListenerStateChange {
            updateStateWifi()
            mHandler1?.postDelayed({
                if (listDevice.size > 0) {
                    binding.appCompatImageView.visibility = View.GONE
                    binding.wiFi.visibility = View.GONE
                    binding.connectionWifi.visibility = View.GONE
                    binding.tvSearch.visibility = View.GONE
                    binding.imageGif.visibility = View.GONE
                    binding.rvcListDevice.visibility = View.VISIBLE
                }
            }, 100)
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        intentFilter.addAction("android.net.wifi.RSSI_CHANGED")
        registerReceiver(broadCastChangeWifi, intentFilter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is both the context and the click listener, so taps arrive in onClickItem.
        adapter = ConnectableDeviceAdapter(this, this)
        binding.rvcListDevice.layoutManager = LinearLayoutManager(this)
        binding.rvcListDevice.adapter = adapter
        val mConfigUtils = AdsConfigUtils(this)

        // The ad slot is chosen from the configured value: ADMOB fills nativeAdMediumView, MAX
        // fills nativeAdMediumViewMax, and any other value or no internet hides both.
        val nativeConfig = mConfigUtils.defConfigCONNEXT_SEARCHING
        if (AppSharePreference.INSTANCE.isInternetAvailable(this@ScanDeviceActivity)) {
            when (nativeConfig) {
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdMediumView.visibility = View.VISIBLE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                    mNativeAdManager = NativeAdsManager(
                        this,
                        "YOUR_ADMOB_NATIVE_ID_1",
                        "YOUR_ADMOB_NATIVE_ID_2"
                    )
                    binding.nativeAdMediumView.showShimmer(true)
                    mNativeAdManager.loadAds(success = { nativeAd ->
                        binding.nativeAdMediumView.showShimmer(false)
                        binding.nativeAdMediumView.setNativeAd(nativeAd)
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                    }, fail = {
                        binding.nativeAdMediumView.errorShimmer()
                        binding.nativeAdMediumView.visibility = View.GONE
                    })
                }

                AdsConfigUtils.MAX -> {
                    nativeMaxAd = MaxNativeAdsManager(
                        this, false, getString(R.string.max_native)
                    )
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.VISIBLE
                    nativeMaxAd?.loadAds(success = { nativeView ->
                        binding.nativeAdMediumViewMax.showShimmer(false)
                        binding.nativeAdMediumViewMax.removeAllViews()
                        binding.nativeAdMediumViewMax.addView(
                            nativeView
                        )
                    }, fail = {
                        binding.nativeAdMediumViewMax.hideAdsAndShimmer()
                    })
                }

                else -> {
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                }
            }
        } else {
            binding.nativeAdMediumView.visibility = View.GONE
            binding.nativeAdMediumViewMax.visibility = View.GONE
        }

        // The listener is added to the App's manager. The DiscoveryManager singleton is then
        // configured with default types, pairing turned ON and three service-to-provider
        // registrations, and is started last so the registrations apply to the scan.
        val mDiscoveryManager = App.sAppInstance.mDiscoveryManager
        mDiscoveryManager?.addListener(this)
        val sdk = DiscoveryManager.getInstance()
        sdk.registerDefaultDeviceTypes()
        sdk.pairingLevel = DiscoveryManager.PairingLevel.ON
        sdk.registerDeviceService(AirPlayService::class.java, ZeroconfDiscoveryProvider::class.java)
        sdk.registerDeviceService(WebOSTVService::class.java, SSDPDiscoveryProvider::class.java)
        sdk.registerDeviceService(DLNAService::class.java, SSDPDiscoveryProvider::class.java)
        DiscoveryManager.getInstance().start()

    }

    /**
     * There are three cases. Wi-Fi enabled and connected shows the status, search and list, then
     * collapses to the list after 100 ms if any device is known. Wi-Fi enabled but not connected
     * changes the icon and text but leaves visibility as it was. Wi-Fi disabled shows the settings
     * button, hides the list and forgets all devices.
     */
    fun updateStateWifi() {
        if (WifiUtils.checkEnable(this)) {
            binding.appCompatImageView.setImageResource(R.drawable.ic_wifi_connected)
            binding.wiFi.setText(R.string.wi_fi_connected)
            if (WifiUtils.isConnected(this)) {
                binding.appCompatImageView.visibility = View.VISIBLE
                binding.wiFi.visibility = View.VISIBLE
                binding.connectionWifi.visibility = View.GONE
                binding.tvSearch.visibility = View.VISIBLE
                binding.imageGif.visibility = View.VISIBLE
                binding.rvcListDevice.visibility = View.VISIBLE
                mHandler2?.postDelayed({
                    if (listDevice.size > 0) {
                        binding.appCompatImageView.visibility = View.GONE
                        binding.wiFi.visibility = View.GONE
                        binding.connectionWifi.visibility = View.GONE
                        binding.tvSearch.visibility = View.GONE
                        binding.imageGif.visibility = View.GONE
                        binding.rvcListDevice.visibility = View.VISIBLE
                    }
                }, 100)


            }
            binding.wiFi.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            binding.wiFi.setText(R.string.wi_fi_cannot)
            binding.appCompatImageView.setImageResource(R.drawable.ic_wifi_cannot)
            binding.connectionWifi.visibility = View.VISIBLE
            binding.rvcListDevice.visibility = View.GONE
            binding.wiFi.setTextColor(Color.parseColor("#EA4335"))
            binding.imageGif.visibility = View.VISIBLE
            binding.tvSearch.visibility = View.VISIBLE
            binding.appCompatImageView.visibility = View.VISIBLE
            binding.wiFi.visibility = View.VISIBLE
            // Both lists are cleared together so they stay in step, and the adapter is refreshed
            // to empty.
            listDevice.clear()
            deviceId.clear()
            adapter?.setData(listDevice)
        }
    }


    /**
     * This unregisters the receiver that initEvent registered and stops discovery callbacks from
     * reaching this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadCastChangeWifi)
        App.sAppInstance.mDiscoveryManager?.removeListener(this)
    }

    override fun onBackPressed() {
        val intent = intent
        if (intent != null) {
            // With the "scan" extra, back starts HomeActivity without finishing this screen.
            if (intent.getStringExtra("connect") == "scan") {
                startActivity(Intent(this@ScanDeviceActivity, HomeActivity::class.java))
            } else {
                AppStatusHelper.setNeedToLoadFunction(true)
                super.onBackPressed()
            }
        }
    }

    /**
     * Pending delayed visibility updates are dropped, so they do not touch views while the screen
     * is stopped.
     */
    override fun onStop() {
        super.onStop()
        mHandler?.removeCallbacksAndMessages(null)
        mHandler1?.removeCallbacksAndMessages(null)
        mHandler2?.removeCallbacksAndMessages(null)
    }
}
