/*
 * Gives typed, non-null references to the views of the activity_youtube layout. Its fields, lookup
 * order and failure handling match ActivityVimeoBinding; only the inflated layout differs. inflate
 * builds the tree and passes its root to bind. bind fills fifteen children by ID lookup plus one
 * field that is the CoordinatorLayout root itself. The first absent ID stops binding with a
 * NullPointerException naming it, so instances are always fully populated.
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

/**
 * Instances can be made only through bind or inflate, since the constructor is private.
 */
public final class ActivityYoutubeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView anmation;

  @NonNull
  public final AppCompatImageView backYt;

  /**
   * Same object as rootView; bind assigns it from a cast of the root, not from a lookup.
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

  /**
   * Found by the last lookup in bind, so it is checked only after every other child is present.
   */
  @NonNull
  public final WebView webview;

  /**
   * Receives only references bind has already found and stores them without checks.
   */
  private ActivityYoutubeBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given container layout params; the caller places getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent
    // while still returning the layout's root, which bind needs. attachToRoot true would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_youtube, parent, false);
    // Attaching is done here by hand, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // When a child is missing, bind throws after the root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // Each step overwrites id before its lookup, so the error path always names the step that
    // failed. The sequence order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.anmation;
      // findChildViewById looks only below rootView, never at rootView itself, and returns null
      // for an absent ID.
      AppCompatImageView anmation = ViewBindings.findChildViewById(rootView, id);
      if (anmation == null) {
        break missingId;
      }

      id = R.id.back_yt;
      AppCompatImageView backYt = ViewBindings.findChildViewById(rootView, id);
      if (backYt == null) {
        break missingId;
      }

      // The root itself is reused without a lookup, so id still holds R.id.back_yt here. A root
      // that is not a CoordinatorLayout fails this cast with ClassCastException.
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

      // Only reachable after all fifteen lookups succeed; the root is passed in twice, once as
      // rootView and once as constrainLayoutYtb.
      return new ActivityYoutubeBinding((CoordinatorLayout) rootView, anmation, backYt,
          constrainLayoutYtb, constraintLayout3, frameBanner, homeYt, imvBack, imvCast, layoutVdyt,
          linearLayoutCompat, nextYt, toolbarWebCast, turnBackYt, videoYt, videoYt1, webview);
    }
    // For a missing video_yt_1, for instance, the name is the app package followed by
    // :id/video_yt_1, and the message appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
