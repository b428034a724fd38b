/*
 * Inflates a native ad layout from its view binding and maps its headline, body, call-to-action,
 * rating bar and media view to the base class. It returns null for the icon, the price and the
 * rating/price container, so those branches of the base binding do nothing. After the base
 * binding, setNativeAd only adjusts the rating bar's tint.
 */
package com.melrovik.libads

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.facebook.shimmer.ShimmerFrameLayout
import com.melrovik.libads.databinding.CustomNativeAdsStyleNewBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class CustomNativeAdsStyleNew(context: Context, attrs: AttributeSet?) : BaseNativeAdView2(context, attrs) {
    /**
     * Attached to this FrameLayout during inflation, so every view below exists once construction
     * finishes.
     */
    var mViewBinding: CustomNativeAdsStyleNewBinding =
        CustomNativeAdsStyleNewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Captured before any ad is bound, so this is the layout's tint and can be put back when a
     * view that showed a null-rating ad is reused.
     */
    private val defaultRatingTint: ColorStateList? = mViewBinding.adRatingBar.progressTintList

    override val iconView: AppCompatImageView?
        get() = null

    override val titleView: AppCompatTextView
        get() = mViewBinding.adHeadline

    override val priceView: AppCompatTextView?
        get() = null

    override val subTitleView: AppCompatTextView
        get() = mViewBinding.adBody

    override val callActionButtonView: Button
        get() = mViewBinding.adCallToAction

    override val ratingView: AppCompatRatingBar
        get() = mViewBinding.adRatingBar

    override val mediaView: MediaView
        get() = mViewBinding.adMedia

    override val viewContainerRate_Price: View?
        get() = null

    override val adView: NativeAdView
        get() = mViewBinding.adView

    override val shimerView: ShimmerFrameLayout
        get() = mViewBinding.shimmer.shimmerViewGift

    override val rootAds: ConstraintLayout
        get() = mViewBinding.rootNativeAd

    override fun setNativeAd(nativeAd: NativeAd) {
        super.setNativeAd(nativeAd)
        // With no rating, the bar is filled to 5 stars and tinted ad_stroke_color; its visibility
        // stays as the layout or an earlier ad left it.
        if (nativeAd.starRating == null) {
            val color1 = ContextCompat.getColor(context, R.color.ad_stroke_color)
            mViewBinding.adRatingBar.rating = 5F
            mViewBinding.adRatingBar.progressTintList = ColorStateList.valueOf(color1)
        } else {
            // Restores the layout tint for any non-null rating; a value of 0.0 is not written to
            // the bar by the base method.
            mViewBinding.adRatingBar.progressTintList = defaultRatingTint
        }
    }
}
