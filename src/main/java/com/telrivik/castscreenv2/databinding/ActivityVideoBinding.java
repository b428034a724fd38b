/*
 * Turns the video layout into six typed child views plus its ConstraintLayout root. Either inflate
 * overload builds activity_video and delegates to bind. bind looks up frameBanner, imv_back,
 * imv_cast, tab_layout_video, toolbar_photo and view_page_video in that order. It throws on the
 * first absent one, naming it.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrivik.castscreenv2.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvCast;

  @NonNull
  public final TabLayout tabLayoutVideo;

  @NonNull
  public final ConstraintLayout toolbarPhoto;

  /**
   * This is the androidx ViewPager, not the ViewPager2 held by the remote-main binding, so its
   * adapter and page calls follow that class.
   */
  @NonNull
  public final ViewPager viewPageVideo;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameBanner, @NonNull ImageView imvBack, @NonNull ImageView imvCast,
      @NonNull TabLayout tabLayoutVideo, @NonNull ConstraintLayout toolbarPhoto,
      @NonNull ViewPager viewPageVideo) {
    this.rootView = rootView;
    this.frameBanner = frameBanner;
    this.imvBack = imvBack;
    this.imvCast = imvCast;
    this.tabLayoutVideo = tabLayoutVideo;
    this.toolbarPhoto = toolbarPhoto;
    this.viewPageVideo = viewPageVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so the call returns the layout itself, then added to parent
   * only on request. That request needs a non-null parent.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout for the constructor cast to work. Each child
   * must match the class of the local it is assigned to.
   */
  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.frameBanner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_cast;
      ImageView imvCast = ViewBindings.findChildViewById(rootView, id);
      if (imvCast == null) {
        break missingId;
      }

      id = R.id.tab_layout_video;
      TabLayout tabLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutVideo == null) {
        break missingId;
      }

      id = R.id.toolbar_photo;
      ConstraintLayout toolbarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPhoto == null) {
        break missingId;
      }

      id = R.id.view_page_video;
      ViewPager viewPageVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewPageVideo == null) {
        break missingId;
      }

      return new ActivityVideoBinding((ConstraintLayout) rootView, frameBanner, imvBack, imvCast,
          tabLayoutVideo, toolbarPhoto, viewPageVideo);
    }
    // Example: if tab_layout_video is missing, the first three lookups succeed. id then still
    // holds R.id.tab_layout_video, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
