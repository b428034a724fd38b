/*
 * Shows the device's image folders as a vertical list and opens an album detail screen when a
 * folder is tapped. initEvent creates the PhotoViewModel, starts a background load, attaches an
 * AlbumPhotoAdapter to the RecyclerView and observes allFolderImageLocal. Each emission switches
 * between the list and the empty-state container, copies the folders into listImage and
 * listObject, and pushes listObject to the adapter. getData has to run after photoViewModel is
 * assigned, because its IO block reads that property. onResume runs the same load again.
 */
package com.telrivik.castscreenv2.ui.activity.local.photo.photokt

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrivik.castscreenv2.databinding.FragmentAllPhotoBinding
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt.AlbumPhotoAdapter
import com.telrivik.castscreenv2.ui.base.BaseFragment
import com.telrivik.castscreenv2.ui.model.data.entity.FolderImage
import com.melrovik.libads.InterstitialSingleReqAdManager
import com.melrovik.libads.NativeAdsManager
import com.google.android.gms.ads.nativead.NativeAd
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumPTFragment : BaseFragment<FragmentAllPhotoBinding>(), AlbumPhotoAdapter.OnClickFolder {
    internal lateinit var photoViewModel: PhotoViewModel
    private var adapterFolderImage: AlbumPhotoAdapter? = null
    private var interstitialSingleReqAdCast: InterstitialSingleReqAdManager? = null

    /**
     * Typed as Any to match what setData takes. It is cleared and refilled from listImage on every
     * emission, never appended to.
     */
    private var listObject: ArrayList<Any> = ArrayList()
    private var listImage: ArrayList<FolderImage> = ArrayList()

    override fun getBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentAllPhotoBinding {
        return inflater?.let { FragmentAllPhotoBinding.inflate(it, container, false) }!!
    }
    lateinit var mNativeAdManager : NativeAdsManager
    private var nativeAd: NativeAd? = null
    override fun initEvent() {

        // The fragment is the owner, so this instance is scoped to this fragment and not shared
        // with AllPhotoFragment.
        photoViewModel = ViewModelProvider(this).get(PhotoViewModel::class.java)
        getData()

        adapterFolderImage = AlbumPhotoAdapter(context, this)
        binding?.rcvAllPhoto?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.rcvAllPhoto?.adapter = adapterFolderImage

        photoViewModel.allFolderImageLocal.observe(viewLifecycleOwner) { folderImageList ->
            if (folderImageList.size <= 0) {
                binding!!.rcvAllPhoto.visibility = View.INVISIBLE
                binding!!.ctnNoImage.visibility = View.VISIBLE
            } else {
                binding!!.rcvAllPhoto.visibility = View.VISIBLE
                binding!!.ctnNoImage.visibility = View.INVISIBLE
            }
            folderImageList?.let {
                listImage.clear()
                listImage.addAll(it)
                listObject.clear()
                listObject.addAll(listImage)
                adapterFolderImage?.setData(listObject)

                // Copying the mutable property to a local lets the null check smart-cast. An ad
                // that is already held is reattached after each setData.
                val ad = nativeAd
                if (ad != null) {
                    adapterFolderImage?.setNativeAds(ad)
                } else {
                    loadAds()
                }
            }
        }
    }

    private fun getData() {
        // This coroutine is not tied to the fragment's lifecycle, so the application context is
        // taken up front and stays usable if the fragment is detached before the IO block runs.
        val appContext = requireContext().applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                photoViewModel.getAllFolderImage(appContext)
                photoViewModel.getAllImageToStorage(appContext)
            }
        }
    }

    private fun loadAds(){
    }


    /**
     * Sends the folder name and bUCKET_ID as the folder_image and folder_id extras, and a null
     * folder sends null for both. The Serializable? cast selects the Serializable overload of
     * putExtra.
     */
    override fun clickFolder(folderImage: FolderImage?) {
        val folder = Intent(activity, DetailAlbumPhotoActivity::class.java)
        folder.putExtra("folder_image", folderImage?.name)
        folder.putExtra("folder_id", folderImage?.bUCKET_ID as Serializable?)
        startActivity(folder)
    }


    /**
     * Reloading on each resume lets folders that changed while the screen was away show up when it
     * returns.
     */
    override fun onResume() {
        super.onResume()
        getData()

    }

}
