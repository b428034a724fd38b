/*
 * Binds the activity_photo layout's root and six required child views into one object with public
 * final fields. Inflating through either overload goes through bind, the sole caller of the
 * private constructor. bind stops at the first ID it cannot find and throws NullPointerException
 * naming it. A returned binding therefore has every field set.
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

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvCast;

  @NonNull
  public final TabLayout tabLayoutPhoto;

  @NonNull
  public final ConstraintLayout toolbarPhoto;

  @NonNull
  public final ViewPager viewPagePhoto;

  private ActivityPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameBanner, @NonNull ImageView imvBack, @NonNull ImageView imvCast,
      @NonNull TabLayout tabLayoutPhoto, @NonNull ConstraintLayout toolbarPhoto,
      @NonNull ViewPager viewPagePhoto) {
    this.rootView = rootView;
    this.frameBanner = frameBanner;
    this.imvBack = imvBack;
    this.imvCast = imvCast;
    this.tabLayoutPhoto = tabLayoutPhoto;
    this.toolbarPhoto = toolbarPhoto;
    this.viewPagePhoto = viewPagePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root passed to bind, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.frameBanner;
      // Searches only below rootView; if rootView has no children, every lookup here returns null
      // and frameBanner is the one reported.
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

      id = R.id.tab_layout_photo;
      // The lookup is cast to TabLayout, so a different view class under this ID throws
      // ClassCastException rather than being reported as missing.
      TabLayout tabLayoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar_photo;
      ConstraintLayout toolbarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPhoto == null) {
        break missingId;
      }

      id = R.id.view_page_photo;
      ViewPager viewPagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPagePhoto == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityPhotoBinding((ConstraintLayout) rootView, frameBanner, imvBack, imvCast,
          tabLayoutPhoto, toolbarPhoto, viewPagePhoto);
    }
    // id names the lookup that failed. With tab_layout_photo and view_page_photo both absent, only
    // tab_layout_photo appears in the message, because bind stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
