/*
 * Shows the images of one folder in a three-column grid and lets the user cast them to a TV held
 * on the App instance. onCreate reads the folder extras and calls getData, which asks
 * photoViewModel on an IO coroutine to load the folder. getData relies on photoViewModel, which is
 * assigned only in initEvent, so initEvent must have run before it. The imageInFolder observer
 * copies each result into listImage and calls progressImage, which sorts the list and passes it to
 * the adapter. Tapping a photo opens the scan screen when no TV is set, or CastAllPhotoActivitty
 * otherwise.
 */
package com.telrivik.castscreenv2.ui.activity.local.photo.photokt

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityDetailAlbumsBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt.DetailAlbumPhotoAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.melrovik.libads.NativeAdsManager
import com.melrovik.max.MaxAdaptiveBannerManager
import com.google.android.gms.ads.nativead.NativeAd
import com.nekosoft.castscreen.data.entity.ModelImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailAlbumPhotoActivity : BaseActivity<ActivityDetailAlbumsBinding>(), OnClickListener<ModelImage> {
    private var adapter: DetailAlbumPhotoAdapter? = null
    private var titles: String? = null
    private var folder_id: Long? = null
    private val listImage = ArrayList<ModelImage>()
    // 111: newest first
    private var typeSort = 111
    private lateinit var photoViewModel: PhotoViewModel
    /**
     * Copy of listImage typed as Any, which is the form the adapter's setData receives.
     */
    private val listObject = ArrayList<Any>()
    private var nativeAd: NativeAd? = null
    lateinit var mNativeAdManager: NativeAdsManager
    var maxAdaptiveBannerManager: MaxAdaptiveBannerManager? = null

    override fun viewBinding(): ActivityDetailAlbumsBinding {
        return ActivityDetailAlbumsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        adapter = DetailAlbumPhotoAdapter(this, this)
        binding.imvBack.setOnClickListener { onBackPressed() }
        binding.imvCast.setOnClickListener {
            if (App.sAppInstance.mTv?.isConnected != true) {
                if (!App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", true)) {
                    startActivity(Intent(this, ScanDeviceActivity::class.java))
                    return@setOnClickListener
                }
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_disconnect)
            // Dialog width is 80% of the screen, e.g. 864 px on a 1080 px wide display.
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt()

            dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val btnYes = dialog.findViewById<TextView>(R.id.btn_yes)
            val btnNo = dialog.findViewById<TextView>(R.id.btn_no)
            val device = dialog.findViewById<TextView>(R.id.name)
            device.text = App.sAppInstance.mTv?.friendlyName
            btnYes.setOnClickListener {
                // Clearing mTv here makes later onClickItem calls route to the scan screen.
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
            btnNo.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        photoViewModel = ViewModelProvider(this).get(PhotoViewModel::class.java)
        // The list is cleared before refilling, so each emission replaces the shown images rather
        // than appending to them.
        photoViewModel.imageInFolder.observe(this){

            listImage.clear()
            listImage.addAll(it)
            progressImage()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent

        if (intent != null) {
            titles = intent.getStringExtra("folder_image")
            // getLongExtra yields 0 when the extra is absent, so folder_id is never null at the !!
            // below.
            folder_id = intent.getLongExtra("folder_id", 0)
            binding.tvTitleDetailAlbum.text = titles
            getData(folder_id!!)
        }
    }

    private fun getData(nameFolder: Long) {
        lifecycleScope.launch(Dispatchers.IO) {
            photoViewModel.getImageInFolder(this@DetailAlbumPhotoActivity, nameFolder)
        }
    }

    /**
     * Re-run on every emission: sorts when typeSort is 111, skipping lists of zero or one item,
     * then builds a fresh GridLayoutManager and reattaches the adapter each time.
     */
    private fun progressImage() {
        if (typeSort == 111) {
            if (listImage.size > 1) {
                listImage.sortByDescending { it.lastModified }
            }
        }
        listObject.clear()
        listObject.addAll(listImage)
        adapter?.setData(listObject)
        val layoutManager = GridLayoutManager(this, 3)
        binding.rcvDetailAlbum.layoutManager = layoutManager
        binding.rcvDetailAlbum.adapter = adapter
        // View type 0 takes one cell, any other type spans the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter?.getItemViewType(position)) {
                    0 -> 1
                    else -> 3
                }
            }
        }
        // A native ad already held is handed to the adapter; otherwise loadAds is called.
        if (nativeAd != null) {
            adapter?.nativeAds = nativeAd!!
        } else {
            loadAds()
        }
    }

    private fun loadAds() {
    }

    override fun onClickItem(item: ModelImage?, i: Int) {
        if (App.sAppInstance.mTv == null) {
            startActivity(Intent(this, ScanDeviceActivity::class.java))
        } else {
            // The photo's index without the ad row, if one is shown.
            val pos = listImage.indexOf(item)
            startActivity(
                Intent(this, CastAllPhotoActivitty::class.java).apply {
                    putExtra("positionImageCurrent", pos)
                    // Passes the folder id under the key "name_folder", as the receiving screen
                    // reads it.
                    putExtra("name_folder", folder_id)
                    putExtra("item", item?.path)
                    putExtra("Ads", true)
                }
            )
        }
    }

    /**
     * Refreshes the cast icon when returning to this screen. A connected TV or a disconnected one
     * at loopback shows ic_connect_tv; any other state, including mTv null, shows ic_cast_one.
     */
    override fun onResume() {
        super.onResume()
        if (App.sAppInstance.mTv?.isConnected == true) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else {
            if (!App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", true)) {
                binding.imvCast.setImageResource(R.drawable.ic_cast_one)
            } else {
                binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
            }
        }
    }
}
