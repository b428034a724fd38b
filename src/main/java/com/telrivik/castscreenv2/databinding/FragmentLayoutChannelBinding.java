/*
 * Binds the fragment_layout_channel layout, exposing its ConstraintLayout root, a RecyclerView and
 * an AppCompatTextView. inflate builds the tree and defers to bind, which checks both children and
 * only then constructs the binding.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class FragmentLayoutChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both public fields are final and assigned once in the private constructor, so they always
   * point into the tree bind was given.
   */
  @NonNull
  public final RecyclerView rclChannel;

  @NonNull
  public final AppCompatTextView tvChannel;

  private FragmentLayoutChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rclChannel, @NonNull AppCompatTextView tvChannel) {
    this.rootView = rootView;
    this.rclChannel = rclChannel;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without attaching
    // it, and returns the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_layout_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutChannelBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when both children are absent the error names
      // rcl_channel rather than tv_channel.
      id = R.id.rcl_channel;
      RecyclerView rclChannel = ViewBindings.findChildViewById(rootView, id);
      if (rclChannel == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      AppCompatTextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      return new FragmentLayoutChannelBinding((ConstraintLayout) rootView, rclChannel, tvChannel);
    }
    // id holds the ID of the lookup that failed. getResourceName turns it into a package:type/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
