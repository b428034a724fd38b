/*
 * Binds a big native ad layout rooted in a NativeAdView from the Google Mobile Ads SDK. It exposes
 * the ad's asset views, two LinearLayout containers, a RelativeLayout body and an included shimmer
 * layout with its own nested binding. inflate builds the tree and passes the root to bind. bind
 * checks twelve child IDs in a fixed order, running the shimmer's nested bind in between, and
 * either returns a holder with every field set or throws a NullPointerException naming the first
 * absent ID. adView and getRoot return the same NativeAdView.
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

public final class MlbViewGoogleBigNativeGiftHomeBinding implements ViewBinding {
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
   * Same object as rootView, taken by casting the bound root rather than by lookup.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout rootNativeAd;

  /**
   * Nested binding built by handing the view found under the shimmer ID to that binding's own
   * bind.
   */
  @NonNull
  public final MlbViewGooogleBigNativeShimmerGiftHomeBinding shimmer;

  @NonNull
  public final TextView tvAd;

  private MlbViewGoogleBigNativeGiftHomeBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatImageView adAppIcon, @NonNull AppCompatTextView adBody,
      @NonNull Button adCallToAction, @NonNull AppCompatTextView adHeadline,
      @NonNull MediaView adMedia, @NonNull FrameLayout adOptionsView,
      @NonNull AppCompatRatingBar adStars, @NonNull NativeAdView adView,
      @NonNull RelativeLayout body, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout rootNativeAd,
      @NonNull MlbViewGooogleBigNativeShimmerGiftHomeBinding shimmer, @NonNull TextView tvAd) {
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
    this.linearLayout = linearLayout;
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
  public static MlbViewGoogleBigNativeGiftHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlbViewGoogleBigNativeGiftHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent applies its layout params to the root. Attaching is done by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mlb_view_google_big_native_gift_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlbViewGoogleBigNativeGiftHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its ID in id, so when one returns null the break leaves id
    // pointing at that view, and later IDs are never checked.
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

      // The root itself is the ad view, so it is cast instead of looked up, and id still holds
      // ad_stars. A root of another type throws ClassCastException here.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rootNativeAd;
      LinearLayout rootNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (rootNativeAd == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // The included layout's root is found as a plain View. Only if it exists is it handed to the
      // nested bind, which runs before tv_ad is looked up.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      MlbViewGooogleBigNativeShimmerGiftHomeBinding binding_shimmer = MlbViewGooogleBigNativeShimmerGiftHomeBinding.bind(shimmer);

      // Checked last, so a layout missing both shimmer and tv_ad reports shimmer.
      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // The root is cast a second time here for the private field. Both casts see the same object,
      // so adView and rootView are identical.
      return new MlbViewGoogleBigNativeGiftHomeBinding((NativeAdView) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adOptionsView, adStars, adView, body, linearLayout,
          rootNativeAd, binding_shimmer, tvAd);
    }
    // getResourceName expands the stored ID into a full resource name for the exception message,
    // for example one ending in ":id/tv_ad" when only tv_ad is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
