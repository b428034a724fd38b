/*
 * Typed access to the views of the item_quere layout. inflate builds the tree and gives its root
 * to bind. bind checks the required children in a fixed order and returns a binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing ID. The root
 * itself is exposed both through getRoot and as ctQuere, so the two always refer to the same
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class ItemQuereBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView controlRequere;

  @NonNull
  public final ConstraintLayout ctQuere;

  @NonNull
  public final ConstraintLayout ctn;

  @NonNull
  public final AppCompatImageView iconIamgeQuere;

  @NonNull
  public final TextView nameQuere;

  @NonNull
  public final AppCompatImageView remove;

  @NonNull
  public final TextView tvDuration;

  private ItemQuereBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView controlRequere, @NonNull ConstraintLayout ctQuere,
      @NonNull ConstraintLayout ctn, @NonNull AppCompatImageView iconIamgeQuere,
      @NonNull TextView nameQuere, @NonNull AppCompatImageView remove,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.controlRequere = controlRequere;
    this.ctQuere = ctQuere;
    this.ctn = ctn;
    this.iconIamgeQuere = iconIamgeQuere;
    this.nameQuere = nameQuere;
    this.remove = remove;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so this root, not parent, is returned. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_quere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuereBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, on break, it holds the ID that was not found.
      id = R.id.control_requere;
      AppCompatImageView controlRequere = ViewBindings.findChildViewById(rootView, id);
      if (controlRequere == null) {
        break missingId;
      }

      // ctQuere is the root cast, placed after the control_requere lookup. A missing
      // control_requere is therefore reported first. Any later missing view is reported only if
      // the root is a ConstraintLayout, because this cast throws ClassCastException otherwise.
      ConstraintLayout ctQuere = (ConstraintLayout) rootView;

      id = R.id.ctn;
      ConstraintLayout ctn = ViewBindings.findChildViewById(rootView, id);
      if (ctn == null) {
        break missingId;
      }

      id = R.id.icon_iamge_quere;
      AppCompatImageView iconIamgeQuere = ViewBindings.findChildViewById(rootView, id);
      if (iconIamgeQuere == null) {
        break missingId;
      }

      id = R.id.name_quere;
      TextView nameQuere = ViewBindings.findChildViewById(rootView, id);
      if (nameQuere == null) {
        break missingId;
      }

      id = R.id.remove;
      AppCompatImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeed; rootView and ctQuere receive the same
      // object.
      return new ItemQuereBinding((ConstraintLayout) rootView, controlRequere, ctQuere, ctn,
          iconIamgeQuere, nameQuere, remove, tvDuration);
    }
    // Resolves the numeric ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
