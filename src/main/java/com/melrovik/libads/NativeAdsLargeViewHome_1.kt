/*
 * Binds a Google Mobile Ads NativeAd to a large layout inflated from NativeLargeViewHome1Binding,
 * extending BaseNativeAdView. Building the object inflates and attaches the layout, after which
 * each getter override passes one bound view to the base class. setNativeAd lets the base class
 * work first, then covers a missing star rating or icon with local defaults. No price view or
 * rating/price container exists here, so those getters answer null.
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
import com.melrovik.libads.databinding.NativeLargeViewHome1Binding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdsLargeViewHome_1(
    context: Context,
    attrs: AttributeSet?
) :
    BaseNativeAdView(context, attrs) {

    /**
     * Because attachToParent is true, the inflated root is added under this view during
     * construction, so the binding exists before any override can run.
     */
    var mViewBinding: NativeLargeViewHome1Binding = NativeLargeViewHome1Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun setNativeAd(nativeAd: NativeAd) {
        super.setNativeAd(nativeAd)
        // These checks come after the base call, so their values win in the rating bar and icon;
        // with starRating null the bar reads 5.0 and is tinted with the platform white.
        if (nativeAd.starRating == null) {
            val standardColor = ContextCompat.getColor(context, android.R.color.white)
            mViewBinding.adStars.rating = 5.0F
            mViewBinding.adStars.progressTintList =
                ColorStateList.valueOf(standardColor)
        }
        // A null icon means the bg_native drawable is shown instead.
        if (nativeAd.icon == null) {
            mViewBinding.adAppIcon.setImageDrawable(context.getDrawable(R.drawable.bg_native))
        }
    }

    override fun getTitleView(): AppCompatTextView {
        return mViewBinding.adHeadline
    }

    override fun getSubTitleView(): AppCompatTextView {
        return mViewBinding.adBody
    }

    /**
     * Returning null marks the price field as absent in this layout.
     */
    override fun getPriceView(): AppCompatTextView? {
        return null
    }

    override fun getRatingView(): AppCompatRatingBar {
        return mViewBinding.adStars
    }

    override fun getIconView(): AppCompatImageView {
        return mViewBinding.adAppIcon
    }

    override fun getCallActionButtonView(): Button {
        return mViewBinding.adCallToAction
    }

    override fun getMediaView(): MediaView {
        return mViewBinding.adMedia
    }

    override fun getAdView(): NativeAdView {
        return mViewBinding.adView
    }

    /**
     * Reached through the nested shimmer binding rather than this layout's own top level.
     */
    override fun getShimerView(): ShimmerFrameLayout {
        return mViewBinding.shimmer.shimmerViewGift
    }

    override fun getRootAds(): LinearLayout {
        return mViewBinding.rootNativeAd
    }

    override fun getViewContainerRate_Price(): View? {
        return null
    }
}
