/*
 * Binds a channel row whose ConstraintLayout root doubles as its container and holds a single
 * TextView for the channel name. inflate builds item_channel and hands the root to bind. bind
 * checks the one required child and returns the binding, or throws naming the missing id.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: the child lookup searches under the root, so the root's own id would
   * not be matched, and bind takes the container from the cast root instead.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tvNameChannel;

  private ItemChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContainer, @NonNull TextView tvNameChannel) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.tvNameChannel = tvNameChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a non-null parent only supplies layout params; attaching happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // The root itself serves as the layout container; a missing view breaks out with its id.
    ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_name_channel;
      TextView tvNameChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChannel == null) {
        break missingId;
      }

      // rootView and layoutContainer both receive the same cast view.
      return new ItemChannelBinding((ConstraintLayout) rootView, layoutContainer, tvNameChannel);
    }
    // tv_name_channel is the only id that can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
