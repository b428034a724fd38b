/*
 * Binds a video thumbnail cell: a ConstraintLayout root holding imageView2, a ShapeableImageView
 * for the thumbnail and a TextView for the duration. inflate builds item_detail_album_video and
 * hands its root to bind. bind finds the three children in order and constructs the binding only
 * when all are present. The first absent one is reported in a NullPointerException.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDetailAlbumVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ShapeableImageView imvThumbVideo;

  @NonNull
  public final TextView tvDuration;

  private ItemDetailAlbumVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ShapeableImageView imvThumbVideo,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imvThumbVideo = imvThumbVideo;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAlbumVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent and no attach, so the caller gets a detached root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAlbumVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout params for the root, while attaching is
    // done separately so the root is inflated the same way in both cases.
    View root = inflater.inflate(R.layout.item_detail_album_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAlbumVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so if it is absent, imv_thumb_video and tv_duration are never looked up.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imv_thumb_video;
      ShapeableImageView imvThumbVideo = ViewBindings.findChildViewById(rootView, id);
      if (imvThumbVideo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ItemDetailAlbumVideoBinding((ConstraintLayout) rootView, imageView2, imvThumbVideo,
          tvDuration);
    }
    // Example: with imageView2 and imv_thumb_video found but tv_duration absent, id equals
    // R.id.tv_duration at the break, and getResourceName turns it into the resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
