/*
 * Binds the fragment_all_photo layout, whose root is a ConstraintLayout, to a holder exposing that
 * root and four children found by ID: an image view, a nested ConstraintLayout, a RecyclerView and
 * a TextView. Inflation and binding follow one path: inflate creates the views and optionally adds
 * them to a parent, then bind checks every child and either builds the holder or throws.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class FragmentAllPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final ConstraintLayout ctnNoImage;

  @NonNull
  public final RecyclerView rcvAllPhoto;

  @NonNull
  public final TextView tvNoImage;

  private FragmentAllPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull ConstraintLayout ctnNoImage,
      @NonNull RecyclerView rcvAllPhoto, @NonNull TextView tvNoImage) {
    this.rootView = rootView;
    this.appCompatImageView4 = appCompatImageView4;
    this.ctnNoImage = ctnNoImage;
    this.rcvAllPhoto = rcvAllPhoto;
    this.tvNoImage = tvNoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers get the layout's root class without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentAllPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_photo, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPhotoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The four lookups run in this order and stop at the first null. If, say, rcv_all_photo is
      // absent, id still holds R.id.rcv_all_photo when the block breaks, and tv_no_image is never
      // searched.
      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.ctn_no_image;
      ConstraintLayout ctnNoImage = ViewBindings.findChildViewById(rootView, id);
      if (ctnNoImage == null) {
        break missingId;
      }

      id = R.id.rcv_all_photo;
      RecyclerView rcvAllPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rcvAllPhoto == null) {
        break missingId;
      }

      id = R.id.tv_no_image;
      TextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type passed to
      // bind fails here with ClassCastException, after all lookups have succeeded.
      return new FragmentAllPhotoBinding((ConstraintLayout) rootView, appCompatImageView4,
          ctnNoImage, rcvAllPhoto, tvNoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
