/*
 * Shows the device's local music as a single-column list and sends a tapped track to a casting
 * screen. initEvent creates the view model, starts the loads on the IO dispatcher and observes
 * allMusicLocal. Each emission replaces listVideo and calls progressVideo, which fills the
 * adapter, toggles the empty-state view and attaches the layout manager and adapter. Taps come
 * back through onClickItem, which picks a screen based on the app's current TV. playVideo builds a
 * media description from the phone's address and port 2134, and keeps the session and controls
 * returned on success.
 */
package com.telrivik.castscreenv2.ui.activity.local.music.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telrivik.castscreenv2.databinding.FragmentAllVideoBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.local.music.CastMusicActivity
import com.telrivik.castscreenv2.ui.activity.local.music.CastMusicWebActivity
import com.telrivik.castscreenv2.ui.activity.local.music.MusicViewModel
import com.telrivik.castscreenv2.ui.activity.local.music.adapter.DetailAlbumMusicAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseFragment
import com.telrivik.castscreenv2.ui.model.data.entity.FolderAudio
import com.telrivik.castscreenv2.ui.sdk.core.MediaInfo
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaPlayer
import com.telrivik.castscreenv2.ui.sdk.service.capability.PlaylistControl
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError
import com.telrivik.castscreenv2.ui.sdk.service.sessions.LaunchSession
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.telrivik.castscreenv2.ui.utils.Utils
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.DialogLoadingAds
import com.google.android.gms.ads.nativead.NativeAd
import com.nekosoft.castscreen.data.entity.ModleMusic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicAllFragment : BaseFragment<FragmentAllVideoBinding>(), OnClickListener<ModleMusic> {
    private var adapterVideo: DetailAlbumMusicAdapter? = null
    private lateinit var videoViewModel: MusicViewModel

    /**
     * listVideo holds the latest full list from the view model; listObject is the copy handed to
     * the adapter when no search text is given.
     */
    private val listVideo = ArrayList<ModleMusic>()
    private val listFolder = ArrayList<FolderAudio>()
    private val listObject = ArrayList<Any>()
    private var mediaControl: MediaControl? = null
    private var mlaylistControl: PlaylistControl? = null
    var launchSession: LaunchSession? = null
    var mLaunchSession: LaunchSession? = null
    private var mediaUrl: String? = null

    override fun getBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentAllVideoBinding {
        // A null inflater makes the !! throw a NullPointerException rather than return a binding.
        return inflater?.let { FragmentAllVideoBinding.inflate(it, container, false) }!!
    }

    override fun initEvent() {
        videoViewModel = ViewModelProvider(this)[MusicViewModel::class.java]
        getData()

        // The adapter is created before the observer is registered, because progressVideo reaches
        // it only through safe calls and would otherwise push nothing.
        adapterVideo = DetailAlbumMusicAdapter(requireContext(), this)

        // The observer is bound to viewLifecycleOwner, so it stops delivering once the view is
        // destroyed; the empty search string shows every track.
        videoViewModel.allMusicLocal.observe(viewLifecycleOwner) { list ->
            listVideo.clear()
            listVideo.addAll(list)
            progressVideo("")
        }
    }

    lateinit var mNativeAdManager: NativeAdsManager
    private var nativeAd: NativeAd? = null
    private var count: Int = 0


    private fun getData() {
        // Both loads run one after the other off the main thread and touch no views; results reach
        // the screen only through the allMusicLocal observer.
        lifecycleScope.launch(Dispatchers.IO) {
            videoViewModel.getAllFolderMusic(requireContext())
            videoViewModel.getAllMusicInStorage(requireContext())
        }
    }

    /**
     * An empty find shows everything; otherwise tracks are matched case-insensitively by substring
     * of name, so "ROCK" keeps "Rock Anthem".
     */
    private fun progressVideo(find: String) {

        listObject.clear()
        listObject.addAll(listVideo)

        if ("" == find) {
            adapterVideo?.setData(listObject)
        } else {
            val data = listVideo.filter { it.name.lowercase().contains(find.lowercase()) }
            if (data.isEmpty()) {
                adapterVideo?.setData(ArrayList())
            } else {
                adapterVideo?.setData(ArrayList(data))
            }
            val dataf = listFolder.filter { it.name.lowercase().contains(find.lowercase()) }
        }



        // The empty-state view follows listVideo, not the filtered result, so a search with no
        // matches still shows the list view rather than the empty-state view.
        if (listVideo.size <= 0) {
            binding.rcvAllVideo.visibility = View.INVISIBLE
            binding.ctnNoImage.visibility = View.VISIBLE
        } else {
            binding.rcvAllVideo.visibility = View.VISIBLE
            binding.ctnNoImage.visibility = View.INVISIBLE
        }

        // Span count 1 makes the grid a plain vertical list; the layout manager and adapter are
        // reassigned on every call.
        val gridLayoutManager = GridLayoutManager(requireContext(), 1)
        binding.rcvAllVideo.layoutManager = gridLayoutManager
        binding.rcvAllVideo.adapter = adapterVideo
        // A native ad already held is reused instead of requesting another.
        if (nativeAd != null) {
            adapterVideo?.setNativeAds(nativeAd!!)
        } else {
            loadAds()
        }
    }

    override fun onClickItem(item: ModleMusic?, position: Int) {
        // With no TV chosen the user is sent to scan for devices first.
        if (App.sAppInstance.mTv == null) {
            val returnedResult = Intent(activity, ScanDeviceActivity::class.java)
            startActivity(returnedResult)
        } else {
            // If ipAddress is null, Kotlin's nullable equals returns false, so the tap goes to
            // CastMusicActivity; only the loopback address selects the web variant.
            if (App.sAppInstance.mTv?.ipAddress.equals("127.0.0.1", ignoreCase = true)) {
                val i = Intent(activity, CastMusicWebActivity::class.java)
                i.putExtra("name", item?.name)
                i.putExtra("video_current", item as Parcelable?)
                i.putExtra("folder_video", 0)
                i.putExtra("item", item?.path)
                i.putExtra("Ads", true)
                startActivity(i)
            } else {
                val i = Intent(activity, CastMusicActivity::class.java)
                i.putExtra("name", item?.name)
                i.putExtra("video_current", item as Parcelable?)
                i.putExtra("folder_video", 0)
                i.putExtra("item", item?.path)
                i.putExtra("Ads", true)
                startActivity(i)
            }
        }
    }

    var dialogLoadingAds: DialogLoadingAds? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses requireActivity, so the dialog is built once the fragment's view exists.
        dialogLoadingAds = DialogLoadingAds(requireActivity())
    }

    private fun loadAds() {
    }

    private fun playVideo(item: String, name: String) {
        val imgThumb = ""
        val title = name
        val subTitle = "Demo Studio"

        val mediaInfo = MediaInfo.Builder(
            Utils.getIpAddress(requireContext()) + ":" + 2134 + item,
            "audio/mp3"
        )
            .setTitle(title)
            .setDescription(subTitle)
            .setIcon(imgThumb)
            .build()

        // If the app holds no mediaPlayer, the safe call skips playback entirely.
        App.sAppInstance.mediaPlayer?.playMedia(
            mediaInfo,
            false,
            object : MediaPlayer.LaunchListener {
                override fun onError(error: ServiceCommandError) {

                }

                // Keeps the session and the media and playlist controls from the launch for later
                // commands.
                override fun onSuccess(msg: MediaPlayer.MediaLaunchObject) {
                    mLaunchSession = msg.launchSession
                    mediaControl = msg.mediaControl
                    mlaylistControl = msg.playlistControl
                }
            })
    }
}
