/*
 * Binds a detail photo cell: a ConstraintLayout root with one ShapeableImageView. inflate builds
 * item_detail_album_photo and passes the root to bind. bind checks the single child and either
 * returns the binding or throws with that child's resource name.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDetailAlbumPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imvDetailAlbumPhoto;

  private ItemDetailAlbumPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imvDetailAlbumPhoto) {
    this.rootView = rootView;
    // The image view is held as a ShapeableImageView; a view of another type at that id fails with
    // ClassCastException where bind assigns the lookup result.
    this.imvDetailAlbumPhoto = imvDetailAlbumPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added manually below; a null parent plus attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_detail_album_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAlbumPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imv_detail_album_photo;
      ShapeableImageView imvDetailAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvDetailAlbumPhoto == null) {
        break missingId;
      }

      return new ItemDetailAlbumPhotoBinding((ConstraintLayout) rootView, imvDetailAlbumPhoto);
    }
    // The only id that can reach here is imv_detail_album_photo, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
