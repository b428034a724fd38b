/*
 * Declares the data-binding class for the item_language layout, exposing its container, icon and
 * title views as public fields. Unlike the view-binding classes, it holds no lookup code. inflate
 * and bind delegate to ViewDataBinding, which resolves R.layout.item_language to the generated
 * subclass that fills these fields through the protected constructor. Overloads without a
 * component pass DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrivik.castscreenv2.R;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctLayout;

  @NonNull
  public final ImageView iconLanguage;

  @NonNull
  public final TextView tvTitleLanguage;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track;
   * ItemLanguageBindingImpl passes 0.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctLayout, ImageView iconLanguage, TextView tvTitleLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctLayout = ctLayout;
    this.iconLanguage = iconLanguage;
    this.tvTitleLanguage = tvTitleLanguage;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, so the object returned is the
    // subclass instance mapped to this layout ID.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  @NonNull
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_language, because bind chooses
    // the binding class by this layout ID.
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
