/*
 * Binds the custom_native_ads_style_new_shimmer placeholder, a ShimmerFrameLayout root, to typed
 * fields that mirror the ad layout's views, including a call-to-action button and a rating bar.
 * The inflate overloads lead to bind, which checks every required child in a fixed order and
 * throws naming the first one absent. CustomNativeAdsStyleNewBinding calls bind directly on the
 * child under its shimmer id.
 */
package com.melrovik.libads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrovik.libads.R;
import com.google.android.gms.ads.nativead.MediaView;

public final class CustomNativeAdsStyleNewShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatTextView adBody;

  /**
   * Unlike the style 2 placeholder, this slot is a Button, so the placeholder layout must put a
   * Button, or a subclass of one, under ad_call_to_action.
   */
  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  /**
   * Required even in the placeholder: a layout without adRatingBar makes bind throw before body is
   * checked.
   */
  @NonNull
  public final AppCompatRatingBar adRatingBar;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final ConstraintLayout rootNativeAd;

  /**
   * This is the root itself, so it is the same view getRoot returns.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewGift;

  @NonNull
  public final TextView tvAd;

  private CustomNativeAdsStyleNewShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatTextView adBody, @NonNull Button adCallToAction,
      @NonNull AppCompatTextView adHeadline, @NonNull MediaView adMedia,
      @NonNull AppCompatRatingBar adRatingBar, @NonNull RelativeLayout body,
      @NonNull ConstraintLayout rootNativeAd, @NonNull ShimmerFrameLayout shimmerViewGift,
      @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adRatingBar = adRatingBar;
    this.body = body;
    this.rootNativeAd = rootNativeAd;
    this.shimmerViewGift = shimmerViewGift;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNativeAdsStyleNewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNativeAdsStyleNewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the ShimmerFrameLayout itself and not the
    // parent, while parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.custom_native_ads_style_new_shimmer, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNativeAdsStyleNewShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so when a lookup returns null and breaks out, id still
    // names that child. Checks run from ad_body to rootNativeAd, then tv_ad.
    missingId: {
      id = R.id.ad_body;
      AppCompatTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      AppCompatTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.adRatingBar;
      AppCompatRatingBar adRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (adRatingBar == null) {
        break missingId;
      }

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.rootNativeAd;
      ConstraintLayout rootNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (rootNativeAd == null) {
        break missingId;
      }

      // The root is cast without a lookup, after seven children have been found. A root of another
      // type throws ClassCastException here rather than the missing-view exception.
      ShimmerFrameLayout shimmerViewGift = (ShimmerFrameLayout) rootView;

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      return new CustomNativeAdsStyleNewShimmerBinding((ShimmerFrameLayout) rootView, adBody,
          adCallToAction, adHeadline, adMedia, adRatingBar, body, rootNativeAd, shimmerViewGift,
          tvAd);
    }
    // Reports the first missing child by resource name, taken from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
