/*
 * Binds the native_banner_view layout: inflate expands the layout and passes its root to bind,
 * which resolves each required child by id in a fixed order, reuses the root as the NativeAdView,
 * binds the nested placeholder through NativeBannerViewShimmerBinding, and hands all of them to
 * the private constructor. The first absent id stops the lookups and becomes the message of a
 * NullPointerException.
 */
package com.melrovik.libads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovik.libads.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds typed references to every view of the native_banner_view layout, whose root must be a
 * NativeAdView. It has no media view. Every field is set once in the constructor and is never
 * null.
 */
public final class NativeBannerViewBinding implements ViewBinding {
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
  public final AppCompatRatingBar adStars;

  /**
   * The same object as the root view, exposed under its id so callers can reach the NativeAdView.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final LinearLayout rootNativeAd;

  /**
   * Binding for the placeholder layout under the shimmer id, bound in the same pass.
   */
  @NonNull
  public final NativeBannerViewShimmerBinding shimmer;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already
   * checked.
   */
  private NativeBannerViewBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatImageView adAppIcon, @NonNull AppCompatTextView adBody,
      @NonNull Button adCallToAction, @NonNull AppCompatTextView adHeadline,
      @NonNull AppCompatRatingBar adStars, @NonNull NativeAdView adView,
      @NonNull LinearLayout rootNativeAd,
      @NonNull NativeBannerViewShimmerBinding shimmer) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adStars = adStars;
    this.adView = adView;
    this.rootNativeAd = rootNativeAd;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    // Same object as adView.
    return rootView;
  }

  @NonNull
  public static NativeBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is left unattached, and the root's layout_ attributes in the XML
    // have no LayoutParams to become.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies LayoutParams; the view is
    // added by hand afterwards. parent must be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.native_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBannerViewBinding bind(@NonNull View rootView) {
    // Keeps the id last tried so the code after the block can name the missing view.
    int id;
    // Each missing view breaks out of this labeled block to the throw below; only a complete set
    // reaches the return inside it.
    missingId: {
      id = R.id.ad_app_icon;
      // findChildViewById searches the root's descendants; a view of another type under this id
      // fails with ClassCastException on the assignment.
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

      id = R.id.ad_stars;
      AppCompatRatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      // The root is ad_view itself, so no lookup is needed; a root that is not a NativeAdView
      // throws ClassCastException here.
      NativeAdView adView = (NativeAdView) rootView;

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
      // The view with the shimmer id must itself be a ShimmerFrameLayout, since the nested bind
      // casts it.
      NativeBannerViewShimmerBinding binding_shimmer = NativeBannerViewShimmerBinding.bind(shimmer);

      return new NativeBannerViewBinding((NativeAdView) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adStars, adView, rootNativeAd, binding_shimmer);
    }
    // getResourceName gives the package:type/entry form, so a missing ad_stars yields "Missing
    // required view with ID: <package>:id/ad_stars".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
