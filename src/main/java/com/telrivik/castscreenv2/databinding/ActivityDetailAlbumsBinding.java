/*
 * Binds the activity_detail_albums layout: inflate creates the view tree and passes it to bind,
 * which finds six child views by id in a fixed order and hands them with the root ConstraintLayout
 * to the private constructor, or throws NullPointerException naming the first id not found.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class ActivityDetailAlbumsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvCast;

  @NonNull
  public final RecyclerView rcvDetailAlbum;

  @NonNull
  public final ConstraintLayout toolbarDetailAlbum;

  @NonNull
  public final TextView tvTitleDetailAlbum;

  /**
   * Private, so every instance comes from bind with all six views already checked non-null.
   */
  private ActivityDetailAlbumsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameBanner, @NonNull ImageView imvBack, @NonNull ImageView imvCast,
      @NonNull RecyclerView rcvDetailAlbum, @NonNull ConstraintLayout toolbarDetailAlbum,
      @NonNull TextView tvTitleDetailAlbum) {
    this.rootView = rootView;
    this.frameBanner = frameBanner;
    this.imvBack = imvBack;
    this.imvCast = imvCast;
    this.rcvDetailAlbum = rcvDetailAlbum;
    this.toolbarDetailAlbum = toolbarDetailAlbum;
    this.tvTitleDetailAlbum = tvTitleDetailAlbum;
  }

  /**
   * Returns the same ConstraintLayout that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityDetailAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root; the parent, if any, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_detail_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, because the constructor call casts it after the
   * lookups.
   */
  @NonNull
  public static ActivityDetailAlbumsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest,
      // for example frameBanner before imv_back.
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

      id = R.id.rcv_detail_album;
      RecyclerView rcvDetailAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rcvDetailAlbum == null) {
        break missingId;
      }

      id = R.id.toolbar_detail_album;
      ConstraintLayout toolbarDetailAlbum = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetailAlbum == null) {
        break missingId;
      }

      id = R.id.tv_title_detail_album;
      TextView tvTitleDetailAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetailAlbum == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after all six lookups succeeded.
      return new ActivityDetailAlbumsBinding((ConstraintLayout) rootView, frameBanner, imvBack,
          imvCast, rcvDetailAlbum, toolbarDetailAlbum, tvTitleDetailAlbum);
    }
    // id is the lookup that returned null; getResourceName gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
