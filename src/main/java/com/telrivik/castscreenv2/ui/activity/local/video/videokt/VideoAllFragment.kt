/*
 * Lists the device's videos in a two-column grid and opens a cast screen for the one tapped.
 * initEvent assigns videoViewModel, starts loading on Dispatchers.IO, creates the adapter and
 * observes allVideoLocal. Each posted list replaces listVideo, then progressVideo("") sorts it,
 * hands it to the adapter, switches between the grid and the empty placeholder, and attaches a
 * fresh layout manager. onResume calls getData again, so every resume triggers a new query and a
 * new list.
 */
package com.telrivik.castscreenv2.ui.activity.local.video.videokt

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telrivik.castscreenv2.databinding.FragmentAllVideoBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.local.video.CastVideoWebActivity
import com.telrivik.castscreenv2.ui.activity.local.video.CastVideosActivity
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseFragment
import com.telrivik.castscreenv2.ui.model.data.entity.FolderImage
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.PlaylistControl
import com.telrivik.castscreenv2.ui.sdk.service.sessions.LaunchSession
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.melrovik.libads.utils.DialogLoadingAds
import com.google.android.gms.ads.nativead.NativeAd
import com.nekosoft.castscreen.data.entity.ModelVideo
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Passes itself to DetailAlbumVideoAdapter as the click target, so taps arrive in onClickItem.
 */
class VideoAllFragment : BaseFragment<FragmentAllVideoBinding>(), OnClickListener<ModelVideo> {
    private var nativeAd: NativeAd? = null
    private var adapterVideo: DetailAlbumVideoAdapter? = null
    private val listVideo = ArrayList<ModelVideo>()
    private val listFolder = ArrayList<FolderImage>()
    var launchSession: LaunchSession? = null
    /**
     * Only the value 111, which is also the initial value, makes progressVideo sort newest first;
     * null or any other value keeps the order delivered by the view model.
     */
    private var typeSort: Int? = 111
    private var mPlaylistControl: PlaylistControl? = null
    private var mMediaControl: MediaControl? = null
    private var mediaUrl: String? = null
    private var count = 0
    /**
     * Typed Any because adapter data is a list of Any; progressVideo refills it from listVideo
     * whenever no filter text is given.
     */
    private val listObject = ArrayList<Any>()
    private lateinit var videoViewModel: VideoViewModel
    var dialogLoadingAds: DialogLoadingAds? = null

    override fun getBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentAllVideoBinding {
        // The !! throws NullPointerException if no inflater is supplied.
        return inflater?.let { FragmentAllVideoBinding.inflate(it, container, false) }!!
    }

    override fun initEvent() {
        // Must be assigned before getData, because its coroutine reads this lateinit property and
        // would throw UninitializedPropertyAccessException otherwise.
        videoViewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        getData()
        adapterVideo = DetailAlbumVideoAdapter(requireContext(), this)
        // Bound to the view lifecycle, so updates stop once the view is destroyed; each emission
        // fully replaces listVideo rather than appending.
        videoViewModel.allVideoLocal.observe(viewLifecycleOwner) {
            listVideo.clear()
            listVideo.addAll(it)
            progressVideo("")
        }
    }

    private fun getData() {
        // Both queries run one after the other inside one coroutine, off the main thread; their
        // results return through postValue, so the observer above runs on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            videoViewModel.getAllFolderVideo(requireContext())
            videoViewModel.getAllVideoToStorage(requireContext())
        }
    }

    /**
     * An empty find shows every video; otherwise names are matched case-insensitively with
     * Locale.ROOT, so find "Cat" matches "my_cat.mp4". The sort runs in place first, so filtered
     * results keep the newest-first order.
     */
    private fun progressVideo(find: String) {
        if (typeSort != null && typeSort == 111) {
            if (listVideo.size > 1) {
                listVideo.sortByDescending { it.lastModified }
            }

        }
        if ("" == find) {
            listObject.clear()
            listObject.addAll(listVideo)
            adapterVideo?.setData(listObject)
        } else {
            val e = ArrayList<Any>()
            for (i in listVideo) {
                if (i.name.lowercase(Locale.ROOT)
                        .contains(find.lowercase(Locale.ROOT))
                ) {
                    e.add(i)
                }
            }
            if (e.isEmpty()) {
                adapterVideo?.setData(ArrayList())
            } else {
                adapterVideo?.setData(e)
            }
            val e1 = ArrayList<FolderImage>()
            for (i in listFolder) {
                if (i.name.orEmpty().lowercase(Locale.ROOT)
                        .contains(find.lowercase(Locale.ROOT))
                ) {
                    e1.add(i)
                }
            }

        }
        // The placeholder depends on listVideo, not on the filtered result, so a filter with no
        // matches shows an empty grid instead of the placeholder.
        if (listVideo.size <= 0) {
            binding.rcvAllVideo.visibility = View.INVISIBLE
            binding.ctnNoImage.visibility = View.VISIBLE
        } else {
            binding.rcvAllVideo.visibility = View.VISIBLE
            binding.ctnNoImage.visibility = View.INVISIBLE
        }
        val layoutManager = GridLayoutManager(context, 2)
        binding?.rcvAllVideo?.setLayoutManager(layoutManager)
        binding.rcvAllVideo.adapter = adapterVideo
        // View type 0 takes one of the two columns; any other type, or a null adapter, spans both
        // columns as a full-width row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = adapterVideo?.getItemViewType(position)
                return if (type != null && type == 0) {
                    1
                } else {
                    if (type != null) {
                        2
                    } else {
                        2
                    }
                }
            }
        }
        // Copied into a local val so Kotlin can smart-cast the mutable property to non-null.
        val ad = nativeAd
        if (ad != null) {
            adapterVideo?.setNativeAds(ad)
        } else {
            loadAds()
        }
    }

    /**
     * With no device in App.sAppInstance.mTv the user is sent to device scanning; otherwise both
     * cast activities receive the same extras, and a null item gives null name and path extras.
     */
    override fun onClickItem(item: ModelVideo?, position: Int) {
        Log.e("TAG", "onClickItem: ${item?.path}")
        if (App.sAppInstance.mTv == null) {
            val myIntent = Intent(activity, ScanDeviceActivity::class.java)
            startActivity(myIntent)
        } else {
            // The null-safe equals returns false when ipAddress is null, so a device without an
            // address goes to CastVideosActivity.
            if (App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)) {
                val intentTelriVik = Intent(activity, CastVideoWebActivity::class.java)
                intentTelriVik.putExtra("name", item?.name)
                intentTelriVik.putExtra("video_current", item)
                intentTelriVik.putExtra("folder_video", 0L)
                intentTelriVik.putExtra("item", item?.path)
                intentTelriVik.putExtra("Ads", true)
                startActivity(intentTelriVik)
            } else {
                val intentTelriVik = Intent(activity, CastVideosActivity::class.java)
                intentTelriVik.putExtra("name", item?.name)
                intentTelriVik.putExtra("video_current", item)
                intentTelriVik.putExtra("folder_video", 0L)
                intentTelriVik.putExtra("item", item?.path)
                intentTelriVik.putExtra("Ads", true)
                startActivity(intentTelriVik)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogLoadingAds = DialogLoadingAds(requireActivity())
    }

    private fun loadAds() {
    }

    /**
     * Re-querying on every resume picks up videos added or removed while the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }
}
