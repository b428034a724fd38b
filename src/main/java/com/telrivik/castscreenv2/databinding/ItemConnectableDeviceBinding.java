/*
 * Binds a connectable-device row: two ImageViews and two TextViews for the device name and
 * protocol inside a ConstraintLayout root. Both inflate overloads inflate item_connectable_device
 * and pass the root to bind. bind resolves the four children one at a time and stops at the first
 * that is absent. Only a full set produces a binding.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class ItemConnectableDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvRight;

  @NonNull
  public final ImageView imvTv;

  @NonNull
  public final TextView tvNameDevice;

  /**
   * Like every public view field here, it is final and non-null once the binding exists, because
   * bind throws rather than pass a null into the private constructor.
   */
  @NonNull
  public final TextView tvProtocolDevice;

  private ItemConnectableDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvRight, @NonNull ImageView imvTv, @NonNull TextView tvNameDevice,
      @NonNull TextView tvProtocolDevice) {
    this.rootView = rootView;
    this.imvRight = imvRight;
    this.imvTv = imvTv;
    this.tvNameDevice = tvNameDevice;
    this.tvProtocolDevice = tvProtocolDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectableDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectableDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. A non-null parent only supplies layout
    // params here, and the root is added to it afterwards when requested.
    View root = inflater.inflate(R.layout.item_connectable_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectableDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order is imv_right, imv_tv, tv_name_device, tv_protocol_device, and that order
      // decides which id the error reports when several are absent.
      id = R.id.imv_right;
      ImageView imvRight = ViewBindings.findChildViewById(rootView, id);
      if (imvRight == null) {
        break missingId;
      }

      id = R.id.imv_tv;
      ImageView imvTv = ViewBindings.findChildViewById(rootView, id);
      if (imvTv == null) {
        break missingId;
      }

      id = R.id.tv_name_device;
      TextView tvNameDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDevice == null) {
        break missingId;
      }

      id = R.id.tv_protocol_device;
      TextView tvProtocolDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolDevice == null) {
        break missingId;
      }

      return new ItemConnectableDeviceBinding((ConstraintLayout) rootView, imvRight, imvTv,
          tvNameDevice, tvProtocolDevice);
    }
    // Example: if both imv_tv and tv_protocol_device are absent, the message names only imv_tv,
    // because the break at the second lookup skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
