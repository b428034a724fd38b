package com.melrovik.libads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrovik.libads.R;

/**
 * Holds native_banner_view_shimmer, the placeholder that native_banner_view and max_native_banner_view include under the shimmer id. The layout is only its ShimmerFrameLayout root.
 */
public final class NativeBannerViewShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The root itself, under the name of its id in the layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private NativeBannerViewShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBannerViewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBannerViewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_banner_view_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBannerViewShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child is looked up; a root of another type throws ClassCastException here.
    ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;
    return new NativeBannerViewShimmerBinding((ShimmerFrameLayout) rootView, shimmerView);
  }
}
