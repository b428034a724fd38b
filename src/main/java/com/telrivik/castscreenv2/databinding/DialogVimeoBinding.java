/*
 * Gives typed access to the views of the dialog_vimeo layout, including the RecyclerView rcVimeo.
 * bind first casts the root to ConstraintLayout. It then looks up six required children from
 * closed to textView20 in order, stopping at the first null to throw with that view's id. The root
 * fills two fields, rootView and bottomSheet1, so both name the same object.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class DialogVimeoBinding implements ViewBinding {
    /**
     * Not looked up by id: bind passes the root for this field, so bottomSheet1 is the same object
     * getRoot returns.
     */
    public final ConstraintLayout bottomSheet1;
    public final AppCompatImageView closed;
    public final RecyclerView rcVimeo;
    private final ConstraintLayout rootView;
    public final TextView textView17;
    public final AppCompatImageView textView18;
    public final AppCompatImageView textView19;
    public final TextView textView20;

    private DialogVimeoBinding(ConstraintLayout rootView, ConstraintLayout bottomSheet1, AppCompatImageView closed, RecyclerView rcVimeo, TextView textView17, AppCompatImageView textView18, AppCompatImageView textView19, TextView textView20) {
        this.rootView = rootView;
        this.bottomSheet1 = bottomSheet1;
        this.closed = closed;
        this.rcVimeo = rcVimeo;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogVimeoBinding inflate(LayoutInflater inflater) {
        // The null parent is never used, because attach is false and addView is skipped.
        return inflate(inflater, null, false);
    }

    public static DialogVimeoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so attaching happens once, through the addView below, and only
        // when attachToParent is true. A null parent with true throws there.
        View root = inflater.inflate(R.layout.dialog_vimeo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogVimeoBinding bind(View rootView) {
        // Casting before any lookup means a root of another class fails with ClassCastException
        // before the missing-view checks run.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // Holds the id of the lookup in progress. For example, when textView18 is missing, id is
        // R.id.textView18 at the throw and the last two lookups are skipped.
        int id = R.id.closed;
        AppCompatImageView closed = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.closed);
        if (closed != null) {
            id = R.id.rc_vimeo;
            RecyclerView rcVimeo = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rc_vimeo);
            if (rcVimeo != null) {
                id = R.id.textView17;
                TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView17);
                if (textView17 != null) {
                    id = R.id.textView18;
                    AppCompatImageView textView18 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.textView18);
                    if (textView18 != null) {
                        id = R.id.textView19;
                        AppCompatImageView textView19 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.textView19);
                        if (textView19 != null) {
                            id = R.id.textView20;
                            TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView20);
                            if (textView20 != null) {
                                // Argument order follows the constructor: the root twice, then the
                                // six found children in lookup order.
                                return new DialogVimeoBinding(constraintLayout, constraintLayout, closed, rcVimeo, textView17, textView18, textView19, textView20);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
