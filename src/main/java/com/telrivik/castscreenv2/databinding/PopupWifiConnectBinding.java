/*
 * Wraps the popup_wifi_connect layout in a ViewBinding whose root is a ConstraintLayout. It
 * exposes five children by their layout ids: four text views and textView84, which is a
 * ConstraintLayout. The inflate overloads build the view tree and pass it to bind. bind either
 * returns a complete binding or throws on the first child it cannot find.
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

public final class PopupWifiConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView80;

  /**
   * Typed as ConstraintLayout, so the lookup in bind casts the found view to that type. If the
   * layout element with this id were a plain TextView, bind would throw ClassCastException instead
   * of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout textView84;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView86;

  private PopupWifiConnectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView75,
      @NonNull TextView textView80, @NonNull ConstraintLayout textView84,
      @NonNull TextView textView85, @NonNull TextView textView86) {
    this.rootView = rootView;
    this.textView75 = textView75;
    this.textView80 = textView80;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.textView86 = textView86;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches. A true attachToParent adds the root
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_wifi_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWifiConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each first records its id. The first null breaks out with id
    // naming that view, and the views after it are not searched.
    missingId: {
      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.textView84;
      ConstraintLayout textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      // Only reached with all five children found. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new PopupWifiConnectBinding((ConstraintLayout) rootView, textView75, textView80,
          textView84, textView85, textView86);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
