/*
 * Wraps an inflated activity_main_mirroring layout in an object holding typed references to its
 * root and seven required child views. Callers use either inflate overload, which inflates the
 * layout and passes the root to bind, or call bind on a view tree they already hold. bind looks up
 * every child once, so afterwards the public final fields can be read without further searches.
 * The constructor is private, so every instance has passed bind's checks.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrivik.castscreenv2.R;
import com.melrovik.libads.NativeAdsBannerView;
import com.melrovik.max.MaxNativeAdBannerView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainMirroringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctads;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final NativeAdsBannerView nativeAdSmallView;

  @NonNull
  public final MaxNativeAdBannerView nativeAdSmallViewMax;

  @NonNull
  public final TabLayout tabLayoutMirroring;

  @NonNull
  public final ConstraintLayout toolbarPhoto;

  @NonNull
  public final ViewPager viewPageMirror;

  private ActivityMainMirroringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctads, @NonNull ImageView imvBack,
      @NonNull NativeAdsBannerView nativeAdSmallView,
      @NonNull MaxNativeAdBannerView nativeAdSmallViewMax,
      @NonNull TabLayout tabLayoutMirroring, @NonNull ConstraintLayout toolbarPhoto,
      @NonNull ViewPager viewPageMirror) {
    this.rootView = rootView;
    this.ctads = ctads;
    this.imvBack = imvBack;
    this.nativeAdSmallView = nativeAdSmallView;
    this.nativeAdSmallViewMax = nativeAdSmallViewMax;
    this.tabLayoutMirroring = tabLayoutMirroring;
    this.toolbarPhoto = toolbarPhoto;
    this.viewPageMirror = viewPageMirror;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMirroringBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root view comes back detached and without layout params generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMirroringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // parent, which bind needs, while parent still shapes the root's layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_mirroring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMirroringBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    // Labels have their own namespace, so this block label and the String local after it can both
    // be called missingId.
    missingId: {
      id = R.id.ctads;
      // findChildViewById searches only rootView's descendants, not rootView itself; if rootView
      // is not a ViewGroup every lookup returns null and the error names ctads.
      ConstraintLayout ctads = ViewBindings.findChildViewById(rootView, id);
      if (ctads == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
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

      id = R.id.tab_layout_mirroring;
      TabLayout tabLayoutMirroring = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMirroring == null) {
        break missingId;
      }

      id = R.id.toolbar_photo;
      ConstraintLayout toolbarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPhoto == null) {
        break missingId;
      }

      id = R.id.view_page_mirror;
      ViewPager viewPageMirror = ViewBindings.findChildViewById(rootView, id);
      if (viewPageMirror == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException when the
      // view given to bind is not a ConstraintLayout.
      return new ActivityMainMirroringBinding((ConstraintLayout) rootView, ctads, imvBack,
          nativeAdSmallView, nativeAdSmallViewMax, tabLayoutMirroring, toolbarPhoto, viewPageMirror);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    // With both imv_back and toolbar_photo absent, the message names imv_back because it is
    // checked first, in the form package:id/imv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
