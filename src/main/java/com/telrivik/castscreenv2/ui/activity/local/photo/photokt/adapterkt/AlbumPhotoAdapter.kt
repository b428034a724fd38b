/*
 * Shows photo folders in a RecyclerView and mixes in native ad rows, driven by a single list of
 * Any. The caller passes in FolderImage entries with setData; getItemViewType maps each
 * FolderImage to type 0 and everything else to type 1, and the create and bind methods choose a
 * layout and binding from that type. The first bind calls loadNative once, guarded by the check
 * flag. When an AdMob ad arrives, setNativeAds inserts it into the same list the caller passed in,
 * so that list is changed in place. Folder clicks go to OnClickFolder, with a 500 ms debounce.
 */
package com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telrivik.castscreenv2.ui.model.data.entity.FolderImage
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.melrovik.libads.NativeAdsLargeViewHome
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdBannerView
import com.melrovik.max.MaxNativeAdsManager
import com.google.android.gms.ads.nativead.NativeAd

class AlbumPhotoAdapter(
    private val mContext: Context,
    private var onClickItemListener: OnClickFolder? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mLayoutInflater: LayoutInflater
    /**
     * Set to true on the first loadNative call, so the ad managers are created and the AdMob
     * request is made once per adapter; because it is public, resetting it to false makes the next
     * bind load again.
     */
    var check = false
    private var mData: ArrayList<Any>? = null
    /**
     * Shared by every folder row, so the debounce covers the whole list rather than each row.
     */
    private var timeCurrentClick: Long = 0
    /**
     * Assigned only in loadNative, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mNativeAdManager: NativeAdsManager;
    var nativeMaxAd: MaxNativeAdsManager? = null;


    init {
        mLayoutInflater = LayoutInflater.from(mContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view: View =
                LayoutInflater.from(mContext).inflate(
                    com.telrivik.castscreenv2.R.layout.item_ads_small, parent, false
                )
            ItemNativeAdsViewHolder(view)
        } else {
            val view = mLayoutInflater.inflate(
                com.telrivik.castscreenv2.R.layout.item_album_photo, parent, false
            )
            DetailAlbumViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Runs on every bind but returns at once after the first call.
        loadNative()
        if (holder.itemViewType == 1) {
            val itemHolder = holder as ItemNativeAdsViewHolder
            // A type-1 item that is not a NativeAdsItem leaves the inflated ad layout unbound.
            if ((mData!![position] is NativeAdsItem)) {
                // The config is read on each bind. ADMOB shows the ad already stored in the list
                // item, MAX requests a new ad for this holder, and any other value hides both
                // views.
                when (AdsConfigUtils(mContext).getDefConfigImage()) {
                    AdsConfigUtils.ADMOB -> {
                        itemHolder.nativeAdSmallView.visibility = View.VISIBLE;
                        itemHolder.nativeAdSmallViewMax.visibility = View.GONE;
                        itemHolder.nativeAdSmallView.showShimmer(false)
                        itemHolder.nativeAdSmallView.setNativeAd((mData?.get(position) as NativeAdsItem).nativeAd)
                        itemHolder.nativeAdSmallView.visibility = View.VISIBLE;
                    }

                    AdsConfigUtils.MAX -> {
                        itemHolder.nativeAdSmallView.visibility = View.GONE;
                        itemHolder.nativeAdSmallViewMax.visibility = View.VISIBLE;
                        // A new manager and a new request are made on every MAX bind. On success
                        // the container's children are replaced with the loaded view; on failure
                        // the ad and shimmer are hidden.
                        nativeMaxAd = MaxNativeAdsManager(
                            mContext,
                            false,
                            mContext.getString(com.telrivik.castscreenv2.R.string.max_native)
                        );
                        nativeMaxAd!!.loadAds({
                            itemHolder.nativeAdSmallViewMax.showShimmer(false);
                            itemHolder.nativeAdSmallViewMax.removeAllViews();
                            itemHolder.nativeAdSmallViewMax.addView(it);
                        }, {
                            itemHolder.nativeAdSmallViewMax.hideAdsAndShimmer();
                        });
                    }

                    else -> {
                        itemHolder.nativeAdSmallView.visibility = View.GONE;
                        itemHolder.nativeAdSmallViewMax.visibility = View.GONE;
                    }
                }
            }
        } else {
            val folderImage: FolderImage =
                mData!![position] as FolderImage
            // Each FolderImage needs at least one path, because path 0 is the thumbnail and an
            // empty list throws IndexOutOfBoundsException.
            Glide.with(mContext).load(folderImage.listPath[0]).into(
                (holder as DetailAlbumViewHolder).imvFolder!!
            )
            // A null or empty name falls back to the localized unknown label.
            if (folderImage.name == null || folderImage.name == "") {
                holder.nameFolder
                    ?.setText(mContext.getString(com.telrivik.castscreenv2.R.string.unknown))
            } else {
                holder.nameFolder
                    ?.setText(folderImage.name)
            }
            // For example, a folder with 12 paths shows "(12)".
            holder.numberFile
                ?.setText("(" + folderImage.listPath.size + ")")
            // The listener captures this bind's folderImage, and rebinding the holder replaces it.
            holder.itemView.setOnClickListener {
                // Ignore clicks that come within 500 ms of the last handled one
                if (System.currentTimeMillis() - timeCurrentClick > 500L) {
                    onClickItemListener?.clickFolder(folderImage)
                    timeCurrentClick = System.currentTimeMillis()
                }
            }
        }
    }

    fun loadNative() {
        if (check) return
        check = true

        mNativeAdManager = NativeAdsManager(
            mContext,
            "YOUR_NATIVE_AD_UNIT_ID",
            "YOUR_NATIVE_AD_UNIT_ID_HIGH"
        )
        this.nativeMaxAd = MaxNativeAdsManager(mContext, true, mContext.getString(com.telrivik.castscreenv2.R.string.max_native))

        // An ad is requested only when online and the config is ADMOB. The failure callback is
        // empty, so on failure no ad row is ever inserted.
        val defConfigImage = AdsConfigUtils(mContext).defConfigImage;
        if (AppSharePreference.INSTANCE.isInternetAvailable(mContext) && defConfigImage == AdsConfigUtils.ADMOB) {
            mNativeAdManager.loadAds({
                setNativeAds(it)
            }, {
            });
        }
    }


    override fun getItemCount(): Int {
        // A null list reports zero items, so the other methods that use mData!! are not called
        // until data is set.
        return if (mData == null) 0 else mData!!.size
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later ad insertion changes that
     * same list.
     */
    fun setData(data: ArrayList<Any>?) {
        mData = data
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (mData!![position] is FolderImage) 0 else 1
    }

    inner class DetailAlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imvFolder: ImageView? = null
        var nameFolder: TextView? = null
        var numberFile: TextView? = null

        init {
            imvFolder = itemView.findViewById(com.telrivik.castscreenv2.R.id.imv_album)
            nameFolder = itemView.findViewById(com.telrivik.castscreenv2.R.id.tv_name_folder)
            numberFile = itemView.findViewById(com.telrivik.castscreenv2.R.id.tv_number_file)
        }
    }

    inner class ItemNativeAdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nativeAdSmallView: NativeAdsLargeViewHome;
        var nativeAdSmallViewMax: MaxNativeAdBannerView;

        init {
            nativeAdSmallView = itemView.findViewById(com.telrivik.castscreenv2.R.id.nativeAdSmallView)
            nativeAdSmallViewMax = itemView.findViewById(com.telrivik.castscreenv2.R.id.nativeAdSmallViewMax)
        }
    }

    /**
     * An ad goes at index 0 in an empty list and otherwise at index 1, after the first folder; for
     * example, [A, B, C] becomes [A, ad, B, C]. Nothing is added if an ad item is already in the
     * list.
     */
    fun setNativeAds(ads: NativeAd) {
        var nativeAdsItem: NativeAdsItem = NativeAdsItem(1, ads);
        if (!checkListContainsAds()) {
            if (mData != null && mData!!.size == 0) {
                mData?.add(0, nativeAdsItem)
                notifyItemInserted(0)
            } else {
                mData?.add(1, nativeAdsItem)
                notifyItemInserted(1)
            }
        }
    }

    /**
     * A linear scan that returns true at the first NativeAdsItem it finds, including one supplied
     * through setData.
     */
    private fun checkListContainsAds(): Boolean {
        if (mData != null) {
            for (path in mData!!) {
                if (path is NativeAdsItem) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * clickFolder receives the FolderImage that was bound to the tapped row.
     */
    interface OnClickFolder {
        fun clickFolder(folderImage: FolderImage?)
    }
}
