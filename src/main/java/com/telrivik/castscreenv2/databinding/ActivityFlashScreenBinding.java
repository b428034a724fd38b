/*
 * Binds the activity_flash_screen layout. inflate builds the tree and calls bind, which requires
 * seven ids under the root, checks them in the order they are stored, and builds an instance only
 * when all are found. The root is cast to ConstraintLayout, and any missing id ends in a
 * NullPointerException naming it.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telrivik.castscreenv2.R;

public final class ActivityFlashScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout dialog;

    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final TextView textView23;

    /**
     * Stored under the id textView26 but typed LottieAnimationView; a view of another class under
     * that id makes bind fail with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView textView26;

    @NonNull
    public final TextView textView40;

    /**
     * Likewise typed AppCompatImageView under the id textView7.
     */
    @NonNull
    public final AppCompatImageView textView7;

    @NonNull
    public final TextView tvLoadingAds;

    /**
     * Called only from bind, after each of the seven views was found non-null.
     */
    private ActivityFlashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dialog,
            @NonNull LottieAnimationView loadingView, @NonNull TextView textView23,
            @NonNull LottieAnimationView textView26, @NonNull TextView textView40,
            @NonNull AppCompatImageView textView7, @NonNull TextView tvLoadingAds) {
        this.rootView = rootView;
        this.dialog = dialog;
        this.loadingView = loadingView;
        this.textView23 = textView23;
        this.textView26 = textView26;
        this.textView40 = textView40;
        this.textView7 = textView7;
        this.tvLoadingAds = tvLoadingAds;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_flash_screen, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlashScreenBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // id always holds the value just looked up, so breaking out leaves the failing id for the
        // message. Example: if dialog and loadingView are present but textView23 is not, the third
        // check breaks with id equal to R.id.textView23, and the four later ids are skipped.
        missingId: {
            id = R.id.dialog;
            ConstraintLayout dialog = ViewBindings.findChildViewById(rootView, id);
            if (dialog == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textView26;
            LottieAnimationView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

            id = R.id.textView40;
            TextView textView40 = ViewBindings.findChildViewById(rootView, id);
            if (textView40 == null) {
                break missingId;
            }

            id = R.id.textView7;
            AppCompatImageView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tvLoadingAds;
            TextView tvLoadingAds = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingAds == null) {
                break missingId;
            }

            // Reaching here means all seven lookups succeeded, and the cast is the one remaining
            // way to fail.
            return new ActivityFlashScreenBinding((ConstraintLayout) rootView, dialog, loadingView, textView23,
                    textView26, textView40, textView7, tvLoadingAds);
        }
        // Resolves the numeric id to its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
