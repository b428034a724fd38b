/*
 * Lists the music items of one folder and starts casting the item the user taps. onCreate reads
 * the folder id and title from the intent and requests the folder's music on the IO dispatcher.
 * Results arrive through the musicInFolder observer set up in initEvent, and each emission is
 * copied into listVideo and then rendered by progress(), which also attaches a native ad. The
 * shared App.sAppInstance.mTv decides both the cast icon and where a tap leads: a TV that is
 * connected, or that has the loopback address, counts as connected. The loopback address routes to
 * a web cast screen and any other address to the regular cast screen.
 */
package com.telrivik.castscreenv2.ui.activity.local.music

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityDetailVideoBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.local.music.adapter.DetailAlbumMusicAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.melrovik.libads.NativeAdsManager
import com.melrovik.max.MaxAdaptiveBannerManager
import com.google.android.gms.ads.nativead.NativeAd
import com.nekosoft.castscreen.data.entity.ModleMusic
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumDetailMusicActivity :
    BaseActivity<ActivityDetailVideoBinding>(), OnClickListener<ModleMusic> {
    override fun viewBinding(): ActivityDetailVideoBinding {
        return ActivityDetailVideoBinding.inflate(layoutInflater)
    }

    private var isListView = false
    private var titles: String? = null
    var maxAdaptiveBannerManager: MaxAdaptiveBannerManager? = null
    private var adapter: DetailAlbumMusicAdapter? = null
    /**
     * Falls back to 0 when the intent lacks the extra. It is used for the data request and also
     * forwarded to the cast screens.
     */
    private var folder_id: Int? = null
    private var typeSort: Int? = null
    private var nativeAd: NativeAd? = null
    /**
     * Holds the latest emission from musicInFolder and is replaced wholesale on each update.
     */
    private var listVideo: ArrayList<ModleMusic> = arrayListOf()
    private var videoViewModel: MusicViewModel? = null
    private var typeSortModifier: Int? = 0
    /**
     * Copy of listVideo handed to the adapter, rebuilt from scratch on every progress() call.
     */
    private var listObject: ArrayList<Any> = arrayListOf()
    lateinit var mNativeAdManager: NativeAdsManager
    override fun initEvent() {
        binding.imvBack.setOnClickListener {
            onBackPressed()
        }

        binding.imvCast.setOnClickListener {
            // Opens device scanning unless a TV exists and either reports isConnected or uses
            // 127.0.0.1. In that case it offers to disconnect instead.
            if (App.sAppInstance.mTv == null || !(App.sAppInstance.mTv!!.isConnected || App.sAppInstance.mTv?.ipAddress.equals(
                    "127.0.0.1", true
                ))
            ) {
                startActivity(Intent(this, ScanDeviceActivity::class.java))
            } else {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialog_disconnect)
                // The dialog takes 80% of the screen width; for example, a 1080 px wide screen
                // gives 864 px.
                val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
                dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val btnYes: TextView = dialog.findViewById(R.id.btn_yes)
                val btnNo: TextView = dialog.findViewById(R.id.btn_no)
                val name: TextView = dialog.findViewById(R.id.name)
                name.text = App.sAppInstance.mTv?.friendlyName
                // Confirming disconnects and clears the TV, stops the web server and its websocket
                // server, and resets the icon to the unconnected state.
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
                    dialog.dismiss()
                }
                btnNo.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
        }

        // The observer is bound to this activity's lifecycle, so it only delivers while the
        // activity is active.
        videoViewModel = ViewModelProvider(this)[MusicViewModel::class.java]
        videoViewModel?.musicInFolder?.observe(this, Observer {
            listVideo.clear()
            listVideo.addAll(it)
            progress()
        })
    }

    fun progress() {
        listObject.clear()
        listObject.addAll(listVideo)
        // A new single-span manager replaces the one set in onCreate on each update. With
        // getSpanSize returning 1, every item fills a full row.
        val gridLayoutManager = GridLayoutManager(this, 1)
        binding.rcvDetailAlbum.setLayoutManager(gridLayoutManager)
        binding.rcvDetailAlbum.setAdapter(adapter)
        adapter?.setData(listObject)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                adapter?.getItemViewType(position)
                return 1
            }
        }
        // Copied to a local val so the null check smart-casts it for setNativeAds.
        val nativeAd = this.nativeAd
        if (nativeAd != null) {
            adapter?.setNativeAds(nativeAd)
        } else {
            // Falls back to the app-wide localNative ad. If that is also null, the list shows no
            // ad.
            loadAds()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = DetailAlbumMusicAdapter(this, this)
        binding.rcvDetailAlbum.setLayoutManager(GridLayoutManager(this, 1))
        binding.rcvDetailAlbum.setAdapter(adapter)

        val intent = getIntent()
        if (intent != null) {
            intent.getStringExtra("folder_video").also { titles = it }
            // getIntExtra returns a non-null Int, so the !! on the next lines cannot throw.
            folder_id = intent.getIntExtra("folder_id", 0)
            binding.tvTitleDetailAlbum.text = titles
            getData(folder_id!!)
        }
    }

    private fun getData(nameFolder: Int) {
        // Runs under lifecycleScope, so it is cancelled when the activity is destroyed. The result
        // comes back through the observer, not a return value. If videoViewModel is still null,
        // the safe call makes this a no-op.
        lifecycleScope.launch(Dispatchers.IO) {
            videoViewModel?.getMusicInFolder(this@AlbumDetailMusicActivity, nameFolder)
        }
    }

    override fun onClickItem(item: ModleMusic?, i: Int) {
        // With no TV selected, a tap leads to scanning instead of casting.
        if (App.sAppInstance.mTv == null) {
            startActivity(Intent(this, ScanDeviceActivity::class.java))
        } else {
            // Loopback addresses go to CastMusicWebActivity and others to CastMusicActivity. Both
            // receive the same extras: the item, folder id, name, path and an Ads flag.
            if (App.sAppInstance.mTv!!.ipAddress.equals("127.0.0.1", true)) {
                val intent = Intent(this, CastMusicWebActivity::class.java)
                intent.putExtra("video_current", item as Parcelable?)
                intent.putExtra("folder_video", folder_id as Serializable?)
                intent.putExtra("name", item?.name)
                intent.putExtra("item", item?.path)
                intent.putExtra("Ads", true)
                startActivity(intent)
            } else {
                val intent = Intent(this@AlbumDetailMusicActivity, CastMusicActivity::class.java)
                intent.putExtra("video_current", item as Parcelable?)
                intent.putExtra("folder_video", folder_id as Serializable?)
                intent.putExtra("name", item?.name)
                intent.putExtra("item", item?.path)
                intent.putExtra("Ads", true)
                startActivity(intent)
            }
        }
    }

    private fun loadAds() {
        if (App.sAppInstance.localNative != null) {
            adapter?.setNativeAds(App.sAppInstance.localNative!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // The icon is refreshed on every resume with the same connected rule as the cast button,
        // so returning from scanning or casting shows the current state.
        if (App.sAppInstance.mTv == null) {
            binding.imvCast.setImageResource(R.drawable.ic_cast_one)
        } else if (App.sAppInstance.mTv!!.isConnected || App.sAppInstance.mTv?.ipAddress.equals(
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
