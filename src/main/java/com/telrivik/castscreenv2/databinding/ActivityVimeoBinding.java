/*
 * Gives typed, non-null references to the views of the activity_vimeo layout, whose root is a
 * CoordinatorLayout. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each required child by resource ID in a fixed order and calls the private constructor
 * only when every lookup succeeds. The first missing child ends binding with a
 * NullPointerException naming its ID, so a half-filled instance never exists.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class ActivityVimeoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView anmation;

  @NonNull
  public final AppCompatImageView backYt;

  /**
   * Holds the same object as rootView, because bind takes it by casting the root rather than by
   * searching the children.
   */
  @NonNull
  public final CoordinatorLayout constrainLayoutYtb;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ImageButton homeYt;

  @NonNull
  public final ImageView imvBack;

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
  public final AppCompatImageView videoYt;

  @NonNull
  public final AppCompatImageView videoYt1;

  @NonNull
  public final WebView webview;

  /**
   * Called only from bind after every lookup returned a view, so each argument is already
   * non-null; it just stores the references and checks nothing itself.
   */
  private ActivityVimeoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView anmation, @NonNull AppCompatImageView backYt,
      @NonNull CoordinatorLayout constrainLayoutYtb, @NonNull ConstraintLayout constraintLayout3,
      @NonNull FrameLayout frameBanner, @NonNull ImageButton homeYt, @NonNull ImageView imvBack,
      @NonNull AppCompatImageView imvCast, @NonNull ConstraintLayout layoutVdyt,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatImageView nextYt,
      @NonNull ConstraintLayout toolbarWebCast, @NonNull ImageButton turnBackYt,
      @NonNull AppCompatImageView videoYt, @NonNull AppCompatImageView videoYt1,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.anmation = anmation;
    this.backYt = backYt;
    this.constrainLayoutYtb = constrainLayoutYtb;
    this.constraintLayout3 = constraintLayout3;
    this.frameBanner = frameBanner;
    this.homeYt = homeYt;
    this.imvBack = imvBack;
    this.imvCast = imvCast;
    this.layoutVdyt = layoutVdyt;
    this.linearLayoutCompat = linearLayoutCompat;
    this.nextYt = nextYt;
    this.toolbarWebCast = toolbarWebCast;
    this.turnBackYt = turnBackYt;
    this.videoYt = videoYt;
    this.videoYt1 = videoYt1;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVimeoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and is not attached;
    // the caller places getRoot() into a window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVimeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. attachToRoot stays
    // false because with true the inflater returns parent, not the layout's root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.activity_vimeo, parent, false);
    // Adding the root by hand keeps root pointing at the layout's own root; a true flag needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVimeoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups run in field order and id always holds the last ID tried. If both back_yt and
    // webview were absent, only back_yt would be reported. The return inside the block is the only
    // exit that skips the error code.
    missingId: {
      id = R.id.anmation;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view carries the ID. A view of another class under this ID fails the cast at this
      // assignment instead.
      AppCompatImageView anmation = ViewBindings.findChildViewById(rootView, id);
      if (anmation == null) {
        break missingId;
      }

      id = R.id.back_yt;
      AppCompatImageView backYt = ViewBindings.findChildViewById(rootView, id);
      if (backYt == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the back_yt value and this step cannot reach the
      // missing-ID path; the cast throws ClassCastException if the layout root is not a
      // CoordinatorLayout.
      CoordinatorLayout constrainLayoutYtb = (CoordinatorLayout) rootView;

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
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

      id = R.id.video_yt;
      AppCompatImageView videoYt = ViewBindings.findChildViewById(rootView, id);
      if (videoYt == null) {
        break missingId;
      }

      id = R.id.video_yt_1;
      AppCompatImageView videoYt1 = ViewBindings.findChildViewById(rootView, id);
      if (videoYt1 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView is cast again for the root
      // field, so getRoot() and constrainLayoutYtb give the same object.
      return new ActivityVimeoBinding((CoordinatorLayout) rootView, anmation, backYt,
          constrainLayoutYtb, constraintLayout3, frameBanner, homeYt, imvBack, imvCast, layoutVdyt,
          linearLayoutCompat, nextYt, toolbarWebCast, turnBackYt, videoYt, videoYt1, webview);
    }
    // getResourceName gives the qualified package:type/entry form, so a missing back_yt produces a
    // message ending in id/back_yt after the app's package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
