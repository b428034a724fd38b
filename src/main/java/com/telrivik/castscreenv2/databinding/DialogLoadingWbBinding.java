/*
 * Binds dialog_loading_wb, whose root FrameLayout is the only view it keeps; inflate expands the
 * layout and bind wraps the root.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivik.castscreenv2.R;

/**
 * Holds the root of dialog_loading_wb, a FrameLayout. No child has an id, so the root is all
 * there is to bind.
 */
public final class DialogLoadingWbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogLoadingWbBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingWbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingWbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the view is added separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading_wb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingWbBinding bind(@NonNull View rootView) {
    // The explicit null check gives a named message instead of a failure at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new DialogLoadingWbBinding((FrameLayout) rootView);
  }
}
