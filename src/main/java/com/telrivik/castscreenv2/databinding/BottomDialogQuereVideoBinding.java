/*
 * Gives typed, non-null references to the views of the bottom_dialog_quere_video layout, whose
 * root is a ConstraintLayout. inflate passes the inflated root to bind. bind reuses the root as
 * ctQeree and looks up six children by ID in order before calling the private constructor. The
 * first missing child raises a NullPointerException naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class BottomDialogQuereVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout ctQeree;

  @NonNull
  public final TextView numberQuere;

  @NonNull
  public final RecyclerView rcQuere;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final AppCompatImageView tvRandom;

  @NonNull
  public final TextView tvRepeat;

  private BottomDialogQuereVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctQeree, @NonNull TextView numberQuere,
      @NonNull RecyclerView rcQuere, @NonNull TextView textView21, @NonNull TextView textView24,
      @NonNull AppCompatImageView tvRandom, @NonNull TextView tvRepeat) {
    this.rootView = rootView;
    this.ctQeree = ctQeree;
    this.numberQuere = numberQuere;
    this.rcQuere = rcQuere;
    this.textView21 = textView21;
    this.textView24 = textView24;
    this.tvRandom = tvRandom;
    this.tvRepeat = tvRepeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogQuereVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogQuereVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent.
    // Attaching happens on the next line when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_dialog_quere_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogQuereVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // This cast comes before any lookup and can only fail with ClassCastException. id is first
      // assigned at the number_quere step, and every break follows an assignment, which Java's
      // definite-assignment rule needs for the use of id below.
      ConstraintLayout ctQeree = (ConstraintLayout) rootView;

      id = R.id.number_quere;
      TextView numberQuere = ViewBindings.findChildViewById(rootView, id);
      if (numberQuere == null) {
        break missingId;
      }

      id = R.id.rc_quere;
      // bind only locates the RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView rcQuere = ViewBindings.findChildViewById(rootView, id);
      if (rcQuere == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.tv_random;
      AppCompatImageView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView and ctQeree are the same object.
      return new BottomDialogQuereVideoBinding((ConstraintLayout) rootView, ctQeree, numberQuere,
          rcQuere, textView21, textView24, tvRandom, tvRepeat);
    }
    // A missing tv_repeat, for instance, yields a name ending in :id/tv_repeat after the app's
    // package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
