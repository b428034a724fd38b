/*
 * Binds the activity_how_to_main layout. Both inflate overloads inflate it and call bind, which
 * looks up nineteen required ids under the root, then constructs an instance holding them with the
 * root cast to ConstraintLayout. Lookups follow the order of the names as text, so
 * appCompatImageView14 to 17 are checked before appCompatImageView7 and 8. The first missing id
 * stops the sequence and is reported in a NullPointerException, so no instance ever has a null
 * field.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;
import com.melrovik.libads.NativeAdsLargeView;
import com.melrovik.max.MaxNativeAdLargeView;

/**
 * Exposes every bound view as a public final field. The references are fixed at construction and
 * are not refreshed if the tree changes later.
 */
public final class ActivityHowToMainBinding implements ViewBinding {
    /**
     * Private, so the only way to read the root is getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView14;

    @NonNull
    public final AppCompatImageView appCompatImageView15;

    @NonNull
    public final AppCompatImageView appCompatImageView16;

    @NonNull
    public final AppCompatImageView appCompatImageView17;

    @NonNull
    public final AppCompatImageView appCompatImageView7;

    @NonNull
    public final AppCompatImageView appCompatImageView8;

    @NonNull
    public final ConstraintLayout constraintLayout10;

    /**
     * ctads, imv_back and nativeAdMediumView are ids also used by the activity_find_device
     * binding. Because each lookup is scoped to this root, only the views inside this tree are
     * found.
     */
    @NonNull
    public final ConstraintLayout ctads;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final ConstraintLayout layoutTwo;

    /**
     * Here nativeAdMediumView is typed NativeAdsLargeView, while the same id carries a banner type
     * in activity_find_device. Each binding assigns the view to its own declared type, and a
     * mismatch throws ClassCastException.
     */
    @NonNull
    public final NativeAdsLargeView nativeAdMediumView;

    /**
     * Required together with nativeAdMediumView; a layout missing either one cannot be bound.
     */
    @NonNull
    public final MaxNativeAdLargeView nativeAdMediumViewMax;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final ConstraintLayout toolbarPhoto;

    @NonNull
    public final TextView tvStart;

    /**
     * Reached only through bind, once all nineteen lookups returned non-null views; the arguments
     * are stored without further checks.
     */
    private ActivityHowToMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView appCompatImageView14, @NonNull AppCompatImageView appCompatImageView15,
            @NonNull AppCompatImageView appCompatImageView16, @NonNull AppCompatImageView appCompatImageView17,
            @NonNull AppCompatImageView appCompatImageView7, @NonNull AppCompatImageView appCompatImageView8,
            @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout ctads,
            @NonNull ImageView imvBack, @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutThree,
            @NonNull ConstraintLayout layoutTwo, @NonNull NativeAdsLargeView nativeAdMediumView,
            @NonNull MaxNativeAdLargeView nativeAdMediumViewMax, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ConstraintLayout toolbarPhoto,
            @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.appCompatImageView14 = appCompatImageView14;
        this.appCompatImageView15 = appCompatImageView15;
        this.appCompatImageView16 = appCompatImageView16;
        this.appCompatImageView17 = appCompatImageView17;
        this.appCompatImageView7 = appCompatImageView7;
        this.appCompatImageView8 = appCompatImageView8;
        this.constraintLayout10 = constraintLayout10;
        this.ctads = ctads;
        this.imvBack = imvBack;
        this.layoutOne = layoutOne;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.nativeAdMediumView = nativeAdMediumView;
        this.nativeAdMediumViewMax = nativeAdMediumViewMax;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.toolbarPhoto = toolbarPhoto;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call.
        return rootView;
    }

    @NonNull
    public static ActivityHowToMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHowToMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given to the inflater only for LayoutParams; attachToRoot stays false so that
        // attaching happens in one place, below.
        View root = inflater.inflate(R.layout.activity_how_to_main, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        // Any bind failure occurs after the attach, so a root already added to parent stays there
        // when the exception propagates.
        return bind(root);
    }

    @NonNull
    public static ActivityHowToMainBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Assigning id before each lookup lets a break carry the failing id out of the block.
        // Example: if appCompatImageView14 through 17 exist but appCompatImageView7 does not, the
        // fifth check breaks with id equal to R.id.appCompatImageView7, and the fourteen lookups
        // after it never run.
        missingId: {
            id = R.id.appCompatImageView14;
            AppCompatImageView appCompatImageView14 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView14 == null) {
                break missingId;
            }

            id = R.id.appCompatImageView15;
            AppCompatImageView appCompatImageView15 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView15 == null) {
                break missingId;
            }

            id = R.id.appCompatImageView16;
            AppCompatImageView appCompatImageView16 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView16 == null) {
                break missingId;
            }

            id = R.id.appCompatImageView17;
            AppCompatImageView appCompatImageView17 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView17 == null) {
                break missingId;
            }

            id = R.id.appCompatImageView7;
            AppCompatImageView appCompatImageView7 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView7 == null) {
                break missingId;
            }

            id = R.id.appCompatImageView8;
            AppCompatImageView appCompatImageView8 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView8 == null) {
                break missingId;
            }

            id = R.id.constraintLayout10;
            ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout10 == null) {
                break missingId;
            }

            id = R.id.ctads;
            ConstraintLayout ctads = ViewBindings.findChildViewById(rootView, id);
            if (ctads == null) {
                break missingId;
            }

            id = R.id.imv_back;
            ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.layout_one;
            ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layout_three;
            ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.layout_two;
            ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.nativeAdMediumView;
            NativeAdsLargeView nativeAdMediumView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdMediumView == null) {
                break missingId;
            }

            id = R.id.nativeAdMediumViewMax;
            MaxNativeAdLargeView nativeAdMediumViewMax = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdMediumViewMax == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.toolbar_photo;
            ConstraintLayout toolbarPhoto = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPhoto == null) {
                break missingId;
            }

            // tvStart is the last lookup, so its absence is reported only when all eighteen
            // earlier ids were found.
            id = R.id.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // The ConstraintLayout cast is the only failure left after all lookups pass, and it
            // throws ClassCastException rather than the NullPointerException below.
            return new ActivityHowToMainBinding((ConstraintLayout) rootView, appCompatImageView14, appCompatImageView15,
                    appCompatImageView16, appCompatImageView17, appCompatImageView7, appCompatImageView8,
                    constraintLayout10, ctads, imvBack, layoutOne, layoutThree, layoutTwo, nativeAdMediumView,
                    nativeAdMediumViewMax, textView2, textView3, textView4, toolbarPhoto, tvStart);
        }
        // getResourceName is called only on the failure path, to turn the int id into a readable
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries that resource name; in the case traced above it ends in
        // id/appCompatImageView7.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
