/*
 * Wraps one inflated ad row whose ConstraintLayout root holds a NativeAdsLargeView and a
 * MaxNativeAdLargeView, and exposes typed references to both. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws, naming the first id that was absent.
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
import com.melrovik.libads.NativeAdsLargeView;
import com.melrovik.max.MaxNativeAdLargeView;

public final class ItemAdsSmallLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so a root of any other
   * type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeAdsLargeView nativeAdSmallView;

  @NonNull
  public final MaxNativeAdLargeView nativeAdSmallViewMax;

  /**
   * Private, so an instance exists only after bind has found every required child.
   */
  private ItemAdsSmallLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdsLargeView nativeAdSmallView,
      @NonNull MaxNativeAdLargeView nativeAdSmallViewMax) {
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
  public static ItemAdsSmallLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsSmallLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent build the root's layout
    // params; the attach is done by hand below. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_ads_small_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsSmallLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.nativeAdSmallView;
      NativeAdsLargeView nativeAdSmallView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSmallView == null) {
        break missingId;
      }

      id = R.id.nativeAdSmallViewMax;
      MaxNativeAdLargeView nativeAdSmallViewMax = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSmallViewMax == null) {
        break missingId;
      }

      return new ItemAdsSmallLanguageBinding((ConstraintLayout) rootView, nativeAdSmallView,
          nativeAdSmallViewMax);
    }
    // Example: if nativeAdSmallView is found but nativeAdSmallViewMax is not, id still holds
    // R.id.nativeAdSmallViewMax here, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
