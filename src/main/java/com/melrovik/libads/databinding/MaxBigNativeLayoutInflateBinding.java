/*
 * Holds typed references to a big native ad layout whose root is a NativeAdView from the Google
 * Mobile Ads SDK: its text, icon, media, rating, button, label and container views. inflate builds
 * the layout and hands its root to bind. bind checks ten child IDs in a fixed order, stops at the
 * first absent one and reports it by resource name. On success every field is non-null and set
 * once, and getRoot and adView return the same NativeAdView.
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

public final class MaxBigNativeLayoutInflateBinding implements ViewBinding {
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

  /**
   * Refers to the same object as rootView; bind fills both from a cast of the bound root.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final LinearLayout rootNativeAd;

  @NonNull
  public final TextView tvAd;

  private MaxBigNativeLayoutInflateBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatImageView adAppIcon, @NonNull AppCompatTextView adBody,
      @NonNull Button adCallToAction, @NonNull AppCompatTextView adHeadline,
      @NonNull MediaView adMedia, @NonNull FrameLayout adOptionsView,
      @NonNull AppCompatRatingBar adStars, @NonNull NativeAdView adView,
      @NonNull RelativeLayout body, @NonNull LinearLayout rootNativeAd, @NonNull TextView tvAd) {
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
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxBigNativeLayoutInflateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxBigNativeLayoutInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. Attaching happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.max_big_native_layout_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxBigNativeLayoutInflateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the ID that came back
    // null, and the code after the block can name it.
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

      // The native ad view is the root itself, not a child, so it comes from a cast rather than a
      // lookup, and id is not changed here. A root of another type throws ClassCastException at
      // this point.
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

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root has already passed the NativeAdView
      // cast above, so this second cast sees the same object.
      return new MaxBigNativeLayoutInflateBinding((NativeAdView) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adOptionsView, adStars, adView, body, rootNativeAd,
          tvAd);
    }
    // getResourceName turns the numeric ID into a full resource name, for example one ending in
    // ":id/ad_stars", which makes the message readable. Callers see a NullPointerException for any
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
