/*
 * Binds a native banner ad layout with a ConstraintLayout root, giving typed fields for its text
 * views, app icon, button, frames and two LinearLayout containers. inflate produces the tree and
 * passes its root to bind. bind checks ten IDs in order and either returns a holder with every
 * field set or throws a NullPointerException naming the first ID it did not find.
 */
package com.melrovik.libads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovik.libads.R;

public final class MaxNativeBannerViewInflateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final AppCompatImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final AppCompatTextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final FrameLayout adOptionsView;

  /**
   * Typed as a FrameLayout here, while the big native bindings hold a rating bar under the same
   * ID, so shared code cannot treat both as a rating bar.
   */
  @NonNull
  public final FrameLayout adStars;

  @NonNull
  public final LinearLayout adTextLayout;

  @NonNull
  public final LinearLayout top;

  private MaxNativeBannerViewInflateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull AppCompatImageView adAppIcon,
      @NonNull TextView adAttribution, @NonNull AppCompatTextView adBody,
      @NonNull Button adCallToAction, @NonNull AppCompatTextView adHeadline,
      @NonNull FrameLayout adOptionsView, @NonNull FrameLayout adStars,
      @NonNull LinearLayout adTextLayout, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adOptionsView = adOptionsView;
    this.adStars = adStars;
    this.adTextLayout = adTextLayout;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxNativeBannerViewInflateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxNativeBannerViewInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent applies its layout params to the root. The root is attached only by the
    // addView call below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.max_native_banner_view_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxNativeBannerViewInflateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and the first null breaks out. If both ad_body and top are
    // absent, only ad_body is reported because it is checked earlier.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      AppCompatTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      AppCompatTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_options_view;
      FrameLayout adOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (adOptionsView == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      FrameLayout adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.adTextLayout;
      LinearLayout adTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (adTextLayout == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException if the root has another type, even though every child was found.
      return new MaxNativeBannerViewInflateBinding((ConstraintLayout) rootView, adAdvertiser,
          adAppIcon, adAttribution, adBody, adCallToAction, adHeadline, adOptionsView, adStars,
          adTextLayout, top);
    }
    // id still holds the failed lookup's ID here. getResourceName turns it into a full resource
    // name, so a missing top view yields a message ending in ":id/top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
