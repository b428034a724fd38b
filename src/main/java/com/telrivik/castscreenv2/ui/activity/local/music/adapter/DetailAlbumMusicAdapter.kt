/*
 * Feeds a RecyclerView with a mixed list of ModleMusic rows and at most one native ad row. Any
 * element that is not a ModleMusic gets view type 1 and is bound as an ad; every other element is
 * bound as a music row with album art, name, extension and duration. The first bind calls
 * loadNative. When the device is online and the image config is ADMOB, that loads an ad and
 * inserts it into the current list through setNativeAds. Taps on music rows go to the listener
 * passed in, with the tapped item and its bind-time position.
 */
package com.telrivik.castscreenv2.ui.activity.local.music.adapter

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt.NativeAdsItem
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.telrivik.castscreenv2.ui.utils.Utils
import com.melrovik.libads.NativeAdsLargeViewHome
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdBannerView
import com.melrovik.max.MaxNativeAdsManager
import com.google.android.gms.ads.nativead.NativeAd
import com.nekosoft.castscreen.data.entity.ModleMusic

import java.util.ArrayList

class DetailAlbumMusicAdapter(
    private val mContext: Context,
    private val onClickItemListener: OnClickListener<ModleMusic>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Held by reference, so setNativeAds also changes the list the caller passed to setData; null
     * counts as zero items.
     */
    private var mData: ArrayList<Any>? = null
    /**
     * Guards loadNative so the ad managers are built and a load is started only once; setting it
     * back to false makes the next bind do it again.
     */
    var check = false

    private val mLayoutInflater: LayoutInflater =
        LayoutInflater.from(mContext)

    /**
     * Assigned only inside loadNative, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mNativeAdManager: NativeAdsManager
    /**
     * Shared by every row, so the 500 ms window also blocks a tap on a different row right after
     * the first tap.
     */
    private var timeCurrentClick: Long = 0


    /**
     * First built in loadNative, then replaced by a fresh manager on every ad-row bind under the
     * MAX config.
     */
    var nativeMaxAd: MaxNativeAdsManager? = null
    fun setData(list: ArrayList<Any>?) {
        this.mData = list
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        // Type 1 comes from getItemViewType for any non-ModleMusic element, so the ad layout holds
        // both the AdMob view and the MAX view.
        if (viewType == 1) {
            val view: View =
                    LayoutInflater.from(mContext).inflate(R.layout.item_ads_small, parent, false)

            viewHolder = ItemNativeAdsViewHolder(view)
        } else {
            val inflate = mLayoutInflater.inflate(R.layout.item_detail_music, parent, false)
            viewHolder = DetailAlbumViewHolder(inflate)
        }
        return viewHolder!!
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Runs on every bind, but the check flag turns every call after the first into a no-op.
        loadNative()
        if (holder.itemViewType == 1) {
            val holderAds = holder as ItemNativeAdsViewHolder

            if (mData!![position] is NativeAdsItem) {
                val defConfigImage = AdsConfigUtils(mContext).defConfigImage
                // Shows exactly one ad view for ADMOB or MAX; any other config value hides both.
                when (defConfigImage) {
                    AdsConfigUtils.ADMOB -> {
                        holderAds.nativeAdSmallView.visibility = View.VISIBLE
                        holderAds.nativeAdSmallViewMax.visibility = View.GONE
                        holderAds.nativeAdSmallView.showShimmer(false)
                        holderAds.nativeAdSmallView.setNativeAd((mData?.get(position) as NativeAdsItem).nativeAd)
                        holderAds.nativeAdSmallView.visibility = View.VISIBLE
                    }
                    AdsConfigUtils.MAX -> {
                        holderAds.nativeAdSmallView.visibility = View.GONE
                        holderAds.nativeAdSmallViewMax.visibility = View.VISIBLE
                        // A new manager and load request are made on each bind of this row, so
                        // scrolling back to it loads another ad.
                        nativeMaxAd = MaxNativeAdsManager(
                            mContext,
                            false,
                            mContext.getString(R.string.max_native)
                        )

                        nativeMaxAd?.loadAds({ view ->
                            holderAds.nativeAdSmallViewMax.showShimmer(false)
                            // Clearing first keeps a rebound holder from stacking a second ad view
                            // under the first one.
                            holderAds.nativeAdSmallViewMax.removeAllViews()
                            holderAds.nativeAdSmallViewMax.addView(view)
                        }, {errorLoad ->
                            holderAds.nativeAdSmallViewMax.hideAdsAndShimmer()
                        })
                    }
                    else -> {
                        holderAds.nativeAdSmallView.visibility = View.GONE
                        holderAds.nativeAdSmallViewMax.visibility = View.GONE

                    }
                }

            }
        } else {
            val holderView = holder as DetailAlbumViewHolder

            val mModleMusic = mData?.get(position) as ModleMusic
            ImageLoader.getInstance().displayImage(
                mModleMusic.redId.let {
                    ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"),
                        it
                    )
                }
                    .toString(),
                holderView.icon, DisplayImageOptions.Builder().cacheInMemory(true)
                    .showImageOnFail(R.drawable.ic_thump_music_1).resetViewBeforeLoading(true)
                    .build()
            )
            holderView.tvDuration?.text = Utils.formatTime(mModleMusic.duration)
            holderView.tvName?.text = mModleMusic.name
            // Text after the last dot, or empty when there is none: "track.mp3" gives "mp3", and
            // "track" gives "".
            val name: String =
                mModleMusic.name.substringAfterLast('.', "")
            holderView.format?.text = name.toString()
            // A MARQUEE only scrolls while the TextView is selected, hence isSelected = true; a
            // repeat limit of -1 loops it without end.
            holderView.tvName?.ellipsize = TextUtils.TruncateAt.MARQUEE
            holderView.tvName?.setHorizontallyScrolling(true)
            holderView.tvName?.marqueeRepeatLimit = -1
            holderView.tvName?.isSelected = true
            holderView.itemView.setOnClickListener {
                // Ignore repeated taps within 500 ms
                if (System.currentTimeMillis() - timeCurrentClick > 500L) {
                    // position is the value captured at bind time and is not re-read when the tap
                    // happens.
                    onClickItemListener.onClickItem(mModleMusic, position)
                    timeCurrentClick = System.currentTimeMillis()
                }
            }

        }
    }

    /**
     * Builds both ad managers, then loads an AdMob ad only when the internet is available and the
     * image config is ADMOB. Under other configs nothing is loaded here, and a failed load is
     * silently ignored.
     */
    fun loadNative(){
        if (!check){
            check = true
            mNativeAdManager =
                NativeAdsManager(
                    mContext,
                    "ca-app-pub-0000000000000000/0000000000",
                    "ca-app-pub-0000000000000000/1111111111"
                )
            nativeMaxAd = MaxNativeAdsManager(
                mContext,
                true,
                mContext.getString(R.string.max_native)
            )
            val defConfigImage = AdsConfigUtils(mContext).defConfigImage
            if (AppSharePreference.INSTANCE.isInternetAvailable(mContext) && defConfigImage == AdsConfigUtils.ADMOB){
                mNativeAdManager.loadAds({ nativeAd ->
                    setNativeAds(nativeAd)
                }, {});
            }
        }

    }
    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // mData is non-null here because the item count is zero when it is null.
        if (mData!![position] !is ModleMusic) {
            return 1
        }
        return 0
    }

    inner class DetailAlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var tvDuration: TextView? = null
        var tvName: TextView? = null
        var format: TextView? = null
        var icon: AppCompatImageView? = null

        init {
            tvDuration = itemView.findViewById(R.id.time_music)
            tvName = itemView.findViewById(R.id.name_music)
            format = itemView.findViewById(R.id.format)
            icon = itemView.findViewById(R.id.item_icon)
        }
    }

    /**
     * Inserts at index 0 into an empty list, and otherwise at index 1 so the ad follows the first
     * track. Does nothing once the list already holds a NativeAdsItem, so repeated loads add at
     * most one ad.
     */
    fun setNativeAds(nativeAd: NativeAd) {
        val nativeAdsItem = NativeAdsItem(1, nativeAd)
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
     * Linear scan over the list; a null list counts as holding no ad.
     */
    private fun checkListContainsAds(): Boolean {
        if (mData != null) {
            for (obj in mData!!) {
                if (obj is NativeAdsItem) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Both views come from item_ads_small; the bind step shows one of them and hides the other
     * according to the config.
     */
    inner class ItemNativeAdsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var nativeAdSmallView: NativeAdsLargeViewHome =
            itemView.findViewById(R.id.nativeAdSmallView)
        var nativeAdSmallViewMax: MaxNativeAdBannerView =
            itemView.findViewById(R.id.nativeAdSmallViewMax)
    }

}
