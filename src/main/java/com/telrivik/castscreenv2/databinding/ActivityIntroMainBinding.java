/*
 * Maps the activity_intro_main layout onto typed fields for twelve required child views plus the
 * root. Among these are a ViewPager2, a LottieAnimationView, a FrameLayout and two banner-sized
 * native ad views. inflate produces the view tree from the layout and passes the root to bind.
 * bind checks each id in a fixed order and throws a NullPointerException naming the first one
 * absent, or else builds the binding through the private constructor. Once an instance exists,
 * every field is non-null and lies under the ConstraintLayout that getRoot returns.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.telrivik.castscreenv2.R;
import com.melrovik.libads.NativeAdsBannerView;
import com.melrovik.max.MaxNativeAdBannerView;

public final class ActivityIntroMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctAds;

  @NonNull
  public final ConstraintLayout ctIntro;

  @NonNull
  public final FrameLayout frameBanner;

  /**
   * Both banner ad views are required; a layout lacking either one cannot be bound.
   */
  @NonNull
  public final NativeAdsBannerView nativeAdSmallView;

  @NonNull
  public final MaxNativeAdBannerView nativeAdSmallViewMax;

  /**
   * The textView names do not match the classes: textView35 is a ConstraintLayout, textView38, 66
   * and 67 are ImageViews, textView98 is a LottieAnimationView, and only textView68 is a TextView.
   */
  @NonNull
  public final ConstraintLayout textView35;

  @NonNull
  public final ImageView textView38;

  @NonNull
  public final ImageView textView66;

  @NonNull
  public final ImageView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final LottieAnimationView textView98;

  @NonNull
  public final ViewPager2 viewpagerIntro;

  /**
   * Private and reached only from bind, after all twelve lookups have returned non-null views.
   */
  private ActivityIntroMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctAds, @NonNull ConstraintLayout ctIntro,
      @NonNull FrameLayout frameBanner, @NonNull NativeAdsBannerView nativeAdSmallView,
      @NonNull MaxNativeAdBannerView nativeAdSmallViewMax, @NonNull ConstraintLayout textView35,
      @NonNull ImageView textView38, @NonNull ImageView textView66, @NonNull ImageView textView67,
      @NonNull TextView textView68, @NonNull LottieAnimationView textView98,
      @NonNull ViewPager2 viewpagerIntro) {
    this.rootView = rootView;
    this.ctAds = ctAds;
    this.ctIntro = ctIntro;
    this.frameBanner = frameBanner;
    this.nativeAdSmallView = nativeAdSmallView;
    this.nativeAdSmallViewMax = nativeAdSmallViewMax;
    this.textView35 = textView35;
    this.textView38 = textView38;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.textView98 = textView98;
    this.viewpagerIntro = viewpagerIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater builds no layout params for the root and layout_
   * attributes on the root element are dropped.
   */
  @NonNull
  public static ActivityIntroMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent is used only to make layout params, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_intro_main, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with null this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding a view of the declared class for every id below; a
   * view of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityIntroMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // ctAds is checked first and viewpager_intro last: if only viewpager_intro is missing, eleven
    // lookups succeed before the break, and the message names viewpager_intro.
    missingId: {
      id = R.id.ctAds;
      ConstraintLayout ctAds = ViewBindings.findChildViewById(rootView, id);
      if (ctAds == null) {
        break missingId;
      }

      id = R.id.ct_intro;
      ConstraintLayout ctIntro = ViewBindings.findChildViewById(rootView, id);
      if (ctIntro == null) {
        break missingId;
      }

      id = R.id.frameBanner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.nativeAdSmallView;
      NativeAdsBannerView nativeAdSmallView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSmallView == null) {
        break missingId;
      }

      id = R.id.nativeAdSmallViewMax;
      MaxNativeAdBannerView nativeAdSmallViewMax = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSmallViewMax == null) {
        break missingId;
      }

      id = R.id.textView35;
      ConstraintLayout textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView38;
      ImageView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView66;
      ImageView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      ImageView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView98;
      LottieAnimationView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.viewpager_intro;
      ViewPager2 viewpagerIntro = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIntro == null) {
        break missingId;
      }

      // Reached only when every view was found; the cast then throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityIntroMainBinding((ConstraintLayout) rootView, ctAds, ctIntro, frameBanner,
          nativeAdSmallView, nativeAdSmallViewMax, textView35, textView38, textView66, textView67,
          textView68, textView98, viewpagerIntro);
    }
    // id holds the lookup that failed. A missing ctAds gives "Missing required view with ID:
    // com.telrivik.castscreenv2:id/ctAds".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
