/*
 * Binds the dialog_youtube layout to typed fields. Its shape matches the dialog_vimeo binding,
 * with rcYoutube and rc_youtube in place of the Vimeo list. bind starts by casting the root to
 * ConstraintLayout, then finds closed, rc_youtube and four more children in order, throwing on the
 * first that is absent. The same root object ends up as both rootView and bottomSheet1.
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

public final class DialogYoutubeBinding implements ViewBinding {
    /**
     * Set from the root in bind rather than by id lookup, so it refers to the same view that
     * getRoot returns.
     */
    public final ConstraintLayout bottomSheet1;
    public final AppCompatImageView closed;
    public final RecyclerView rcYoutube;
    private final ConstraintLayout rootView;
    public final TextView textView17;
    public final AppCompatImageView textView18;
    public final AppCompatImageView textView19;
    public final TextView textView20;

    private DialogYoutubeBinding(ConstraintLayout rootView, ConstraintLayout bottomSheet1, AppCompatImageView closed, RecyclerView rcYoutube, TextView textView17, AppCompatImageView textView18, AppCompatImageView textView19, TextView textView20) {
        this.rootView = rootView;
        this.bottomSheet1 = bottomSheet1;
        this.closed = closed;
        this.rcYoutube = rcYoutube;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogYoutubeBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view gets no parent layout params and the caller attaches it.
        return inflate(inflater, null, false);
    }

    public static DialogYoutubeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates into parent with attach false. The optional addView below performs the attach
        // and requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_youtube, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogYoutubeBinding bind(View rootView) {
        // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
        // even when every child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id follows each lookup. If rc_youtube is absent, id is R.id.rc_youtube at the throw and
        // nothing after it is searched.
        int id = R.id.closed;
        AppCompatImageView closed = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.closed);
        if (closed != null) {
            id = R.id.rc_youtube;
            RecyclerView rcYoutube = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rc_youtube);
            if (rcYoutube != null) {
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
                                // Only reached once all six children are non-null. The root
                                // appears twice, first as rootView and then as bottomSheet1.
                                return new DialogYoutubeBinding(constraintLayout, constraintLayout, closed, rcYoutube, textView17, textView18, textView19, textView20);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the stored int to its package:id/name form, so the message
        // tells which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
