/*
 * Wraps the views of the native_large_view_language layout, whose root is a NativeAdView, in one
 * holder of final fields. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up each required child by id in a fixed order, binds the child with id shimmer
 * through NativeLargeViewLanguageShimmerBinding, and then calls the private constructor. If any
 * lookup returns null, bind throws a NullPointerException naming the missing resource, so a
 * binding that is returned has all fields set.
 */
package com.melrovik.libads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovik.libads.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeLargeViewLanguageBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as adView because bind passes the cast root to both.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatImageView adAppIcon;

  @NonNull
  public final AppCompatTextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final FrameLayout adOptionsView;

  @NonNull
  public final AppCompatRatingBar adStars;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final LinearLayout rootNativeAd;

  /**
   * Nested binding created by NativeLargeViewLanguageShimmerBinding.bind over the child with id
   * shimmer; a failure there also fails this bind.
   */
  @NonNull
  public final NativeLargeViewLanguageShimmerBinding shimmer;

  @NonNull
  public final TextView tvAd;

  private NativeLargeViewLanguageBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatImageView adAppIcon, @NonNull AppCompatTextView adBody,
      @NonNull Button adCallToAction, @NonNull AppCompatTextView adHeadline,
      @NonNull MediaView adMedia, @NonNull FrameLayout adOptionsView,
      @NonNull AppCompatRatingBar adStars, @NonNull NativeAdView adView,
      @NonNull RelativeLayout body, @NonNull LinearLayout rootNativeAd,
      @NonNull NativeLargeViewLanguageShimmerBinding shimmer, @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adOptionsView = adOptionsView;
    this.adStars = adStars;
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
  public static NativeLargeViewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attach, so the caller receives a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeLargeViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed at false, the call returns the layout root rather than the parent;
    // attaching happens afterwards through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.native_large_view_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLargeViewLanguageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and reports its id.
    int id;
    // Every lookup first records its id, so after a break id names the view that failed; a missing
    // ad_media, for instance, is reported after the four children before it have been found.
    missingId: {
      id = R.id.ad_app_icon;
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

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

      id = R.id.ad_options_view;
      FrameLayout adOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (adOptionsView == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      AppCompatRatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id is not changed; a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.rootNativeAd;
      LinearLayout rootNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (rootNativeAd == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Only reached when the shimmer child exists; any exception from this nested bind propagates
      // out as is.
      NativeLargeViewLanguageShimmerBinding binding_shimmer = NativeLargeViewLanguageShimmerBinding.bind(shimmer);

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and adView refer to one view.
      return new NativeLargeViewLanguageBinding((NativeAdView) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adOptionsView, adStars, adView, body, rootNativeAd,
          binding_shimmer, tvAd);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:type/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
