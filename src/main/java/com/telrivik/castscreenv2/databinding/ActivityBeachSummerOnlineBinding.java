/*
 * Gives typed access to the views of the activity_beach_summer_online layout: image views, text
 * views, layout containers, a seek bar and two native ad views. inflate builds the view tree and
 * delegates to bind. bind looks up thirty-eight required children by id in a fixed order and
 * leaves its labeled block at the first one it cannot find, then throws an exception that names
 * it. When every view is present, bind passes them, in the same order, to the private constructor.
 * The binding keeps only final references, and getRoot returns the top-level ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;
import com.melrovik.libads.NativeAdsBannerView;
import com.melrovik.max.MaxNativeAdBannerView;

/**
 * Every field is non-null once construction succeeds, because bind never reaches the constructor
 * while any view is missing. A layout variant that lacks even one of the thirty-eight ids cannot
 * be bound by this class; it throws instead.
 */
public final class ActivityBeachSummerOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout ctads;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icBackward15Seconds;

  @NonNull
  public final AppCompatImageView icMode;

  @NonNull
  public final AppCompatImageView icMute;

  @NonNull
  public final AppCompatImageView icNext;

  @NonNull
  public final AppCompatImageView icNextward15Seconds;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final AppCompatImageView icPrevious;

  @NonNull
  public final AppCompatImageView icQueue;

  @NonNull
  public final AppCompatImageView icStop;

  @NonNull
  public final AppCompatImageView icVolume;

  @NonNull
  public final AppCompatImageView imvCast;

  @NonNull
  public final ConstraintLayout layoutMode;

  @NonNull
  public final ConstraintLayout layoutMute;

  @NonNull
  public final ConstraintLayout layoutQueue;

  @NonNull
  public final ConstraintLayout layoutStop;

  @NonNull
  public final ConstraintLayout layoutVolume;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final ImageView mediaInfoImageView;

  @NonNull
  public final TextView mediaInfoTextView;

  /**
   * Both ad view types are separate required fields, so the layout must contain a view with id
   * nativeAdMediumView and one with id nativeAdMediumViewMax, or bind throws.
   */
  @NonNull
  public final NativeAdsBannerView nativeAdMediumView;

  @NonNull
  public final MaxNativeAdBannerView nativeAdMediumViewMax;

  @NonNull
  public final AppCompatSeekBar seekbarController;

  @NonNull
  public final AppCompatTextView streamDuration;

  @NonNull
  public final AppCompatTextView streamPosition;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvResolution;

  @NonNull
  public final AppCompatTextView txtMute;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Typed as an AppCompatImageView although its name begins with txt, so code that tries to set
   * text on it will not compile. volumeDow and volumeUp are image views as well.
   */
  @NonNull
  public final AppCompatImageView txtValueVolume;

  @NonNull
  public final AppCompatTextView txtVolume;

  @NonNull
  public final AppCompatImageView volumeDow;

  @NonNull
  public final AppCompatImageView volumeUp;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found. The
   * parameter order must match the argument list in bind exactly: many parameters share a type, so
   * swapping two of them would still compile and silently bind the wrong views.
   */
  private ActivityBeachSummerOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout ctads, @NonNull AppCompatImageView icBack,
      @NonNull AppCompatImageView icBackward15Seconds, @NonNull AppCompatImageView icMode,
      @NonNull AppCompatImageView icMute, @NonNull AppCompatImageView icNext,
      @NonNull AppCompatImageView icNextward15Seconds, @NonNull AppCompatImageView icPlay,
      @NonNull AppCompatImageView icPrevious, @NonNull AppCompatImageView icQueue,
      @NonNull AppCompatImageView icStop, @NonNull AppCompatImageView icVolume,
      @NonNull AppCompatImageView imvCast, @NonNull ConstraintLayout layoutMode,
      @NonNull ConstraintLayout layoutMute, @NonNull ConstraintLayout layoutQueue,
      @NonNull ConstraintLayout layoutStop, @NonNull ConstraintLayout layoutVolume,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull ImageView mediaInfoImageView,
      @NonNull TextView mediaInfoTextView, @NonNull NativeAdsBannerView nativeAdMediumView,
      @NonNull MaxNativeAdBannerView nativeAdMediumViewMax,
      @NonNull AppCompatSeekBar seekbarController, @NonNull AppCompatTextView streamDuration,
      @NonNull AppCompatTextView streamPosition, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView tvResolution, @NonNull AppCompatTextView txtMute,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatImageView txtValueVolume,
      @NonNull AppCompatTextView txtVolume, @NonNull AppCompatImageView volumeDow,
      @NonNull AppCompatImageView volumeUp) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout8 = constraintLayout8;
    this.ctads = ctads;
    this.icBack = icBack;
    this.icBackward15Seconds = icBackward15Seconds;
    this.icMode = icMode;
    this.icMute = icMute;
    this.icNext = icNext;
    this.icNextward15Seconds = icNextward15Seconds;
    this.icPlay = icPlay;
    this.icPrevious = icPrevious;
    this.icQueue = icQueue;
    this.icStop = icStop;
    this.icVolume = icVolume;
    this.imvCast = imvCast;
    this.layoutMode = layoutMode;
    this.layoutMute = layoutMute;
    this.layoutQueue = layoutQueue;
    this.layoutStop = layoutStop;
    this.layoutVolume = layoutVolume;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.mediaInfoImageView = mediaInfoImageView;
    this.mediaInfoTextView = mediaInfoTextView;
    this.nativeAdMediumView = nativeAdMediumView;
    this.nativeAdMediumViewMax = nativeAdMediumViewMax;
    this.seekbarController = seekbarController;
    this.streamDuration = streamDuration;
    this.streamPosition = streamPosition;
    this.tvMode = tvMode;
    this.tvResolution = tvResolution;
    this.txtMute = txtMute;
    this.txtTitle = txtTitle;
    this.txtValueVolume = txtValueVolume;
    this.txtVolume = txtVolume;
    this.volumeDow = volumeDow;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored reference itself, so changes made through it appear directly in the
    // inflated view tree.
    return rootView;
  }

  @NonNull
  public static ActivityBeachSummerOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the returned root, for
    // example by setting it as content, before it becomes visible.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeachSummerOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout parameters for the root.
    // Attaching happens in the next step, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_beach_summer_online, parent, false);
    // Setting attachToParent to true requires a non-null parent; with null, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeachSummerOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the id that was not
    // found. Lookups run in field order and stop at the first miss: if both constraintLayout and
    // volumeUp are absent, only constraintLayout is reported, and no view after it is searched.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.ctads;
      ConstraintLayout ctads = ViewBindings.findChildViewById(rootView, id);
      if (ctads == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // Field names follow the ids by dropping each underscore and capitalizing the next
      // character, so ic_backward_15_seconds becomes icBackward15Seconds. imv_Cast and
      // mediaInfo_textView map the same way, to imvCast and mediaInfoTextView.
      id = R.id.ic_backward_15_seconds;
      AppCompatImageView icBackward15Seconds = ViewBindings.findChildViewById(rootView, id);
      if (icBackward15Seconds == null) {
        break missingId;
      }

      id = R.id.ic_mode;
      AppCompatImageView icMode = ViewBindings.findChildViewById(rootView, id);
      if (icMode == null) {
        break missingId;
      }

      id = R.id.ic_mute;
      AppCompatImageView icMute = ViewBindings.findChildViewById(rootView, id);
      if (icMute == null) {
        break missingId;
      }

      id = R.id.ic_next;
      AppCompatImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.ic_nextward_15_seconds;
      AppCompatImageView icNextward15Seconds = ViewBindings.findChildViewById(rootView, id);
      if (icNextward15Seconds == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.ic_previous;
      AppCompatImageView icPrevious = ViewBindings.findChildViewById(rootView, id);
      if (icPrevious == null) {
        break missingId;
      }

      id = R.id.ic_queue;
      AppCompatImageView icQueue = ViewBindings.findChildViewById(rootView, id);
      if (icQueue == null) {
        break missingId;
      }

      id = R.id.ic_stop;
      AppCompatImageView icStop = ViewBindings.findChildViewById(rootView, id);
      if (icStop == null) {
        break missingId;
      }

      id = R.id.ic_volume;
      AppCompatImageView icVolume = ViewBindings.findChildViewById(rootView, id);
      if (icVolume == null) {
        break missingId;
      }

      id = R.id.imv_Cast;
      AppCompatImageView imvCast = ViewBindings.findChildViewById(rootView, id);
      if (imvCast == null) {
        break missingId;
      }

      id = R.id.layout_mode;
      ConstraintLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }

      id = R.id.layout_mute;
      ConstraintLayout layoutMute = ViewBindings.findChildViewById(rootView, id);
      if (layoutMute == null) {
        break missingId;
      }

      id = R.id.layout_queue;
      ConstraintLayout layoutQueue = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueue == null) {
        break missingId;
      }

      id = R.id.layout_stop;
      ConstraintLayout layoutStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutStop == null) {
        break missingId;
      }

      id = R.id.layout_volume;
      ConstraintLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.mediaInfoImageView;
      ImageView mediaInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediaInfoImageView == null) {
        break missingId;
      }

      id = R.id.mediaInfo_textView;
      TextView mediaInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediaInfoTextView == null) {
        break missingId;
      }

      // findChildViewById returns a generic type inferred from the assignment target. A view that
      // has this id but a different class therefore fails here with ClassCastException rather than
      // producing null and a missing-view message.
      id = R.id.nativeAdMediumView;
      NativeAdsBannerView nativeAdMediumView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediumView == null) {
        break missingId;
      }

      id = R.id.nativeAdMediumViewMax;
      MaxNativeAdBannerView nativeAdMediumViewMax = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediumViewMax == null) {
        break missingId;
      }

      id = R.id.seekbar_controller;
      AppCompatSeekBar seekbarController = ViewBindings.findChildViewById(rootView, id);
      if (seekbarController == null) {
        break missingId;
      }

      id = R.id.stream_duration;
      AppCompatTextView streamDuration = ViewBindings.findChildViewById(rootView, id);
      if (streamDuration == null) {
        break missingId;
      }

      id = R.id.stream_position;
      AppCompatTextView streamPosition = ViewBindings.findChildViewById(rootView, id);
      if (streamPosition == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      AppCompatTextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.txt_mute;
      AppCompatTextView txtMute = ViewBindings.findChildViewById(rootView, id);
      if (txtMute == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Looked up as an AppCompatImageView even though its id reads like a text field; a layout
      // that puts a text view under this id fails at this assignment.
      id = R.id.txt_value_volume;
      AppCompatImageView txtValueVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtValueVolume == null) {
        break missingId;
      }

      id = R.id.txt_volume;
      AppCompatTextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      id = R.id.volumeDow;
      AppCompatImageView volumeDow = ViewBindings.findChildViewById(rootView, id);
      if (volumeDow == null) {
        break missingId;
      }

      id = R.id.volumeUp;
      AppCompatImageView volumeUp = ViewBindings.findChildViewById(rootView, id);
      if (volumeUp == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a tree whose root is another type fails
      // with ClassCastException after all thirty-eight lookups have already succeeded.
      return new ActivityBeachSummerOnlineBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout11, constraintLayout2, constraintLayout8, ctads, icBack,
          icBackward15Seconds, icMode, icMute, icNext, icNextward15Seconds, icPlay, icPrevious,
          icQueue, icStop, icVolume, imvCast, layoutMode, layoutMute, layoutQueue, layoutStop,
          layoutVolume, linearLayoutCompat2, mediaInfoImageView, mediaInfoTextView,
          nativeAdMediumView, nativeAdMediumViewMax, seekbarController, streamDuration,
          streamPosition, tvMode, tvResolution, txtMute, txtTitle, txtValueVolume, txtVolume,
          volumeDow, volumeUp);
    }
    // Reached only through a break. getResourceName converts the missing id into its
    // package:type/entry form, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // unset; each public field can be used without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
