/*
 * Shows a list of online photos in a paged viewer with a horizontal thumbnail strip, and passes
 * the image the pager settles on to showImageOnline. The list comes from the app-wide getList
 * LiveData, which refills both adapters. The pager's page-selected callback highlights the
 * matching thumbnail, but positionImageCurrent changes and an image is sent only once scrolling
 * goes idle. The step, slideshow, stop and disconnect controls all work through
 * positionImageCurrent. A Wi‑Fi receiver is registered in initEvent and unregistered in onDestroy,
 * and onCreate also loads a native ad and may show a rating dialog.
 */
package com.telrivik.castscreenv2.ui.activity.online.photo_online

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityCastPhotoBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.online.photo_online.adapter.ImageSlideOLAdapter
import com.telrivik.castscreenv2.ui.activity.online.photo_online.adapter.SlideHorizontalIAdapter
import com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto.Datum
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.model.CastMediaWeb.ClientWebSocketServer
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager
import com.google.android.gms.ads.nativead.NativeAd

class PhoToOnlineCast : BaseActivity<ActivityCastPhotoBinding>(), OnClickListener<Datum> {
    private var pictureViewModel: PictureViewModel? = null
    private var slideAdapter: ImageSlideOLAdapter? = null
    private var adapter: SlideHorizontalIAdapter? = null
    var nativeMaxAd: MaxNativeAdsManager? = null
    /**
     * Backing list for both adapters; it is cleared and refilled in place on each getList
     * emission, so the adapters and the pager index into the same contents.
     */
    var listImage = ArrayList<Datum>()
    /**
     * Index of the page last settled on; it starts from the intent extra and is updated only when
     * the pager goes idle, and it is read by the step buttons, the slideshow timer and onResume.
     */
    var positionImageCurrent = 0
    private var coutdownTime: CountDownTimer? = null
    private var isPlay = false
    /**
     * Kept as fields so that stopping the slideshow and onDestroy can remove a start that is still
     * pending, not just cancel a timer that is already running.
     */
    private val startHandler = Handler(Looper.getMainLooper())
    private val startTimer = Runnable { coutdownTime?.start() }

    private var TAG = "DETAIL_CAST"
    private val broadCastChangeWifi = BroadCastChangeWifi()
    override fun viewBinding(): ActivityCastPhotoBinding {
        return ActivityCastPhotoBinding.inflate(
            layoutInflater
        )
    }

    override fun initEvent() {
        binding!!.rotate.visibility = View.GONE
        registerBroadCastWifi()
        binding!!.icBack.setOnClickListener { onBackPressed() }
        // When mTv is null, mTv?.ipAddress is null and the equals check is false, so the scan
        // screen opens; a disconnected mTv holding the loopback ipAddress falls through to the
        // disconnect dialog instead, as does a connected one.
        binding!!.icCasting.setOnClickListener {
            if (App.sAppInstance.mTv == null || !App.sAppInstance.mTv!!.isConnected) {
                if (!App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)) {
                    startActivity(Intent(this@PhoToOnlineCast, ScanDeviceActivity::class.java))
                    return@setOnClickListener
                }
            }
            val dialog = Dialog(this@PhoToOnlineCast)
            dialog.setContentView(R.layout.dialog_disconnect)
            val yesButton: TextView = dialog.findViewById(R.id.btn_yes)
            val noButton: TextView = dialog.findViewById(R.id.btn_no)
            val txtName: TextView = dialog.findViewById(R.id.name)
            // The dialog takes 80% of the screen width, e.g. 864 px on a 1080 px display.
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            txtName.text = App.sAppInstance.mTv?.getFriendlyName()
            // Confirming drops the TV link and, if a web server is running, stops both it and its
            // websocket server, then resets the icon and leaves the screen.
            yesButton.setOnClickListener {
                if (App.sAppInstance.mTv != null) {
                    App.sAppInstance.mTv?.disconnect()
                    App.sAppInstance.mTv = null
                }
                if (App.sAppInstance.androidWebServer != null) {
                    App.sAppInstance.androidWebServer?.stop()
                    App.sAppInstance.androidWebServer?.clientWebSocketServer?.stop()
                    App.sAppInstance.mTv = null
                }
                binding!!.icCasting.setImageResource(R.drawable.ic_cast_one)
                onBackPressed()
                dialog.dismiss()
            }
            noButton.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
        // With a web server present, the websocket client is told to reload its page; otherwise
        // the mediaControl playback is stopped. The screen closes in both cases.
        binding!!.btnStop.setOnClickListener { view: View? ->
            if (App.sAppInstance.androidWebServer != null) {
                onBackPressed()
                ClientWebSocketServer.DebugWebSocket.reloadHtml("https://config.example/web.png")
            } else {
                App.sAppInstance.mediaControl?.stop(null)
                onBackPressed()
            }
        }
        binding!!.btnShowimage.setImageResource(R.drawable.ic_pause_show_ig)
        // The toggle flips isPlay first, so the branch below sees the new state: play shows
        // ic_play_show_ig while running and ic_pause_show_ig while stopped.
        binding!!.btnShowimage.setOnClickListener { view: View? ->
            isPlay = !isPlay
            if (isPlay) {
                binding!!.btnShowimage.setImageResource(R.drawable.ic_play_show_ig)
                // The timer runs 5 s per remaining image, e.g. 10 images from position 3 gives
                // 35000 ms ticking every 5000 ms. CountDownTimer fires its first onTick right
                // after start, and start is delayed 5 s below, so the first advance comes 5 s
                // after the tap.
                coutdownTime = object : CountDownTimer(
                    (5000 * (listImage.size - positionImageCurrent)).toLong(),
                    5000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        // At the last image the toast shows and the slideshow stops, so the next
                        // tap starts it again.
                        if (positionImageCurrent == listImage.size - 1) {
                            Toast.makeText(
                                this@PhoToOnlineCast,
                                getString(R.string.no_more),
                                Toast.LENGTH_SHORT
                            ).show()
                            coutdownTime?.cancel()
                            isPlay = false
                            binding!!.btnShowimage.setImageResource(R.drawable.ic_pause_show_ig)
                        } else {
                            // Each tick only asks the pager for the next page;
                            // positionImageCurrent advances when that scroll settles, so the next
                            // tick reads the updated index.
                            Handler(Looper.getMainLooper()).postDelayed(
                                { binding!!.viewpager.setCurrentItem(positionImageCurrent + 1, true) },
                                50
                            )
                        }
                    }

                    override fun onFinish() {}
                }
                startHandler.postDelayed(startTimer, 5000)
            } else {
                binding!!.btnShowimage.setImageResource(R.drawable.ic_pause_show_ig)
                // Removing startTimer matters when the tap comes within the first 5 s, before the
                // timer has started; cancel alone would let the delayed start run later.
                startHandler.removeCallbacks(startTimer)
                coutdownTime?.cancel()
            }
        }
        // Steps one page forward unless already on the last item; as with the slideshow, the index
        // itself changes only when the pager settles.
        binding!!.btnFast.setOnClickListener { view: View? ->
            if (positionImageCurrent == listImage.size - 1) {
                Toast.makeText(this, getString(R.string.no_more), Toast.LENGTH_SHORT).show()
            } else {
                Handler(Looper.getMainLooper()).postDelayed(
                    { binding!!.viewpager.setCurrentItem(positionImageCurrent + 1, true) },
                    50
                )
            }
        }
        // Steps one page back, refusing at index 0 with the same toast.
        binding!!.btnRewin.setOnClickListener { view: View? ->
            if (positionImageCurrent == 0) {
                Toast.makeText(this, getString(R.string.no_more), Toast.LENGTH_SHORT).show()
            } else {
                Handler(Looper.getMainLooper()).postDelayed(
                    { binding!!.viewpager.setCurrentItem(positionImageCurrent - 1, true) },
                    50
                )
            }
        }
        // The starting index comes from the intent, defaulting to 0; progressImage and onResume
        // reselect it once the list is loaded.
        positionImageCurrent = intent.getIntExtra("positionImageCurrent", 0)
        adapter = SlideHorizontalIAdapter(this, this)
        slideAdapter = ImageSlideOLAdapter(this)
        // With clipping off, neighbouring pages can draw beyond the padding, and
        // offscreenPageLimit keeps three pages bound on each side of the current one.
        binding!!.viewpager.clipToPadding = false
        binding!!.viewpager.clipChildren = false
        binding!!.viewpager.offscreenPageLimit = 3
        // getChildAt(0) is the RecyclerView inside ViewPager2; turning off its overscroll removes
        // the edge glow at the first and last page.
        binding!!.viewpager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        val compositePageTransformer = CompositePageTransformer()
        // Inserts a 40 px gap between adjacent pages while they scroll.
        compositePageTransformer.addTransformer(MarginPageTransformer(40))
        binding!!.viewpager.setPageTransformer(compositePageTransformer)
        binding!!.viewpager.adapter = slideAdapter
        binding!!.rclQueueImage.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding!!.rclQueueImage.adapter = adapter
        binding!!.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Highlights the thumbnail for the newly selected page, passing both its position
                // and its attributes.id parsed as an Int.
                adapter?.setPositionSelected(
                    position, listImage[position].attributes.id!!.toInt()
                )
                Handler(Looper.getMainLooper()).postDelayed(
                    { binding!!.rclQueueImage.scrollToPosition(position) },
                    50
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // State 0 is the idle state, so a swipe or a programmatic setCurrentItem sends an
                // image only once it has finished animating, not on every selection.
                if (state == 0) {
                    positionImageCurrent = binding!!.viewpager.currentItem
                    // Cast the image URL without its "?auto" query part
                    showImageOnline(
                        listImage[positionImageCurrent].attributes.image
                            .large.split("?auto")[0], ""
                    )
                }
            }
        })
    }

    /**
     * Refills both adapters from listImage and reselects positionImageCurrent, a position in the
     * list this screen was opened with (a later search's list no longer reaches a closed screen).
     */
    private fun progressImage() {
        // Both adapters get the same list before the selection is set, so the position and id
        // passed to setPositionSelected match what the thumbnail strip shows.
        adapter?.setData(listImage)
        slideAdapter?.setItems(listImage)
        adapter?.setPositionSelected(
            positionImageCurrent, listImage[positionImageCurrent].attributes.id!!.toInt()
        )
        // The pager moves to the saved index after 100 ms on the main looper, after the setItems
        // call above.
        Handler(Looper.getMainLooper()).postDelayed({
            binding!!.viewpager.setCurrentItem(
                positionImageCurrent,
                true
            )
        }, 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is tied to this activity's lifecycle, so emissions stop reaching it once
        // the screen is destroyed.
        Utils.getLongTime(this)
        pictureViewModel = ViewModelProvider(this)[PictureViewModel::class.java]
        // Each emission while this screen lives replaces listImage's contents in place and redraws
        // both lists from the saved position.
        App.sAppInstance.getList.observe(this) { data: List<Datum> ->
            listImage.clear()
            listImage.addAll(data)
            progressImage()
        }
        //ads
        val configAds = AdsConfigUtils(this)
        // defConfigMusic picks which native-ad view is shown: the ADMOB branch uses
        // nativeAdMediumView, the MAX branch uses nativeAdMediumViewMax, and any other value or no
        // connection hides both.
        val nativeConfig = configAds.defConfigMusic
        if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
            when (nativeConfig) {
                AdsConfigUtils.ADMOB -> {
                    binding!!.nativeAdMediumView.visibility = View.VISIBLE
                    binding!!.nativeAdMediumViewMax.visibility = View.GONE
                    mNativeAdManagerCast.loadAds(
                        { nativeAd: NativeAd ->
                            binding!!.nativeAdMediumView.showShimmer(false)
                            binding!!.nativeAdMediumView.setNativeAd(nativeAd)
                            binding!!.nativeAdMediumView.visibility = View.VISIBLE
                            binding!!.nativeAdMediumView.visibility = View.VISIBLE
                        }
                    ) {
                        // On a load failure, the shimmer is switched to its error state and the
                        // view is hidden.
                        binding!!.nativeAdMediumView.errorShimmer()
                        binding!!.nativeAdMediumView.visibility = View.GONE
                    }
                }

                AdsConfigUtils.MAX -> {
                    nativeMaxAd = MaxNativeAdsManager(
                        this,
                        false,
                        getString(R.string.max_native)
                    )
                    binding!!.nativeAdMediumView.visibility = View.GONE
                    binding!!.nativeAdMediumViewMax.visibility = View.VISIBLE
                    nativeMaxAd?.loadAds({ nativeAdView: MaxNativeAdView? ->
                        binding!!.nativeAdMediumViewMax.showShimmer(false)
                        // Old children are removed before the loaded ad view is added, so the
                        // container holds at most one ad.
                        binding!!.nativeAdMediumViewMax.removeAllViews()
                        binding!!.nativeAdMediumViewMax.addView(nativeAdView)
                    }) {
                        binding!!.nativeAdMediumViewMax.hideAdsAndShimmer()
                    }
                }

                else -> {
                    binding!!.nativeAdMediumView.visibility = View.GONE
                    binding!!.nativeAdMediumViewMax.visibility = View.GONE
                }
            }
        } else {
            binding!!.nativeAdMediumView.visibility = View.GONE
            binding!!.nativeAdMediumViewMax.visibility = View.GONE
        }
        val path = intent.getStringExtra("path")
        // The opening image is sent at once, before any page settles. split keeps everything
        // before "?auto", e.g. "a.jpg?auto=x" gives "a.jpg", and a path without it is passed
        // whole.
        showImageOnline(path!!.split("?auto")[0], "")
        Utils.setCountRate5(this)
        // The rating dialog appears when the stored count is a multiple of 5, e.g. 5 or 10, and
        // Utils.getRate is false.
        if (Utils.getCountRate5(this) % 5 == 0 && !Utils.getRate(this)) {
            val dialogRate = DialogRate(this)
            dialogRate.setCanceledOnTouchOutside(true)
            dialogRate.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // After coming back to the screen, the pager and the thumbnail strip both return to the
        // saved index after 100 ms.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding!!.viewpager.setCurrentItem(
                    positionImageCurrent,
                    true
                )
            }, 100
        )
        Handler(Looper.getMainLooper()).postDelayed(
            { binding!!.rclQueueImage.scrollToPosition(positionImageCurrent) },
            100
        )
        // The connected icon is shown for a connected mTv or for an mTv holding the loopback
        // ipAddress, matching the cases in which the cast button opens the disconnect dialog.
        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected) {
            binding!!.icCasting.setImageResource(R.drawable.ic_connect_tv)
        } else if (App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)) {
            binding!!.icCasting.setImageResource(R.drawable.ic_connect_tv)
        } else {
            binding!!.icCasting.setImageResource(R.drawable.ic_cast_one)
        }
    }

    override fun onStart() {
        super.onStart()
        // Only a launch whose intent carries Ads=true calls Utils.setOpenAds with false.
        if (intent.getBooleanExtra("Ads", false)) {
            Utils.setOpenAds(this, false)
        }
    }

    private fun registerBroadCastWifi() {
        // The receiver calls updateStateWifi on each connectivity change and on each Wi‑Fi
        // signal-strength change.
        broadCastChangeWifi.setListenerStateChange { updateStateWifi() }
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION)
        registerReceiver(broadCastChangeWifi, filter)
    }

    fun updateStateWifi() {
        // When Wi‑Fi is disabled, the TV reference is cleared and the screen closes, with a toast
        // asking for a network.
        if (WifiUtils.checkEnable(this)) {
            WifiUtils.isConnected(this)
        } else {
            Toast.makeText(this, getString(R.string.need_network), Toast.LENGTH_SHORT).show()
            App.sAppInstance.mTv = null
            onBackPressed()
        }
    }

    override fun onDestroy() {
        // Pending slideshow work is removed first, so no tick or delayed start runs against a
        // destroyed activity; the receiver registered in initEvent is released here.
        startHandler.removeCallbacks(startTimer)
        coutdownTime?.cancel()
        unregisterReceiver(broadCastChangeWifi)
        super.onDestroy()
    }

    /**
     * A thumbnail tap only moves the pager; the idle callback then updates positionImageCurrent
     * and sends that image.
     */
    override fun onClickItem(item: Datum, position: Int) {
        Handler(Looper.getMainLooper()).postDelayed(
            { binding!!.viewpager.setCurrentItem(position, true) },
            100
        )
    }
}
