/*
 * Connects the activity_photo_online layout to code by inflating it or accepting an existing tree,
 * then finding twelve required child views by ID. bind is the only path to the private
 * constructor, and both inflate overloads end there, so each instance holds non-null references to
 * every child and to the root. The children are checked in a fixed order, and the first absent ID
 * stops the search. That ID's resource name goes into a NullPointerException, so callers get
 * either a complete binding or an exception.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class ActivityPhotoOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView cleareditext;

  @NonNull
  public final ConstraintLayout contrainteditext;

  @NonNull
  public final ConstraintLayout ctnNoImage;

  @NonNull
  public final EditText etSearchPhotoOnline;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvCast;

  @NonNull
  public final RecyclerView rcListPhotoOnline;

  @NonNull
  public final AppCompatImageView speach;

  @NonNull
  public final ConstraintLayout toolbarWebCast;

  @NonNull
  public final TextView tvNoImage;

  private ActivityPhotoOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView cleareditext,
      @NonNull ConstraintLayout contrainteditext, @NonNull ConstraintLayout ctnNoImage,
      @NonNull EditText etSearchPhotoOnline, @NonNull FrameLayout frameBanner,
      @NonNull ImageView imvBack, @NonNull ImageView imvCast,
      @NonNull RecyclerView rcListPhotoOnline, @NonNull AppCompatImageView speach,
      @NonNull ConstraintLayout toolbarWebCast, @NonNull TextView tvNoImage) {
    this.rootView = rootView;
    this.appCompatImageView4 = appCompatImageView4;
    this.cleareditext = cleareditext;
    this.contrainteditext = contrainteditext;
    this.ctnNoImage = ctnNoImage;
    this.etSearchPhotoOnline = etSearchPhotoOnline;
    this.frameBanner = frameBanner;
    this.imvBack = imvBack;
    this.imvCast = imvCast;
    this.rcListPhotoOnline = rcListPhotoOnline;
    this.speach = speach;
    this.toolbarWebCast = toolbarWebCast;
    this.tvNoImage = tvNoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the inflater's return value the layout root, which bind requires; parent
    // is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_photo_online, parent, false);
    if (attachToParent) {
      // Attaching is requested separately; parent must be non-null when attachToParent is true, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoOnlineBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.appCompatImageView4;
      // findChildViewById walks rootView's children and not rootView itself, so a root without
      // children fails here and appCompatImageView4 is reported.
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.cleareditext;
      AppCompatImageView cleareditext = ViewBindings.findChildViewById(rootView, id);
      if (cleareditext == null) {
        break missingId;
      }

      id = R.id.contrainteditext;
      ConstraintLayout contrainteditext = ViewBindings.findChildViewById(rootView, id);
      if (contrainteditext == null) {
        break missingId;
      }

      id = R.id.ctn_no_image;
      ConstraintLayout ctnNoImage = ViewBindings.findChildViewById(rootView, id);
      if (ctnNoImage == null) {
        break missingId;
      }

      id = R.id.et_search_photo_online;
      // The found view is cast to EditText at this assignment, so a view of another class under
      // this ID throws ClassCastException instead of being reported as missing.
      EditText etSearchPhotoOnline = ViewBindings.findChildViewById(rootView, id);
      // If this ID is absent while the five before it exist, five lookups succeed, the block is
      // left here, and the six IDs after it are never searched.
      if (etSearchPhotoOnline == null) {
        break missingId;
      }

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

      id = R.id.rc_list_photo_online;
      // When several descendants share this ID, the first one reached in child order is the one
      // bound.
      RecyclerView rcListPhotoOnline = ViewBindings.findChildViewById(rootView, id);
      if (rcListPhotoOnline == null) {
        break missingId;
      }

      id = R.id.speach;
      AppCompatImageView speach = ViewBindings.findChildViewById(rootView, id);
      if (speach == null) {
        break missingId;
      }

      id = R.id.toolbar_web_cast;
      ConstraintLayout toolbarWebCast = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebCast == null) {
        break missingId;
      }

      id = R.id.tv_no_image;
      TextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      // All twelve lookups succeeded, so every argument is non-null; the root cast throws
      // ClassCastException when the view passed to bind is not a ConstraintLayout.
      return new ActivityPhotoOnlineBinding((ConstraintLayout) rootView, appCompatImageView4,
          cleareditext, contrainteditext, ctnNoImage, etSearchPhotoOnline, frameBanner, imvBack,
          imvCast, rcListPhotoOnline, speach, toolbarWebCast, tvNoImage);
    }
    // id holds the ID that was being searched when the block was left, because every step assigns
    // id before its lookup. With speach missing, the message ends with a name of the form
    // package:id/speach.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
