/*
 * Binds the views of the activity_main layout to typed, final fields, so callers reach each widget
 * without repeated lookups. Callers either inflate the layout, which hands the new root straight
 * to bind, or call bind on a root they already inflated. bind looks up every required child id in
 * a fixed order under that root. It builds the binding only when all of them are found, and
 * otherwise throws a NullPointerException naming the first absent id. The resulting object holds
 * view references and exposes the top-level ConstraintLayout through getRoot; it keeps no other
 * state and no later calls change it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telrivik.castscreenv2.R;
import com.melrovik.libads.NativeAdsLargeViewHome_1;
import com.melrovik.max.MaxNativeAdLargeView;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds the root
 * and the 49 child views of one inflated layout, all fixed at construction and never reassigned.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached through getRoot; bind casts the view it receives to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and marked NonNull because bind refuses to construct the
   * binding while any of them is missing. The declared type, not the field name, tells what kind
   * of widget a field holds.
   */
  @NonNull
  public final AppCompatImageView anmation;

  @NonNull
  public final AppCompatImageView anmation1;

  @NonNull
  public final LinearLayoutCompat btMore;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout ctads;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final ImageFilterView imageFilterView2;

  @NonNull
  public final ImageFilterView imageFilterView3;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final AppCompatImageView imvCast;

  @NonNull
  public final ImageView imvGuild;

  @NonNull
  public final ImageView imvSetting;

  @NonNull
  public final ImageView languageHome;

  @NonNull
  public final LinearLayoutCompat layoutChorme;

  @NonNull
  public final ConstraintLayout layoutHowToUse;

  @NonNull
  public final LinearLayoutCompat layoutInsta;

  @NonNull
  public final ConstraintLayout layoutMusic;

  @NonNull
  public final ConstraintLayout layoutOption;

  @NonNull
  public final ConstraintLayout layoutPhoto;

  @NonNull
  public final LinearLayoutCompat layoutPhotoOnline;

  @NonNull
  public final ConstraintLayout layoutRemoteControl;

  @NonNull
  public final ConstraintLayout layoutScreenMirror;

  @NonNull
  public final LinearLayoutCompat layoutTest;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final LinearLayoutCompat layoutVimeo;

  @NonNull
  public final LinearLayoutCompat layoutYoutube;

  @NonNull
  public final ConstraintLayout linearLayoutCompat5;

  @NonNull
  public final ConstraintLayout linearLayoutCompat6;

  @NonNull
  public final NativeAdsLargeViewHome_1 nativeAdMediumView;

  @NonNull
  public final MaxNativeAdLargeView nativeAdMediumViewMax;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final AppCompatImageView remoteControl;

  @NonNull
  public final TextView textScreen;

  @NonNull
  public final TextView textView87;

  /**
   * Despite its name this field holds a LottieAnimationView, and textView89, textView90 and
   * textView93 likewise hold non-text widgets. The view found under this id must be assignable to
   * the declared type, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView textView88;

  @NonNull
  public final ConstraintLayout textView89;

  @NonNull
  public final ConstraintLayout textView90;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final ImageView textView93;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final ConstraintLayout toolbarMain;

  @NonNull
  public final AppCompatTextView tvFacebookWatch;

  @NonNull
  public final TextView tvPhotoOnline;

  @NonNull
  public final TextView tvTitleHome;

  /**
   * Only stores the references passed by bind. Many parameters share a type, so the call at the
   * end of bind must list arguments in exactly this order; a swapped pair would still compile but
   * wire the wrong view to a field.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView anmation,
      @NonNull AppCompatImageView anmation1, @NonNull LinearLayoutCompat btMore,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ConstraintLayout ctads,
      @NonNull FrameLayout frameBanner, @NonNull ImageFilterView imageFilterView,
      @NonNull ImageFilterView imageFilterView2, @NonNull ImageFilterView imageFilterView3,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull AppCompatImageView imvCast, @NonNull ImageView imvGuild,
      @NonNull ImageView imvSetting, @NonNull ImageView languageHome,
      @NonNull LinearLayoutCompat layoutChorme, @NonNull ConstraintLayout layoutHowToUse,
      @NonNull LinearLayoutCompat layoutInsta, @NonNull ConstraintLayout layoutMusic,
      @NonNull ConstraintLayout layoutOption, @NonNull ConstraintLayout layoutPhoto,
      @NonNull LinearLayoutCompat layoutPhotoOnline,
      @NonNull ConstraintLayout layoutRemoteControl, @NonNull ConstraintLayout layoutScreenMirror,
      @NonNull LinearLayoutCompat layoutTest, @NonNull ConstraintLayout layoutVideo,
      @NonNull LinearLayoutCompat layoutVimeo, @NonNull LinearLayoutCompat layoutYoutube,
      @NonNull ConstraintLayout linearLayoutCompat5,
      @NonNull ConstraintLayout linearLayoutCompat6,
      @NonNull NativeAdsLargeViewHome_1 nativeAdMediumView,
      @NonNull MaxNativeAdLargeView nativeAdMediumViewMax, @NonNull NestedScrollView nested,
      @NonNull AppCompatImageView remoteControl, @NonNull TextView textScreen,
      @NonNull TextView textView87, @NonNull LottieAnimationView textView88,
      @NonNull ConstraintLayout textView89, @NonNull ConstraintLayout textView90,
      @NonNull TextView textView92, @NonNull ImageView textView93, @NonNull TextView textView94,
      @NonNull TextView textView95, @NonNull TextView textView97,
      @NonNull ConstraintLayout toolbarMain, @NonNull AppCompatTextView tvFacebookWatch,
      @NonNull TextView tvPhotoOnline, @NonNull TextView tvTitleHome) {
    // Assignments copy references only: the binding neither detaches nor releases any view, and
    // the views stay valid for as long as the caller keeps them.
    this.rootView = rootView;
    this.anmation = anmation;
    this.anmation1 = anmation1;
    this.btMore = btMore;
    this.constraintLayout14 = constraintLayout14;
    this.ctads = ctads;
    this.frameBanner = frameBanner;
    this.imageFilterView = imageFilterView;
    this.imageFilterView2 = imageFilterView2;
    this.imageFilterView3 = imageFilterView3;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imvCast = imvCast;
    this.imvGuild = imvGuild;
    this.imvSetting = imvSetting;
    this.languageHome = languageHome;
    this.layoutChorme = layoutChorme;
    this.layoutHowToUse = layoutHowToUse;
    this.layoutInsta = layoutInsta;
    this.layoutMusic = layoutMusic;
    this.layoutOption = layoutOption;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoOnline = layoutPhotoOnline;
    this.layoutRemoteControl = layoutRemoteControl;
    this.layoutScreenMirror = layoutScreenMirror;
    this.layoutTest = layoutTest;
    this.layoutVideo = layoutVideo;
    this.layoutVimeo = layoutVimeo;
    this.layoutYoutube = layoutYoutube;
    this.linearLayoutCompat5 = linearLayoutCompat5;
    this.linearLayoutCompat6 = linearLayoutCompat6;
    this.nativeAdMediumView = nativeAdMediumView;
    this.nativeAdMediumViewMax = nativeAdMediumViewMax;
    this.nested = nested;
    this.remoteControl = remoteControl;
    this.textScreen = textScreen;
    this.textView87 = textView87;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView97 = textView97;
    this.toolbarMain = toolbarMain;
    this.tvFacebookWatch = tvFacebookWatch;
    this.tvPhotoOnline = tvPhotoOnline;
    this.tvTitleHome = tvTitleHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact object bind received, already typed as ConstraintLayout, so callers can
    // place it on screen without another cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container; the caller installs the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets LayoutInflater build
    // the root's layout parameters from that parent, and any attaching is done just below, so bind
    // works on the same inflated root either way.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; with false the parent may be null and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException from bind, which happens after the
    // root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. The single
    // return inside it is the only normal way out of bind, so reaching the code after the block
    // always means one lookup returned null.
    missingId: {
      // id is set before each lookup so that, whichever lookup fails, id still names that view
      // when control leaves the block. For example, if anmation and anmation_1 are found but
      // bt_more is not, the jump happens with id equal to R.id.bt_more, and none of the later ids
      // is tried.
      id = R.id.anmation;
      // findChildViewById is generic, so its result is cast to the variable's type on assignment.
      // A view that has this id but an incompatible class throws ClassCastException instead of
      // taking the null path.
      AppCompatImageView anmation = ViewBindings.findChildViewById(rootView, id);
      if (anmation == null) {
        break missingId;
      }

      id = R.id.anmation_1;
      AppCompatImageView anmation1 = ViewBindings.findChildViewById(rootView, id);
      if (anmation1 == null) {
        break missingId;
      }

      id = R.id.bt_more;
      LinearLayoutCompat btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.ctads;
      ConstraintLayout ctads = ViewBindings.findChildViewById(rootView, id);
      if (ctads == null) {
        break missingId;
      }

      id = R.id.frameBanner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.imageFilterView;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.imageFilterView2;
      ImageFilterView imageFilterView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView2 == null) {
        break missingId;
      }

      id = R.id.imageFilterView3;
      ImageFilterView imageFilterView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView3 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imv_cast;
      AppCompatImageView imvCast = ViewBindings.findChildViewById(rootView, id);
      if (imvCast == null) {
        break missingId;
      }

      id = R.id.imv_guild;
      ImageView imvGuild = ViewBindings.findChildViewById(rootView, id);
      if (imvGuild == null) {
        break missingId;
      }

      id = R.id.imv_setting;
      ImageView imvSetting = ViewBindings.findChildViewById(rootView, id);
      if (imvSetting == null) {
        break missingId;
      }

      id = R.id.language_home;
      ImageView languageHome = ViewBindings.findChildViewById(rootView, id);
      if (languageHome == null) {
        break missingId;
      }

      id = R.id.layout_chorme;
      LinearLayoutCompat layoutChorme = ViewBindings.findChildViewById(rootView, id);
      if (layoutChorme == null) {
        break missingId;
      }

      id = R.id.layout_how_to_use;
      ConstraintLayout layoutHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutHowToUse == null) {
        break missingId;
      }

      id = R.id.layout_insta;
      LinearLayoutCompat layoutInsta = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsta == null) {
        break missingId;
      }

      id = R.id.layout_music;
      ConstraintLayout layoutMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusic == null) {
        break missingId;
      }

      id = R.id.layout_option;
      ConstraintLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      ConstraintLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_photo_online;
      LinearLayoutCompat layoutPhotoOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoOnline == null) {
        break missingId;
      }

      id = R.id.layout_remote_control;
      ConstraintLayout layoutRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoteControl == null) {
        break missingId;
      }

      id = R.id.layout_screen_mirror;
      ConstraintLayout layoutScreenMirror = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenMirror == null) {
        break missingId;
      }

      id = R.id.layout_test;
      LinearLayoutCompat layoutTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.layout_video;
      ConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_vimeo;
      LinearLayoutCompat layoutVimeo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVimeo == null) {
        break missingId;
      }

      id = R.id.layout_youtube;
      LinearLayoutCompat layoutYoutube = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutube == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat5;
      ConstraintLayout linearLayoutCompat5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat5 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat6;
      ConstraintLayout linearLayoutCompat6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat6 == null) {
        break missingId;
      }

      // The ad views are required like every other child: if either id is absent, the whole bind
      // is aborted rather than building a binding with that field left empty.
      id = R.id.nativeAdMediumView;
      NativeAdsLargeViewHome_1 nativeAdMediumView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediumView == null) {
        break missingId;
      }

      id = R.id.nativeAdMediumViewMax;
      MaxNativeAdLargeView nativeAdMediumViewMax = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediumViewMax == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.remote_control;
      AppCompatImageView remoteControl = ViewBindings.findChildViewById(rootView, id);
      if (remoteControl == null) {
        break missingId;
      }

      id = R.id.text_screen;
      TextView textScreen = ViewBindings.findChildViewById(rootView, id);
      if (textScreen == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView88;
      LottieAnimationView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView89;
      ConstraintLayout textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView90;
      ConstraintLayout textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView93;
      ImageView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      ConstraintLayout toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.tv_facebook_watch;
      AppCompatTextView tvFacebookWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookWatch == null) {
        break missingId;
      }

      id = R.id.tv_photo_online;
      TextView tvPhotoOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoOnline == null) {
        break missingId;
      }

      // Last lookup in the chain; only after it succeeds does bind go on to create the object.
      id = R.id.tv_title_home;
      TextView tvTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHome == null) {
        break missingId;
      }

      // The cast of rootView runs only after all 49 lookups have passed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, never with the missing-view error.
      // The argument order must match the constructor's parameter list exactly.
      return new ActivityMainBinding((ConstraintLayout) rootView, anmation, anmation1, btMore,
          constraintLayout14, ctads, frameBanner, imageFilterView, imageFilterView2,
          imageFilterView3, imageView3, imageView4, imageView5, imvCast, imvGuild, imvSetting,
          languageHome, layoutChorme, layoutHowToUse, layoutInsta, layoutMusic, layoutOption,
          layoutPhoto, layoutPhotoOnline, layoutRemoteControl, layoutScreenMirror, layoutTest,
          layoutVideo, layoutVimeo, layoutYoutube, linearLayoutCompat5, linearLayoutCompat6,
          nativeAdMediumView, nativeAdMediumViewMax, nested, remoteControl, textScreen, textView87,
          textView88, textView89, textView90, textView92, textView93, textView94, textView95,
          textView97, toolbarMain, tvFacebookWatch, tvPhotoOnline, tvTitleHome);
    }
    // Turns the numeric id of the first absent view back into its resource name, in the
    // package:id/entry form. The message then shows something like a name ending in id/bt_more
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null so that its NonNull result and every NonNull field
    // hold. Lookups after the failing one never run, so only the first missing id is reported,
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
