/*
 * Binds the dialog_note layout to typed fields. It has the same five ids and view types as the
 * dialog_note2 binding but a different layout resource. Both inflate overloads end in bind, which
 * checks each child in order from constraintLayout13 to tv_ok. It builds the instance only when
 * all five are found, and callers reach the root through getRoot.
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

public final class DialogNoteBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout13;
    private final ConstraintLayout rootView;
    public final AppCompatImageView textView45;
    public final TextView textView46;
    public final TextView textView47;
    public final TextView tvOk;

    private DialogNoteBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout13, AppCompatImageView textView45, TextView textView46, TextView textView47, TextView tvOk) {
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

    public static DialogNoteBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the layout is built without parent layout params
        // and addView is skipped, so the null is never dereferenced.
        return inflate(inflater, null, false);
    }

    public static DialogNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attachToParent is true, so the view is added by
        // the explicit addView below instead of inside inflate.
        View root = inflater.inflate(R.layout.dialog_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNoteBinding bind(View rootView) {
        // Starts as the first id looked up, and each later step overwrites it. The throw therefore
        // reports the view whose lookup just returned null.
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
                            return new DialogNoteBinding((ConstraintLayout) rootView, constraintLayout13, textView45, textView46, textView47, tvOk);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into a readable name. When tv_ok is the missing view,
        // the message is the prefix followed by its package:id/tv_ok form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
