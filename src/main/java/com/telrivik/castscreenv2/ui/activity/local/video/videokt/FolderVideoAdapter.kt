/*
 * Feeds a RecyclerView with a mixed list of FolderImage entries and ad entries, where view type 0
 * is a folder row and type 1 is any other item. setData hands in the list, and the first bind
 * calls loadNative once. When the device is online and the config says ADMOB, loadNative loads an
 * ad and passes it to setNativeAds, which puts one NativeAdsItem into that same list. Folder rows
 * show the first path's image, the name and the file count, and they send clicks to onClickFolder
 * with a 500 ms guard. Ad rows show the ADMOB view or a MAX view, chosen from the config each time
 * the row is bound.
 */
package com.telrivik.castscreenv2.ui.activity.local.video.videokt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt.AlbumPhotoAdapter
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt.NativeAdsItem
import com.telrivik.castscreenv2.ui.model.data.entity.FolderImage
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.melrovik.libads.NativeAdsLargeViewHome
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdBannerView
import com.melrovik.max.MaxNativeAdsManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.imageview.ShapeableImageView

class FolderVideoAdapter (
    private val mContext: Context,
    private var onClickFolder: AlbumPhotoAdapter.OnClickFolder? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Time of the last accepted click, shared by all rows, so an accepted click on one row blocks
     * clicks on every row for 500 ms.
     */
    private var timeCurrentClick: Long = 0L

    /**
     * Keeps the caller's list object itself, so the ad item that setNativeAds adds later also
     * appears in the caller's list.
     */
    fun setData(list: ArrayList<Any>?) {
        this.mData = list
        notifyDataSetChanged()
    }

    private var mData: ArrayList<Any>? = null
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Guard for loadNative; once it is true, later binds skip creating the managers and loading.
     */
    var check: Boolean = false
    /**
     * Assigned only inside loadNative, so reading it before the first bind throws.
     */
    lateinit var mNativeAdManager: NativeAdsManager
    var nativeMaxAd: MaxNativeAdsManager? = null
    /**
     * viewType 1 comes from getItemViewType for every item that is not a FolderImage.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val viewAdsSmall = LayoutInflater.from(mContext)
                .inflate(R.layout.item_ads_small, parent, false)
            ItemNativeAdsViewHolder(viewAdsSmall)
        } else {
            val view = mLayoutInflater.inflate(R.layout.item_album_photo, parent, false)
            DetailAlbumViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // get load ads
        loadNative()
        val type = holder.itemViewType
        if (type == 1) {
            val itemHolder =
                holder as ItemNativeAdsViewHolder
            // A type-1 item that is not a NativeAdsItem leaves both ad views as they were.
            val nativeAdsItem = mData!![position]
            if (nativeAdsItem is NativeAdsItem) {
                // The config is read again on each bind, so a changed config changes which ad view
                // shows the next time the row is bound.
                when (AdsConfigUtils(mContext).defConfigImage) {
                    AdsConfigUtils.ADMOB -> {
                        // show small ads
                        itemHolder.nativeAdSmallView.visibility = View.VISIBLE
                        itemHolder.nativeAdSmallViewMax.visibility = View.GONE
                        itemHolder.nativeAdSmallView.showShimmer(false)
                        itemHolder.nativeAdSmallView.setNativeAd(
                            (mData!![position] as NativeAdsItem).nativeAd
                        )
                        itemHolder.nativeAdSmallView.setVisibility(View.VISIBLE)
                    }
                    AdsConfigUtils.MAX -> {
                        itemHolder.nativeAdSmallView.visibility = View.GONE
                        itemHolder.nativeAdSmallViewMax.visibility = View.VISIBLE
                        // Each bind of a MAX ad row creates a new manager and a new load request,
                        // replacing the manager set in loadNative. On failure, the banner's ad and
                        // shimmer are hidden.
                        nativeMaxAd = MaxNativeAdsManager(
                            mContext,
                            false,
                            mContext.getString(R.string.max_native)
                        )
                        nativeMaxAd!!.loadAds({ nativeAdView ->
                            itemHolder.nativeAdSmallViewMax.showShimmer(false)
                            itemHolder.nativeAdSmallViewMax.removeAllViews()
                            itemHolder.nativeAdSmallViewMax.addView(nativeAdView)
                        }) { itemHolder.nativeAdSmallViewMax.hideAdsAndShimmer() }
                    }
                    else -> {
                        itemHolder.nativeAdSmallView.visibility = View.GONE
                        itemHolder.nativeAdSmallViewMax.visibility = View.GONE
                    }
                }
            }
        } else {
            val itemHolder =
                holder as DetailAlbumViewHolder
            val obAlbum = mData!![position] as FolderImage
            // Assumes listPath has at least one entry, because only the first path is used as the
            // thumbnail.
            Glide.with(mContext).load(obAlbum.listPath[0]).into(itemHolder.icon!!)
            val nameAlbum = obAlbum.name
            // A null or empty name falls back to the unknown string.
            if (nameAlbum != null && nameAlbum != "") {
                itemHolder.tvNameFolder?.text = nameAlbum
            } else {
                itemHolder.tvNameFolder!!.text = mContext.getString(R.string.unknown)
            }
            // For example, a folder with 12 paths shows "(12)".
            itemHolder.number_file!!.text =  "(" + obAlbum.listPath.size + ")"
            itemHolder.itemView.setOnClickListener {
                // ignore repeated clicks within 500 ms
                if (System.currentTimeMillis()-timeCurrentClick >500 ) {
                    onClickFolder?.clickFolder(obAlbum)

                    timeCurrentClick = System.currentTimeMillis()
                }
            }

        }
    }
    fun loadNative() {
        if (!check) {
            check = true
            mNativeAdManager = NativeAdsManager(
                mContext,
                "ADMOB_NATIVE_UNIT_ID",
                "ADMOB_NATIVE_UNIT_ID_2"
            )
            nativeMaxAd = MaxNativeAdsManager(mContext, true, mContext.getString(R.string.max_native))
            val defConfigImage = AdsConfigUtils(mContext).defConfigImage
            // Only the ADMOB path loads here; MAX ad rows load their own ad when they are bound.
            if (AppSharePreference.INSTANCE.isInternetAvailable(mContext) && defConfigImage == AdsConfigUtils.ADMOB
                )  {
                // The failure callback is empty, so a failed load adds no ad item.
                mNativeAdManager.loadAds({ nativeAd -> setNativeAds(nativeAd) }) {}
            }
        }
    }

    override fun getItemCount(): Int {
        return mData?.size?: 0
    }

    /**
     * Anything that is not a FolderImage, such as a NativeAdsItem, gets ad type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mData!![position] is FolderImage) {
            0
        } else 1
    }

    /**
     * Adds at most one ad. An empty list gets it at index 0; otherwise it goes to index 1 so a
     * folder stays on top. For example, three folders become folder, ad, folder, folder. mData
     * must be non-null.
     */
    fun setNativeAds(nativeAd: NativeAd?) {
        val obNativeAdsItem = NativeAdsItem(1, nativeAd)
        if (!checkListContainsAds()) {
            if (0 >= mData!!.size) {
                mData!!.add(0, obNativeAdsItem)
                notifyItemInserted(0)
            } else {
                mData!!.add(1, obNativeAdsItem)
                notifyItemInserted(1)
            }
        }
    }
    /**
     * Like setNativeAds, but when no ad is present yet it always puts the ad at the top.
     */
    fun setNativeAdsNull(nativeAd: NativeAd?) {
        val obNativeAdsItem = NativeAdsItem(1, nativeAd)
        if (!checkListContainsAds()) {
                mData?.add(0, obNativeAdsItem)
                notifyItemInserted(0)

        }
    }

    /**
     * Linear scan for any NativeAdsItem; a null list counts as having no ad.
     */
    fun checkListContainsAds(): Boolean {
        mData?.let {
            for (item in it) {
                if (item is NativeAdsItem) {
                    return true
                }
            }
            return false
        }?: let {
            return false
        }

    }

    /**
     * The fields are nullable, but binding dereferences icon and number_file with !!, so the
     * layout must contain those ids.
     */
    inner class DetailAlbumViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvNameFolder: TextView? = itemView.findViewById(R.id.tv_name_folder)
        var icon: ShapeableImageView? = itemView.findViewById(R.id.imv_album)
        var number_file: TextView? = itemView.findViewById(R.id.tv_number_file)

    }

    /**
     * Both ad views come from item_ads_small; binding switches which of the two is visible.
     */
    inner class ItemNativeAdsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var nativeAdSmallView: NativeAdsLargeViewHome
        var nativeAdSmallViewMax: MaxNativeAdBannerView

        init {
            nativeAdSmallView = itemView.findViewById(R.id.nativeAdSmallView)
            nativeAdSmallViewMax = itemView.findViewById(R.id.nativeAdSmallViewMax)
        }
    }

}
