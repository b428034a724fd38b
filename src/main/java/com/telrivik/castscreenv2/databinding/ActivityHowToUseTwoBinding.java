/*
 * Binds the activity_how_to_use_two layout to typed fields, one for each required child view.
 * inflate creates the tree and hands its root to bind. bind searches for each id in turn and, on
 * the first miss, throws a NullPointerException carrying that view's resource name; otherwise it
 * passes every found view to the private constructor. An instance therefore exists only when all
 * ten child fields are present and non-null, and getRoot returns the ConstraintLayout they sit
 * under.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;
import com.melrovik.libads.NativeAdsLargeView;
import com.melrovik.max.MaxNativeAdLargeView;

public final class ActivityHowToUseTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fire;

  @NonNull
  public final AppCompatTextView fore;

  @NonNull
  public final ImageView imvBack;

  /**
   * Typed as a plain TextView; its id is the fourth one checked, after imv_back.
   */
  @NonNull
  public final TextView lnigoit;

  /**
   * Two native ad views of different classes are both required, and neither is optional in bind.
   */
  @NonNull
  public final NativeAdsLargeView nativeAdMediumView;

  @NonNull
  public final MaxNativeAdLargeView nativeAdMediumViewMax;

  @NonNull
  public final AppCompatTextView one;

  @NonNull
  public final AppCompatTextView three;

  @NonNull
  public final ConstraintLayout toolbarPhoto;

  @NonNull
  public final AppCompatTextView two;

  /**
   * Private, so bind is the only way to get an instance and its null checks always run first.
   */
  private ActivityHowToUseTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fire, @NonNull AppCompatTextView fore, @NonNull ImageView imvBack,
      @NonNull TextView lnigoit, @NonNull NativeAdsLargeView nativeAdMediumView,
      @NonNull MaxNativeAdLargeView nativeAdMediumViewMax, @NonNull AppCompatTextView one,
      @NonNull AppCompatTextView three, @NonNull ConstraintLayout toolbarPhoto,
      @NonNull AppCompatTextView two) {
    this.rootView = rootView;
    this.fire = fire;
    this.fore = fore;
    this.imvBack = imvBack;
    this.lnigoit = lnigoit;
    this.nativeAdMediumView = nativeAdMediumView;
    this.nativeAdMediumViewMax = nativeAdMediumViewMax;
    this.one = one;
    this.three = three;
    this.toolbarPhoto = toolbarPhoto;
    this.two = two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so params from layout_ attributes on the root element are lost;
   * prefer the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityHowToUseTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToUseTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params here, and attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.activity_how_to_use_two, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root that contains every id below, each with a view of the matching
   * class; a view of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityHowToUseTwoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so order decides which view is reported: if fore and two
    // are both absent, the break after fore fires first and only fore is named.
    missingId: {
      id = R.id.fire;
      AppCompatTextView fire = ViewBindings.findChildViewById(rootView, id);
      if (fire == null) {
        break missingId;
      }

      id = R.id.fore;
      AppCompatTextView fore = ViewBindings.findChildViewById(rootView, id);
      if (fore == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.lnigoit;
      TextView lnigoit = ViewBindings.findChildViewById(rootView, id);
      if (lnigoit == null) {
        break missingId;
      }

      id = R.id.nativeAdMediumView;
      NativeAdsLargeView nativeAdMediumView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediumView == null) {
        break missingId;
      }

      id = R.id.nativeAdMediumViewMax;
      MaxNativeAdLargeView nativeAdMediumViewMax = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediumViewMax == null) {
        break missingId;
      }

      id = R.id.one;
      AppCompatTextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.three;
      AppCompatTextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.toolbar_photo;
      ConstraintLayout toolbarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPhoto == null) {
        break missingId;
      }

      id = R.id.two;
      AppCompatTextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Runs only after all ten lookups pass; the cast then throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityHowToUseTwoBinding((ConstraintLayout) rootView, fire, fore, imvBack,
          lnigoit, nativeAdMediumView, nativeAdMediumViewMax, one, three, toolbarPhoto, two);
    }
    // For a missing lnigoit, this yields "Missing required view with ID:
    // com.telrivik.castscreenv2:id/lnigoit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
