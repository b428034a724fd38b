/*
 * Shows search result photos as rows of a RecyclerView and, once an ad loads, adds one native ad
 * row to the same list. setData keeps the caller's ArrayList itself, so inserting the ad also
 * changes that list. The first bind calls loadNative, which loads one ad under the ADMOB config
 * when internet is available and passes it to setNativeAds. getItemViewType maps Datum entries to
 * 0 and anything else to 1, and that number picks both the layout in onCreateViewHolder and the
 * branch in onBindViewHolder.
 */
package com.telrivik.castscreenv2.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt.NativeAdsItem
import com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto.Datum
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.melrovik.libads.NativeAdsLargeViewHome
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdBannerView
import com.melrovik.max.MaxNativeAdsManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.imageview.ShapeableImageView

class ListSearchPhotoAdapter(private val context: Context, private val onClickItemListener:OnClickListener<Datum>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var mNativeAdManager: NativeAdsManager

    /**
     * Holds Datum rows and NativeAdsItem rows. It stays null until setData, and getItemCount then
     * reports 0.
     */
    private var arrayList: ArrayList<Any>? = null
    var nativeMaxAd: MaxNativeAdsManager? = null

    /**
     * Becomes true on the first loadNative call and is never reset here, so later binds skip ad
     * loading.
     */
    var check = false
    fun setData(list: ArrayList<Any>?){
        this.arrayList = list
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        if(viewType == 1){
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_ads_small, parent, false)
            return  ItemNativeAdsViewHolder(itemView)
        }
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_album_photo, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Runs on every bind, but because of check it does work only the first time.
        loadNative()

        when(holder.itemViewType){
            1->{
                val holder1 = holder as ItemNativeAdsViewHolder
                // View type 1 covers any entry that is not a Datum, so the entry is checked before
                // the cast. Other kinds of entry leave the row as it was inflated.
                if (arrayList!![position] is NativeAdsItem){
                    when(AdsConfigUtils(context).defConfigImage){
                        AdsConfigUtils.ADMOB-> {
                            holder1.nativeAdSmallView.visibility= View.VISIBLE
                            holder1.nativeAdSmallViewMax.visibility= View.GONE
                            holder1.nativeAdSmallView.showShimmer(false)
                            holder1.nativeAdSmallView.setNativeAd((arrayList?.get(position) as NativeAdsItem).nativeAd)
                            holder1.nativeAdSmallView.visibility= View.VISIBLE
                        }
                        AdsConfigUtils.MAX->{
                            holder1.nativeAdSmallView.visibility= View.GONE
                            holder1.nativeAdSmallViewMax.visibility= View.VISIBLE
                            // This branch builds a new manager on each bind and replaces
                            // nativeMaxAd. A loaded ad view replaces whatever the container held,
                            // and a failure hides the container.
                            nativeMaxAd = MaxNativeAdsManager(context, false,
                                context.getString(R.string.max_native)
                            ).apply {
                                loadAds({
                                    holder1.nativeAdSmallViewMax.showShimmer(false)
                                    holder1.nativeAdSmallViewMax.removeAllViews()
                                    holder1.nativeAdSmallViewMax.addView(it)
                                }, { _ ->
                                    holder1.nativeAdSmallViewMax.hideAdsAndShimmer()
                                })
                            }
                        }
                        else->{
                            // Any other config hides both ad views, although the row itself stays
                            // in the list.
                            holder1.nativeAdSmallView.visibility= View.GONE
                            holder1.nativeAdSmallViewMax.visibility= View.GONE
                        }
                    }
                }
            }
            else->{
                val holder1 = holder as ViewHolder
                val model = arrayList?.get(position) as Datum
                // The position is read when the row is tapped and passed to the listener.
                holder1.view.setOnClickListener {
                    val pos = holder1.adapterPosition
                    // An ad inserted at index 0 or 3 after binding shifts later rows. NO_POSITION
                    // means the holder is no longer attached to an item, so the tap is ignored.
                    if (pos != RecyclerView.NO_POSITION) onClickItemListener.onClickItem(model, pos)
                }
                setDataView(model, holder1.view)
            }
        }

    }
    private fun setDataView( item: Datum, view: View) {
        val view1 = view.findViewById<ShapeableImageView>(R.id.imv_detail_album_photo)
        // Both disk and memory caching are off, so every bind fetches the large image again.
        Glide.with(context)
            .load(item.attributes.image.large)
            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .into(view1)
    }
    fun loadNative(){
        if(!check){
            check = true
            mNativeAdManager = NativeAdsManager(context,"ADMOB_NATIVE_AD_UNIT_ID_1","ADMOB_NATIVE_AD_UNIT_ID_2")
            nativeMaxAd = MaxNativeAdsManager(
                context,
                true,
                context.getString(R.string.max_native)
            )
            // Turns the config into 1 for ADMOB and 0 for anything else. Only 1 triggers a load.
            val view = when(AdsConfigUtils(context).defConfigImage){
                AdsConfigUtils.ADMOB-> 1
                else-> 0
            }
            when(view){
                1->{
                    // Nothing is requested while offline, and the failure callback drops its
                    // error.
                    if(AppSharePreference.INSTANCE.isInternetAvailable(context)){
                        mNativeAdManager.loadAds({
                            setNativeAds(it)
                        }){ _ -> }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList?.size ?: 0
    }


    /**
     * Passed into each NativeAdsItem. It equals the 1 that getItemViewType returns for non-Datum
     * entries.
     */
    private val TYPE_BANNER_2 = 1
    fun setNativeAds(nativeAd: NativeAd){
        val nativeAdsItem = NativeAdsItem(TYPE_BANNER_2, nativeAd)
        // Keeps at most one ad in the list, and setNativeAds expects a non-null list. For example,
        // 2 photos give [ad, p, p]. Ten photos put the ad at index 3, so it becomes the fourth
        // row.
        if (!checkListContainsAds()) {
            if (arrayList?.size!! < 3) {
                arrayList?.add(0, nativeAdsItem)
                notifyItemInserted(0)
            } else {
                arrayList?.add(3, nativeAdsItem)
                notifyItemInserted(3)
            }
        }
    }
    /**
     * A linear scan that stops at the first NativeAdsItem found.
     */
    private fun checkListContainsAds(): Boolean {
        arrayList?.forEach {
            if (it is NativeAdsItem) {
                return true
            }
        }
        return false
    }
    /**
     * The ad row is the only non-Datum entry that setNativeAds adds, and it gets type 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (arrayList!![position] is Datum)
            return 0
        return 1
    }
    class ViewHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view: View = itemView
        val view1: View
            get() = view
    }

    /**
     * Holds both ad containers. The bind code shows one of them and hides the other according to
     * the config.
     */
    inner class ItemNativeAdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var nativeAdSmallView: NativeAdsLargeViewHome = itemView.findViewById(R.id.nativeAdSmallView)
        var nativeAdSmallViewMax: MaxNativeAdBannerView = itemView.findViewById(R.id.nativeAdSmallViewMax)

    }
}
