/*
 * Inflates or wraps the custom_native_ads_style_new layout, whose root is a NativeAdView, and
 * keeps each required ad view in a final field. inflate leads to bind, which checks the children
 * in a fixed order and binds the nested placeholder with
 * CustomNativeAdsStyleNewShimmerBinding.bind before calling the private constructor. The first
 * absent id ends bind with an exception, so no instance exists with a null field.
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

import com.melrovik.libads.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class CustomNativeAdsStyleNewBinding implements ViewBinding {
  /**
   * The View for which this ViewBinding is associated with.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adBody;

  /**
   * Declared as a Button, so the view under ad_call_to_action must be a Button or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final AppCompatRatingBar adRatingBar;

  /**
   * Refers to the same NativeAdView as rootView, because both come from the view passed to bind.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final ConstraintLayout rootNativeAd;

  /**
   * Wraps the child found under the shimmer id. Its bind casts that child to ShimmerFrameLayout
   * and requires its own set of ids, including a rating bar and a rootNativeAd of its own.
   */
  @NonNull
  public final CustomNativeAdsStyleNewShimmerBinding shimmer;

  @NonNull
  public final TextView tvAd;

  private CustomNativeAdsStyleNewBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adBody, @NonNull Button adCallToAction,
      @NonNull AppCompatTextView adHeadline, @NonNull MediaView adMedia,
      @NonNull AppCompatRatingBar adRatingBar, @NonNull NativeAdView adView,
      @NonNull RelativeLayout body, @NonNull ConstraintLayout rootNativeAd,
      @NonNull CustomNativeAdsStyleNewShimmerBinding shimmer, @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adRatingBar = adRatingBar;
    this.adView = adView;
    this.body = body;
    this.rootNativeAd = rootNativeAd;
    this.shimmer = shimmer;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNativeAdsStyleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNativeAdsStyleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. Passing parent
    // still lets the inflater derive layout params for that root.
    View root = inflater.inflate(R.layout.custom_native_ads_style_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers must pair true with a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNativeAdsStyleNewBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id takes the value being looked up, and a failed search breaks out with
    // it intact. With adRatingBar and tv_ad both missing, the thrown message names adRatingBar,
    // since it is checked first.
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

      // No lookup is made for the ad view; the root itself is cast. A non-NativeAdView root throws
      // ClassCastException here, after the first five checks pass.
      NativeAdView adView = (NativeAdView) rootView;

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

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Any required id missing inside the placeholder is reported by this nested call, not by the
      // outer label.
      CustomNativeAdsStyleNewShimmerBinding binding__shimmer = CustomNativeAdsStyleNewShimmerBinding.bind(shimmer);

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      return new CustomNativeAdsStyleNewBinding((NativeAdView) rootView, adBody, adCallToAction,
          adHeadline, adMedia, adRatingBar, adView, body, rootNativeAd, binding__shimmer, tvAd);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
