/*
 * Binds dialog_language: inflate expands the layout and passes its root to bind, which resolves
 * seven required children by id, casts the root to ConstraintLayout and builds the holder. The
 * children include a RecyclerView, two icons, a Lottie animation, a TextView and two native ad
 * views of different types, and the layout must contain every one of them. Any missing id stops
 * the lookups with a NullPointerException naming it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.melrovik.libads.NativeAdsLargeViewLanguage;
import com.melrovik.max.MaxNativeAdLargeView;
import com.telrivik.castscreenv2.R;

/**
 * Holds the views of dialog_language, the screen of FragmentLanguage, whose root is a
 * ConstraintLayout.
 */
public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shown in place of the save button until FragmentLanguage reveals ic_save_language.
   */
  @NonNull
  public final LottieAnimationView icAnim;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icSaveLanguage;

  @NonNull
  public final NativeAdsLargeViewLanguage nativeAdMediumView;

  @NonNull
  public final MaxNativeAdLargeView nativeAdMediumViewMax;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final TextView textView61;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private DialogLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView icAnim, @NonNull AppCompatImageView icBack,
      @NonNull AppCompatImageView icSaveLanguage,
      @NonNull NativeAdsLargeViewLanguage nativeAdMediumView,
      @NonNull MaxNativeAdLargeView nativeAdMediumViewMax, @NonNull RecyclerView rcvLanguage,
      @NonNull TextView textView61) {
    this.rootView = rootView;
    this.icAnim = icAnim;
    this.icBack = icBack;
    this.icSaveLanguage = icSaveLanguage;
    this.nativeAdMediumView = nativeAdMediumView;
    this.nativeAdMediumViewMax = nativeAdMediumViewMax;
    this.rcvLanguage = rcvLanguage;
    this.textView61 = textView61;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout root that bind cast.
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added afterwards; parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the error message.
    int id;
    // Every failed lookup breaks out of this block to the throw below.
    missingId: {
      id = R.id.ic_anim;
      LottieAnimationView icAnim = ViewBindings.findChildViewById(rootView, id);
      if (icAnim == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_save_language;
      AppCompatImageView icSaveLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icSaveLanguage == null) {
        break missingId;
      }

      id = R.id.nativeAdMediumView;
      // Both ad views are required: a layout variant without either of them throws instead of
      // binding.
      NativeAdsLargeViewLanguage nativeAdMediumView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediumView == null) {
        break missingId;
      }

      id = R.id.nativeAdMediumViewMax;
      MaxNativeAdLargeView nativeAdMediumViewMax = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediumViewMax == null) {
        break missingId;
      }

      id = R.id.rcv_language;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      // The root cast comes last, so a failed id lookup is reported before a root of the wrong
      // type would throw ClassCastException.
      return new DialogLanguageBinding((ConstraintLayout) rootView, icAnim, icBack,
          icSaveLanguage, nativeAdMediumView, nativeAdMediumViewMax, rcvLanguage, textView61);
    }
    // A missing rcv_language, for example, gives "Missing required view with ID:
    // <package>:id/rcv_language".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
