/*
 * Gives typed, non-null references to the views of the activity_web_browser_cast layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up fourteen children by ID in field order and calls the private constructor
 * only once all of them are found. No field here aliases the root, so every child comes from a
 * lookup.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

/**
 * The constructor is private, so bind is the only way to build an instance, and every field it
 * fills is non-null.
 */
public final class ActivityWebBrowserCastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctAds;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ImageView imageweb;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvOne;

  @NonNull
  public final ImageView imvTwo;

  @NonNull
  public final ConstraintLayout layoutweb;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final ConstraintLayout toolbarWebCast;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvtheip;

  /**
   * Stores the references bind has already checked; it does no validation of its own.
   */
  private ActivityWebBrowserCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctAds, @NonNull FrameLayout frameBanner,
      @NonNull ImageView imageweb, @NonNull ImageView imvBack, @NonNull ImageView imvOne,
      @NonNull ImageView imvTwo, @NonNull ConstraintLayout layoutweb, @NonNull TextView textView12,
      @NonNull ConstraintLayout toolbarWebCast, @NonNull TextView tv, @NonNull TextView tvIp,
      @NonNull TextView tvOne, @NonNull TextView tvTwo, @NonNull TextView tvtheip) {
    this.rootView = rootView;
    this.ctAds = ctAds;
    this.frameBanner = frameBanner;
    this.imageweb = imageweb;
    this.imvBack = imvBack;
    this.imvOne = imvOne;
    this.imvTwo = imvTwo;
    this.layoutweb = layoutweb;
    this.textView12 = textView12;
    this.toolbarWebCast = toolbarWebCast;
    this.tv = tv;
    this.tvIp = tvIp;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvtheip = tvtheip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBrowserCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBrowserCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while still returning the layout's root. With true it would return parent, which is not the
    // view bind expects.
    View root = inflater.inflate(R.layout.activity_web_browser_cast, parent, false);
    // Attaching afterwards has the same effect as attaching during inflation; this path requires
    // parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBrowserCastBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // id is overwritten before each lookup, so the first child found missing in this order is the
    // one reported. For example, a missing imv_one is reported even if tvtheip is absent too.
    missingId: {
      id = R.id.ctAds;
      // The lookup searches below the root and yields null when the ID is absent; a view of a
      // different class under this ID would instead fail with ClassCastException at this
      // assignment.
      ConstraintLayout ctAds = ViewBindings.findChildViewById(rootView, id);
      if (ctAds == null) {
        break missingId;
      }

      id = R.id.frameBanner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.imageweb;
      ImageView imageweb = ViewBindings.findChildViewById(rootView, id);
      if (imageweb == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_one;
      ImageView imvOne = ViewBindings.findChildViewById(rootView, id);
      if (imvOne == null) {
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

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.toolbar_web_cast;
      ConstraintLayout toolbarWebCast = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebCast == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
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

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvtheip;
      TextView tvtheip = ViewBindings.findChildViewById(rootView, id);
      if (tvtheip == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups returned views; the cast requires the layout root to
      // be a ConstraintLayout.
      return new ActivityWebBrowserCastBinding((ConstraintLayout) rootView, ctAds, frameBanner,
          imageweb, imvBack, imvOne, imvTwo, layoutweb, textView12, toolbarWebCast, tv, tvIp, tvOne,
          tvTwo, tvtheip);
    }
    // The resource name, in package:type/entry form, identifies which ID was absent, for example
    // ending in id/tvtheip when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
