/*
 * Holds typed references to the child views of the layout_remote_lg resource, so callers can reach
 * each one without repeated id lookups. Construction follows one path: the one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout, attaches it to a parent if
 * asked, and hands the root to bind. bind looks up every child id in a fixed order and calls the
 * private constructor only when all of them are present. The constructor stores each view in a
 * final field. No state is shared between bindings; each call inflates or binds afresh, and a
 * missing child makes bind throw instead of returning a partial object.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

/**
 * Implements ViewBinding, so getRoot returns the top-level view. Every reference is set once in
 * the constructor and never reassigned, which keeps a binding tied to the one view tree it was
 * built from for its whole life.
 */
public final class LayoutRemoteLgBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the passed root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below gets its value from a bind lookup that has already rejected null, so
   * callers may dereference these fields without null checks as long as they obtained the binding
   * through inflate or bind.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView22;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout backLg;

  @NonNull
  public final AppCompatImageView backmain;

  @NonNull
  public final AppCompatImageView btDow;

  @NonNull
  public final ConstraintLayout btDowLg;

  @NonNull
  public final AppCompatImageView btLeft;

  @NonNull
  public final ConstraintLayout btLeftLg;

  /**
   * btOK and btOKLg are TextViews, unlike the image views around them. Code that changes these
   * fields must keep the declared type in line with the view in the layout, because bind assigns
   * each lookup result straight to this type.
   */
  @NonNull
  public final TextView btOK;

  @NonNull
  public final TextView btOKLg;

  @NonNull
  public final AppCompatImageView btRight;

  @NonNull
  public final ConstraintLayout btRightLg;

  @NonNull
  public final AppCompatImageView btUp;

  @NonNull
  public final ConstraintLayout btUpLg;

  @NonNull
  public final ConstraintLayout channalDowLg;

  @NonNull
  public final ConstraintLayout channelUpLg;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Declared as LinearLayoutCompat even though its name resembles the ConstraintLayout fields
   * beside it. Rely on the declared type, not the name, when calling layout-specific methods.
   */
  @NonNull
  public final LinearLayoutCompat constraintLayout41;

  @NonNull
  public final ConstraintLayout constraintLayout42;

  @NonNull
  public final LinearLayoutCompat ct4;

  @NonNull
  public final LinearLayoutCompat ct6lg;

  @NonNull
  public final LinearLayoutCompat ct6lgmain;

  @NonNull
  public final LinearLayoutCompat ctNumberLg;

  @NonNull
  public final AppCompatImageView dashLg;

  @NonNull
  public final ConstraintLayout homeLg;

  @NonNull
  public final ConstraintLayout imageButton;

  @NonNull
  public final ConstraintLayout imageButton2;

  @NonNull
  public final AppCompatImageView keyButtonLg;

  @NonNull
  public final AppCompatImageView keyButtonLgmain;

  @NonNull
  public final ConstraintLayout layoutAppMore;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutControlLg;

  @NonNull
  public final LinearLayoutCompat layoutLg;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutMore;

  @NonNull
  public final ConstraintLayout layoutNumberLg;

  @NonNull
  public final ConstraintLayout muteLg;

  @NonNull
  public final AppCompatImageView netflix;

  /**
   * The digit-suffixed fields run 0 and 2 through 9, and numberLg, numberLgOne, numberLgEnter and
   * numberLgmain are separate fields. Pick a field by its exact name instead of assuming a numeric
   * sequence.
   */
  @NonNull
  public final AppCompatImageView numberLg;

  @NonNull
  public final AppCompatImageView numberLg0;

  @NonNull
  public final AppCompatImageView numberLg2;

  @NonNull
  public final AppCompatImageView numberLg3;

  @NonNull
  public final AppCompatImageView numberLg4;

  @NonNull
  public final AppCompatImageView numberLg5;

  @NonNull
  public final AppCompatImageView numberLg6;

  @NonNull
  public final AppCompatImageView numberLg7;

  @NonNull
  public final AppCompatImageView numberLg8;

  @NonNull
  public final AppCompatImageView numberLg9;

  @NonNull
  public final AppCompatImageView numberLgEnter;

  @NonNull
  public final AppCompatImageView numberLgOne;

  @NonNull
  public final AppCompatImageView numberLgmain;

  @NonNull
  public final ConstraintLayout openKeyboardButton;

  @NonNull
  public final AppCompatImageView powerOffLg;

  @NonNull
  public final AppCompatImageView powerOffLgmain;

  @NonNull
  public final AppCompatImageView trackpadLg;

  @NonNull
  public final AppCompatImageView trackpadLgmain;

  /**
   * trackpadViewLg is the only RelativeLayout among the fields. The matching lookup in bind must
   * keep that type, or the assignment there fails.
   */
  @NonNull
  public final RelativeLayout trackpadViewLg;

  @NonNull
  public final AppCompatImageView voiceLg;

  @NonNull
  public final AppCompatImageView voiceLgmain;

  @NonNull
  public final AppCompatImageView volDow;

  @NonNull
  public final AppCompatImageView volDow2;

  @NonNull
  public final ConstraintLayout volDowLg;

  @NonNull
  public final AppCompatImageView volUp;

  @NonNull
  public final AppCompatImageView volUp2;

  @NonNull
  public final ConstraintLayout volUpLg;

  @NonNull
  public final AppCompatImageView youtube;

  /**
   * Private, so a binding can only come from bind, which guarantees that no argument is null. Many
   * parameters share a type, so the argument order in bind must match this list exactly: swapping
   * two AppCompatImageView arguments still compiles but wires the wrong views to the fields.
   */
  private LayoutRemoteLgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView22,
      @NonNull AppCompatImageView back, @NonNull ConstraintLayout backLg,
      @NonNull AppCompatImageView backmain, @NonNull AppCompatImageView btDow,
      @NonNull ConstraintLayout btDowLg, @NonNull AppCompatImageView btLeft,
      @NonNull ConstraintLayout btLeftLg, @NonNull TextView btOK, @NonNull TextView btOKLg,
      @NonNull AppCompatImageView btRight, @NonNull ConstraintLayout btRightLg,
      @NonNull AppCompatImageView btUp, @NonNull ConstraintLayout btUpLg,
      @NonNull ConstraintLayout channalDowLg, @NonNull ConstraintLayout channelUpLg,
      @NonNull ConstraintLayout constraintLayout4, @NonNull LinearLayoutCompat constraintLayout41,
      @NonNull ConstraintLayout constraintLayout42, @NonNull LinearLayoutCompat ct4,
      @NonNull LinearLayoutCompat ct6lg, @NonNull LinearLayoutCompat ct6lgmain,
      @NonNull LinearLayoutCompat ctNumberLg, @NonNull AppCompatImageView dashLg,
      @NonNull ConstraintLayout homeLg, @NonNull ConstraintLayout imageButton,
      @NonNull ConstraintLayout imageButton2, @NonNull AppCompatImageView keyButtonLg,
      @NonNull AppCompatImageView keyButtonLgmain, @NonNull ConstraintLayout layoutAppMore,
      @NonNull ConstraintLayout layoutControl, @NonNull ConstraintLayout layoutControlLg,
      @NonNull LinearLayoutCompat layoutLg, @NonNull ConstraintLayout layoutMain,
      @NonNull ConstraintLayout layoutMore, @NonNull ConstraintLayout layoutNumberLg,
      @NonNull ConstraintLayout muteLg, @NonNull AppCompatImageView netflix,
      @NonNull AppCompatImageView numberLg, @NonNull AppCompatImageView numberLg0,
      @NonNull AppCompatImageView numberLg2, @NonNull AppCompatImageView numberLg3,
      @NonNull AppCompatImageView numberLg4, @NonNull AppCompatImageView numberLg5,
      @NonNull AppCompatImageView numberLg6, @NonNull AppCompatImageView numberLg7,
      @NonNull AppCompatImageView numberLg8, @NonNull AppCompatImageView numberLg9,
      @NonNull AppCompatImageView numberLgEnter, @NonNull AppCompatImageView numberLgOne,
      @NonNull AppCompatImageView numberLgmain, @NonNull ConstraintLayout openKeyboardButton,
      @NonNull AppCompatImageView powerOffLg, @NonNull AppCompatImageView powerOffLgmain,
      @NonNull AppCompatImageView trackpadLg, @NonNull AppCompatImageView trackpadLgmain,
      @NonNull RelativeLayout trackpadViewLg, @NonNull AppCompatImageView voiceLg,
      @NonNull AppCompatImageView voiceLgmain, @NonNull AppCompatImageView volDow,
      @NonNull AppCompatImageView volDow2, @NonNull ConstraintLayout volDowLg,
      @NonNull AppCompatImageView volUp, @NonNull AppCompatImageView volUp2,
      @NonNull ConstraintLayout volUpLg, @NonNull AppCompatImageView youtube) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView22 = appCompatImageView22;
    this.back = back;
    this.backLg = backLg;
    this.backmain = backmain;
    this.btDow = btDow;
    this.btDowLg = btDowLg;
    this.btLeft = btLeft;
    this.btLeftLg = btLeftLg;
    this.btOK = btOK;
    this.btOKLg = btOKLg;
    this.btRight = btRight;
    this.btRightLg = btRightLg;
    this.btUp = btUp;
    this.btUpLg = btUpLg;
    this.channalDowLg = channalDowLg;
    this.channelUpLg = channelUpLg;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout41 = constraintLayout41;
    this.constraintLayout42 = constraintLayout42;
    this.ct4 = ct4;
    this.ct6lg = ct6lg;
    this.ct6lgmain = ct6lgmain;
    this.ctNumberLg = ctNumberLg;
    this.dashLg = dashLg;
    this.homeLg = homeLg;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.keyButtonLg = keyButtonLg;
    this.keyButtonLgmain = keyButtonLgmain;
    this.layoutAppMore = layoutAppMore;
    this.layoutControl = layoutControl;
    this.layoutControlLg = layoutControlLg;
    this.layoutLg = layoutLg;
    this.layoutMain = layoutMain;
    this.layoutMore = layoutMore;
    this.layoutNumberLg = layoutNumberLg;
    this.muteLg = muteLg;
    this.netflix = netflix;
    this.numberLg = numberLg;
    this.numberLg0 = numberLg0;
    this.numberLg2 = numberLg2;
    this.numberLg3 = numberLg3;
    this.numberLg4 = numberLg4;
    this.numberLg5 = numberLg5;
    this.numberLg6 = numberLg6;
    this.numberLg7 = numberLg7;
    this.numberLg8 = numberLg8;
    this.numberLg9 = numberLg9;
    this.numberLgEnter = numberLgEnter;
    this.numberLgOne = numberLgOne;
    this.numberLgmain = numberLgmain;
    this.openKeyboardButton = openKeyboardButton;
    this.powerOffLg = powerOffLg;
    this.powerOffLgmain = powerOffLgmain;
    this.trackpadLg = trackpadLg;
    this.trackpadLgmain = trackpadLgmain;
    this.trackpadViewLg = trackpadViewLg;
    this.voiceLg = voiceLg;
    this.voiceLgmain = voiceLgmain;
    this.volDow = volDow;
    this.volDow2 = volDow2;
    this.volDowLg = volDowLg;
    this.volUp = volUp;
    this.volUp2 = volUp2;
    this.volUpLg = volUpLg;
    this.youtube = youtube;
  }

  /**
   * Returns the same instance on every call. That instance is either the view inflate created or
   * the view the caller passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request. Because LayoutInflater gets no parent here, the
   * layout_* attributes on the root element are not resolved into layout params. The caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutRemoteLgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a non-null parent, LayoutInflater
   * uses it to build layout params for the root even though attachment is handled separately.
   */
  @NonNull
  public static LayoutRemoteLgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root and not the
    // parent. bind needs that root, because it casts the root to ConstraintLayout and searches
    // beneath it.
    View root = inflater.inflate(R.layout.layout_remote_lg, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The attach happens before bind, so if bind then throws, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after inflation means a layout that lacks any expected id fails here, on first use,
    // instead of when a field is read later.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be a ConstraintLayout and must contain
   * every id checked below. The search covers the descendants of rootView, so rootView's own id is
   * never matched.
   */
  @NonNull
  public static LayoutRemoteLgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Labelled block: the id variable is declared outside it, so after any break it still holds
    // the id of the lookup that failed. For example, if back_lg is absent, the first three lookups
    // succeed, id is left at R.id.back_lg, and control jumps straight to the message code.
    missingId: {
      id = R.id.appCompatImageView2;
      // findChildViewById returns null when rootView is not a ViewGroup or when no descendant
      // carries the id. Its generic result is cast on assignment, so a view that has the id but a
      // different type throws ClassCastException here instead of breaking out.
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView22;
      AppCompatImageView appCompatImageView22 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView22 == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Resource ids use underscores while fields use camelCase; back_lg becomes backLg. Renaming
      // an id in the layout means updating both the R.id reference here and the field.
      id = R.id.back_lg;
      ConstraintLayout backLg = ViewBindings.findChildViewById(rootView, id);
      if (backLg == null) {
        break missingId;
      }

      id = R.id.backmain;
      AppCompatImageView backmain = ViewBindings.findChildViewById(rootView, id);
      if (backmain == null) {
        break missingId;
      }

      id = R.id.bt_dow;
      AppCompatImageView btDow = ViewBindings.findChildViewById(rootView, id);
      if (btDow == null) {
        break missingId;
      }

      id = R.id.bt_dow_lg;
      ConstraintLayout btDowLg = ViewBindings.findChildViewById(rootView, id);
      if (btDowLg == null) {
        break missingId;
      }

      id = R.id.bt_left;
      AppCompatImageView btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_left_lg;
      ConstraintLayout btLeftLg = ViewBindings.findChildViewById(rootView, id);
      if (btLeftLg == null) {
        break missingId;
      }

      id = R.id.btOK;
      TextView btOK = ViewBindings.findChildViewById(rootView, id);
      if (btOK == null) {
        break missingId;
      }

      // The id btOK_lg becomes the field btOKLg. Case is kept from the id, so btOK stays btOK.
      id = R.id.btOK_lg;
      TextView btOKLg = ViewBindings.findChildViewById(rootView, id);
      if (btOKLg == null) {
        break missingId;
      }

      id = R.id.bt_right;
      AppCompatImageView btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.bt_right_lg;
      ConstraintLayout btRightLg = ViewBindings.findChildViewById(rootView, id);
      if (btRightLg == null) {
        break missingId;
      }

      id = R.id.bt_up;
      AppCompatImageView btUp = ViewBindings.findChildViewById(rootView, id);
      if (btUp == null) {
        break missingId;
      }

      id = R.id.bt_up_lg;
      ConstraintLayout btUpLg = ViewBindings.findChildViewById(rootView, id);
      if (btUpLg == null) {
        break missingId;
      }

      id = R.id.channal_dow_lg;
      ConstraintLayout channalDowLg = ViewBindings.findChildViewById(rootView, id);
      if (channalDowLg == null) {
        break missingId;
      }

      id = R.id.channel_up_lg;
      ConstraintLayout channelUpLg = ViewBindings.findChildViewById(rootView, id);
      if (channelUpLg == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      // The id and field names match here, but the expected type is LinearLayoutCompat, in line
      // with the field declaration.
      id = R.id.constraintLayout41;
      LinearLayoutCompat constraintLayout41 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout41 == null) {
        break missingId;
      }

      id = R.id.constraintLayout42;
      ConstraintLayout constraintLayout42 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout42 == null) {
        break missingId;
      }

      id = R.id.ct4;
      LinearLayoutCompat ct4 = ViewBindings.findChildViewById(rootView, id);
      if (ct4 == null) {
        break missingId;
      }

      id = R.id.ct6lg;
      LinearLayoutCompat ct6lg = ViewBindings.findChildViewById(rootView, id);
      if (ct6lg == null) {
        break missingId;
      }

      id = R.id.ct6lgmain;
      LinearLayoutCompat ct6lgmain = ViewBindings.findChildViewById(rootView, id);
      if (ct6lgmain == null) {
        break missingId;
      }

      id = R.id.ct_number_lg;
      LinearLayoutCompat ctNumberLg = ViewBindings.findChildViewById(rootView, id);
      if (ctNumberLg == null) {
        break missingId;
      }

      id = R.id.dash_lg;
      AppCompatImageView dashLg = ViewBindings.findChildViewById(rootView, id);
      if (dashLg == null) {
        break missingId;
      }

      id = R.id.home_lg;
      ConstraintLayout homeLg = ViewBindings.findChildViewById(rootView, id);
      if (homeLg == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ConstraintLayout imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ConstraintLayout imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.keyButton_lg;
      AppCompatImageView keyButtonLg = ViewBindings.findChildViewById(rootView, id);
      if (keyButtonLg == null) {
        break missingId;
      }

      id = R.id.keyButton_lgmain;
      AppCompatImageView keyButtonLgmain = ViewBindings.findChildViewById(rootView, id);
      if (keyButtonLgmain == null) {
        break missingId;
      }

      id = R.id.layout_app_more;
      ConstraintLayout layoutAppMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppMore == null) {
        break missingId;
      }

      id = R.id.layout_control;
      ConstraintLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_control_lg;
      ConstraintLayout layoutControlLg = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlLg == null) {
        break missingId;
      }

      id = R.id.layout_lg;
      LinearLayoutCompat layoutLg = ViewBindings.findChildViewById(rootView, id);
      if (layoutLg == null) {
        break missingId;
      }

      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_more;
      ConstraintLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_number_lg;
      ConstraintLayout layoutNumberLg = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberLg == null) {
        break missingId;
      }

      id = R.id.mute_lg;
      ConstraintLayout muteLg = ViewBindings.findChildViewById(rootView, id);
      if (muteLg == null) {
        break missingId;
      }

      id = R.id.netflix;
      AppCompatImageView netflix = ViewBindings.findChildViewById(rootView, id);
      if (netflix == null) {
        break missingId;
      }

      id = R.id.number_lg;
      AppCompatImageView numberLg = ViewBindings.findChildViewById(rootView, id);
      if (numberLg == null) {
        break missingId;
      }

      // number_lg_0 becomes numberLg0. The lookups run 0, then 2 through 9, then enter and one, in
      // the same order as the constructor parameters.
      id = R.id.number_lg_0;
      AppCompatImageView numberLg0 = ViewBindings.findChildViewById(rootView, id);
      if (numberLg0 == null) {
        break missingId;
      }

      id = R.id.number_lg_2;
      AppCompatImageView numberLg2 = ViewBindings.findChildViewById(rootView, id);
      if (numberLg2 == null) {
        break missingId;
      }

      id = R.id.number_lg_3;
      AppCompatImageView numberLg3 = ViewBindings.findChildViewById(rootView, id);
      if (numberLg3 == null) {
        break missingId;
      }

      id = R.id.number_lg_4;
      AppCompatImageView numberLg4 = ViewBindings.findChildViewById(rootView, id);
      if (numberLg4 == null) {
        break missingId;
      }

      id = R.id.number_lg_5;
      AppCompatImageView numberLg5 = ViewBindings.findChildViewById(rootView, id);
      if (numberLg5 == null) {
        break missingId;
      }

      id = R.id.number_lg_6;
      AppCompatImageView numberLg6 = ViewBindings.findChildViewById(rootView, id);
      if (numberLg6 == null) {
        break missingId;
      }

      id = R.id.number_lg_7;
      AppCompatImageView numberLg7 = ViewBindings.findChildViewById(rootView, id);
      if (numberLg7 == null) {
        break missingId;
      }

      id = R.id.number_lg_8;
      AppCompatImageView numberLg8 = ViewBindings.findChildViewById(rootView, id);
      if (numberLg8 == null) {
        break missingId;
      }

      id = R.id.number_lg_9;
      AppCompatImageView numberLg9 = ViewBindings.findChildViewById(rootView, id);
      if (numberLg9 == null) {
        break missingId;
      }

      id = R.id.number_lg_enter;
      AppCompatImageView numberLgEnter = ViewBindings.findChildViewById(rootView, id);
      if (numberLgEnter == null) {
        break missingId;
      }

      id = R.id.number_lg_one;
      AppCompatImageView numberLgOne = ViewBindings.findChildViewById(rootView, id);
      if (numberLgOne == null) {
        break missingId;
      }

      id = R.id.number_lgmain;
      AppCompatImageView numberLgmain = ViewBindings.findChildViewById(rootView, id);
      if (numberLgmain == null) {
        break missingId;
      }

      id = R.id.openKeyboardButton;
      ConstraintLayout openKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (openKeyboardButton == null) {
        break missingId;
      }

      id = R.id.power_off_lg;
      AppCompatImageView powerOffLg = ViewBindings.findChildViewById(rootView, id);
      if (powerOffLg == null) {
        break missingId;
      }

      id = R.id.power_off_lgmain;
      AppCompatImageView powerOffLgmain = ViewBindings.findChildViewById(rootView, id);
      if (powerOffLgmain == null) {
        break missingId;
      }

      id = R.id.trackpad_lg;
      AppCompatImageView trackpadLg = ViewBindings.findChildViewById(rootView, id);
      if (trackpadLg == null) {
        break missingId;
      }

      id = R.id.trackpad_lgmain;
      AppCompatImageView trackpadLgmain = ViewBindings.findChildViewById(rootView, id);
      if (trackpadLgmain == null) {
        break missingId;
      }

      // trackpadView_lg keeps its inner capital when converted, giving trackpadViewLg.
      id = R.id.trackpadView_lg;
      RelativeLayout trackpadViewLg = ViewBindings.findChildViewById(rootView, id);
      if (trackpadViewLg == null) {
        break missingId;
      }

      id = R.id.voice_lg;
      AppCompatImageView voiceLg = ViewBindings.findChildViewById(rootView, id);
      if (voiceLg == null) {
        break missingId;
      }

      id = R.id.voice_lgmain;
      AppCompatImageView voiceLgmain = ViewBindings.findChildViewById(rootView, id);
      if (voiceLgmain == null) {
        break missingId;
      }

      id = R.id.vol_dow;
      AppCompatImageView volDow = ViewBindings.findChildViewById(rootView, id);
      if (volDow == null) {
        break missingId;
      }

      id = R.id.vol_dow2;
      AppCompatImageView volDow2 = ViewBindings.findChildViewById(rootView, id);
      if (volDow2 == null) {
        break missingId;
      }

      id = R.id.vol_dow_lg;
      ConstraintLayout volDowLg = ViewBindings.findChildViewById(rootView, id);
      if (volDowLg == null) {
        break missingId;
      }

      id = R.id.vol_up;
      AppCompatImageView volUp = ViewBindings.findChildViewById(rootView, id);
      if (volUp == null) {
        break missingId;
      }

      id = R.id.vol_up2;
      AppCompatImageView volUp2 = ViewBindings.findChildViewById(rootView, id);
      if (volUp2 == null) {
        break missingId;
      }

      id = R.id.vol_up_lg;
      ConstraintLayout volUpLg = ViewBindings.findChildViewById(rootView, id);
      if (volUpLg == null) {
        break missingId;
      }

      // The last lookup; getting past this check means every lookup in the block returned a view
      // of the expected type.
      id = R.id.youtube;
      AppCompatImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child has been found. A root of another type
      // therefore fails with ClassCastException, not the missing-view NullPointerException below.
      // The argument order must mirror the constructor's parameter list.
      return new LayoutRemoteLgBinding((ConstraintLayout) rootView, appCompatImageView2,
          appCompatImageView22, back, backLg, backmain, btDow, btDowLg, btLeft, btLeftLg, btOK,
          btOKLg, btRight, btRightLg, btUp, btUpLg, channalDowLg, channelUpLg, constraintLayout4,
          constraintLayout41, constraintLayout42, ct4, ct6lg, ct6lgmain, ctNumberLg, dashLg,
          homeLg, imageButton, imageButton2, keyButtonLg, keyButtonLgmain, layoutAppMore,
          layoutControl, layoutControlLg, layoutLg, layoutMain, layoutMore, layoutNumberLg,
          muteLg, netflix, numberLg, numberLg0, numberLg2, numberLg3, numberLg4, numberLg5,
          numberLg6, numberLg7, numberLg8, numberLg9, numberLgEnter, numberLgOne, numberLgmain,
          openKeyboardButton, powerOffLg, powerOffLgmain, trackpadLg, trackpadLgmain, trackpadViewLg,
          voiceLg, voiceLgmain, volDow, volDow2, volDowLg, volUp, volUp2, volUpLg, youtube);
    }
    // The name comes from the resources of rootView, which gives the readable package:type/entry
    // form. For example, a missing back view yields "Missing required view with ID:
    // com.telrivik.castscreenv2:id/back" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with absent views. The
    // @NonNull field annotations depend on this. Only the first missing id is reported, because
    // the block stops at the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
