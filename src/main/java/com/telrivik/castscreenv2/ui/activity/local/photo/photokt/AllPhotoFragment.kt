/*
 * Shows the device's local photos in a three-column grid and opens a cast screen for a tapped
 * photo, or the device scan screen when App.sAppInstance.mTv is null. Loading runs on an IO
 * dispatcher through PhotoViewModel, which publishes the images through allImageLocal. The
 * observer copies each emission into listImage and listObject, then progressImage sorts them,
 * binds the adapter and switches between the grid and the empty view. getData reads
 * photoViewModel, so initEvent must assign it first.
 */
package com.telrivik.castscreenv2.ui.activity.local.photo.photokt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telrivik.castscreenv2.databinding.FragmentAllPhotoBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt.DetailAlbumPhotoAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseFragment
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.telrivik.castscreenv2.ui.utils.Utils
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.DialogLoadingAds
import com.google.android.gms.ads.nativead.NativeAd
import com.nekosoft.castscreen.data.entity.ModelImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllPhotoFragment : BaseFragment<FragmentAllPhotoBinding>(), OnClickListener<ModelImage> {

    var dialogLoadingAds: DialogLoadingAds? = null


    lateinit var mNativeAdManager: NativeAdsManager

    private val listImage: ArrayList<ModelImage> = ArrayList()

    private var positionImageCurrent = 0
    /**
     * A value of 111 makes progressImage sort newest first by lastModified; any other value keeps
     * the order the view model delivered.
     */
    private var typeSort: Int? = 111
    private var adapterImage: DetailAlbumPhotoAdapter? = null
    /**
     * The list handed to the adapter, typed Any; it is refilled from listImage each time
     * progressImage runs.
     */
    private val listObject = ArrayList<Any>()

    lateinit var photoViewModel: PhotoViewModel
    override fun getBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentAllPhotoBinding {
        val binding = inflater?.let { FragmentAllPhotoBinding.inflate(it, container, false) }
        return binding!!
    }

    override fun initEvent() {

        photoViewModel = ViewModelProvider(this)[PhotoViewModel::class.java]

        getData()
        // setup list
        Utils.setTypeSort(context, typeSort!!)
        // Taps from the adapter are forwarded to onClickItem with the tapped item and its adapter
        // position.
        adapterImage = DetailAlbumPhotoAdapter(context) { item: ModelImage, position: Int ->
            onClickItem(item, position)
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; each emission
        // replaces both lists instead of appending.
        photoViewModel.allImageLocal.observe(viewLifecycleOwner) {
            listImage.clear()
            listImage.addAll(it)
            listObject.clear()
            listObject.addAll(listImage)
            progressImage()
        }

    }

    private fun getData() {
        val context = requireContext()
        GlobalScope.launch(Dispatchers.Main) {
            // Both loads run one after the other on an IO thread; their results reach the UI only
            // through the allImageLocal observer.
            withContext(Dispatchers.IO) {
                photoViewModel.getAllFolderImage(context)
                photoViewModel.getAllImageToStorage(context)
            }
        }
    }

    private var nativeAd: NativeAd? = null

    private fun progressImage() {
        val gridLayoutManager = GridLayoutManager(context, 3)
        if (typeSort == 111) {
            listImage.apply {
                // Lists of zero or one item are already in order, so sorting is skipped.
                if (listImage.size > 1) {
                    listImage.sortByDescending { it.lastModified }
                }
            }
        }
        listObject.clear()
        listObject.addAll(listImage)
        binding?.rcvAllPhoto?.layoutManager = gridLayoutManager
        binding?.rcvAllPhoto?.adapter = adapterImage
        adapterImage?.data = listObject
        // Items of view type 0 take one of the three columns; any other view type spans all three,
        // filling a whole row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapterImage?.getItemViewType(position) == 0) 1 else 3
            }
        }
        // Copied to a local val so the null check smart-casts it; an ad that is already loaded is
        // reused, otherwise loadAds is called.
        val currentNativeAd = nativeAd
        if (currentNativeAd!=null){
            adapterImage?.setNativeAds(currentNativeAd)
        }else {
            loadAds()
        }
        // With no photos the grid is hidden and ctnNoImage is shown instead; INVISIBLE keeps the
        // hidden view's layout space.
        if (listObject.size <= 0){
            binding!!.rcvAllPhoto.visibility = View.INVISIBLE
            binding!!.ctnNoImage.visibility = View.VISIBLE
        }else{
            binding!!.rcvAllPhoto.visibility = View.VISIBLE
            binding!!.ctnNoImage.visibility = View.INVISIBLE
        }

    }

    override fun onClickItem(item: ModelImage?, position: Int) {
        if (App.sAppInstance.mTv == null) {
            startActivity(Intent(activity, ScanDeviceActivity::class.java))
        } else {
            val intent = Intent(activity, CastAllPhotoActivitty::class.java)
            // the photo's index without the ad row, if one is shown
            intent.putExtra("positionImageCurrent",listImage.indexOf(item))
            intent.putExtra("name_folder", "")
            intent.putExtra("item", item?.path)
            intent.putExtra("Ads", true)
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogLoadingAds = DialogLoadingAds(requireActivity())

        getData()

    }


    override fun onResume() {
        super.onResume()
        // Redraws every item when the fragment becomes visible again, using the data already held
        // by the adapter.
        adapterImage?.notifyDataSetChanged()
    }
    private fun loadAds() {
    }


}
