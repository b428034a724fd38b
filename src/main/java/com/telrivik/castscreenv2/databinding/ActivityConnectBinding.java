/*
 * Binds the activity_connect layout to typed fields: inflate builds the view tree and always hands
 * it to bind, which looks up sixteen child views by resource id in a fixed order. On success it
 * passes them, with the root ConstraintLayout, to the private constructor; on the first null
 * lookup it stops and throws NullPointerException naming that id. The object only holds
 * references, so once built its members can be read in any order.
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
import com.melrovik.libads.CustomNativeAdsStyleNew;
import com.melrovik.max.MaxNativeAdLargeView;

public final class ActivityConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout connectSucess;

  @NonNull
  public final ConstraintLayout ctads;

  /**
   * The declared type must match the view class in the layout: findChildViewById returns an
   * unchecked generic, so a mismatch surfaces as ClassCastException at the assignment in bind, not
   * as the missing-view error.
   */
  @NonNull
  public final CustomNativeAdsStyleNew nativeAdMediumView;

  @NonNull
  public final MaxNativeAdLargeView nativeAdMediumViewMax;

  @NonNull
  public final ConstraintLayout notConnect;

  @NonNull
  public final ImageView textView71;

  @NonNull
  public final ConstraintLayout textView72;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final ConstraintLayout textView74;

  @NonNull
  public final ImageView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final ImageView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView91;

  /**
   * Private so that bind is the only way in, and it calls this only after every lookup returned
   * non-null.
   */
  private ActivityConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout connectSucess, @NonNull ConstraintLayout ctads,
      @NonNull CustomNativeAdsStyleNew nativeAdMediumView,
      @NonNull MaxNativeAdLargeView nativeAdMediumViewMax,
      @NonNull ConstraintLayout notConnect, @NonNull ImageView textView71,
      @NonNull ConstraintLayout textView72, @NonNull TextView textView73,
      @NonNull ConstraintLayout textView74, @NonNull ImageView textView76,
      @NonNull TextView textView77, @NonNull TextView textView78, @NonNull ImageView textView81,
      @NonNull TextView textView82, @NonNull TextView textView83, @NonNull TextView textView91) {
    this.rootView = rootView;
    this.connectSucess = connectSucess;
    this.ctads = ctads;
    this.nativeAdMediumView = nativeAdMediumView;
    this.nativeAdMediumViewMax = nativeAdMediumViewMax;
    this.notConnect = notConnect;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.textView74 = textView74;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.textView83 = textView83;
    this.textView91 = textView91;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout; it is the same object bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation so the returned root stays the layout's root, not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too, provided its root is a ConstraintLayout and every id
   * below is present under it.
   */
  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error below.
    int id;
    missingId: {
      // The check order decides which id is reported: if both ctads and not_connect are absent,
      // the loop breaks at ctads and the error names only that one.
      id = R.id.connect_sucess;
      ConstraintLayout connectSucess = ViewBindings.findChildViewById(rootView, id);
      if (connectSucess == null) {
        break missingId;
      }

      id = R.id.ctads;
      ConstraintLayout ctads = ViewBindings.findChildViewById(rootView, id);
      if (ctads == null) {
        break missingId;
      }

      id = R.id.nativeAdMediumView;
      CustomNativeAdsStyleNew nativeAdMediumView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediumView == null) {
        break missingId;
      }

      id = R.id.nativeAdMediumViewMax;
      MaxNativeAdLargeView nativeAdMediumViewMax = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediumViewMax == null) {
        break missingId;
      }

      id = R.id.not_connect;
      ConstraintLayout notConnect = ViewBindings.findChildViewById(rootView, id);
      if (notConnect == null) {
        break missingId;
      }

      id = R.id.textView71;
      ImageView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView72;
      ConstraintLayout textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView74;
      ConstraintLayout textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView76;
      ImageView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView81;
      ImageView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = ViewBindings.findChildViewById(rootView, id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is another view type, but only after
      // all sixteen lookups have succeeded.
      return new ActivityConnectBinding((ConstraintLayout) rootView, connectSucess, ctads,
          nativeAdMediumView, nativeAdMediumViewMax, notConnect, textView71, textView72, textView73,
          textView74, textView76, textView77, textView78, textView81, textView82, textView83,
          textView91);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
