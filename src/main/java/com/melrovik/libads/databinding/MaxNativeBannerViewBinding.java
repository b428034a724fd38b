/*
 * Binds the native banner container layout, which holds a frame for the ad content and an included
 * shimmer layout. bind finds the frame, then the shimmer's root by ID, and hands that root to
 * NativeBannerViewShimmerBinding.bind so the nested layout gets its own typed holder. A missing ID
 * stops binding with a NullPointerException that names it.
 */
package com.melrovik.libads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovik.libads.R;

public final class MaxNativeBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameAdInflate;

  /**
   * A nested binding rather than a view; its root is the view found under the shimmer ID.
   */
  @NonNull
  public final NativeBannerViewShimmerBinding shimmer;

  private MaxNativeBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameAdInflate, @NonNull NativeBannerViewShimmerBinding shimmer) {
    this.rootView = rootView;
    this.frameAdInflate = frameAdInflate;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxNativeBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxNativeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added to it by addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.max_native_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxNativeBannerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frame_ad_inflate;
      FrameLayout frameAdInflate = ViewBindings.findChildViewById(rootView, id);
      if (frameAdInflate == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Looked up as a plain View and only then wrapped, so this method needs no knowledge of the
      // included layout's root type.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      NativeBannerViewShimmerBinding binding_shimmer = NativeBannerViewShimmerBinding.bind(shimmer);

      return new MaxNativeBannerViewBinding((ConstraintLayout) rootView, frameAdInflate,
          binding_shimmer);
    }
    // id holds whichever of the two IDs failed. A missing frame is reported before the shimmer is
    // ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
