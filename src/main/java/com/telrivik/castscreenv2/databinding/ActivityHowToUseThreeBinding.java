/*
 * Turns the activity_how_to_use_three layout into one object with a typed field for each required
 * view. inflate builds the view tree and passes its root to bind. bind looks up each view by id in
 * a fixed order, then either returns a binding holding all of them or throws a
 * NullPointerException naming the first view it could not find. The constructor is private and
 * only bind calls it, so every field of an existing instance is non-null and points into the tree
 * under getRoot.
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

public final class ActivityHowToUseThreeBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fire;

  @NonNull
  public final AppCompatTextView fore;

  @NonNull
  public final ImageView imvBack;

  /**
   * Despite its name, this is looked up and stored as a plain TextView, not as the
   * AppCompatTextView type the numbered text fields use.
   */
  @NonNull
  public final TextView linearLayoutCompat4;

  /**
   * Both native ad views, of different classes, are required, so bind fails if either one is
   * absent from the layout.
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
   * Only bind calls this, after every lookup has succeeded, so no argument can arrive null.
   */
  private ActivityHowToUseThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fire, @NonNull AppCompatTextView fore, @NonNull ImageView imvBack,
      @NonNull TextView linearLayoutCompat4, @NonNull NativeAdsLargeView nativeAdMediumView,
      @NonNull MaxNativeAdLargeView nativeAdMediumViewMax, @NonNull AppCompatTextView one,
      @NonNull AppCompatTextView three, @NonNull ConstraintLayout toolbarPhoto,
      @NonNull AppCompatTextView two) {
    this.rootView = rootView;
    this.fire = fire;
    this.fore = fore;
    this.imvBack = imvBack;
    this.linearLayoutCompat4 = linearLayoutCompat4;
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
   * With no parent, the inflater cannot build layout params for the root, so layout_ attributes on
   * the root element are not applied; use the three-argument form when a parent is available.
   */
  @NonNull
  public static ActivityHowToUseThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToUseThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets a non-null parent supply layout params for the
    // root, while the check below decides whether to attach.
    View root = inflater.inflate(R.layout.activity_how_to_use_three, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds a view for every id below, each of the declared
   * class; a found view of another class throws ClassCastException where it is assigned.
   */
  @NonNull
  public static ActivityHowToUseThreeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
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

      id = R.id.linearLayoutCompat4;
      TextView linearLayoutCompat4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat4 == null) {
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

      // The cast comes last, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child was found.
      return new ActivityHowToUseThreeBinding((ConstraintLayout) rootView, fire, fore, imvBack,
          linearLayoutCompat4, nativeAdMediumView, nativeAdMediumViewMax, one, three, toolbarPhoto,
          two);
    }
    // The id still holds the one that failed. For a missing fire, the message reads "Missing
    // required view with ID: com.telrivik.castscreenv2:id/fire".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
