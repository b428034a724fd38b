/*
 * Binds a music list row whose ConstraintLayout root is also exposed as bottomSheet1, with two
 * image views, three TextViews and an inner ConstraintLayout item360. inflate builds
 * item_detail_music and passes the root to bind. bind takes the sheet straight from the root and
 * then resolves six children in a fixed order. It returns a binding only when every child is found
 * and otherwise throws with the first absent id.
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

public final class ItemDetailMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: a lookup under the root would not match the root's own id, so bind
   * takes it from the cast root.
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

  /**
   * Held as an AppCompatImageView as the type declares; a view of another type at that id throws
   * ClassCastException where bind assigns it.
   */
  @NonNull
  public final AppCompatImageView textView39;

  @NonNull
  public final TextView timeMusic;

  private ItemDetailMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet1, @NonNull TextView format,
      @NonNull ConstraintLayout item360, @NonNull AppCompatImageView itemIcon,
      @NonNull TextView nameMusic, @NonNull AppCompatImageView textView39,
      @NonNull TextView timeMusic) {
    this.rootView = rootView;
    this.bottomSheet1 = bottomSheet1;
    this.format = format;
    this.item360 = item360;
    this.itemIcon = itemIcon;
    this.nameMusic = nameMusic;
    this.textView39 = textView39;
    this.timeMusic = timeMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailMusicBinding bind(@NonNull View rootView) {
    // The root itself serves as the bottom sheet; a missing view breaks out with its id.
    ConstraintLayout bottomSheet1 = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Lookup order is format, item360, item_icon, name_music, textView39, time_music, and only
      // the first absent one is ever reported.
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

      id = R.id.textView39;
      AppCompatImageView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.time_music;
      TextView timeMusic = ViewBindings.findChildViewById(rootView, id);
      if (timeMusic == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as bottomSheet1, so getRoot and
      // bottomSheet1 return the same view.
      return new ItemDetailMusicBinding((ConstraintLayout) rootView, bottomSheet1, format, item360,
          itemIcon, nameMusic, textView39, timeMusic);
    }
    // Example: if name_music is absent, the break leaves id at R.id.name_music, and textView39 and
    // time_music are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
