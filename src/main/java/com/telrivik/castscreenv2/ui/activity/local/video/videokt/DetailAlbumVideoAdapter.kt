/*
 * A RecyclerView adapter shows a list that mixes video entries with native ad entries, using view
 * type 0 for ModelVideo and 1 for anything else. The first bind calls loadNative once, guarded by
 * check. When the ad config is AdMob and the device is online, that call loads an ad and hands it
 * to setNativeAds, which inserts a single NativeAdsItem into the shared list. Rows bound under the
 * MAX config start their own ad load each time they bind. setData replaces the list, and the ad
 * insert methods change that same list in place.
 */
package com.telrivik.castscreenv2.ui.activity.local.video.videokt

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt.NativeAdsItem
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.telrivik.castscreenv2.ui.utils.Utils
import com.melrovik.libads.NativeAdsLargeViewHome
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdBannerView
import com.melrovik.max.MaxNativeAdsManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.imageview.ShapeableImageView
import com.nekosoft.castscreen.data.entity.ModelVideo

class DetailAlbumVideoAdapter(private val mContext: Context, private val onClickItemListener: OnClickListener<ModelVideo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mLayoutInflater: LayoutInflater
    /**
     * Holds ModelVideo and NativeAdsItem entries. setData keeps the caller's list reference, so
     * inserting an ad also changes the caller's list.
     */
    private var mData: ArrayList<Any>? = null
    /**
     * One timestamp serves every row, so the click debounce applies across the whole adapter
     * rather than per item.
     */
    private var timeCurrentClick: Long = 0
    lateinit var mNativeAdManager: NativeAdsManager
    var nativeMaxAd: MaxNativeAdsManager? = null
    /**
     * Turns true on the first loadNative call and never resets, so ad setup runs at most once per
     * adapter.
     */
    var check = false

    init {
        mLayoutInflater = LayoutInflater.from(mContext)
    }

    /**
     * Triggers a full refresh, because the new list can differ from the old one in any position.
     */
    fun setData(data: ArrayList<Any>?) {
        mData = data
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        // Type 1 comes from getItemViewType for any entry that is not a ModelVideo.
        return if (viewType ==1) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_ads_small, parent, false)
            ItemNativeAdsViewHolder(view)
        } else {
            val view = mLayoutInflater.inflate(R.layout.item_detail_album_video, parent, false)
            DetailAlbumViewHolder(view)

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Runs on every bind, but only the first call does any work because of the check flag.
        loadNative()
        if (holder.itemViewType == 1) {
            val itemNativeAdsViewHolder = holder as ItemNativeAdsViewHolder
            // A type 1 row gets ad content only when its entry really is a NativeAdsItem; any
            // other non-video entry is left unbound.
            if (mData!![position] is NativeAdsItem) {
                when (AdsConfigUtils(mContext).defConfigImage) {
                    // AdMob native ad
                    AdsConfigUtils.ADMOB -> {
                        itemNativeAdsViewHolder.nativeAdSmallView!!.visibility = View.VISIBLE
                        itemNativeAdsViewHolder.nativeAdSmallViewMax!!.visibility = View.GONE
                        itemNativeAdsViewHolder.nativeAdSmallView!!.showShimmer(false)
                        itemNativeAdsViewHolder.nativeAdSmallView!!.setNativeAd((mData!![position] as NativeAdsItem).nativeAd)
                        itemNativeAdsViewHolder.nativeAdSmallView!!.visibility = View.VISIBLE
                    }

                    // AppLovin MAX native ad
                    AdsConfigUtils.MAX -> {
                        itemNativeAdsViewHolder.nativeAdSmallView!!.visibility = View.GONE
                        itemNativeAdsViewHolder.nativeAdSmallViewMax!!.visibility = View.VISIBLE
                        // Each bind creates a new manager and overwrites the field, so scrolling a
                        // MAX row back into view starts another load. On success the loaded view
                        // replaces the container's children; on failure the container is hidden.
                        nativeMaxAd = MaxNativeAdsManager(mContext, false, mContext.getString(
                            R.string.max_native))
                        nativeMaxAd?.loadAds({nativeAdView ->
                            itemNativeAdsViewHolder.nativeAdSmallViewMax!!.showShimmer(false)
                            itemNativeAdsViewHolder.nativeAdSmallViewMax!!.removeAllViews()
                            itemNativeAdsViewHolder.nativeAdSmallViewMax!!.addView(nativeAdView)
                        }, {
                            itemNativeAdsViewHolder.nativeAdSmallViewMax!!.hideAdsAndShimmer()
                        })
                    }

                    else -> {
                        itemNativeAdsViewHolder.nativeAdSmallView!!.visibility = View.GONE
                        itemNativeAdsViewHolder.nativeAdSmallViewMax!!.visibility = View.GONE
                    }
                }
            }

        } else {
            val detailAlbumViewHolder = holder as DetailAlbumViewHolder
            val mediaItem = mData!![position]  as ModelVideo
            Glide.with(mContext).load(mediaItem.path).into(detailAlbumViewHolder.imvDetailAlbumPhoto)
            detailAlbumViewHolder.tvDuration?.text = Utils.formatTime(mediaItem.duration)

            // The listener captures the position at bind time and passes it to onClickItem with
            // the item.
            detailAlbumViewHolder.itemView.setOnClickListener {
                // Ignore clicks within 500 ms of the previous one
                if (System.currentTimeMillis() - timeCurrentClick > 500) {
                    onClickItemListener.onClickItem(mediaItem, position)
                    timeCurrentClick = System.currentTimeMillis()
                }
            }
        }


    }

     fun loadNative() {
        if (!check) {
            // The flag is set before the internet check, so a first call made while offline gives
            // up for good and never retries.
            check = true
            mNativeAdManager = NativeAdsManager(mContext,"YOUR_NATIVE_AD_UNIT_ID"
                ,"YOUR_NATIVE_AD_UNIT_ID_2")
            nativeMaxAd = MaxNativeAdsManager(mContext, true, mContext.getString(R.string.max_native))
            val mConfigAds = AdsConfigUtils(mContext).defConfigImage
            if (!AppSharePreference.INSTANCE.isInternetAvailable(mContext)) {
                return
            }
            if (mConfigAds == AdsConfigUtils.ADMOB) {
                // No ad is loaded here under the MAX config; MAX rows load their own ads in
                // onBindViewHolder.
                mNativeAdManager.loadAds({nativeAd -> setNativeAds(nativeAd) }) {}
            }
        }
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (mData!![position] is ModelVideo) 0 else 1
    }

    inner class DetailAlbumViewHolder(itemView: View) : ViewHolder(itemView) {
        val imvDetailAlbumPhoto: ShapeableImageView = itemView.findViewById(R.id.imv_thumb_video)
        var tvDuration: TextView? = itemView.findViewById(R.id.tv_duration)
    }

    inner class ItemNativeAdsViewHolder(itemView: View) : ViewHolder(itemView) {
        lateinit var nativeAdSmallView: NativeAdsLargeViewHome
        lateinit var nativeAdSmallViewMax: MaxNativeAdBannerView
        init {
              nativeAdSmallView = itemView.findViewById(R.id.nativeAdSmallView)
            nativeAdSmallViewMax = itemView.findViewById(R.id.nativeAdSmallViewMax)
        }
    }

    /**
     * Inserts at most one ad. A list with 0 or 1 entries gets it at index 0; a longer list gets it
     * at index 2. For example, with five videos the ad appears after the second video, making six
     * rows.
     */
    fun setNativeAds(nativeAd: NativeAd?) {
        val nativeAdsItem = NativeAdsItem(1, nativeAd)
        if (!checkListContainsAds()) {
            if (mData?.size!!<2) {
                mData?.add(0, nativeAdsItem)
                notifyItemInserted(0)
            } else {
                mData?.add(2,nativeAdsItem)
                notifyItemInserted(2)
            }
        }
    }

    /**
     * Unlike setNativeAds, this always places the ad first, whatever the list length.
     */
    fun setNativeAdsNull(nativeAd: NativeAd?) {
        val nativeAdsItem = NativeAdsItem(1, nativeAd)
        if (!checkListContainsAds()) {
            mData?.add(0,nativeAdsItem)
            notifyItemInserted(0)
        }
    }

    /**
     * Scans the list one item at a time. A null list counts as having no ad.
     */
    private fun checkListContainsAds(): Boolean {
        for(item in mData ?: return false) {
            if (item is NativeAdsItem) {
                return true
            }
        }
        return false
    }
}
