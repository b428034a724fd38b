/*
 * Turns the settings layout into typed references: twenty-seven named child views plus the root.
 * Either inflate overload builds activity_settings and passes the root to bind. bind resolves each
 * id in a fixed sequence and stops at the first absent one, throwing with that id's resource name.
 * Only when all twenty-seven are found does it call the private constructor. Every public field is
 * final and non-null, so a caller can attach listeners or set text on any of them as soon as it
 * has a binding.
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
import com.melrovik.libads.NativeAdsLargeView;
import com.melrovik.max.MaxNativeAdLargeView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * This is the inflated layout itself and is what getRoot returns. bind casts the view it
   * receives to ConstraintLayout, so a root of any other class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutus;

  /**
   * The six appCompatImageView fields are looked up in string order of their ids, so 10 through 13
   * come before 8 and 9. That order decides which id a failure names when several are missing.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView10;

  @NonNull
  public final AppCompatImageView appCompatImageView11;

  @NonNull
  public final AppCompatImageView appCompatImageView12;

  @NonNull
  public final AppCompatImageView appCompatImageView13;

  @NonNull
  public final AppCompatImageView appCompatImageView8;

  @NonNull
  public final AppCompatImageView appCompatImageView9;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout feedback;

  @NonNull
  public final AppCompatImageView icLine;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ConstraintLayout language;

  /**
   * nativeAdMediumView and nativeAdMediumViewMax are both required. A layout that lacks either one
   * makes bind throw rather than leaving a field null.
   */
  @NonNull
  public final NativeAdsLargeView nativeAdMediumView;

  @NonNull
  public final MaxNativeAdLargeView nativeAdMediumViewMax;

  @NonNull
  public final ConstraintLayout privacy;

  @NonNull
  public final ConstraintLayout rate;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView2;

  /**
   * This holds a ConstraintLayout even though its name reads like a text view. bind finds it under
   * the textView34 id, and the view there must be of that class.
   */
  @NonNull
  public final ConstraintLayout textView34;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ConstraintLayout toolbarPhoto;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Private, so instances come only from bind, whose lookups ensure every argument is non-null.
   * The parameters follow the same order as the fields, and bind passes its locals in that same
   * order.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutus, @NonNull AppCompatImageView appCompatImageView10,
      @NonNull AppCompatImageView appCompatImageView11,
      @NonNull AppCompatImageView appCompatImageView12,
      @NonNull AppCompatImageView appCompatImageView13,
      @NonNull AppCompatImageView appCompatImageView8,
      @NonNull AppCompatImageView appCompatImageView9,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout9,
      @NonNull ConstraintLayout feedback, @NonNull AppCompatImageView icLine,
      @NonNull ImageView imvBack, @NonNull ConstraintLayout language,
      @NonNull NativeAdsLargeView nativeAdMediumView,
      @NonNull MaxNativeAdLargeView nativeAdMediumViewMax, @NonNull ConstraintLayout privacy,
      @NonNull ConstraintLayout rate, @NonNull ConstraintLayout share,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView2,
      @NonNull ConstraintLayout textView34, @NonNull TextView textView4,
      @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull ConstraintLayout toolbarPhoto, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.aboutus = aboutus;
    this.appCompatImageView10 = appCompatImageView10;
    this.appCompatImageView11 = appCompatImageView11;
    this.appCompatImageView12 = appCompatImageView12;
    this.appCompatImageView13 = appCompatImageView13;
    this.appCompatImageView8 = appCompatImageView8;
    this.appCompatImageView9 = appCompatImageView9;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout9 = constraintLayout9;
    this.feedback = feedback;
    this.icLine = icLine;
    this.imvBack = imvBack;
    this.language = language;
    this.nativeAdMediumView = nativeAdMediumView;
    this.nativeAdMediumViewMax = nativeAdMediumViewMax;
    this.privacy = privacy;
    this.rate = rate;
    this.share = share;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView34 = textView34;
    this.textView4 = textView4;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolbarPhoto = toolbarPhoto;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no layout parameters for the root from a container. The
   * root's own width and height attributes are therefore not applied until it is placed somewhere,
   * for example as an activity's content view.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the returned root is the layout rather than
   * parent, and parent only supplies layout parameters. When attachToParent is true, the root is
   * added to parent before bind runs, so parent must not be null in that case. A missing view then
   * throws after the root is already in parent.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids. Each lookup searches beneath rootView, and
   * each typed local must match the class of the view found. A mismatch throws ClassCastException
   * rather than the missing-view error below.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.aboutus;
      ConstraintLayout aboutus = ViewBindings.findChildViewById(rootView, id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.appCompatImageView10;
      AppCompatImageView appCompatImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView10 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView11;
      AppCompatImageView appCompatImageView11 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView11 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView12;
      AppCompatImageView appCompatImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView12 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView13;
      AppCompatImageView appCompatImageView13 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView13 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView8;
      AppCompatImageView appCompatImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView8 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView9;
      AppCompatImageView appCompatImageView9 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView9 == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.feedback;
      ConstraintLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.ic_line;
      AppCompatImageView icLine = ViewBindings.findChildViewById(rootView, id);
      if (icLine == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.language;
      ConstraintLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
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

      id = R.id.privacy;
      ConstraintLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rate;
      ConstraintLayout rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.share;
      ConstraintLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView34;
      ConstraintLayout textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar_photo;
      ConstraintLayout toolbarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPhoto == null) {
        break missingId;
      }

      // Example: if only tv_language is missing, all twenty-six earlier lookups succeed. The block
      // is then left here with id set to R.id.tv_language, and that is the id the exception names.
      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, aboutus, appCompatImageView10,
          appCompatImageView11, appCompatImageView12, appCompatImageView13, appCompatImageView8,
          appCompatImageView9, constraintLayout10, constraintLayout9, feedback, icLine, imvBack,
          language, nativeAdMediumView, nativeAdMediumViewMax, privacy, rate, share, textView10,
          textView11, textView2, textView34, textView4, textView8, textView9, toolbarPhoto,
          tvLanguage);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // names the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
