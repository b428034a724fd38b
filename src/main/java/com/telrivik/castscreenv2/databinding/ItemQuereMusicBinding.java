/*
 * Typed access to the views of the item_quere_music layout. bind looks up the same IDs as
 * ItemQuereBinding.bind, plus tv_format. On success it builds a binding whose ctQuere field and
 * getRoot result are the same root ConstraintLayout. A missing child ends binding with a
 * NullPointerException naming the first absent ID, so no field of a returned binding is null.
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

public final class ItemQuereMusicBinding implements ViewBinding {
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

  /**
   * The only field without a counterpart in ItemQuereBinding; it comes from R.id.tv_format, which
   * bind checks last.
   */
  @NonNull
  public final TextView tvFormat;

  private ItemQuereMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView controlRequere, @NonNull ConstraintLayout ctQuere,
      @NonNull ConstraintLayout ctn, @NonNull AppCompatImageView iconIamgeQuere,
      @NonNull TextView nameQuere, @NonNull AppCompatImageView remove,
      @NonNull TextView tvDuration, @NonNull TextView tvFormat) {
    this.rootView = rootView;
    this.controlRequere = controlRequere;
    this.ctQuere = ctQuere;
    this.ctn = ctn;
    this.iconIamgeQuere = iconIamgeQuere;
    this.nameQuere = nameQuere;
    this.remove = remove;
    this.tvDuration = tvDuration;
    this.tvFormat = tvFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuereMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuereMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is returned. Attaching is done by addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_quere_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuereMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before its search. When a lookup breaks out of the block, id names the
      // first view in this order that the layout lacks.
      id = R.id.control_requere;
      AppCompatImageView controlRequere = ViewBindings.findChildViewById(rootView, id);
      if (controlRequere == null) {
        break missingId;
      }

      // The root cast sits between the first and second lookups. A missing control_requere is
      // reported before a wrong root type would raise ClassCastException, but every later lookup
      // runs only after the cast succeeds.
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

      // Checked last, so a layout missing both an earlier view and tv_format reports the earlier
      // one.
      id = R.id.tv_format;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeed; rootView and ctQuere receive the same
      // object.
      return new ItemQuereMusicBinding((ConstraintLayout) rootView, controlRequere, ctQuere, ctn,
          iconIamgeQuere, nameQuere, remove, tvDuration, tvFormat);
    }
    // The numeric ID is converted to its resource name so the exception states which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
