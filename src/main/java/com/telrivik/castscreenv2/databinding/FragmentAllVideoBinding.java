/*
 * Holds direct references into the fragment_all_video layout: its ConstraintLayout root plus an
 * image view, a nested ConstraintLayout, a RecyclerView and a TextView. A caller either inflates
 * the layout through one of the two inflate methods or passes an already inflated root to bind.
 * Both paths end in bind, which resolves every child before any binding object exists.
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

public final class FragmentAllVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final ConstraintLayout ctnNoImage;

  @NonNull
  public final RecyclerView rcvAllVideo;

  @NonNull
  public final TextView tvNoImage;

  private FragmentAllVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull ConstraintLayout ctnNoImage,
      @NonNull RecyclerView rcvAllVideo, @NonNull TextView tvNoImage) {
    this.rootView = rootView;
    this.appCompatImageView4 = appCompatImageView4;
    this.ctnNoImage = ctnNoImage;
    this.rcvAllVideo = rcvAllVideo;
    this.tvNoImage = tvNoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: parent is null and attachToParent is false, so nothing is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself, which is
    // the object bind needs. Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_all_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // A missing child ends the search at once through the labelled break, leaving id set to that
      // child's ID for the error below.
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

      id = R.id.rcv_all_video;
      RecyclerView rcvAllVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcvAllVideo == null) {
        break missingId;
      }

      id = R.id.tv_no_image;
      TextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new FragmentAllVideoBinding((ConstraintLayout) rootView, appCompatImageView4,
          ctnNoImage, rcvAllVideo, tvNoImage);
    }
    // The message holds the full resource name, e.g. com.telrivik.castscreenv2:id/tv_no_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
