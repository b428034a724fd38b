/*
 * Binds an album list row: a ConstraintLayout root with a ShapeableImageView and two TextViews.
 * inflate builds item_album_photo and passes its root to bind. bind checks imv_album,
 * tv_name_folder and tv_number_file in that order and returns a binding only when all three exist,
 * so callers can use the public fields without null checks.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAlbumPhotoBinding implements ViewBinding {
  /**
   * Same view that inflate produced or that the caller passed to bind; it must be a
   * ConstraintLayout or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imvAlbum;

  @NonNull
  public final TextView tvNameFolder;

  @NonNull
  public final TextView tvNumberFile;

  private ItemAlbumPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imvAlbum, @NonNull TextView tvNameFolder,
      @NonNull TextView tvNumberFile) {
    this.rootView = rootView;
    this.imvAlbum = imvAlbum;
    this.tvNameFolder = tvNameFolder;
    this.tvNumberFile = tvNumberFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // own layout_ attributes are dropped until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, only when attachToParent is true, added with addView;
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imv_album;
      ShapeableImageView imvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_name_folder;
      TextView tvNameFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFolder == null) {
        break missingId;
      }

      id = R.id.tv_number_file;
      TextView tvNumberFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFile == null) {
        break missingId;
      }

      return new ItemAlbumPhotoBinding((ConstraintLayout) rootView, imvAlbum, tvNameFolder,
          tvNumberFile);
    }
    // Example: with imv_album present and tv_name_folder absent, the break leaves id at
    // R.id.tv_name_folder, and tv_number_file is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
