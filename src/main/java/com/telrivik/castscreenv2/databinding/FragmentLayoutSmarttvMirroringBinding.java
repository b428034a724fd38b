/*
 * Collects the views of the fragment_layout_smarttv_mirroring layout into one object: the
 * ConstraintLayout root and nine children, among them a nested ConstraintLayout, a
 * LinearLayoutCompat, two TextViews and a ViewPager. Both inflate overloads end in bind, which
 * looks the nine children up one at a time and builds the object only when none is missing.
 * Because every field is final and non-null, holding a binding guarantees that all nine views
 * exist in its tree.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrivik.castscreenv2.R;

public final class FragmentLayoutSmarttvMirroringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btStart;

  @NonNull
  public final AppCompatImageView i1;

  @NonNull
  public final AppCompatImageView i2;

  @NonNull
  public final AppCompatImageView i3;

  @NonNull
  public final AppCompatImageView i4;

  @NonNull
  public final LinearLayoutCompat textView13;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView txtScreen;

  @NonNull
  public final ViewPager viewpagerScreen;

  /**
   * Receives all ten views in the order bind found them. The call in bind must keep matching this
   * parameter order, because several parameters share a type and a swap would still compile.
   */
  private FragmentLayoutSmarttvMirroringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btStart, @NonNull AppCompatImageView i1,
      @NonNull AppCompatImageView i2, @NonNull AppCompatImageView i3,
      @NonNull AppCompatImageView i4, @NonNull LinearLayoutCompat textView13,
      @NonNull TextView tvStart, @NonNull TextView txtScreen, @NonNull ViewPager viewpagerScreen) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.i1 = i1;
    this.i2 = i2;
    this.i3 = i3;
    this.i4 = i4;
    this.textView13 = textView13;
    this.tvStart = tvStart;
    this.txtScreen = txtScreen;
    this.viewpagerScreen = viewpagerScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutSmarttvMirroringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutSmarttvMirroringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater hands back the layout root, not parent, so bind below
    // receives the mirroring layout's own root.
    View root = inflater.inflate(R.layout.fragment_layout_smarttv_mirroring, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutSmarttvMirroringBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Nine lookups follow in a fixed order. Each null breaks out immediately, so later IDs are
      // not searched and only the first gap is reported.
      id = R.id.bt_start;
      ConstraintLayout btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.i1;
      AppCompatImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.i2;
      AppCompatImageView i2 = ViewBindings.findChildViewById(rootView, id);
      if (i2 == null) {
        break missingId;
      }

      id = R.id.i3;
      AppCompatImageView i3 = ViewBindings.findChildViewById(rootView, id);
      if (i3 == null) {
        break missingId;
      }

      id = R.id.i4;
      AppCompatImageView i4 = ViewBindings.findChildViewById(rootView, id);
      if (i4 == null) {
        break missingId;
      }

      id = R.id.textView13;
      // The declared local type fixes what findChildViewById returns, so textView13 must be a
      // LinearLayoutCompat in the layout, or this assignment throws ClassCastException.
      LinearLayoutCompat textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.txt_screen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      id = R.id.viewpager_screen;
      ViewPager viewpagerScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerScreen == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast, so a root of any class other than
      // ConstraintLayout fails here.
      return new FragmentLayoutSmarttvMirroringBinding((ConstraintLayout) rootView, btStart, i1, i2,
          i3, i4, textView13, tvStart, txtScreen, viewpagerScreen);
    }
    // Yields e.g. com.telrivik.castscreenv2:id/viewpager_screen when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
