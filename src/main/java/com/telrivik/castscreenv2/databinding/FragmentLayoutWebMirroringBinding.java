/*
 * Maps the fragment_layout_web_mirroring layout onto ten public fields beside its ConstraintLayout
 * root: an AppCompatImageView, three ImageViews, a nested ConstraintLayout and five TextViews.
 * Callers either inflate the layout or bind an existing root, and either way bind searches for
 * each of the ten IDs, so the private constructor only ever receives a complete set. getRoot hands
 * back the root so the owner can install the tree, while the fields give direct access to the
 * children.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class FragmentLayoutWebMirroringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageview;

  @NonNull
  public final ImageView imvOne;

  @NonNull
  public final ImageView imvThree;

  @NonNull
  public final ImageView imvTwo;

  @NonNull
  public final ConstraintLayout layoutweb;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTwo;

  /**
   * Called from one place only. The argument order in bind must line up with this parameter list,
   * because several parameters share the ImageView or TextView type and a mix-up would still
   * compile.
   */
  private FragmentLayoutWebMirroringBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageview, @NonNull ImageView imvOne,
      @NonNull ImageView imvThree, @NonNull ImageView imvTwo,
      @NonNull ConstraintLayout layoutweb, @NonNull TextView textView, @NonNull TextView tvIp,
      @NonNull TextView tvOne, @NonNull TextView tvStart, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.imvOne = imvOne;
    this.imvThree = imvThree;
    this.imvTwo = imvTwo;
    this.layoutweb = layoutweb;
    this.textView = textView;
    this.tvIp = tvIp;
    this.tvOne = tvOne;
    this.tvStart = tvStart;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutWebMirroringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutWebMirroringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent's layout params but without attaching, so the returned view is the
    // layout root that bind expects rather than parent.
    View root = inflater.inflate(R.layout.fragment_layout_web_mirroring, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutWebMirroringBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run from imageview to tv_two. All ten share one id variable, so the failing lookup
      // stays recorded after the labelled break.
      id = R.id.imageview;
      AppCompatImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imv_one;
      ImageView imvOne = ViewBindings.findChildViewById(rootView, id);
      if (imvOne == null) {
        break missingId;
      }

      // imv_three is checked before imv_two, so if both are missing the message names imv_three.
      id = R.id.imv_three;
      ImageView imvThree = ViewBindings.findChildViewById(rootView, id);
      if (imvThree == null) {
        break missingId;
      }

      id = R.id.imv_two;
      ImageView imvTwo = ViewBindings.findChildViewById(rootView, id);
      if (imvTwo == null) {
        break missingId;
      }

      id = R.id.layoutweb;
      ConstraintLayout layoutweb = ViewBindings.findChildViewById(rootView, id);
      if (layoutweb == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // By this point every argument has passed its null check, and the only remaining failure is
      // the cast if the root is not a ConstraintLayout.
      return new FragmentLayoutWebMirroringBinding((ConstraintLayout) rootView, imageview, imvOne,
          imvThree, imvTwo, layoutweb, textView, tvIp, tvOne, tvStart, tvTwo);
    }
    // Only the first absent ID is named, e.g. com.telrivik.castscreenv2:id/imv_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
