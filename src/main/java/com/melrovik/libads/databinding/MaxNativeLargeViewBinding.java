/*
 * Binds the large native ad container, which holds a frame for the ad content and an included
 * shimmer layout, to typed fields. bind finds the frame, takes the root itself as root, then finds
 * the shimmer's root view and passes it to NativeLargeViewShimmerBinding.bind. The first absent ID
 * ends binding with a NullPointerException naming it.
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

public final class MaxNativeLargeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameAdInflate;

  /**
   * Same object as rootView; both come from casting the bound root view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NativeLargeViewShimmerBinding shimmer;

  private MaxNativeLargeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameAdInflate, @NonNull ConstraintLayout root,
      @NonNull NativeLargeViewShimmerBinding shimmer) {
    this.rootView = rootView;
    this.frameAdInflate = frameAdInflate;
    this.root = root;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxNativeLargeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxNativeLargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the root is attached by
    // addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.max_native_large_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxNativeLargeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frame_ad_inflate;
      FrameLayout frameAdInflate = ViewBindings.findChildViewById(rootView, id);
      if (frameAdInflate == null) {
        break missingId;
      }

      // The root needs no lookup, so id keeps the frame's ID until the shimmer lookup reassigns
      // it. A root of another type throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Any checks on the shimmer's inner views happen inside that nested bind call, not in this
      // method.
      NativeLargeViewShimmerBinding binding_shimmer = NativeLargeViewShimmerBinding.bind(shimmer);

      return new MaxNativeLargeViewBinding((ConstraintLayout) rootView, frameAdInflate, root,
          binding_shimmer);
    }
    // id names whichever of the frame or shimmer lookups returned null; getResourceName expands it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
