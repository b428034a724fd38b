/*
 * Binds a dialog row with the same structure as the music row minus one image view. The
 * ConstraintLayout root is exposed as bottomSheet1, alongside item360, an AppCompatImageView and
 * three TextViews. inflate builds item_dialog_fb and passes the root to bind. bind resolves five
 * children in order and builds the binding only when all are found. Otherwise it throws naming the
 * first absent id.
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

public final class ItemDialogFbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast root because the child lookup searches below the
   * root and would not match the root's own id.
   */
  @NonNull
  public final ConstraintLayout bottomSheet1;

  @NonNull
  public final TextView format;

  @NonNull
  public final ConstraintLayout item360;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final TextView nameMusic;

  @NonNull
  public final TextView timeMusic;

  private ItemDialogFbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet1, @NonNull TextView format,
      @NonNull ConstraintLayout item360, @NonNull AppCompatImageView itemIcon,
      @NonNull TextView nameMusic, @NonNull TextView timeMusic) {
    this.rootView = rootView;
    this.bottomSheet1 = bottomSheet1;
    this.format = format;
    this.item360 = item360;
    this.itemIcon = itemIcon;
    this.nameMusic = nameMusic;
    this.timeMusic = timeMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a non-null parent only supplies layout params; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_dialog_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogFbBinding bind(@NonNull View rootView) {
    // The root itself serves as the bottom sheet; a missing view breaks out with its id.
    ConstraintLayout bottomSheet1 = (ConstraintLayout) rootView;

    int id;
    // Order is format, item360, item_icon, name_music, time_music, and each lookup runs only if
    // every earlier one succeeded.
    missingId: {
      id = R.id.format;
      TextView format = ViewBindings.findChildViewById(rootView, id);
      if (format == null) {
        break missingId;
      }

      id = R.id.item360;
      ConstraintLayout item360 = ViewBindings.findChildViewById(rootView, id);
      if (item360 == null) {
        break missingId;
      }

      id = R.id.item_icon;
      AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.name_music;
      TextView nameMusic = ViewBindings.findChildViewById(rootView, id);
      if (nameMusic == null) {
        break missingId;
      }

      id = R.id.time_music;
      TextView timeMusic = ViewBindings.findChildViewById(rootView, id);
      if (timeMusic == null) {
        break missingId;
      }

      return new ItemDialogFbBinding((ConstraintLayout) rootView, bottomSheet1, format, item360,
          itemIcon, nameMusic, timeMusic);
    }
    // Example: with format found and item360 absent, id holds R.id.item360, so the message names
    // item360 whatever else is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
