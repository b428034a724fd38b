/*
 * Binds the item_ads_small layout, exposing its ConstraintLayout root and two children of custom
 * view classes imported from outside this package, each found by ID. inflate creates the tree and
 * passes it to bind. bind builds the binding only when both children are present, and otherwise
 * throws NullPointerException naming the missing ID.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;
import com.melrovik.libads.NativeAdsLargeViewHome;
import com.melrovik.max.MaxNativeAdBannerView;

public final class ItemAdsSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fields are non-null once the binding is constructed, so code using the binding can call
   * either view without a null check.
   */
  @NonNull
  public final NativeAdsLargeViewHome nativeAdSmallView;

  @NonNull
  public final MaxNativeAdBannerView nativeAdSmallViewMax;

  private ItemAdsSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdsLargeViewHome nativeAdSmallView,
      @NonNull MaxNativeAdBannerView nativeAdSmallViewMax) {
    this.rootView = rootView;
    this.nativeAdSmallView = nativeAdSmallView;
    this.nativeAdSmallViewMax = nativeAdSmallViewMax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, which bind needs. Adding it
    // to parent is left to the attachToParent step.
    View root = inflater.inflate(R.layout.item_ads_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsSmallBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // nativeAdSmallView is checked first. If it is absent, the second child is never searched
      // and the error names nativeAdSmallView.
      id = R.id.nativeAdSmallView;
      NativeAdsLargeViewHome nativeAdSmallView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSmallView == null) {
        break missingId;
      }

      id = R.id.nativeAdSmallViewMax;
      MaxNativeAdBannerView nativeAdSmallViewMax = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSmallViewMax == null) {
        break missingId;
      }

      return new ItemAdsSmallBinding((ConstraintLayout) rootView, nativeAdSmallView,
          nativeAdSmallViewMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
