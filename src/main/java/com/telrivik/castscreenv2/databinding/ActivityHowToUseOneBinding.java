/*
 * Binds the activity_how_to_use_one layout. inflate builds the tree and passes its root to bind,
 * which looks up eleven required ids in name order and constructs an instance only when all are
 * present. A missing id raises NullPointerException naming it, and a root that is not a
 * ConstraintLayout raises ClassCastException at the final cast.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;
import com.melrovik.libads.NativeAdsLargeView;
import com.melrovik.max.MaxNativeAdLargeView;

public final class ActivityHowToUseOneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView fire;

    /**
     * firt is typed ConstraintLayout, while fire and fore are AppCompatTextView; bind assigns each
     * lookup to these declared types.
     */
    @NonNull
    public final ConstraintLayout firt;

    @NonNull
    public final AppCompatTextView fore;

    @NonNull
    public final ImageView imvBack;

    /**
     * Stored under the id linearLayoutCompat3 but typed TextView; a view of another class under
     * that id fails in bind with ClassCastException.
     */
    @NonNull
    public final TextView linearLayoutCompat3;

    /**
     * This layout types nativeAdMediumView as NativeAdsLargeView, matching activity_how_to_main
     * and differing from the banner type used under the same id in activity_find_device.
     */
    @NonNull
    public final NativeAdsLargeView nativeAdMediumView;

    @NonNull
    public final MaxNativeAdLargeView nativeAdMediumViewMax;

    @NonNull
    public final AppCompatTextView one;

    @NonNull
    public final AppCompatTextView three;

    @NonNull
    public final ConstraintLayout toolbarPhoto;

    @NonNull
    public final AppCompatTextView two;

    /**
     * Only bind calls this, after all eleven lookups succeeded, so every stored field is non-null.
     */
    private ActivityHowToUseOneBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView fire,
            @NonNull ConstraintLayout firt, @NonNull AppCompatTextView fore, @NonNull ImageView imvBack,
            @NonNull TextView linearLayoutCompat3, @NonNull NativeAdsLargeView nativeAdMediumView,
            @NonNull MaxNativeAdLargeView nativeAdMediumViewMax, @NonNull AppCompatTextView one,
            @NonNull AppCompatTextView three, @NonNull ConstraintLayout toolbarPhoto, @NonNull AppCompatTextView two) {
        this.rootView = rootView;
        this.fire = fire;
        this.firt = firt;
        this.fore = fore;
        this.imvBack = imvBack;
        this.linearLayoutCompat3 = linearLayoutCompat3;
        this.nativeAdMediumView = nativeAdMediumView;
        this.nativeAdMediumViewMax = nativeAdMediumViewMax;
        this.one = one;
        this.three = three;
        this.toolbarPhoto = toolbarPhoto;
        this.two = two;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHowToUseOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHowToUseOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even with a parent, so the inflater only derives LayoutParams from
        // it and the single attach happens below.
        View root = inflater.inflate(R.layout.activity_how_to_use_one, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHowToUseOneBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // id is set before each lookup so that breaking out leaves the failing id behind. Example:
        // if fire is present but firt is not, the second check breaks with id equal to R.id.firt,
        // and the nine remaining ids are never looked up.
        missingId: {
            id = R.id.fire;
            AppCompatTextView fire = ViewBindings.findChildViewById(rootView, id);
            if (fire == null) {
                break missingId;
            }

            id = R.id.firt;
            ConstraintLayout firt = ViewBindings.findChildViewById(rootView, id);
            if (firt == null) {
                break missingId;
            }

            id = R.id.fore;
            AppCompatTextView fore = ViewBindings.findChildViewById(rootView, id);
            if (fore == null) {
                break missingId;
            }

            id = R.id.imv_back;
            ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat3;
            TextView linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat3 == null) {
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

            id = R.id.one;
            AppCompatTextView one = ViewBindings.findChildViewById(rootView, id);
            if (one == null) {
                break missingId;
            }

            id = R.id.three;
            AppCompatTextView three = ViewBindings.findChildViewById(rootView, id);
            if (three == null) {
                break missingId;
            }

            id = R.id.toolbar_photo;
            ConstraintLayout toolbarPhoto = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPhoto == null) {
                break missingId;
            }

            // two is looked up last because the order follows the names as text (one, three,
            // toolbar_photo, two), not the numbers they spell.
            id = R.id.two;
            AppCompatTextView two = ViewBindings.findChildViewById(rootView, id);
            if (two == null) {
                break missingId;
            }

            return new ActivityHowToUseOneBinding((ConstraintLayout) rootView, fire, firt, fore, imvBack,
                    linearLayoutCompat3, nativeAdMediumView, nativeAdMediumViewMax, one, three, toolbarPhoto, two);
        }
        // Only on failure is the int id resolved to its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, the type callers must catch to handle a layout missing
        // one of these views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
