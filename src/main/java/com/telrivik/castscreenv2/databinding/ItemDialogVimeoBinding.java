/*
 * Gives typed access to the views of the item_dialog_vimeo layout. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by resource ID and wraps
 * them all in an immutable binding. If any child is absent, bind throws a NullPointerException
 * naming the first missing ID instead of returning a partial binding. The root itself is also
 * exposed as bottomSheet1.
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

public final class ItemDialogVimeoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemDialogVimeoBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDialogVimeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogVimeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so the returned View is the layout's
    // own root rather than the parent, while parent still supplies layout params. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dialog_vimeo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogVimeoBinding bind(@NonNull View rootView) {
    // The root doubles as bottomSheet1, so a root that is not a ConstraintLayout throws
    // ClassCastException here, before any child lookup.
    ConstraintLayout bottomSheet1 = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Each step stores its ID in id before searching, so after a break, id names the view that
      // was missing. Only the first missing view in this order is reported.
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

      return new ItemDialogVimeoBinding((ConstraintLayout) rootView, bottomSheet1, format, item360,
          itemIcon, nameMusic, timeMusic);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
