/*
 * Gives typed access to the views of the fragment_intro_one layout: a ConstraintLayout root and
 * four children found by ID, namely one ConstraintLayout, one ImageView and two TextViews. The
 * inflate overloads create the tree and forward its root to bind. bind checks the children in
 * declaration order and either returns the populated binding or throws NullPointerException naming
 * the first ID it could not find.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class FragmentIntroOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the textView prefix, these fields hold whatever type the lookup in bind asserts:
   * textView36 is a ConstraintLayout and textView37 an ImageView.
   */
  @NonNull
  public final ConstraintLayout textView36;

  @NonNull
  public final ImageView textView37;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView70;

  private FragmentIntroOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout textView36, @NonNull ImageView textView37,
      @NonNull TextView textView69, @NonNull TextView textView70) {
    this.rootView = rootView;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView69 = textView69;
    this.textView70 = textView70;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroOneBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.textView36;
      // The generic return of findChildViewById is inferred from the declared local type. A view
      // with this ID but a different class therefore surfaces as ClassCastException, not as a
      // missing view.
      ConstraintLayout textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      ImageView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      // With all four children found, the root is cast and the binding built. If textView69 were
      // absent, control would skip this line with id equal to R.id.textView69.
      return new FragmentIntroOneBinding((ConstraintLayout) rootView, textView36, textView37,
          textView69, textView70);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
