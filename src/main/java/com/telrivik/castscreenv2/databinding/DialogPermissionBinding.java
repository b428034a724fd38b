/*
 * Holds typed references to the six required views of the dialog_permission layout, among them
 * bt_allow and bt_cancel. Inflation goes through bind, which looks up the views from bt_allow to
 * textView53 in that order and casts each to its declared type. It stops at the first null and
 * throws an exception naming that view. The root itself must be a ConstraintLayout.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class DialogPermissionBinding implements ViewBinding {
    public final TextView btAllow;
    public final TextView btCancel;
    /**
     * Never looked up by id: it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView spHistory;
    public final TextView textView157;
    public final ImageView textView40;
    public final ConstraintLayout textView53;

    private DialogPermissionBinding(ConstraintLayout rootView, TextView btAllow, TextView btCancel, TextView spHistory, TextView textView157, ImageView textView40, ConstraintLayout textView53) {
        this.rootView = rootView;
        this.btAllow = btAllow;
        this.btCancel = btCancel;
        this.spHistory = spHistory;
        this.textView157 = textView157;
        this.textView40 = textView40;
        this.textView53 = textView53;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. Attaching happens below, so one path
        // serves both attach and non-attach calls.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPermissionBinding bind(View rootView) {
        // id tracks the lookup in progress. For example, with bt_allow found and bt_cancel absent,
        // id is R.id.bt_cancel when control falls out to the throw, and sp_history onward are not
        // searched.
        int id = R.id.bt_allow;
        TextView btAllow = (TextView) ViewBindings.findChildViewById(rootView, R.id.bt_allow);
        if (btAllow != null) {
            id = R.id.bt_cancel;
            TextView btCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
            if (btCancel != null) {
                id = R.id.sp_history;
                TextView spHistory = (TextView) ViewBindings.findChildViewById(rootView, R.id.sp_history);
                if (spHistory != null) {
                    id = R.id.textView157;
                    TextView textView157 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView157);
                    if (textView157 != null) {
                        id = R.id.textView40;
                        // Each cast assumes the layout declares that view type. A view with this
                        // id but an incompatible class throws ClassCastException rather than the
                        // missing-view exception.
                        ImageView textView40 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.textView40);
                        if (textView40 != null) {
                            id = R.id.textView53;
                            ConstraintLayout textView53 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.textView53);
                            if (textView53 != null) {
                                return new DialogPermissionBinding((ConstraintLayout) rootView, btAllow, btCancel, spHistory, textView157, textView40, textView53);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
