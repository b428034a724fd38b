/*
 * Wraps the notification_layout_expend layout in a ViewBinding that exposes its playback icons,
 * progress bar and text views as typed fields. Both inflate overloads create the view tree and
 * pass it to bind. bind looks up each child by id and either builds the binding or throws, naming
 * the first id it could not find. The root returned by getRoot must be a LinearLayout.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class NotificationLayoutExpendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView icBackward15Seconds;

  @NonNull
  public final ImageView icNextward15Seconds;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final TextView streamDuration;

  @NonNull
  public final TextView streamPosition;

  @NonNull
  public final TextView title;

  private NotificationLayoutExpendBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull ImageView icBackward15Seconds, @NonNull ImageView icNextward15Seconds,
      @NonNull ImageView icPlay, @NonNull ProgressBar seekBar, @NonNull TextView streamDuration,
      @NonNull TextView streamPosition, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.icBackward15Seconds = icBackward15Seconds;
    this.icNextward15Seconds = icNextward15Seconds;
    this.icPlay = icPlay;
    this.seekBar = seekBar;
    this.streamDuration = streamDuration;
    this.streamPosition = streamPosition;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutExpendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutExpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here, and
    // the view is added below only on request. parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.notification_layout_expend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutExpendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out of this
    // block, id still holds that view's id for the error after the block. The views are checked in
    // field order, from action to title, so the first missing one is the one reported.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.ic_backward_15_seconds;
      ImageView icBackward15Seconds = ViewBindings.findChildViewById(rootView, id);
      if (icBackward15Seconds == null) {
        break missingId;
      }

      id = R.id.ic_nextward_15_seconds;
      ImageView icNextward15Seconds = ViewBindings.findChildViewById(rootView, id);
      if (icNextward15Seconds == null) {
        break missingId;
      }

      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.seekBar;
      ProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.stream_duration;
      TextView streamDuration = ViewBindings.findChildViewById(rootView, id);
      if (streamDuration == null) {
        break missingId;
      }

      id = R.id.stream_position;
      TextView streamPosition = ViewBindings.findChildViewById(rootView, id);
      if (streamPosition == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new NotificationLayoutExpendBinding((LinearLayout) rootView, action,
          icBackward15Seconds, icNextward15Seconds, icPlay, seekBar, streamDuration, streamPosition,
          title);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing title view is
    // reported with a name ending in id/title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
