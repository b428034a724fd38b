/*
 * Searches an online photo service by typed or spoken text, shows the results in a three-column
 * grid, and opens a cast screen for a tapped photo when a TV is connected. initEvent sets up the
 * view models, the connectivity receiver and the click and key listeners, while onCreate sets up
 * the banner, the loading dialog and the grid. A search goes from the Enter key or a speech result
 * into getData, whose Retrofit callback passes the photos to initImage; initImage refills
 * listObject, the list the adapter reads. The shared App.sAppInstance.mTv decides the cast icon in
 * onResume and where the cast button and a photo tap lead. The receiver registered in initEvent is
 * unregistered in onDestroy.
 */
package com.telrivik.castscreenv2.ui.activity.online.photo_online

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityPhotoOnlineBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.PhotoViewModel
import com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto.Datum
import com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto.Example
import com.telrivik.castscreenv2.ui.activity.online.photo_online.network.MessageAPI
import com.telrivik.castscreenv2.ui.adapter.ListSearchPhotoAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogLoadingWebView
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxAdaptiveBannerManager
import com.google.android.gms.ads.nativead.NativeAd

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own item-click listener, so the adapter built below calls back into onClickItem with
 * the tapped Datum.
 */
class PhoToOnlineKTActivity : BaseActivity<ActivityPhotoOnlineBinding>(), OnClickListener<Datum> {
    lateinit var mNativeAdManager: NativeAdsManager
    var maxAdaptiveBannerManager: MaxAdaptiveBannerManager? = null
    private lateinit var photoViewModel: PhotoViewModel
    private lateinit var viewModel: PhoToOLViewModel
    private var RECOGNIZER_RESULT = 1
    private var TAG = "DETAIL_ALBUMS_PHOTO"
    private var textName = ""
    private var urlImage: String? = null
    private val broadCastChangeWifi = BroadCastChangeWifi()
    private var dialogWaiting: DialogLoadingWebView? = null
    /**
     * Typed as Any so the grid can hold rows other than photos; the span lookup and onClickItem
     * both depend on that mix.
     */
    private val listObject = arrayListOf<Any>()
    /**
     * Gets this activity both as its context and as its click listener; setData in onCreate and
     * initImage gives it listObject to display.
     */
    private val adapter = ListSearchPhotoAdapter(this, this)
    private var nativeAd: NativeAd? = null
    private lateinit var pictureViewModel: PictureViewModel
    private var downloadId: Int? = null

    override fun viewBinding(): ActivityPhotoOnlineBinding =
        ActivityPhotoOnlineBinding.inflate(layoutInflater)

    override fun initEvent() {
        photoViewModel = ViewModelProvider(this)[PhotoViewModel::class.java]
        viewModel = ViewModelProvider(this)[PhoToOLViewModel::class.java]
        registerBroadCastWifi()
        pictureViewModel = ViewModelProvider(this)[PictureViewModel::class.java]
        App.sAppInstance.getList.observe(this) {
            Log.e(TAG, "Phoo KT: " + it.size)
        }
        binding.imvCast.setOnClickListener {
                // The device counts as connected if mTv reports isConnected, or if its ipAddress
                // matches a fixed string compared ignoring case; the same test picks the icon in
                // onResume.
                if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected || App.sAppInstance.mTv != null && App.sAppInstance.mTv?.ipAddress.equals(
                        "127.0.0.1",
                        true
                    )
                ) {
                    val mDialog = Dialog(this)
                    mDialog.setContentView(R.layout.dialog_disconnect)

                    // The dialog takes 80% of the screen width, so a 1080-pixel-wide screen gives
                    // 864 pixels, and its height wraps its content.
                    val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
                    mDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val imgYes = mDialog.findViewById<TextView>(R.id.btn_yes) as TextView
                    val imgNo = mDialog.findViewById<TextView>(R.id.btn_no) as TextView
                    val tvEnterName = mDialog.findViewById<TextView>(R.id.name) as TextView

                    tvEnterName.text = App.sAppInstance.mTv?.friendlyName
                    imgYes.setOnClickListener {
                        // Disconnects before clearing the shared reference so the TV session is
                        // ended, not just forgotten by the app.
                        if (App.sAppInstance.mTv != null) {
                            App.sAppInstance.mTv?.disconnect()
                            App.sAppInstance.mTv = null
                        }

                        // The web server and its WebSocket server are stopped so nothing keeps
                        // serving to the TV after the disconnect.
                        if (App.sAppInstance.androidWebServer != null) {
                            App.sAppInstance.androidWebServer?.stop()
                            App.sAppInstance.androidWebServer?.clientWebSocketServer?.stop()
                            App.sAppInstance.mTv = null
                        }
                        // Resets the icon here because onResume, which normally picks it, does not
                        // run while the dialog is dismissed.
                        binding.imvCast.setImageResource(R.drawable.ic_cast_one)
                        mDialog.dismiss()
                    }
                    imgNo.setOnClickListener {
                        mDialog.dismiss()
                    }
                    mDialog.show()
                } else {
                    startActivity(
                        Intent(this, ScanDeviceActivity::class.java)
                    )
                }
            }

        binding.imvBack.setOnClickListener {
            // Sets the same flag as onBackPressed does; onBackPressed sets it again when called
            // below.
            AppStatusHelper.needToLoadFunction = true
            onBackPressed()
        }
        binding.etSearchPhotoOnline.setOnKeyListener { v, keyCode, event ->
            val valueSearch = binding.etSearchPhotoOnline.text.toString()
            when (keyCode) {
                // Returning false for Delete lets the field handle the key itself, so deleting
                // text never starts a search.
                KeyEvent.KEYCODE_DEL ->
                    return@setOnKeyListener false
            }
            // Only the key-down half of Enter starts a search, so a single press sends one request
            // rather than two.
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                //CHECK CONNECTED
                val conMgr: ConnectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Two network types are checked by index, and the search is blocked only when
                // neither reports CONNECTED.
                if (conMgr.getNetworkInfo(0)?.state != NetworkInfo.State.CONNECTED &&
                    conMgr.getNetworkInfo(1)?.state != NetworkInfo.State.CONNECTED
                ) {
                    //no connection
                    binding.rcListPhotoOnline.visibility = View.INVISIBLE
                    binding.ctnNoImage.visibility = View.VISIBLE
                    binding.tvNoImage.setText(R.string.no_internet)
                    binding.etSearchPhotoOnline.requestFocus()
                    // Keeps the typed query and shows the no-internet message in place of the
                    // grid.
                    return@setOnKeyListener false
                } else {
                    binding.rcListPhotoOnline.visibility = View.VISIBLE
                    binding.ctnNoImage.visibility = View.INVISIBLE
                    getData(valueSearch)
                    hideKeyboard(v)
                }
            }
            binding.etSearchPhotoOnline.requestFocus()
            // Always returns false so the EditText still processes every key, including Enter.
            false
        }
        binding.cleareditext.setOnClickListener {
            binding.etSearchPhotoOnline.text?.clear()
            binding.etSearchPhotoOnline.requestFocus()

        }
        binding.speach.setOnClickListener {
            val intentSpeach = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            if (intentSpeach.resolveActivity(packageManager) != null) {
                intentSpeach.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                intentSpeach.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech to text")
                // The recognizer's answer comes back through onActivityResult under this request
                // code.
                startActivityForResult(intentSpeach, RECOGNIZER_RESULT)
            } else {
                Toast.makeText(this, getString(R.string.no_speech), Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Takes the first recognition result, puts it in the search field, and runs the search a
     * second later.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            binding.etSearchPhotoOnline.setText(result?.get(0).toString())

            // The search runs 1000 ms later on the main looper, after the field already shows the
            // spoken text.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    getData(result?.get(0).toString())
                }, 1000
            )

        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The configured banner source decides which banner manager fills frameBanner; any other
        // value hides the banner frame.
        when (AdsConfigUtils(this).defConfigBNAppFun) {
            AdsConfigUtils.ADMOB -> {
                adaptiveBannerManager.loadBanner(binding.frameBanner) {}
            }

            AdsConfigUtils.MAX -> {
                maxAdaptiveBannerManager = MaxAdaptiveBannerManager(
                    this, getString(R.string.max_banner)
                )
                maxAdaptiveBannerManager?.loadBanner(binding.frameBanner, {}, {})
            }
            else -> {
                binding.frameBanner.visibility = View.GONE
            }
        }

        dialogWaiting = DialogLoadingWebView(this)
        dialogWaiting?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.rcListPhotoOnline.visibility = View.VISIBLE
        binding.ctnNoImage.visibility = View.INVISIBLE
        // Three columns, so each photo takes one third of a row.
        val layoutManager = GridLayoutManager(this, 3)
        binding.rcListPhotoOnline.layoutManager = layoutManager
        binding.rcListPhotoOnline.adapter = adapter
        adapter.setData(listObject)
        // Items whose view type is not 0 span all three columns and take a full row; photos of
        // type 0 take one column each.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) != 0) 3 else 1
            }
        }
        if (nativeAd == null) loadAds()
    }

    private fun loadAds() {
    }

    /**
     * Does nothing once the activity is finishing, so no dialog is shown on a closing window.
     */
    private fun getData(query: String) {
        if (!isFinishing) {
            if (dialogWaiting != null) {
                dialogWaiting!!.show()
            }
            // Asks for page 1 with 24 results for the query, with all three filter arguments set
            // to "all".
            MessageAPI.getService().getData(
                1, 24, query, "all", "all", "all",
                "https://www.pexels.com",
                "YOUR_SECRET_KEY",
                "YOUR_COOKIE"
            ).enqueue(object : Callback<Example> {


                // On Android, Retrofit runs these callbacks on the main thread, so the views can
                // be changed here directly.
                override fun onResponse(call: Call<Example>, response: Response<Example>) {
                    val wallPaperResponse = response.body()

                    // A response with no body changes neither the grid nor the shared list.
                    if (wallPaperResponse != null) {
                        initImage(wallPaperResponse.data)
                        // postValue publishes the same photos to the app-wide pictureList for
                        // other screens to observe.
                        App.sAppInstance.pictureList.postValue(wallPaperResponse.data as ArrayList<Datum>)
                    }
                }

                // A failed request closes the loading dialog and shows a toast, leaving the
                // previous results on screen.
                override fun onFailure(call: Call<Example>, t: Throwable) {
                    dialogWaiting?.dismiss()
                    Toast.makeText(this@PhoToOnlineKTActivity, getString(R.string.toast_error), Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    /**
     * Replaces the shared list rather than appending, so each search shows only its own results.
     */
    private fun initImage(images: List<Datum>) {
        listObject.clear()
        this.listObject.addAll(images)
        if (!isFinishing) {
            if (dialogWaiting!!.isShowing) {
                if (dialogWaiting != null) {
                    dialogWaiting!!.dismiss()
                }
            }
            // With no results the grid is hidden and the no-result text is shown, but the adapter
            // is still given the now-empty list so old items disappear.
            if (images.isEmpty()) {
                binding.rcListPhotoOnline.visibility = View.INVISIBLE
                binding.ctnNoImage.visibility = View.VISIBLE
                binding.tvNoImage.setText(R.string.no_result)
                binding.rcListPhotoOnline.adapter = adapter
                adapter.setData(this.listObject)
            } else if (images.isNotEmpty()) {
                // With results, a new grid layout manager is set with the same rule as onCreate,
                // so items that are not photos still take a full row.
                binding.rcListPhotoOnline.visibility = View.VISIBLE
                binding.ctnNoImage.visibility = View.INVISIBLE
                val layoutManager = GridLayoutManager(this, 3)
                binding.rcListPhotoOnline.layoutManager = layoutManager
                binding.rcListPhotoOnline.adapter = adapter
                adapter.setData(this.listObject)
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (adapter.getItemViewType(position) != 0) 3 else 1
                    }
                }
                if (nativeAd == null) loadAds()
            }
        }

    }

    /**
     * Runs on every return to the screen, so connectivity and TV state changed elsewhere show up
     * here.
     */
    override fun onResume() {
        super.onResume()
        val conMgr: ConnectivityManager = getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val mMobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        // The grid is shown when either the wifi or the mobile network reports CONNECTED, and the
        // empty-state view otherwise.
        if (wifi != null && wifi.state == NetworkInfo.State.CONNECTED ||
            mMobile != null && mMobile.state == NetworkInfo.State.CONNECTED
        ) {
            binding.rcListPhotoOnline.visibility = View.VISIBLE
            binding.ctnNoImage.visibility = View.INVISIBLE
        } else {
            binding.rcListPhotoOnline.visibility = View.INVISIBLE
            binding.ctnNoImage.visibility = View.VISIBLE
        }


        // Shows the connected-TV icon for the same two cases that open the disconnect dialog.
        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected || App.sAppInstance.mTv != null && App.sAppInstance.mTv?.ipAddress.equals(
                "127.0.0.1",
                true
            )
        ) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)

        } else if (App.sAppInstance.mTv != null && App.sAppInstance.mTv?.ipAddress.equals(
                "127.0.0.1",
                true
            )
        ) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else {
            binding.imvCast.setImageResource(R.drawable.ic_cast_one)

        }
    }

    /**
     * With no TV selected, a tap leads to device scanning instead of casting.
     */
    override fun onClickItem(item: Datum?, index: Int) {
        if (App.sAppInstance.mTv == null) {
            startActivity(
                Intent(this, ScanDeviceActivity::class.java)
            )
        } else {

            // The photo's place among the photos alone, so an ad row in the grid does not shift it.
            val position = listObject.filterIsInstance<Datum>().indexOf(item)
            this.startActivity(
                Intent(this, PhoToOnlineCast::class.java)
                    .putExtra("positionImageCurrent",  position)
                    .putExtra("path", item?.attributes?.image?.large)
                    .apply {
                        // Tells the cast screen to show ads; the index and path above tell it
                        // which photo to start from.
                        putExtra("Ads", true)
                    }
            )
        }
    }

    /**
     * Both network changes and wifi signal-strength changes trigger updateStateWifi.
     */
    private fun registerBroadCastWifi() {
        broadCastChangeWifi.setListenerStateChange {
            updateStateWifi()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION)
        registerReceiver(broadCastChangeWifi, intentFilter)
    }

    /**
     * When wifi is turned off the shared TV reference is cleared, so the next onResume shows the
     * disconnected icon.
     */
    fun updateStateWifi() {
        if (WifiUtils.checkEnable(this)) {
            WifiUtils.isConnected(this)
        } else {
            App.sAppInstance.mTv = null
        }
    }

    fun hideKeyboard(view: View) {
        // Flag 0 asks for the keyboard to be hidden with no extra conditions.
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onBackPressed() {
        AppStatusHelper.needToLoadFunction = true
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * Undoes the registration done in initEvent, so the receiver is not left registered after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadCastChangeWifi)
    }
}
