/*
 * Gives typed access to the views of the activity_cast_video layout in the same way as the photo
 * binding. The inflate methods inflate the layout and pass its root to bind, and bind finds
 * thirty-four children by id and hands them, with the root, to the private constructor. A single
 * missing id makes bind throw, so a returned instance has every field filled and, the fields being
 * final, fixed. The ids ctads, ic_back, txt_title and both banner ids are also looked up by the
 * photo binding. R.id constants are app-wide, so each constant finds whichever view carries that
 * id under the root being searched.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;
import com.melrovik.libads.NativeAdsBannerView;
import com.melrovik.max.MaxNativeAdBannerView;

public final class ActivityCastVideoBinding implements ViewBinding {
  /**
   * The outermost view, exposed only through getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so a layout with another root type throws ClassCastException once all
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four container fields map to the ids constraintLayout, constraintLayout11,
   * constraintLayout2 and constraintLayout8. Here and in bind the suffixes are ordered as text, so
   * 11 comes before 2; with constraintLayout2 and constraintLayout8 both missing, bind reports
   * constraintLayout2.
   */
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

  /**
   * Comes from R.id.ic_backward_15_seconds. Each underscore is dropped and the following character
   * raised to upper case, which leaves digits as they are and gives icBackward15Seconds;
   * icNextward15Seconds follows the same rule.
   */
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

  /**
   * Comes from R.id.imv_Cast. Its capital C is kept, so this id differs in case from the other,
   * lower-case ids.
   */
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

  /**
   * Both banner views are required. If the layout lacks either id, bind throws instead of leaving
   * the field unset.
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
  public final AppCompatTextView txtMute;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Typed AppCompatImageView despite the txt prefix, matching the type bind assigns it. TextView
   * methods such as setText are not available on it, and the layout element with id
   * txt_value_volume must be an image view.
   */
  @NonNull
  public final AppCompatImageView txtValueVolume;

  @NonNull
  public final AppCompatTextView txtVolume;

  /**
   * Taken from R.id.volumeDow, an id already in camel case, so the name carries over unchanged, as
   * with volumeUp.
   */
  @NonNull
  public final ConstraintLayout volumeDow;

  @NonNull
  public final ConstraintLayout volumeUp;

  /**
   * Private, so only bind creates instances. Many parameters share a type (thirteen
   * AppCompatImageView, twelve ConstraintLayout besides the root, six AppCompatTextView), so the
   * argument list in bind must follow this order exactly: a swap between same-typed neighbours
   * would still build and would put views into the wrong fields.
   */
  private ActivityCastVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout ctads, @NonNull AppCompatImageView icBack,
      @NonNull AppCompatImageView icBackward15Seconds, @NonNull AppCompatImageView icMode,
      @NonNull AppCompatImageView icMute, @NonNull AppCompatImageView icNext,
      @NonNull AppCompatImageView icNextward15Seconds, @NonNull AppCompatImageView icPlay,
      @NonNull AppCompatImageView icPrevious, @NonNull AppCompatImageView icQueue,
      @NonNull AppCompatImageView icStop, @NonNull AppCompatImageView icVolume,
      @NonNull AppCompatImageView imvCast, @NonNull ConstraintLayout layoutMode,
      @NonNull ConstraintLayout layoutMute, @NonNull ConstraintLayout layoutQueue,
      @NonNull ConstraintLayout layoutStop, @NonNull ConstraintLayout layoutVolume,
      @NonNull NativeAdsBannerView nativeAdMediumView,
      @NonNull MaxNativeAdBannerView nativeAdMediumViewMax,
      @NonNull AppCompatSeekBar seekbarController, @NonNull AppCompatTextView streamDuration,
      @NonNull AppCompatTextView streamPosition, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView txtMute, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatImageView txtValueVolume, @NonNull AppCompatTextView txtVolume,
      @NonNull ConstraintLayout volumeDow, @NonNull ConstraintLayout volumeUp) {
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
    this.nativeAdMediumView = nativeAdMediumView;
    this.nativeAdMediumViewMax = nativeAdMediumViewMax;
    this.seekbarController = seekbarController;
    this.streamDuration = streamDuration;
    this.streamPosition = streamPosition;
    this.tvMode = tvMode;
    this.txtMute = txtMute;
    this.txtTitle = txtTitle;
    this.txtValueVolume = txtValueVolume;
    this.txtVolume = txtVolume;
    this.volumeDow = volumeDow;
    this.volumeUp = volumeUp;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout; every public field is a descendant
   * of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached, so the root's layout attributes are
   * not turned into layout params by any parent.
   */
  @NonNull
  public static ActivityCastVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false because with true LayoutInflater returns the parent rather than the
    // inflated root, which bind needs. A supplied parent still provides layout params for the
    // root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_cast_video, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block skips the return
    // and leaves id holding the failing id. The thirty-four lookups run in field order and stop at
    // the first miss: if ic_mute and volumeUp were both absent, ic_mute would be reported and the
    // volumeUp lookup would never run.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id. Its return type is inferred from the variable, so a view with the right id but another
      // type fails here with ClassCastException, not with the missing-view message.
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

      id = R.id.txt_value_volume;
      // The element found under txt_value_volume must be an AppCompatImageView (or subclass) for
      // this assignment to succeed.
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
      ConstraintLayout volumeDow = ViewBindings.findChildViewById(rootView, id);
      if (volumeDow == null) {
        break missingId;
      }

      id = R.id.volumeUp;
      ConstraintLayout volumeUp = ViewBindings.findChildViewById(rootView, id);
      if (volumeUp == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView happens here, after all
      // children have been checked.
      return new ActivityCastVideoBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout11, constraintLayout2, constraintLayout8, ctads, icBack,
          icBackward15Seconds, icMode, icMute, icNext, icNextward15Seconds, icPlay, icPrevious,
          icQueue, icStop, icVolume, imvCast, layoutMode, layoutMute, layoutQueue, layoutStop,
          layoutVolume, nativeAdMediumView, nativeAdMediumViewMax, seekbarController, streamDuration,
          streamPosition, tvMode, txtMute, txtTitle, txtValueVolume, txtVolume, volumeDow,
          volumeUp);
    }
    // getResourceName returns the package-qualified name, e.g.
    // "com.telrivik.castscreenv2:id/volumeUp" when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers handling bind failures
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
