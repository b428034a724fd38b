/*
 * Inflates or wraps the custom_native_ads_style_2 layout, whose root is a NativeAdView, and holds
 * its ad views in final fields. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order, binds the nested shimmer placeholder through
 * CustomNativeAdsStyle2ShimmerBinding.bind, and hands everything to the private constructor. A
 * missing child makes bind throw rather than return a partly filled object, so every field is
 * non-null once an instance exists.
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

public final class CustomNativeAdsStyle2Binding implements ViewBinding {
  /**
   * The View for which this ViewBinding is associated with.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final AppCompatRatingBar adRatingBar;

  /**
   * This is the same object as rootView, because bind fills both from the root it is given.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final ConstraintLayout rootNativeAd;

  /**
   * Binding for the child found under the shimmer id; that child must itself be a
   * ShimmerFrameLayout with the placeholder's required children, or binding this object fails.
   */
  @NonNull
  public final CustomNativeAdsStyle2ShimmerBinding shimmer;

  @NonNull
  public final TextView tvAd;

  private CustomNativeAdsStyle2Binding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adBody, @NonNull Button adCallToAction,
      @NonNull AppCompatTextView adHeadline, @NonNull MediaView adMedia,
      @NonNull AppCompatRatingBar adRatingBar, @NonNull NativeAdView adView,
      @NonNull RelativeLayout body, @NonNull ConstraintLayout rootNativeAd,
      @NonNull CustomNativeAdsStyle2ShimmerBinding shimmer, @NonNull TextView tvAd) {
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
  public static CustomNativeAdsStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNativeAdsStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below so that root stays the layout's own NativeAdView; inflating with attach
    // set to true would return the parent instead.
    View root = inflater.inflate(R.layout.custom_native_ads_style_2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The one-argument overload passes
      // null together with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNativeAdsStyle2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // first absent child in the listed order. For example, if both ad_media and body are absent,
    // the message names ad_media.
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

      // The root is taken as the ad view without any lookup. A root of another type throws
      // ClassCastException here instead of producing the missing-view message.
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
      // A missing child inside the placeholder makes this nested bind throw, naming that inner id,
      // before tv_ad is checked.
      CustomNativeAdsStyle2ShimmerBinding binding__shimmer = CustomNativeAdsStyle2ShimmerBinding.bind(shimmer);

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      return new CustomNativeAdsStyle2Binding((NativeAdView) rootView, adBody, adCallToAction,
          adHeadline, adMedia, adRatingBar, adView, body, rootNativeAd, binding__shimmer, tvAd);
    }
    // Turns the numeric id left by the failed step into its resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
