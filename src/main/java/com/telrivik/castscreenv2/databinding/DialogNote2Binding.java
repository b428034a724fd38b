/*
 * Gives typed access to the views of the dialog_note2 layout. The inflate overloads build the tree
 * from that layout and pass its root to bind. bind looks up five required children in a fixed
 * order. It either wraps them all in a new instance or throws an exception naming the first one
 * that is absent. Every field is final and is set once by the private constructor.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class DialogNote2Binding implements ViewBinding {
    public final ConstraintLayout constraintLayout13;
    private final ConstraintLayout rootView;
    public final AppCompatImageView textView45;
    public final TextView textView46;
    public final TextView textView47;
    public final TextView tvOk;

    private DialogNote2Binding(ConstraintLayout rootView, ConstraintLayout constraintLayout13, AppCompatImageView textView45, TextView textView46, TextView textView47, TextView tvOk) {
        this.rootView = rootView;
        this.constraintLayout13 = constraintLayout13;
        this.textView45 = textView45;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.tvOk = tvOk;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogNote2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNote2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false lets the inflater take layout params from parent,
        // while attaching stays a separate step. parent must be non-null when attachToParent is
        // true, or addView throws.
        View root = inflater.inflate(R.layout.dialog_note2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNote2Binding bind(View rootView) {
        // id is reassigned before each lookup, so a failed lookup leaves its own id here for the
        // message. If only textView46 is absent, id is R.id.textView46 at the throw, and
        // textView47 and tv_ok are never searched.
        int id = R.id.constraintLayout13;
        ConstraintLayout constraintLayout13 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout13);
        if (constraintLayout13 != null) {
            id = R.id.textView45;
            AppCompatImageView textView45 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.textView45);
            if (textView45 != null) {
                id = R.id.textView46;
                TextView textView46 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView46);
                if (textView46 != null) {
                    id = R.id.textView47;
                    TextView textView47 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView47);
                    if (textView47 != null) {
                        id = R.id.tv_ok;
                        TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok);
                        if (tvOk != null) {
                            // A root that is not a ConstraintLayout fails this cast with
                            // ClassCastException.
                            return new DialogNote2Binding((ConstraintLayout) rootView, constraintLayout13, textView45, textView46, textView47, tvOk);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
