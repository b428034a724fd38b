/*
 * Binds the activity_more_web_cast layout: it inflates the layout or accepts an existing view
 * tree, finds fourteen required child views by ID and stores them in public final fields beside
 * the private root. Both inflate overloads end in bind, which is the only path to the private
 * constructor, so a returned instance never has a null field. The lookups run in a fixed order and
 * stop at the first absent view. That view's resource name is then thrown in a
 * NullPointerException, so a caller gets either a fully populated binding or an exception, never a
 * partial one.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class ActivityMoreWebCastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayoutCompat layoutChorme;

  @NonNull
  public final LinearLayoutCompat layoutInsta;

  @NonNull
  public final LinearLayoutCompat layoutMusic;

  @NonNull
  public final LinearLayoutCompat layoutOption;

  @NonNull
  public final LinearLayoutCompat layoutPhoto;

  @NonNull
  public final LinearLayoutCompat layoutPhotoOnline;

  @NonNull
  public final LinearLayoutCompat layoutTest;

  @NonNull
  public final LinearLayoutCompat layoutVideo;

  @NonNull
  public final LinearLayoutCompat layoutVimeo;

  @NonNull
  public final LinearLayoutCompat layoutYoutube;

  @NonNull
  public final ConstraintLayout toolbarPhoto;

  @NonNull
  public final AppCompatTextView tvFacebookWatch;

  @NonNull
  public final TextView tvPhotoOnline;

  private ActivityMoreWebCastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvBack,
      @NonNull LinearLayoutCompat layoutChorme, @NonNull LinearLayoutCompat layoutInsta,
      @NonNull LinearLayoutCompat layoutMusic, @NonNull LinearLayoutCompat layoutOption,
      @NonNull LinearLayoutCompat layoutPhoto, @NonNull LinearLayoutCompat layoutPhotoOnline,
      @NonNull LinearLayoutCompat layoutTest, @NonNull LinearLayoutCompat layoutVideo,
      @NonNull LinearLayoutCompat layoutVimeo, @NonNull LinearLayoutCompat layoutYoutube,
      @NonNull ConstraintLayout toolbarPhoto, @NonNull AppCompatTextView tvFacebookWatch,
      @NonNull TextView tvPhotoOnline) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.layoutChorme = layoutChorme;
    this.layoutInsta = layoutInsta;
    this.layoutMusic = layoutMusic;
    this.layoutOption = layoutOption;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoOnline = layoutPhotoOnline;
    this.layoutTest = layoutTest;
    this.layoutVideo = layoutVideo;
    this.layoutVimeo = layoutVimeo;
    this.layoutYoutube = layoutYoutube;
    this.toolbarPhoto = toolbarPhoto;
    this.tvFacebookWatch = tvFacebookWatch;
    this.tvPhotoOnline = tvPhotoOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreWebCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreWebCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout's root rather than parent;
    // attaching is done separately below only on request.
    View root = inflater.inflate(R.layout.activity_more_web_cast, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it holds every required ID somewhere
   * beneath it.
   */
  @NonNull
  public static ActivityMoreWebCastBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.imv_back;
      // Only descendants of rootView are searched; a root that itself carries one of these IDs
      // does not count.
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      // If an ID appears more than once under rootView, the first match in the child-by-child
      // search is the one bound.
      id = R.id.layout_chorme;
      LinearLayoutCompat layoutChorme = ViewBindings.findChildViewById(rootView, id);
      if (layoutChorme == null) {
        break missingId;
      }

      id = R.id.layout_insta;
      LinearLayoutCompat layoutInsta = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsta == null) {
        break missingId;
      }

      id = R.id.layout_music;
      LinearLayoutCompat layoutMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusic == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayoutCompat layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      LinearLayoutCompat layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_photo_online;
      LinearLayoutCompat layoutPhotoOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoOnline == null) {
        break missingId;
      }

      id = R.id.layout_test;
      LinearLayoutCompat layoutTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayoutCompat layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_vimeo;
      LinearLayoutCompat layoutVimeo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVimeo == null) {
        break missingId;
      }

      id = R.id.layout_youtube;
      LinearLayoutCompat layoutYoutube = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutube == null) {
        break missingId;
      }

      id = R.id.toolbar_photo;
      ConstraintLayout toolbarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPhoto == null) {
        break missingId;
      }

      id = R.id.tv_facebook_watch;
      // The generic lookup is cast to the declared type, so a view that has this ID but is not an
      // AppCompatTextView throws ClassCastException here instead of being reported as missing.
      AppCompatTextView tvFacebookWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookWatch == null) {
        break missingId;
      }

      id = R.id.tv_photo_online;
      TextView tvPhotoOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoOnline == null) {
        break missingId;
      }

      // All fourteen views were found, so the constructor gets non-null arguments; the root cast
      // fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMoreWebCastBinding((ConstraintLayout) rootView, imvBack, layoutChorme,
          layoutInsta, layoutMusic, layoutOption, layoutPhoto, layoutPhotoOnline, layoutTest,
          layoutVideo, layoutVimeo, layoutYoutube, toolbarPhoto, tvFacebookWatch, tvPhotoOnline);
    }
    // Break statements skip the return and land here with id set to the failing lookup. For
    // example, if layout_music and layout_vimeo are both missing, layout_music is reported because
    // it is checked earlier, and layout_vimeo is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
