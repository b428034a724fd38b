/*
 * Wraps the view tree of the fragment_album_video layout in an object whose fields point at its
 * FrameLayout root and four required children. Either inflate overload builds the tree and hands
 * its root to bind, which resolves each child by ID and constructs the object only when all four
 * were found, and otherwise throws. The fields are final and set once, so a binding stays tied to
 * the tree it was built from.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class FragmentAlbumVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final ConstraintLayout ctnNoImage;

  @NonNull
  public final RecyclerView rcvAlbumVideo;

  @NonNull
  public final TextView tvNoImage;

  /**
   * Private, so bind is the only path to an instance, and every field it receives has already
   * passed a null check.
   */
  private FragmentAlbumVideoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull ConstraintLayout ctnNoImage,
      @NonNull RecyclerView rcvAlbumVideo, @NonNull TextView tvNoImage) {
    this.rootView = rootView;
    this.appCompatImageView4 = appCompatImageView4;
    this.ctnNoImage = ctnNoImage;
    this.rcvAlbumVideo = rcvAlbumVideo;
    this.tvNoImage = tvNoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's own root rather than parent,
    // which is what bind must receive. Passing parent still lets its layout params apply to the
    // root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_album_video, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.rcv_album_video;
      RecyclerView rcvAlbumVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcvAlbumVideo == null) {
        break missingId;
      }

      id = R.id.tv_no_image;
      TextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      return new FragmentAlbumVideoBinding((FrameLayout) rootView, appCompatImageView4,
          ctnNoImage, rcvAlbumVideo, tvNoImage);
    }
    // Produces a name such as com.telrivik.castscreenv2:id/rcv_album_video for the first lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
