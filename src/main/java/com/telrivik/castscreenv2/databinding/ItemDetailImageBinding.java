/*
 * Binds a selectable image cell: a ConstraintLayout root with a ShapeableImageView and a
 * FrameLayout overlay named viewSelected. inflate builds item_detail_image and passes its root to
 * bind. bind finds both children in order and returns the binding only when neither is absent.
 * Otherwise it throws with the missing id's name.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDetailImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imDetailImage;

  /**
   * Typed as FrameLayout; a view of another class at view_selected throws ClassCastException where
   * bind assigns the lookup result.
   */
  @NonNull
  public final FrameLayout viewSelected;

  private ItemDetailImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imDetailImage, @NonNull FrameLayout viewSelected) {
    this.rootView = rootView;
    this.imDetailImage = imDetailImage;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the manual addView below runs only for attachToParent true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imDetailImage;
      ShapeableImageView imDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (imDetailImage == null) {
        break missingId;
      }

      // Reached only after imDetailImage was found, so an absent overlay is reported on its own.
      id = R.id.view_selected;
      FrameLayout viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new ItemDetailImageBinding((ConstraintLayout) rootView, imDetailImage, viewSelected);
    }
    // Example: if imDetailImage is absent, id is R.id.imDetailImage and view_selected is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
