/*
 * Turns the remote-main layout into typed view references. Either inflate overload builds
 * activity_remote_main and hands its root to bind. bind looks up each of the nine required child
 * ids beneath that root. It either returns a binding holding all of them or throws, naming the
 * first id it could not find. Every field is final, set once in the private constructor, and
 * non-null, so a caller holding a binding can use each view without checks.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telrivik.castscreenv2.R;
import com.melrovik.libads.NativeAdsBannerView;
import com.melrovik.max.MaxNativeAdBannerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityRemoteMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout ctads;

  /**
   * This is a ViewPager2 despite the frameLayout name; bind finds it under the frame_layout id.
   */
  @NonNull
  public final ViewPager2 frameLayout;

  @NonNull
  public final AppCompatImageView imCast;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final NativeAdsBannerView nativeAdSmallView;

  /**
   * This view is required alongside nativeAdSmallView: bind throws if either id is absent, so
   * neither field is ever left null.
   */
  @NonNull
  public final MaxNativeAdBannerView nativeAdSmallViewMax;

  @NonNull
  public final ConstraintLayout toolbarWebCast;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what keeps the
   * NonNull fields true.
   */
  private ActivityRemoteMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ConstraintLayout ctads,
      @NonNull ViewPager2 frameLayout, @NonNull AppCompatImageView imCast,
      @NonNull ImageView imvBack, @NonNull NativeAdsBannerView nativeAdSmallView,
      @NonNull MaxNativeAdBannerView nativeAdSmallViewMax,
      @NonNull ConstraintLayout toolbarWebCast, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.ctads = ctads;
    this.frameLayout = frameLayout;
    this.imCast = imCast;
    this.imvBack = imvBack;
    this.nativeAdSmallView = nativeAdSmallView;
    this.nativeAdSmallViewMax = nativeAdSmallViewMax;
    this.toolbarWebCast = toolbarWebCast;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so LayoutInflater returns the layout's
   * own root rather than parent; the root is then added by hand when asked. parent can still
   * supply layout parameters when attach is false. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityRemoteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remote_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run beneath rootView in the order written, so if both ctads and tv_title are missing
   * only ctads is reported. If a view under an id has a different class than the local it is
   * assigned to, a ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public static ActivityRemoteMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.ctads;
      ConstraintLayout ctads = ViewBindings.findChildViewById(rootView, id);
      if (ctads == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      ViewPager2 frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.im_cast;
      AppCompatImageView imCast = ViewBindings.findChildViewById(rootView, id);
      if (imCast == null) {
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

      id = R.id.toolbar_web_cast;
      ConstraintLayout toolbarWebCast = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebCast == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout, because getRoot returns
      // that type.
      return new ActivityRemoteMainBinding((ConstraintLayout) rootView, bottomNavigationView, ctads,
          frameLayout, imCast, imvBack, nativeAdSmallView, nativeAdSmallViewMax, toolbarWebCast,
          tvTitle);
    }
    // Example: if im_cast is absent, id still holds R.id.im_cast when the block is left, so the
    // message ends with the resource name for id/im_cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
