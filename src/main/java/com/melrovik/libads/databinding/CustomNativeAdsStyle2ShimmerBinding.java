/*
 * Binds the custom_native_ads_style_2_shimmer placeholder, whose root is a ShimmerFrameLayout, to
 * typed fields for its text, media and body views. The inflate overloads lead to bind, which
 * checks each required child in a fixed order and throws naming the first one absent.
 * CustomNativeAdsStyle2Binding calls bind directly on the child it finds under its shimmer id.
 */
package com.melrovik.libads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrovik.libads.R;
import com.google.android.gms.ads.nativead.MediaView;

public final class CustomNativeAdsStyle2ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatTextView adBody;

  /**
   * Unlike the ad binding, this slot is typed as a text view rather than a Button. A Button under
   * this id would therefore throw ClassCastException at its assignment in bind.
   */
  @NonNull
  public final AppCompatTextView adCallToAction;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RelativeLayout body;

  /**
   * This holds the root itself, so it and getRoot return the same ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewGift;

  @NonNull
  public final TextView tvAd;

  private CustomNativeAdsStyle2ShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatTextView adBody, @NonNull AppCompatTextView adCallToAction,
      @NonNull AppCompatTextView adHeadline, @NonNull MediaView adMedia,
      @NonNull RelativeLayout body, @NonNull ShimmerFrameLayout shimmerViewGift,
      @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.body = body;
    this.shimmerViewGift = shimmerViewGift;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNativeAdsStyle2ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNativeAdsStyle2ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the placeholder root that bind
    // expects. Layout params are still taken from parent when one is given.
    View root = inflater.inflate(R.layout.custom_native_ads_style_2_shimmer, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNativeAdsStyle2ShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that after a break it still identifies the child that was
    // null. ad_body is checked first and tv_ad last.
    missingId: {
      id = R.id.ad_body;
      AppCompatTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatTextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // If the root is not a ShimmerFrameLayout, this cast throws ClassCastException, but only
      // after the five children above have been found.
      ShimmerFrameLayout shimmerViewGift = (ShimmerFrameLayout) rootView;

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      return new CustomNativeAdsStyle2ShimmerBinding((ShimmerFrameLayout) rootView, adBody,
          adCallToAction, adHeadline, adMedia, body, shimmerViewGift, tvAd);
    }
    // Builds the exception text from the resource name of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
