/*
 * Gives typed access to the views of the item_dialog_youtube layout. inflate builds the tree and
 * hands the root to bind, which resolves twenty children by resource ID in a fixed order and then
 * creates the binding in one constructor call. A missing child aborts with a NullPointerException
 * naming the first absent ID. A caller therefore gets either a binding with every field non-null,
 * or no binding at all. The root ConstraintLayout is reachable both through getRoot and as
 * bottomSheet1.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDialogYoutubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheet1;

  @NonNull
  public final AppCompatImageView closed;

  @NonNull
  public final TextView format;

  @NonNull
  public final TextView formatAudio;

  @NonNull
  public final TextView formatVideo;

  @NonNull
  public final ConstraintLayout item360;

  @NonNull
  public final ConstraintLayout item720;

  @NonNull
  public final ConstraintLayout itemAudio;

  /**
   * itemIcon, itemIconAudio and itemIconVideo are Material ShapeableImageView instances, while
   * closed, textView15 and textView16 are AppCompatImageView. The lookup in bind is generic, so
   * each declared type must match the view in the layout, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView itemIcon;

  @NonNull
  public final ShapeableImageView itemIconAudio;

  @NonNull
  public final ShapeableImageView itemIconVideo;

  @NonNull
  public final TextView itemNameAudio;

  @NonNull
  public final TextView itemNameVideo;

  @NonNull
  public final TextView nameMusic;

  @NonNull
  public final TextView solutionAudio;

  @NonNull
  public final TextView solutionVideo;

  @NonNull
  public final TextView textView14;

  /**
   * Holds an AppCompatImageView, as textView16 does, so code using it must treat it as an image
   * view, not a TextView.
   */
  @NonNull
  public final AppCompatImageView textView15;

  @NonNull
  public final AppCompatImageView textView16;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView timeMusic;

  /**
   * Private, so instances come only from bind, which passes a view it has found for every
   * argument.
   */
  private ItemDialogYoutubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet1, @NonNull AppCompatImageView closed,
      @NonNull TextView format, @NonNull TextView formatAudio, @NonNull TextView formatVideo,
      @NonNull ConstraintLayout item360, @NonNull ConstraintLayout item720,
      @NonNull ConstraintLayout itemAudio, @NonNull ShapeableImageView itemIcon,
      @NonNull ShapeableImageView itemIconAudio, @NonNull ShapeableImageView itemIconVideo,
      @NonNull TextView itemNameAudio, @NonNull TextView itemNameVideo,
      @NonNull TextView nameMusic, @NonNull TextView solutionAudio,
      @NonNull TextView solutionVideo, @NonNull TextView textView14,
      @NonNull AppCompatImageView textView15, @NonNull AppCompatImageView textView16,
      @NonNull TextView textView20, @NonNull TextView timeMusic) {
    this.rootView = rootView;
    this.bottomSheet1 = bottomSheet1;
    this.closed = closed;
    this.format = format;
    this.formatAudio = formatAudio;
    this.formatVideo = formatVideo;
    this.item360 = item360;
    this.item720 = item720;
    this.itemAudio = itemAudio;
    this.itemIcon = itemIcon;
    this.itemIconAudio = itemIconAudio;
    this.itemIconVideo = itemIconVideo;
    this.itemNameAudio = itemNameAudio;
    this.itemNameVideo = itemNameVideo;
    this.nameMusic = nameMusic;
    this.solutionAudio = solutionAudio;
    this.solutionVideo = solutionVideo;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView20 = textView20;
    this.timeMusic = timeMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root, not parent, is returned. Attaching is then done
    // by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogYoutubeBinding bind(@NonNull View rootView) {
    // Casting the root first means a root of the wrong type fails with ClassCastException before
    // any ID is checked.
    ConstraintLayout bottomSheet1 = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Every lookup assigns id before searching, so when a later check breaks out of the block,
      // id still holds the ID that was not found. Reordering these steps changes which ID the
      // error reports when several views are missing.
      id = R.id.closed;
      AppCompatImageView closed = ViewBindings.findChildViewById(rootView, id);
      if (closed == null) {
        break missingId;
      }

      id = R.id.format;
      TextView format = ViewBindings.findChildViewById(rootView, id);
      if (format == null) {
        break missingId;
      }

      id = R.id.format_audio;
      TextView formatAudio = ViewBindings.findChildViewById(rootView, id);
      if (formatAudio == null) {
        break missingId;
      }

      id = R.id.format_video;
      TextView formatVideo = ViewBindings.findChildViewById(rootView, id);
      if (formatVideo == null) {
        break missingId;
      }

      id = R.id.item360;
      ConstraintLayout item360 = ViewBindings.findChildViewById(rootView, id);
      if (item360 == null) {
        break missingId;
      }

      id = R.id.item720;
      ConstraintLayout item720 = ViewBindings.findChildViewById(rootView, id);
      if (item720 == null) {
        break missingId;
      }

      // This ID is camelCase (itemAudio), unlike its snake_case neighbours. The constant must
      // match the layout's ID exactly or the lookup returns null.
      id = R.id.itemAudio;
      ConstraintLayout itemAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemAudio == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ShapeableImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_icon_audio;
      ShapeableImageView itemIconAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemIconAudio == null) {
        break missingId;
      }

      id = R.id.item_icon_video;
      ShapeableImageView itemIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemIconVideo == null) {
        break missingId;
      }

      id = R.id.item_name_audio;
      TextView itemNameAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemNameAudio == null) {
        break missingId;
      }

      id = R.id.item_name_video;
      TextView itemNameVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemNameVideo == null) {
        break missingId;
      }

      id = R.id.name_music;
      TextView nameMusic = ViewBindings.findChildViewById(rootView, id);
      if (nameMusic == null) {
        break missingId;
      }

      id = R.id.solution_audio;
      TextView solutionAudio = ViewBindings.findChildViewById(rootView, id);
      if (solutionAudio == null) {
        break missingId;
      }

      id = R.id.solution_video;
      TextView solutionVideo = ViewBindings.findChildViewById(rootView, id);
      if (solutionVideo == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      AppCompatImageView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      AppCompatImageView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.time_music;
      TextView timeMusic = ViewBindings.findChildViewById(rootView, id);
      if (timeMusic == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root is passed twice, once as rootView
      // and once as bottomSheet1.
      return new ItemDialogYoutubeBinding((ConstraintLayout) rootView, bottomSheet1, closed,
          format, formatAudio, formatVideo, item360, item720, itemAudio, itemIcon, itemIconAudio,
          itemIconVideo, itemNameAudio, itemNameVideo, nameMusic, solutionAudio, solutionVideo,
          textView14, textView15, textView16, textView20, timeMusic);
    }
    // The numeric ID is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
