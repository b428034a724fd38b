/*
 * Binds the activity_facebook layout, whose root is a CoordinatorLayout: inflate builds the tree
 * and passes it to bind, which looks up sixteen child views by id in a fixed order and hands them
 * to the private constructor. One of the seventeen public fields, constrainLayoutYtb, is not
 * looked up but is the root itself, so it and getRoot return the same object. The first id that
 * cannot be found stops the lookups and is reported in a NullPointerException.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class ActivityFacebookBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView backYt;

  /**
   * Holds the root view, not a child; it is assigned from rootView in bind rather than found by
   * id.
   */
  @NonNull
  public final CoordinatorLayout constrainLayoutYtb;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout ctnNoImage;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ImageButton homeYt;

  @NonNull
  public final ImageView imvBack;

  /**
   * Typed AppCompatImageView here, unlike the plain ImageView imvBack; the layout must declare a
   * matching class or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imvCast;

  @NonNull
  public final ConstraintLayout layoutVdyt;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final AppCompatImageView nextYt;

  @NonNull
  public final ConstraintLayout toolbarWebCast;

  @NonNull
  public final ImageButton turnBackYt;

  @NonNull
  public final TextView tvNoImage;

  @NonNull
  public final AppCompatImageView videoYt;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, which has checked every looked-up view for null.
   */
  private ActivityFacebookBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView backYt,
      @NonNull CoordinatorLayout constrainLayoutYtb,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout ctnNoImage,
      @NonNull FrameLayout frameBanner, @NonNull ImageButton homeYt, @NonNull ImageView imvBack,
      @NonNull AppCompatImageView imvCast, @NonNull ConstraintLayout layoutVdyt,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatImageView nextYt,
      @NonNull ConstraintLayout toolbarWebCast, @NonNull ImageButton turnBackYt,
      @NonNull TextView tvNoImage, @NonNull AppCompatImageView videoYt, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appCompatImageView4 = appCompatImageView4;
    this.backYt = backYt;
    this.constrainLayoutYtb = constrainLayoutYtb;
    this.constraintLayout3 = constraintLayout3;
    this.ctnNoImage = ctnNoImage;
    this.frameBanner = frameBanner;
    this.homeYt = homeYt;
    this.imvBack = imvBack;
    this.imvCast = imvCast;
    this.layoutVdyt = layoutVdyt;
    this.linearLayoutCompat = linearLayoutCompat;
    this.nextYt = nextYt;
    this.toolbarWebCast = toolbarWebCast;
    this.turnBackYt = turnBackYt;
    this.tvNoImage = tvNoImage;
    this.videoYt = videoYt;
    this.webview = webview;
  }

  /**
   * Returns the CoordinatorLayout root, the same instance as constrainLayoutYtb.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; a given parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout: it is cast once for constrainLayoutYtb and again for the
   * constructor.
   */
  @NonNull
  public static ActivityFacebookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error below.
    int id;
    missingId: {
      // The lookup order decides the error: if appCompatImageView4 and back_yt are both missing,
      // only appCompatImageView4 is named.
      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.back_yt;
      AppCompatImageView backYt = ViewBindings.findChildViewById(rootView, id);
      if (backYt == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root's own entry is taken by
      // casting; that cast runs after the first two checks, so a root of another type throws
      // ClassCastException here even if later ids are missing.
      CoordinatorLayout constrainLayoutYtb = (CoordinatorLayout) rootView;

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.ctn_no_image;
      ConstraintLayout ctnNoImage = ViewBindings.findChildViewById(rootView, id);
      if (ctnNoImage == null) {
        break missingId;
      }

      id = R.id.frameBanner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.home_yt;
      ImageButton homeYt = ViewBindings.findChildViewById(rootView, id);
      if (homeYt == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      // The id is imv_Cast with a capital C, unlike imv_cast in the other bindings; ids are
      // case-sensitive, so the layout must use this exact spelling.
      id = R.id.imv_Cast;
      AppCompatImageView imvCast = ViewBindings.findChildViewById(rootView, id);
      if (imvCast == null) {
        break missingId;
      }

      id = R.id.layout_vdyt;
      ConstraintLayout layoutVdyt = ViewBindings.findChildViewById(rootView, id);
      if (layoutVdyt == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.next_yt;
      AppCompatImageView nextYt = ViewBindings.findChildViewById(rootView, id);
      if (nextYt == null) {
        break missingId;
      }

      id = R.id.toolbar_web_cast;
      ConstraintLayout toolbarWebCast = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWebCast == null) {
        break missingId;
      }

      id = R.id.turn_back_yt;
      ImageButton turnBackYt = ViewBindings.findChildViewById(rootView, id);
      if (turnBackYt == null) {
        break missingId;
      }

      id = R.id.tv_no_image;
      TextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      id = R.id.video_yt;
      AppCompatImageView videoYt = ViewBindings.findChildViewById(rootView, id);
      if (videoYt == null) {
        break missingId;
      }

      id = R.id.webview;
      // The WebView is looked up like any other child; bind only stores it and does not configure
      // it.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in constrainLayoutYtb, so both
      // end up in the instance.
      return new ActivityFacebookBinding((CoordinatorLayout) rootView, appCompatImageView4,
          backYt, constrainLayoutYtb, constraintLayout3, ctnNoImage, frameBanner, homeYt, imvBack,
          imvCast, layoutVdyt, linearLayoutCompat, nextYt, toolbarWebCast, turnBackYt, tvNoImage,
          videoYt, webview);
    }
    // id holds the lookup that failed; getResourceName turns it into package:type/name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
