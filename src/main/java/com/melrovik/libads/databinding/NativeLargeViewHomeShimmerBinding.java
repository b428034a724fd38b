/*
 * Holds the views of the native_large_view_home_shimmer layout, whose root is a
 * ShimmerFrameLayout, in final fields. inflate inflates the layout and passes its root to bind;
 * the home bindings also call bind directly on their shimmer child view. bind looks up ten
 * required children by id in order, casts the root into shimmerViewGift, and then builds the
 * holder. A missing child makes bind throw a NullPointerException naming its resource, so a
 * returned binding never has a null field.
 */
package com.melrovik.libads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrovik.libads.R;
import com.google.android.gms.ads.nativead.MediaView;

public final class NativeLargeViewHomeShimmerBinding implements ViewBinding {
  /**
   * Returned by getRoot; shimmerViewGift holds the same object.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatImageView adAppIcon;

  @NonNull
  public final AppCompatTextView adBody;

  /**
   * Typed as AppCompatTextView here, while the embedding layouts bind their own ad_call_to_action
   * as Button; a view of another type under this id fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final AppCompatTextView adCallToAction;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final FrameLayout adOptionsView;

  @NonNull
  public final AppCompatRatingBar adStars;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final LinearLayout rootNativeAd;

  /**
   * Not a child: bind casts the root itself into this field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewGift;

  @NonNull
  public final TextView tvAd;

  private NativeLargeViewHomeShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatImageView adAppIcon, @NonNull AppCompatTextView adBody,
      @NonNull AppCompatTextView adCallToAction, @NonNull AppCompatTextView adHeadline,
      @NonNull MediaView adMedia, @NonNull FrameLayout adOptionsView,
      @NonNull AppCompatRatingBar adStars, @NonNull RelativeLayout body,
      @NonNull LinearLayout rootNativeAd, @NonNull ShimmerFrameLayout shimmerViewGift,
      @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adOptionsView = adOptionsView;
    this.adStars = adStars;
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
  public static NativeLargeViewHomeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached, with no parent given during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeLargeViewHomeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the layout root; a true attachToParent then
    // uses addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.native_large_view_home_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLargeViewHomeShimmerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and reports its id.
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing; if
    // body is absent, the seven ad_ lookups have already passed and the message names body.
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

      // The root is cast here without changing id; a root that is not a ShimmerFrameLayout throws
      // ClassCastException instead of the missing-view error.
      ShimmerFrameLayout shimmerViewGift = (ShimmerFrameLayout) rootView;

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // rootView and shimmerViewGift receive the same cast root.
      return new NativeLargeViewHomeShimmerBinding((ShimmerFrameLayout) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adOptionsView, adStars, body, rootNativeAd,
          shimmerViewGift, tvAd);
    }
    // Only a break reaches here; getResourceName gives the id's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
