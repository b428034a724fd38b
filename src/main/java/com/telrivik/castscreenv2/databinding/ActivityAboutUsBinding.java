/*
 * Gives typed access to the views of the activity_about_us layout, so callers do not have to look
 * each one up again. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id, stops at the first one that is absent, and otherwise builds the
 * object through the private constructor. The resulting binding holds only final view references,
 * and getRoot hands back the top-level ConstraintLayout.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the single
 * view tree it was built from. Binding a different tree means calling bind or inflate again.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  /**
   * Despite its name this field is an AppCompatImageView, as is textView41, while textView6 is a
   * ConstraintLayout, so callers must use the declared types rather than what the names suggest.
   */
  @NonNull
  public final AppCompatImageView textView19;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final AppCompatImageView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final ConstraintLayout textView6;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icBack, @NonNull ConstraintLayout layoutTitle,
      @NonNull AppCompatImageView textView19, @NonNull TextView textView33,
      @NonNull AppCompatImageView textView41, @NonNull TextView textView42,
      @NonNull TextView textView56, @NonNull TextView textView57,
      @NonNull ConstraintLayout textView6, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.layoutTitle = layoutTitle;
    this.textView19 = textView19;
    this.textView33 = textView33;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView6 = textView6;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere until the caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root.
    // Attaching is done separately below, and attachToParent set to true with a null parent fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so when a break leaves this block, id
    // still names the view that was not found. The first absent view in this order is the one
    // reported: if both ic_back and txt_title are missing, the message names ic_back.
    missingId: {
      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.textView19;
      AppCompatImageView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView41;
      AppCompatImageView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView6;
      ConstraintLayout textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // after every child lookup has succeeded.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, icBack, layoutTitle, textView19,
          textView33, textView41, textView42, textView56, textView57, textView6, txtTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message says which view is missing rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
