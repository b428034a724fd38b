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
 * Holds mlb_view_gooogle_big_native_shimmer_gift_home, the placeholder that mlb_view_google_big_native_gift_home includes under the shimmer id. The layout is only its ShimmerFrameLayout root.
 */
public final class MlbViewGooogleBigNativeShimmerGiftHomeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The root itself, under the name of its id in the layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewGift;

  private MlbViewGooogleBigNativeShimmerGiftHomeBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static MlbViewGooogleBigNativeShimmerGiftHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlbViewGooogleBigNativeShimmerGiftHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mlb_view_gooogle_big_native_shimmer_gift_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlbViewGooogleBigNativeShimmerGiftHomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child is looked up; a root of another type throws ClassCastException here.
    ShimmerFrameLayout shimmerViewGift = (ShimmerFrameLayout) rootView;
    return new MlbViewGooogleBigNativeShimmerGiftHomeBinding((ShimmerFrameLayout) rootView, shimmerViewGift);
  }
}
