/*
 * Gives typed access to the loading dialog layout: its Lottie animation view and its text view.
 * The inflate methods build the view tree and pass its root to bind. bind looks up each child by
 * ID, casts the root, and returns a holder whose fields never change, or throws naming the first
 * child it could not find.
 */
package com.melrovik.libads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovik.libads.R;

public final class DialogLoadingAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView tvLoadingAds;

  private DialogLoadingAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingView, @NonNull TextView tvLoadingAds) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvLoadingAds = tvLoadingAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root, while the false flag leaves
    // attaching to the step below. When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_loading_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id at the missing view. If
    // loadingView is found but tvLoadingAds is not, the message names tvLoadingAds.
    missingId: {
      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvLoadingAds;
      TextView tvLoadingAds = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAds == null) {
        break missingId;
      }

      return new DialogLoadingAdsBinding((ConstraintLayout) rootView, loadingView, tvLoadingAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
