/*
 * Shows a Google Mobile Ads NativeAd inside views that each subclass supplies through the abstract
 * getters, and swaps a shimmer placeholder for the ad content. setNativeAd stores the ad, copies
 * icon, rating, body, headline, call to action and price into whichever views exist, then
 * registers the views with the NativeAdView and binds the ad to it. showShimmer and errorShimmer
 * touch only the shimmer and the ad root, so they work independently of whether an ad has been
 * set.
 */
package com.melrovik.libads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The getter form of BaseNativeAdView2, for layouts whose root is a LinearLayout. Slots a layout
 * lacks return null and are then skipped.
 */
public abstract class BaseNativeAdView extends FrameLayout {
    /**
     * The ad last given to setNativeAd, returned by getNativeAd; null until the first call.
     */
    private NativeAd nativeAd;

    public BaseNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract AppCompatImageView getIconView();

    public abstract AppCompatTextView getTitleView();

    public abstract AppCompatTextView getPriceView();

    public abstract AppCompatTextView getSubTitleView();

    public abstract Button getCallActionButtonView();

    public abstract AppCompatRatingBar getRatingView();

    /**
     * No media view by default, so setNativeAd registers none; a subclass whose layout has a
     * MediaView overrides this.
     */
    public MediaView getMediaView() {
        return null;
    }

    /**
     * Must return a view: setNativeAd calls it without a null check.
     */
    public abstract NativeAdView getAdView();

    public abstract ShimmerFrameLayout getShimerView();

    public abstract LinearLayout getRootAds();

    public abstract View getViewContainerRate_Price();

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Fills the slots as BaseNativeAdView2.setNativeAd does.
     */
    public void setNativeAd(NativeAd nativeAd) {
        // nativeAd must not be null, since its getters are called at once.
        this.nativeAd = nativeAd;
        NativeAd.Image icon = nativeAd.getIcon();
        Double ratingValue = nativeAd.getStarRating();
        String price = nativeAd.getPrice();

        AppCompatImageView iconView = getIconView();
        // Without an icon the icon view is left as it was, not hidden.
        if (icon != null && iconView != null) {
            iconView.setImageDrawable(icon.getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        AppCompatRatingBar ratingView = getRatingView();
        // Only a positive rating is shown: for 4.5 the bar gets 4.5f, while null or 0.0 leaves the
        // bar untouched.
        if (ratingValue != null && ratingValue > 0.0 && ratingView != null) {
            ratingView.setRating(ratingValue.floatValue());
            ratingView.setVisibility(View.VISIBLE);
        }
        View container = getViewContainerRate_Price();
        if (container != null) {
            // Hidden only when there is neither a positive rating nor a price: rating null with
            // price "$1.99" stays VISIBLE, rating 0.0 with price null becomes GONE.
            container.setVisibility((ratingValue == null || ratingValue <= 0) && price == null ? GONE : VISIBLE);
        }

        setText(getSubTitleView(), nativeAd.getBody());
        String title = nativeAd.getHeadline();
        setText(getTitleView(), title);
        AppCompatTextView titleView = getTitleView();
        if (title != null && titleView != null) {
            // Selection lets a marquee ellipsize, if the layout sets one, scroll.
            titleView.setSelected(true);
        }
        setText(getCallActionButtonView(), nativeAd.getCallToAction());
        setText(getPriceView(), price);

        NativeAdView adView = getAdView();
        if (getMediaView() != null) {
            adView.setMediaView(getMediaView());
        }
        // Asset views are registered before adView.setNativeAd so the SDK ties clicks and
        // impressions to them.
        adView.setCallToActionView(getCallActionButtonView());
        adView.setHeadlineView(getTitleView());
        adView.setBodyView(getSubTitleView());
        adView.setNativeAd(nativeAd);
    }

    /**
     * Missing text leaves the slot INVISIBLE, not GONE, so it keeps its space in the layout.
     */
    private static void setText(TextView view, String text) {
        if (view == null) {
            return;
        }
        if (text != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shimmer and ad root are always shown as opposites: true starts the animation and hides the
     * root, false stops it and shows the root. Both getters must return views.
     */
    public void showShimmer(boolean isShow) {
        ShimmerFrameLayout shimmer = getShimerView();
        if (isShow) {
            shimmer.startShimmer();
            shimmer.setVisibility(View.VISIBLE);
            getRootAds().setVisibility(View.GONE);
        } else {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
            getRootAds().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only freezes the animation; the visibility of both views is left as is.
     */
    public void errorShimmer() {
        getShimerView().stopShimmer();
    }
}
