/*
 * Binds a Google Mobile Ads NativeAd into a layout supplied by subclasses, which expose their
 * child views through abstract and open properties. Nullable properties may return null to opt out
 * of an asset. setNativeAd fills the text, image and rating views and sets their visibility. It
 * then registers the headline, body, call-to-action and optional media view with the NativeAdView
 * and binds the ad. The shimmer methods switch between a loading placeholder and the ad content.
 */
package com.melrovik.libads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

abstract class BaseNativeAdView2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    abstract val iconView: AppCompatImageView?
    abstract val titleView: AppCompatTextView
    abstract val priceView: AppCompatTextView?
    abstract val subTitleView: AppCompatTextView?
    abstract val callActionButtonView: Button
    abstract val ratingView: AppCompatRatingBar?
    open val mediaView: MediaView? get() = null
    abstract val adView: NativeAdView
    abstract val shimerView: ShimmerFrameLayout
    abstract val rootAds: ConstraintLayout
    /**
     * Groups the rating and price views; it is null by default, so the visibility update in
     * setNativeAd then does nothing.
     */
    open val viewContainerRate_Price: View?
        get() = null

    open fun setNativeAd(nativeAd: NativeAd) {
        val icon = nativeAd.icon
        val ratingValue = nativeAd.starRating
        val title = nativeAd.headline
        val ctaStr = nativeAd.callToAction
        val price = nativeAd.price
        val body = nativeAd.body

        // Set the icon.
        icon?.let {
            iconView?.setImageDrawable(icon.getDrawable())
            iconView?.visibility = View.VISIBLE
        }

        ratingValue?.let {
            // A rating of zero or below counts as absent: the bar is neither updated nor shown, so
            // 0.0 leaves its previous state.
            if (ratingValue > 0.0) {
                ratingView?.rating = ratingValue.toFloat()
                ratingView?.visibility = View.VISIBLE
            }
        }
        // Hidden only when there is neither a positive rating nor a price; for example, rating 4.5
        // with no price keeps it VISIBLE.
        viewContainerRate_Price?.visibility =
            if ((ratingValue == null || ratingValue <= 0) && price == null)
                GONE
            else
                VISIBLE

        body?.let {
            subTitleView?.text = body
            subTitleView?.visibility = View.VISIBLE
        } ?: run { subTitleView?.visibility = View.INVISIBLE }

        title?.let {
            titleView.text = title
            // A text view must be selected before a marquee ellipsize setting in the layout will
            // scroll it.
            titleView.isSelected = true
            titleView.visibility = View.VISIBLE
        } ?: run { titleView.visibility = View.INVISIBLE }

        ctaStr?.let {
            callActionButtonView.text = ctaStr
            callActionButtonView.visibility = View.VISIBLE
        } ?: run { callActionButtonView.visibility = View.INVISIBLE }

        price?.let {
            priceView?.text = price
            priceView?.visibility = View.VISIBLE
        } ?: run { priceView?.visibility = View.INVISIBLE }

        // Set media view if it exists
        if (mediaView != null) {
            adView.mediaView = mediaView
        }
        // Set other ad assets.
        adView.callToActionView = callActionButtonView
        adView.headlineView = titleView
        adView.bodyView = subTitleView
        // Finish
        adView.setNativeAd(nativeAd)
    }

    /**
     * true starts the placeholder animation and hides the ad content; false stops it and shows the
     * content.
     */
    fun showShimmer(isShow: Boolean) {
        if (isShow) {
            shimerView.startShimmer()
            shimerView.visibility = View.VISIBLE
            rootAds.visibility = View.GONE
        } else {
            shimerView.stopShimmer()
            shimerView.visibility = View.GONE
            rootAds.visibility = View.VISIBLE
        }
    }

    /**
     * Stops the animation but leaves the placeholder VISIBLE as a static block, with the ad
     * content GONE.
     */
    fun hideAdsAndShimmer() {
        shimerView.stopShimmer()
        shimerView.visibility = View.VISIBLE
        rootAds.visibility = View.GONE
    }

    /**
     * Only halts the animation; the visibility of the placeholder and the content is unchanged.
     */
    fun errorShimmer() {
        shimerView.stopShimmer()
    }
}
