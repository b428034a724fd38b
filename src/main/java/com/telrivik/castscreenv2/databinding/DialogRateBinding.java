/*
 * Gives typed access to the seventeen views of the dialog_rate layout: the root plus sixteen
 * children found by id. Both inflate overloads feed bind, which walks the ids from btn_maybe to
 * tv_rate_2 in a fixed order with one nested check per view. It constructs the binding only if
 * every lookup succeeds, and the first null ends the walk with an exception naming that id. The
 * result holds only final fields, so it does not change after creation.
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

public final class DialogRateBinding implements ViewBinding {
    public final TextView btnMaybe;
    public final TextView btnRateUs;
    public final ImageView cbNotifiForApp;
    public final ImageView igRate;
    public final ConstraintLayout layout;
    private final ConstraintLayout rootView;
    /**
     * rate1 through rate4 are ImageViews, while rate5 is a ConstraintLayout and rate51 is an
     * ImageView. Code that handles the rate fields together can only share them as View.
     */
    public final ImageView rate1;
    public final ImageView rate2;
    public final ImageView rate3;
    public final ImageView rate4;
    public final ConstraintLayout rate5;
    public final ImageView rate51;
    public final ConstraintLayout sp1;
    public final TextView sp2;
    public final ImageView textView19;
    public final TextView tvRate1;
    public final TextView tvRate2;

    /**
     * Parameters are positional and many share a type, so swapping, say, rate1 and rate2 would
     * still compile. bind passes them with rootView first, then in the order the fields are
     * declared.
     */
    private DialogRateBinding(ConstraintLayout rootView, TextView btnMaybe, TextView btnRateUs, ImageView cbNotifiForApp, ImageView igRate, ConstraintLayout layout, ImageView rate1, ImageView rate2, ImageView rate3, ImageView rate4, ConstraintLayout rate5, ImageView rate51, ConstraintLayout sp1, TextView sp2, ImageView textView19, TextView tvRate1, TextView tvRate2) {
        this.rootView = rootView;
        this.btnMaybe = btnMaybe;
        this.btnRateUs = btnRateUs;
        this.cbNotifiForApp = cbNotifiForApp;
        this.igRate = igRate;
        this.layout = layout;
        this.rate1 = rate1;
        this.rate2 = rate2;
        this.rate3 = rate3;
        this.rate4 = rate4;
        this.rate5 = rate5;
        this.rate51 = rate51;
        this.sp1 = sp1;
        this.sp2 = sp2;
        this.textView19 = textView19;
        this.tvRate1 = tvRate1;
        // Assignment only; no view is checked here, because bind has already rejected every null.
        this.tvRate2 = tvRate2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, the top of the tree whose descendants the other fields
        // point into.
        return this.rootView;
    }

    public static DialogRateBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and attach false, so the returned root has no parent and the
        // caller must place it.
        return inflate(inflater, null, false);
    }

    public static DialogRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here regardless of the flag. When the flag is true, the root is
        // added to parent afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRateBinding bind(View rootView) {
        // id always names the view being searched for. If, say, rate_3 returns null, id is
        // R.id.rate_3 at the throw, and rate_4 through tv_rate_2 are never looked up.
        int id = R.id.btn_maybe;
        TextView btnMaybe = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_maybe);
        if (btnMaybe != null) {
            id = R.id.btn_rate_us;
            TextView btnRateUs = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_rate_us);
            if (btnRateUs != null) {
                id = R.id.cbNotifiForApp;
                ImageView cbNotifiForApp = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cbNotifiForApp);
                if (cbNotifiForApp != null) {
                    id = R.id.ig_rate;
                    ImageView igRate = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ig_rate);
                    if (igRate != null) {
                        id = R.id.layout;
                        // Found by lookup among the root's descendants, unlike rootView, which is
                        // only cast.
                        ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout);
                        if (layout != null) {
                            id = R.id.rate_1;
                            ImageView rate1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rate_1);
                            if (rate1 != null) {
                                id = R.id.rate_2;
                                ImageView rate2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rate_2);
                                if (rate2 != null) {
                                    id = R.id.rate_3;
                                    ImageView rate3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rate_3);
                                    if (rate3 != null) {
                                        id = R.id.rate_4;
                                        ImageView rate4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rate_4);
                                        if (rate4 != null) {
                                            id = R.id.rate_5;
                                            // Looked up as a ConstraintLayout, unlike the four
                                            // ImageView rate ids before it. If the layout gives
                                            // rate_5 another class, this cast throws
                                            // ClassCastException.
                                            ConstraintLayout rate5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rate_5);
                                            if (rate5 != null) {
                                                id = R.id.rate_51;
                                                ImageView rate51 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rate_51);
                                                if (rate51 != null) {
                                                    id = R.id.sp1;
                                                    ConstraintLayout sp1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.sp1);
                                                    if (sp1 != null) {
                                                        id = R.id.sp2;
                                                        TextView sp2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sp2);
                                                        if (sp2 != null) {
                                                            id = R.id.textView19;
                                                            ImageView textView19 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.textView19);
                                                            if (textView19 != null) {
                                                                id = R.id.tv_rate_1;
                                                                TextView tvRate1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rate_1);
                                                                if (tvRate1 != null) {
                                                                    id = R.id.tv_rate_2;
                                                                    TextView tvRate2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rate_2);
                                                                    if (tvRate2 != null) {
                                                                        // Reached only after all sixteen lookups succeed.
                                                                        // The cast of rootView throws ClassCastException if
                                                                        // the layout root is some other view type.
                                                                        return new DialogRateBinding((ConstraintLayout) rootView, btnMaybe, btnRateUs, cbNotifiForApp, igRate, layout, rate1, rate2, rate3, rate4, rate5, rate51, sp1, sp2, textView19, tvRate1, tvRate2);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup yields null. getResourceName maps the stored int back to a
        // name such as package:id/rate_3 for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
