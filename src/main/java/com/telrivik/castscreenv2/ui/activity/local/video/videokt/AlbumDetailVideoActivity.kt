/*
 * Shows the videos of one folder in a two-column grid with an ad slot, and lets the user cast a
 * chosen video or open device scanning. onCreate reads the folder id from the intent and asks the
 * view model, on the IO dispatcher, to load that folder's videos. initEvent observes the resulting
 * live data and hands each emission to progressImage, which sorts the list, rebinds the grid and
 * attaches a native ad. Item taps and the cast button branch on the shared App.sAppInstance.mTv,
 * and onResume redraws the cast icon from that same state.
 */
package com.telrivik.castscreenv2.ui.activity.local.video.videokt

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityDetailVideoBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.local.video.CastVideoWebActivity
import com.telrivik.castscreenv2.ui.activity.local.video.CastVideosActivity
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxAdaptiveBannerManager
import com.google.android.gms.ads.nativead.NativeAd
import com.nekosoft.castscreen.data.entity.ModelVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumDetailVideoActivity : BaseActivity<ActivityDetailVideoBinding>(),
    OnClickListener<ModelVideo> {
    private var listVideo = ArrayList<ModelVideo>()
    private var adapter: DetailAlbumVideoAdapter? = null
    private var videoViewModel: VideoViewModel? = null
    private var folder_id: Long? = null
    private var titles: String? = null
    var maxAdaptiveBannerManager: MaxAdaptiveBannerManager? = null
    /**
     * Only the value 111 triggers the newest-first sort in progressImage, and nothing in this
     * class changes it.
     */
    private var typeSort: Int = 111
    private var typeSortModifier: Int? = 0
    lateinit var mNativeAdManager: NativeAdsManager
    private var nativeAd: NativeAd? = null
    /**
     * Holds the list handed to the adapter, rebuilt from listVideo on every data emission.
     */
    private var listObject = ArrayList<Any>()
    override fun viewBinding(): ActivityDetailVideoBinding {
        return ActivityDetailVideoBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        binding.imvBack.setOnClickListener { onBackPressed() }
        binding.imvCast.setOnClickListener {
            // Because && binds tighter than ||, the disconnect dialog opens when a TV is connected
            // or when its address is the loopback one. A null mTv makes the nullable equals return
            // false, so the scan screen opens instead.
            if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected || App.sAppInstance.mTv?.ipAddress.equals(
                    "127.0.0.1",
                    ignoreCase = true
                )
            ) {
                val mDialog = Dialog(this)
                mDialog.setContentView(R.layout.dialog_disconnect)
                // Sets the dialog to 80% of the screen width, for example 1080 px becomes 864 px.
                val dis = (resources.displayMetrics.widthPixels * 0.8).toInt()
                mDialog.window!!.setLayout(dis, WindowManager.LayoutParams.WRAP_CONTENT)
                mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val btnYes = mDialog.findViewById<TextView>(R.id.btn_yes)
                val btnNo = mDialog.findViewById<TextView>(R.id.btn_no)
                val name = mDialog.findViewById<TextView>(R.id.name)
                name.text = App.sAppInstance.mTv?.friendlyName
                // Tears down both the TV session and the local web server with its websocket
                // server, clears mTv, and then resets the icon to the unconnected state.
                btnYes.setOnClickListener {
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
                    mDialog.dismiss()
                }
                btnNo.setOnClickListener { mDialog.dismiss() }
                mDialog.show()
            } else {
                startActivity(Intent(this, ScanDeviceActivity::class.java))

            }
        }
        videoViewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        // Clearing before addAll makes each emission replace the list rather than append to it.
        videoViewModel?.videoInFolder?.observe(this) { it ->
            listVideo.clear()
            listVideo.addAll(it)
            progressImage()
        }
    }


    private fun progressImage() {
        if (typeSort == 111) {
            listVideo.sortByDescending { it.lastModified }
        }
        listObject.clear()
        listObject.addAll(listVideo)
        // A fresh layout manager is attached on every emission, and its span lookup is then set on
        // that new instance.
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.rcvDetailAlbum.layoutManager = gridLayoutManager
        binding.rcvDetailAlbum.adapter = adapter
        adapter?.setData(listObject)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 0 fills one of the two columns, and any other type spans the full row.
                val viewType = adapter?.getItemViewType(position)
                return if (viewType == 0) 1 else 2
            }
        }
        // When no native ad is held, loadAds falls back to the ad cached on the application.
        val nativeAd = nativeAd
        if(nativeAd!=null) {
            adapter?.setNativeAds(nativeAd)
        }else {
            loadAds()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = DetailAlbumVideoAdapter(this, this)
        val intent = intent
        if (intent != null) {
            titles = intent.getStringExtra("folder_video")
            // Without this extra the folder id is 0, and the load still runs with that value.
            folder_id = intent.getLongExtra("folder_id", 0)
            binding.tvTitleDetailAlbum.text = titles
            getData(folder_id!!)
        }
    }

    /**
     * Does nothing if videoViewModel has not yet been assigned in initEvent, because the call is
     * made through a safe call.
     */
    private fun getData(nameFolder: Long) {

        lifecycleScope.launch(Dispatchers.IO) {
            videoViewModel?.getVideoInFolder(this@AlbumDetailVideoActivity ,nameFolder)
        }
    }

    /**
     * With no TV, the user is sent to scanning. With a loopback address, the web player opens, and
     * with any other address the device player opens. Both players get the same extras, and a null
     * item passes a null name and path.
     */
    override fun onClickItem(item: ModelVideo?, position: Int) {
        if (App.sAppInstance.mTv == null) {
            startActivity(Intent(this, ScanDeviceActivity::class.java))
        } else if (App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)) {
            val intent = Intent(this, CastVideoWebActivity::class.java)
            intent.putExtra("video_current", item)
            intent.putExtra("folder_video", folder_id)
            intent.putExtra("name", item?.name)
            intent.putExtra("item", item?.path)
            intent.putExtra("Ads", true)
            startActivity(intent)
        } else {
            val intent = Intent(this, CastVideosActivity::class.java)
            intent.putExtra("video_current", item)
            intent.putExtra("folder_video", folder_id)
            intent.putExtra("name", item?.name)
            intent.putExtra("item", item?.path)
            intent.putExtra("Ads", true)
            startActivity(intent)
        }
    }

    private fun loadAds() {
        // Uses the app-wide cached native ad only when the image ad config is ADMOB and that ad
        // exists; otherwise the adapter gets none.
        if (AdsConfigUtils(this).defConfigImage == AdsConfigUtils.ADMOB) {
            if (App.sAppInstance.localNative != null) {
                adapter?.setNativeAds(App.sAppInstance.localNative)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A connected TV shows the connected icon. A null mTv makes the negated check true and
        // shows the plain cast icon, while a loopback address shows the connected icon.
        if (App.sAppInstance.mTv != null && App.sAppInstance.mTv!!.isConnected) {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else if (!App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)) {
            binding.imvCast.setImageResource(R.drawable.ic_cast_one)
        } else {
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        }
    }
}
