/*
 * Shows the photos of one folder in a swiping pager with a matching row of thumbnails, while a
 * cast session to a TV or a browser may be running. The folder id comes from the intent in
 * onResume, the view model loads its images on an IO coroutine, and its LiveData fills listImage,
 * which progressImage sorts and hands to both adapters. positionImageCurrent and item, the path of
 * the photo shown, change only when the pager settles, and the rotate, step, slideshow and
 * thumbnail handlers all read them. Rotated copies are written to a Cast folder and deleted again
 * in onPause and onStop.
 */
package com.telrivik.castscreenv2.ui.activity.local.photo.photokt

import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityCastPhotoBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt.ImageSlideAdapter
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt.SlideHorizontalImageAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.model.CastMediaWeb.ClientWebSocketServer
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager
import com.nekosoft.castscreen.data.entity.ModelImage

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Also acts as the thumbnail adapter's click listener, so taps in the queue row arrive in
 * onClickItem.
 */
class CastAllPhotoActivitty : BaseActivity<ActivityCastPhotoBinding>(), OnClickListener<ModelImage> {
    /**
     * Index into listImage of the settled page. It is set from the intent, by progressImage and
     * when the pager goes idle, and every button handler reads it.
     */
    var positionImageCurrent = 0
    private var nameFolder: Long? = null
    /**
     * Shared by both adapters through progressImage, and cleared and refilled each time the view
     * model posts a new list.
     */
    var listImage = ArrayList<ModelImage>()
    private var slideAdapter: ImageSlideAdapter? = null
    private lateinit var photoViewModel: PhotoViewModel
    private var adapter: SlideHorizontalImageAdapter? = null
    /**
     * Quarter turns applied to the current photo. Each rotate click adds one, and a settled page
     * resets it to zero.
     */
    private var numberRotate = 0
    /**
     * Kept as a field so the pause button and onDestroy can cancel a running slideshow.
     */
    var coutdownTime: CountDownTimer? = null
    private var isPlay = false
    var nativeMaxAd: MaxNativeAdsManager? = null
    private var count = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This config value picks the ad network, and without internet both ad views stay hidden.
        val nativeConfig = AdsConfigUtils(this).defConfigMusic
        if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
            when (nativeConfig) {
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdMediumView.visibility = View.VISIBLE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                    // On success the medium view gets the ad, and on failure it shows an error
                    // shimmer and is hidden.
                    mNativeAdManagerCast.loadAds({ nativeAd ->
                        binding.nativeAdMediumView.showShimmer(false)
                        binding.nativeAdMediumView.setNativeAd(nativeAd)
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                    }, {
                        binding.nativeAdMediumView.errorShimmer()
                        binding.nativeAdMediumView.visibility = View.GONE
                    })
                }

                AdsConfigUtils.MAX -> {
                    // The MAX branch builds its own manager, and the loaded view replaces any
                    // children of the container.
                    nativeMaxAd = MaxNativeAdsManager(this, false, getString(R.string.max_native))
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.VISIBLE
                    nativeMaxAd?.loadAds({ maxNativeAdView ->
                        binding.nativeAdMediumViewMax.showShimmer(false)
                        binding.nativeAdMediumViewMax.removeAllViews()
                        binding.nativeAdMediumViewMax.addView(maxNativeAdView)
                    }, {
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
        val intent = intent
        // Defaults to 0 when the caller passes no position. progressImage later recomputes it from
        // item once the list arrives.
        positionImageCurrent = intent.getIntExtra("positionImageCurrent", 0)
        // Path of the photo tapped before opening. progressImage looks it up in the loaded list to
        // choose the start page.
        item = intent.getStringExtra("item")
        if (item != null) {
            showImageLocal(item!!)
        }
        binding.btnShowimage.setImageResource(R.drawable.ic_pause_show_ig)
        Utils.setCountRate5(this@CastAllPhotoActivitty)
        // The rate dialog appears when the counter read back is a multiple of five, for example 5
        // or 10, and only while getRate is false.
        if (Utils.getCountRate5(this@CastAllPhotoActivitty) % 5 == 0) {
            if (!Utils.getRate(this@CastAllPhotoActivitty)) {
                val dialog = DialogRate(this)
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }
        }
    }

    override fun viewBinding() = ActivityCastPhotoBinding.inflate(layoutInflater)
    override fun initEvent() {
        binding.icBack.setOnClickListener { onBackPressed() }
        updateStateWifi()
        registerBroadCastWifi()

        photoViewModel = ViewModelProvider(this)[PhotoViewModel::class.java]
        adapter = SlideHorizontalImageAdapter(this, this)
        slideAdapter = ImageSlideAdapter(this)
        binding.viewpager.clipToPadding = false
        binding.viewpager.clipChildren = false
        // Pages are not clipped and three are kept offscreen, so neighbouring photos show beside
        // the current one, separated by the 40 px margin transformer below.
        binding.viewpager.offscreenPageLimit = 3

        // ViewPager2's first child is its internal RecyclerView, and turning off its overscroll
        // removes the edge glow.
        val recyclerView = binding.viewpager.getChildAt(0)
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(40))
        binding.viewpager.setPageTransformer(compositePageTransformer)
        binding.viewpager.setAdapter(slideAdapter)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rclQueueImage.setLayoutManager(linearLayoutManager)
        binding.rclQueueImage.setAdapter(adapter)
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Highlights the matching thumbnail now and scrolls the queue 50 ms later.
                adapter?.setPositionSelected(position)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.rclQueueImage.scrollToPosition(position)
                }, 50)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Position and item change only once scrolling stops, so pages passed mid-swipe
                // never reach showImageLocal.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    positionImageCurrent = binding.viewpager.currentItem
                    item = listImage[positionImageCurrent].path
                    showImageLocal(listImage[positionImageCurrent].path)
                    // A newly settled photo starts unrotated, so the next rotate click gives 90
                    // degrees.
                    numberRotate = 0
                }
            }
        })
        // Saves a rotated copy of the current image and shows it
        binding.rotate.setOnClickListener {
            // Each click rotates the original file by the total angle, not the last copy. The
            // second click gives 180 degrees, the third 270 and the fourth 360.
            numberRotate++
            var image = BitmapFactory.decodeFile(listImage[positionImageCurrent].path)
            // The millisecond timestamp names the copy, so every click writes a new file instead
            // of overwriting.
            val timeStamp = System.currentTimeMillis().toString()
            val imageName = "${timeStamp}.jpeg"
            val contentValues = contentValues()
            // Before Android 10 the JPEG is written straight into a Cast folder on external
            // storage and then registered in MediaStore with its absolute path in DATA.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val path = Environment.getExternalStorageDirectory().toString() + "/Cast/"
                val myDir = File(path)
                if (!myDir.exists()) {
                    myDir.mkdir()
                }
                val matrix = Matrix()
                matrix.postRotate((90 * numberRotate).toFloat())
                val rotatedBitmap = Bitmap.createBitmap(
                    image,
                    0,
                    0,
                    image.width,
                    image.height,
                    matrix,
                    true
                )
                val filePath = "$path${timeStamp}.jpeg"
                val file = File(filePath)
                val fo = FileOutputStream(file)
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo)
                fo.flush()
                fo.close()
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath())
                contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                showImageLocal(filePath)
            } else {
                val matrix = Matrix()
                matrix.postRotate((90 * numberRotate).toFloat())
                val rotatedBitmap = Bitmap.createBitmap(
                    image,
                    0,
                    0,
                    image.width,
                    image.height,
                    matrix,
                    true
                )

                // From Android 10 MediaStore creates the entry under DCIM/Cast. IS_PENDING stays
                // true while the bytes are written, so other apps skip the unfinished file, and
                // the update below clears it.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Cast/")
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, true)
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                val imageUri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )!!

                val outputStream = contentResolver.openOutputStream(imageUri)
                if (outputStream != null) {
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
                outputStream?.flush()
                outputStream?.close()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
                contentResolver.update(imageUri, contentValues, null, null)
                // The path is built from external storage plus the same relative path and display
                // name given to MediaStore above.
                showImageLocal(Environment.getExternalStorageDirectory().toString() + "/DCIM/Cast/" + imageName)
            }
        }
        binding.btnFast.setOnClickListener {
            // Stops with a toast on the last photo. Otherwise it asks the pager for the next page,
            // and positionImageCurrent follows once the pager settles.
            if (positionImageCurrent == listImage.size - 1) {
                Toast.makeText(this, this.getString(R.string.no_more), Toast.LENGTH_SHORT).show()
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.viewpager.setCurrentItem(positionImageCurrent + 1, true)
                }, 50)
            }
        }
        binding.btnRewin.setOnClickListener {
            // Mirror of the forward button, bounded at index 0.
            if (positionImageCurrent == 0) {
                Toast.makeText(this, this.getString(R.string.no_more), Toast.LENGTH_SHORT).show()
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.viewpager.setCurrentItem(positionImageCurrent - 1, true)
                }, 50)
            }
        }
        binding.btnShowimage.setOnClickListener {
            isPlay = !isPlay
            if (isPlay) {
                binding.btnShowimage.setImageResource(R.drawable.ic_play_show_ig)
                // Slideshow: advances one image every 5 seconds
                coutdownTime = object : CountDownTimer((5000 * (listImage.size - positionImageCurrent)).toLong(), 5000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // On the last photo the timer cancels itself, clears isPlay and puts back
                        // the paused icon, so the next press starts a fresh timer.
                        if (positionImageCurrent == listImage.size - 1) {
                            Toast.makeText(this@CastAllPhotoActivitty, this@CastAllPhotoActivitty.getString(R.string.no_more), Toast.LENGTH_SHORT).show()
                            coutdownTime?.cancel()
                            isPlay = false
                            binding.btnShowimage.setImageResource(R.drawable.ic_pause_show_ig)
                        } else {
                            Handler(Looper.getMainLooper()).postDelayed({
                                binding.viewpager.setCurrentItem(positionImageCurrent + 1, true)
                            }, 50)
                        }
                    }
                    override fun onFinish() {}
                }
                (coutdownTime as CountDownTimer).start()
            } else {
                binding.btnShowimage.setImageResource(R.drawable.ic_pause_show_ig)
                coutdownTime?.cancel()
            }
        }
        binding.icCasting.setOnClickListener {
            // With no connected TV the user goes to device scanning, unless the stored TV reports
            // 127.0.0.1. A null TV gives a null address, which does not match, so it also leads to
            // scanning.
            if (App.sAppInstance.mTv == null || !App.sAppInstance.mTv!!.isConnected) {
                if (!App.sAppInstance.mTv?.getIpAddress().equals("127.0.0.1", true)) {
                    val intent3 = Intent(this, ScanDeviceActivity::class.java)
                    startActivity(intent3)
                    return@setOnClickListener
                }
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_disconnect)
            val btn_ok = dialog.findViewById(R.id.btn_yes) as TextView
            val btn_no = dialog.findViewById(R.id.btn_no) as TextView
            val tvName = dialog.findViewById<TextView>(R.id.name)
            // The dialog is 80% of the screen width, for example 864 px on a 1080 px wide screen.
            val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            tvName.text = App.sAppInstance.mTv?.friendlyName
            // Confirming drops the TV, stops the web server and its socket server if present,
            // resets the cast icon and leaves the screen.
            btn_ok.setOnClickListener {
                if (App.sAppInstance.mTv != null) {
                    App.sAppInstance.mTv?.disconnect()
                    App.sAppInstance.mTv = null
                }
                if (App.sAppInstance.androidWebServer != null) {
                    App.sAppInstance.androidWebServer?.stop()
                    App.sAppInstance.androidWebServer?.clientWebSocketServer?.stop()
                    App.sAppInstance.mTv = null
                }
                binding.icCasting.setImageResource(R.drawable.ic_cast_one)
                onBackPressed()
                dialog.dismiss()
            }
            btn_no.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
        binding.btnStop.setOnClickListener {
            // A running web server takes the browser path. Otherwise the TV's media control, if
            // any, is told to stop before leaving.
            if (App.sAppInstance.androidWebServer != null) {
                onBackPressed()
                ClientWebSocketServer.DebugWebSocket.reloadHtml("https://assets.example/web.png")
            } else {
                val mMediaControl: MediaControl? = App.sAppInstance.mediaControl
                mMediaControl?.stop(null)
                onBackPressed()
            }
        }
    }

    /**
     * Holds the fields both storage branches share. DATE_ADDED is in seconds, while DATE_TAKEN is
     * in milliseconds.
     */
    private fun contentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    private fun getData(name: Long) {
        // Loading runs off the main thread, and the result arrives through imageInFolder, which
        // onResume observes.
        lifecycleScope.launch(Dispatchers.IO) {
            photoViewModel.getImageInFolder(this@CastAllPhotoActivitty, name)
        }
    }

    private fun progressImage() {
        // typeSort is never changed here, so the list is always sorted newest first by
        // lastModified. Photos of the same second may stand in another order than in the grid, so
        // the photo shown ("item", the tapped one until a page settles) is found by its path.
        if (typeSort == 111) {
            if (listImage.size > 1) {
                listImage.sortByDescending { it.lastModified }
            }
        }
        // If item is null or not in the list, indexOfFirst gives -1 and coerceAtLeast turns it
        // into 0, the first photo.
        positionImageCurrent = listImage.indexOfFirst { it.path == item }.coerceAtLeast(0)
        adapter?.setData(listImage)
        slideAdapter?.setItems(listImage)
        adapter?.setPositionSelected(positionImageCurrent)
        // The page change is posted 100 ms later, after both adapters have received the new list.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.viewpager.setCurrentItem(positionImageCurrent, true)
        }, 100)
    }

    /**
     * Only moves the pager. positionImageCurrent and item update when it settles, in
     * onPageScrollStateChanged.
     */
    override fun onClickItem(item: ModelImage, i: Int) {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.viewpager.setCurrentItem(i, true)
        }, 100)
    }


    /**
     * Registered in initEvent and unregistered in onDestroy, so the two calls must stay paired.
     */
    private val broadCastChangeWifi = BroadCastChangeWifi()
    private fun registerBroadCastWifi() {
        broadCastChangeWifi.setListenerStateChange {
            updateStateWifi()
        }
        val filter = IntentFilter()
        // Both connectivity changes and Wi-Fi signal changes rerun updateStateWifi through the
        // listener set above.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION)
        registerReceiver(broadCastChangeWifi, filter)
    }

    fun updateStateWifi() {
        // When Wi-Fi is off, the cast target is cleared and the screen closes with a network
        // toast.
        if (WifiUtils.checkEnable(this)) {
            WifiUtils.isConnected(this)
        } else {
            Toast.makeText(this, getString(R.string.need_network), Toast.LENGTH_SHORT).show()
            App.sAppInstance.mTv = null
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        intent?.let {
            // A missing extra gives folder id 0, which is still passed to getData.
            it.getLongExtra("name_folder",0).let {
                nameFolder = it
                getData(it)
            }
        }

        // Each posted list replaces listImage entirely before progressImage reorders it and
        // restores the selection.
        photoViewModel.imageInFolder.observe(this) {
            listImage.clear()
            listImage.addAll(it)
            progressImage()
        }
        Handler(Looper.getMainLooper()).postDelayed({
            binding.viewpager.setCurrentItem(positionImageCurrent, true)
        }, 100)
        Handler(Looper.getMainLooper()).postDelayed({
            binding.rclQueueImage.scrollToPosition(positionImageCurrent)
        }, 100)
        if (App.sAppInstance.mTv == null || !App.sAppInstance.mTv!!.isConnected) {
            if (!App.sAppInstance.mTv?.getIpAddress().equals("127.0.0.1", true)) {
                binding.icCasting.setImageResource(R.drawable.ic_cast_one)
            } else {
                binding.icCasting.setImageResource(R.drawable.ic_connect_tv)
            }

        } else {
            binding.icCasting.setImageResource(R.drawable.ic_connect_tv)
        }
    }

    // Removes the rotated copies
    override fun onPause() {
        super.onPause()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            photoViewModel.deleteFolder(this, Environment.getExternalStorageDirectory().toString() +"/Cast/")
        else
            photoViewModel.deleteFolder(this, Environment.getExternalStorageDirectory().toString() +"/DCIM/Cast/")
    }

    override fun onStop() {
        super.onStop()

        // Deletes the same Cast folder as onPause, chosen by the same Android version check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            photoViewModel.deleteFolder(this, Environment.getExternalStorageDirectory().toString() +"/Cast/")
        else
            photoViewModel.deleteFolder(this, Environment.getExternalStorageDirectory().toString() +"/DCIM/Cast/")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops its ticks from touching the pager after the activity is
        // destroyed.
        coutdownTime?.cancel()
        unregisterReceiver(broadCastChangeWifi)
    }

    private var mediaUrl: String? = null
    private var item: String? = null
    private var TAG = "DETAIL_CAST"
    /**
     * The value 111 selects newest-first sorting in progressImage.
     */
    private var typeSort = 111
    override fun onStart() {
        super.onStart()
        // When the intent carries the Ads extra as true, setOpenAds is called with false.
        if (intent.getBooleanExtra("Ads", false)) {
            Utils.setOpenAds(this, false)
        }
    }
}
