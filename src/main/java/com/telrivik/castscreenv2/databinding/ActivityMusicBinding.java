/*
 * Gives typed access to the activity_music layout: the inflate overloads create the view tree, and
 * bind finds six required children by ID and wraps them with the root. bind checks the children in
 * a fixed order and returns a new instance only when all six are present. Otherwise it throws
 * NullPointerException naming the first ID it could not find.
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

public final class ActivityMusicBinding implements ViewBinding {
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

  @NonNull
  public final ViewPager viewPageVideo;

  private ActivityMusicBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root, which bind
    // expects; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.frameBanner;
      // Matching runs through rootView's children, not rootView itself, so a non-ViewGroup root
      // fails this first lookup and frameBanner is named.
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
      // A view with this ID but of a class other than ViewPager throws ClassCastException on
      // assignment instead of being reported as missing.
      ViewPager viewPageVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewPageVideo == null) {
        break missingId;
      }

      // Every lookup returned non-null to get here; the root cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new ActivityMusicBinding((ConstraintLayout) rootView, frameBanner, imvBack, imvCast,
          tabLayoutVideo, toolbarPhoto, viewPageVideo);
    }
    // id keeps the value set just before the failed lookup. If imv_cast is missing, the message
    // ends with a name of the form package:id/imv_cast, and tab_layout_video and later IDs are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
