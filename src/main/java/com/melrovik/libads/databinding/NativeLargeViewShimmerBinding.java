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
 * Holds native_large_view_shimmer, the placeholder that native_large_view and max_native_large_view include under the shimmer id. The layout is only its ShimmerFrameLayout root.
 */
public final class NativeLargeViewShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The root itself, under the name of its id in the layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewGift;

  private NativeLargeViewShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewGift) {
    this.rootView = rootView;
    this.shimmerViewGift = shimmerViewGift;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeLargeViewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeLargeViewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_large_view_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLargeViewShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child is looked up; a root of another type throws ClassCastException here.
    ShimmerFrameLayout shimmerViewGift = (ShimmerFrameLayout) rootView;
    return new NativeLargeViewShimmerBinding((ShimmerFrameLayout) rootView, shimmerViewGift);
  }
}
