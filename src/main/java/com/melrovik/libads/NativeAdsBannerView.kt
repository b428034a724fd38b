/*
 * Binds a Google Mobile Ads NativeAd into a banner-style layout by inflating
 * NativeBannerViewBinding into this view and exposing its child views to BaseNativeAdView through
 * the getter overrides. Title, body, rating bar, icon, call-to-action button, ad view, root and
 * shimmer come from the binding, while price and the rate/price container are returned as null.
 * setNativeAd lets the base class bind first, then adjusts the rating bar and icon when the ad
 * lacks those assets.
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
import com.melrovik.libads.databinding.NativeBannerViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdsBannerView : BaseNativeAdView {
    /**
     * Assigned only in the constructor; every getter reads from it, so it must be set before any
     * of them is called.
     */
    private val mViewBinding: NativeBannerViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // attachToRoot is true, so the inflated layout becomes children of this view rather than a
        // detached tree.
        mViewBinding = NativeBannerViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun getRootAds(): LinearLayout {
        return mViewBinding.rootNativeAd
    }

    override fun getAdView(): NativeAdView {
        return mViewBinding.adView
    }

    override fun getShimerView(): ShimmerFrameLayout {
        return mViewBinding.shimmer.shimmerView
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

    /**
     * No price view is supplied for the banner layout, and the rate/price container below is null
     * in the same way.
     */
    override fun getPriceView(): AppCompatTextView? {
        return null
    }

    override fun getViewContainerRate_Price(): View? {
        return null
    }

    override fun getIconView(): AppCompatImageView {
        return mViewBinding.adAppIcon
    }

    override fun getCallActionButtonView(): Button {
        return mViewBinding.adCallToAction
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        // The base binding runs first, so the adjustments below are applied after whatever it set.
        super.setNativeAd(nativeAd)
        // Ads without a rating show a full white rating bar
        if (nativeAd.starRating == null) {
            val inactiveColor = ContextCompat.getColor(context, android.R.color.white)
            // Setting the rating to 5 with a white tint means an ad whose starRating is null shows
            // a white bar with a rating of 5.
            mViewBinding.adStars.rating = 5f
            mViewBinding.adStars.setProgressTintList(ColorStateList.valueOf(inactiveColor))
        }
        // Ads without an icon fall back to the placeholder drawable
        if(nativeAd.icon==null){
            mViewBinding.adAppIcon.setImageDrawable(context.getDrawable(R.drawable.bg_native))
        }
    }
}
