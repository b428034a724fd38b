/*
 * Lists the device's video folders and opens a folder's detail screen when one is tapped.
 * initEvent gets the VideoViewModel, starts a background load and observes allFolderVideoLocal.
 * Each emission replaces listFolder and listObject and passes listObject to FolderVideoAdapter.
 * onResume runs the load again, so the observer clears both lists before refilling them. An empty
 * emission clears the adapter, shows the empty-state view, and under one ad setting hands the
 * app-wide native ad to the adapter.
 */
package com.telrivik.castscreenv2.ui.activity.local.video.videokt

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrivik.castscreenv2.databinding.FragmentAlbumVideoBinding
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt.AlbumPhotoAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseFragment
import com.telrivik.castscreenv2.ui.model.data.entity.FolderImage
import com.melrovik.libads.utils.AdsConfigUtils
import com.google.android.gms.ads.nativead.NativeAd
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoAlbumFragment : BaseFragment<FragmentAlbumVideoBinding>(), AlbumPhotoAdapter.OnClickFolder {
    private var adapterFolderVideo: FolderVideoAdapter? = null
    private var listFolder = ArrayList<FolderImage>()
    /**
     * Holds the same folders as listFolder, typed as Any because this is the list the adapter
     * receives.
     */
    private var listObject = ArrayList<Any>()
    private lateinit var videoViewModel: VideoViewModel
    private var nativeAd: NativeAd? = null

    override fun getBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentAlbumVideoBinding {
        // Throws NullPointerException if the inflater is null.
        return inflater?.let { FragmentAlbumVideoBinding.inflate(it, container, false) }!!
    }

    override fun initEvent() {
        // Must be assigned before getData, which uses it. The ViewModel is scoped to this
        // fragment.
        videoViewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        getData()
        adapterFolderVideo = FolderVideoAdapter(requireContext(), this)
        binding?.rcvAlbumVideo?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.rcvAlbumVideo?.adapter = adapterFolderVideo
        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        videoViewModel.allFolderVideoLocal.observe(viewLifecycleOwner) { folderImages: List<FolderImage> ->
            if (folderImages.isNotEmpty()) {
                listFolder.clear()
                listFolder.addAll(folderImages)
                // Swaps in a one-column grid on every non-empty emission.
                binding?.rcvAlbumVideo?.layoutManager = GridLayoutManager(context, 1)
                listObject.clear()
                listObject.addAll(listFolder)
                adapterFolderVideo?.setData(listObject)
                loadAds()
                if (listFolder.size <= 0) {
                    binding?.rcvAlbumVideo?.visibility = View.INVISIBLE
                    binding?.ctnNoImage?.visibility = View.VISIBLE
                } else {
                    binding?.rcvAlbumVideo?.visibility = View.VISIBLE
                    binding?.ctnNoImage?.visibility = View.INVISIBLE
                }
            } else {
                listFolder.clear()
                listObject.clear()
                adapterFolderVideo?.setData(listObject)
                binding?.rcvAlbumVideo?.visibility = View.INVISIBLE
                binding?.ctnNoImage?.visibility = View.VISIBLE
                // Only when the image ad config is ADMOB and a cached native ad exists.
                if (AdsConfigUtils(context).defConfigImage == AdsConfigUtils.ADMOB && App.sAppInstance.localNative != null) {
                    adapterFolderVideo?.setNativeAdsNull(App.sAppInstance.localNative)
                }
            }
        }
    }

    private fun getData() {
        // Runs on the IO dispatcher. requireContext throws IllegalStateException if the fragment
        // is detached by the time the coroutine runs.
        lifecycleScope.launch(Dispatchers.IO) {
            videoViewModel.getAllFolderVideo(requireContext())
            videoViewModel.getAllVideoToStorage(requireContext())
        }
    }

    private fun progressVideo(find: String) {
        // Matches substrings without regard to case, and null names count as empty, so "cam"
        // matches "Camera".
        val list = listFolder.filter{ it.name.orEmpty().lowercase().contains(find.lowercase()) }
        if (list.isEmpty()) adapterFolderVideo?.setData(arrayListOf()) else adapterFolderVideo?.setData(listObject)
    }

    override fun clickFolder(folderImage: FolderImage?) {
        val intent = Intent(activity, AlbumDetailVideoActivity::class.java)
        // AlbumDetailVideoActivity reads these keys. A null folder sends null for both extras.
        intent.putExtra("folder_video", folderImage?.name)
        intent.putExtra("folder_id", folderImage?.bUCKET_ID as Serializable?)
        startActivity(intent)
    }

    private fun loadAds() {

    }
    override fun onResume() {
        super.onResume()
        // Reloads on every resume so folders added while away show up.
        getData()
    }

}
