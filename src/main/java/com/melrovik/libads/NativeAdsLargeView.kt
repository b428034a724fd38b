/*
 * Binds a Google Mobile Ads NativeAd into a large layout inflated from NativeLargeViewBinding, and
 * hands its child views to BaseNativeAdView through the getter overrides. It has the same title,
 * body, rating, icon, call-to-action, ad view and root getters as the banner layout. It also
 * supplies a MediaView for the ad's main media and takes its shimmer from shimmerViewGift. As with
 * the banner, price and the rate/price container are returned as null. setNativeAd calls the base
 * binding first and then applies fallbacks for a missing star rating or icon.
 */
package com.melrovik.libads

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.melrovik.libads.databinding.NativeLargeViewBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdsLargeView : BaseNativeAdView {
    /**
     * Set once in the constructor and read by every getter, so no getter may run before it is
     * assigned.
     */
    var mViewBinding: NativeLargeViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // attachToRoot is true, so the large layout's views are added directly as children of this
        // view.
        mViewBinding = NativeLargeViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    override fun getIconView(): AppCompatImageView {
        return mViewBinding.adAppIcon
    }

    override fun getTitleView(): AppCompatTextView {
        return mViewBinding.adHeadline
    }

    override fun getSubTitleView(): AppCompatTextView {
        return mViewBinding.adBody
    }

    override fun getRatingView(): AppCompatRatingBar {
        return mViewBinding.adStars
    }

    override fun getCallActionButtonView(): Button {
        return mViewBinding.adCallToAction
    }

    /**
     * This getter supplies a MediaView, which the banner view does not override, so this layout
     * can show the ad's main image or video.
     */
    override fun getMediaView(): MediaView {
        return mViewBinding.adMedia
    }

    override fun getAdView(): NativeAdView {
        return mViewBinding.adView
    }

    /**
     * The shimmer comes from shimmerViewGift inside the included shimmer layout, not from
     * shimmerView as in the banner.
     */
    override fun getShimerView(): ShimmerFrameLayout {
        return mViewBinding.shimmer.shimmerViewGift
    }

    override fun getRootAds(): LinearLayout {
        return mViewBinding.rootNativeAd
    }

    override fun getPriceView(): AppCompatTextView? {
        return null
    }

    override fun getViewContainerRate_Price(): View? {
        return null
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        // The base binding runs before the fallbacks, so they are applied to the views after it
        // has filled them.
        super.setNativeAd(nativeAd)
        // Ads without a rating show a full white rating bar
        if (nativeAd.starRating == null) {
            val inactiveColor = ContextCompat.getColor(context, android.R.color.white)
            // A missing starRating gives a rating of 5 tinted white, so an unrated ad shows a
            // white bar rather than an empty one.
            mViewBinding.adStars.rating = 5f
            mViewBinding.adStars.setProgressTintList(ColorStateList.valueOf(inactiveColor))
        }
        // Ads without an icon fall back to the placeholder drawable
        if(nativeAd.icon==null){
            mViewBinding.adAppIcon.setImageDrawable(context.getDrawable(R.drawable.bg_native))
        }
    }
}
