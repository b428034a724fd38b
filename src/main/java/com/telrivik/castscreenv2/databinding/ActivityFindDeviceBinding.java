/*
 * Binds the activity_find_device layout to typed references. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up fifteen required ids under that root and hands
 * the results to the private constructor. Once an instance exists, every public field is final and
 * non-null, and a missing id makes bind throw rather than return a partial object. The root must
 * itself be a ConstraintLayout, because bind casts it before construction.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telrivik.castscreenv2.R;
import com.melrovik.libads.NativeAdsBannerView;
import com.melrovik.max.MaxNativeAdBannerView;

/**
 * Keeps no state besides these references and does no lookups after construction, so each field
 * keeps pointing at the view found when bind ran.
 */
public final class ActivityFindDeviceBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView;

    @NonNull
    public final TextView connectionWifi;

    @NonNull
    public final ConstraintLayout ctads;

    @NonNull
    public final LottieAnimationView imageGif;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final ConstraintLayout layoutEnd;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final LinearLayoutCompat layoutWebCast;

    /**
     * The id nativeAdMediumView is typed NativeAdsBannerView in this layout. The variable type in
     * bind decides the cast, so a view of another class under that id fails with
     * ClassCastException.
     */
    @NonNull
    public final NativeAdsBannerView nativeAdMediumView;

    /**
     * Required alongside nativeAdMediumView; bind fails if the layout holds only one of the two.
     */
    @NonNull
    public final MaxNativeAdBannerView nativeAdMediumViewMax;

    @NonNull
    public final NestedScrollView netscoll;

    @NonNull
    public final RecyclerView rvcListDevice;

    @NonNull
    public final ConstraintLayout toolbarFindDevice;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView wiFi;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor only stores them.
     */
    private ActivityFindDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView appCompatImageView, @NonNull TextView connectionWifi,
            @NonNull ConstraintLayout ctads, @NonNull LottieAnimationView imageGif, @NonNull ImageView imvBack,
            @NonNull ConstraintLayout layoutEnd, @NonNull ConstraintLayout layoutTop,
            @NonNull LinearLayoutCompat layoutWebCast, @NonNull NativeAdsBannerView nativeAdMediumView,
            @NonNull MaxNativeAdBannerView nativeAdMediumViewMax, @NonNull NestedScrollView netscoll,
            @NonNull RecyclerView rvcListDevice, @NonNull ConstraintLayout toolbarFindDevice,
            @NonNull TextView tvSearch, @NonNull TextView wiFi) {
        this.rootView = rootView;
        this.appCompatImageView = appCompatImageView;
        this.connectionWifi = connectionWifi;
        this.ctads = ctads;
        this.imageGif = imageGif;
        this.imvBack = imvBack;
        this.layoutEnd = layoutEnd;
        this.layoutTop = layoutTop;
        this.layoutWebCast = layoutWebCast;
        this.nativeAdMediumView = nativeAdMediumView;
        this.nativeAdMediumViewMax = nativeAdMediumViewMax;
        this.netscoll = netscoll;
        this.rvcListDevice = rvcListDevice;
        this.toolbarFindDevice = toolbarFindDevice;
        this.tvSearch = tvSearch;
        this.wiFi = wiFi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call: the view that bind received, or, through inflate,
        // the freshly inflated tree.
        return rootView;
    }

    @NonNull
    public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no LayoutParams from a container and is not
        // attached; the caller places it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Handing parent over with attachToRoot false lets the inflater build LayoutParams suited
        // to parent, while the attach itself happens only below.
        View root = inflater.inflate(R.layout.activity_find_device, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException, so
            // callers must pass a parent whenever they ask to attach.
            parent.addView(root);
        }
        // bind runs after the optional attach, so when an id is missing the exception propagates
        // with the root already in parent if attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static ActivityFindDeviceBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Each step writes id before its lookup, so a break leaves id naming the view not found.
        // Example: with connection_wifi absent, appCompatImageView passes and the second check
        // breaks with id equal to R.id.connection_wifi; ctads and every later id are never looked
        // up.
        missingId: {
            id = R.id.appCompatImageView;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = R.id.connection_wifi;
            TextView connectionWifi = ViewBindings.findChildViewById(rootView, id);
            if (connectionWifi == null) {
                break missingId;
            }

            id = R.id.ctads;
            ConstraintLayout ctads = ViewBindings.findChildViewById(rootView, id);
            if (ctads == null) {
                break missingId;
            }

            id = R.id.image_gif;
            LottieAnimationView imageGif = ViewBindings.findChildViewById(rootView, id);
            if (imageGif == null) {
                break missingId;
            }

            id = R.id.imv_back;
            ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.layout_end;
            ConstraintLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnd == null) {
                break missingId;
            }

            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.layout_web_cast;
            LinearLayoutCompat layoutWebCast = ViewBindings.findChildViewById(rootView, id);
            if (layoutWebCast == null) {
                break missingId;
            }

            id = R.id.nativeAdMediumView;
            NativeAdsBannerView nativeAdMediumView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdMediumView == null) {
                break missingId;
            }

            id = R.id.nativeAdMediumViewMax;
            MaxNativeAdBannerView nativeAdMediumViewMax = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdMediumViewMax == null) {
                break missingId;
            }

            id = R.id.netscoll;
            NestedScrollView netscoll = ViewBindings.findChildViewById(rootView, id);
            if (netscoll == null) {
                break missingId;
            }

            id = R.id.rvc_list_device;
            RecyclerView rvcListDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvcListDevice == null) {
                break missingId;
            }

            id = R.id.toolbar_find_device;
            ConstraintLayout toolbarFindDevice = ViewBindings.findChildViewById(rootView, id);
            if (toolbarFindDevice == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.wi_fi;
            TextView wiFi = ViewBindings.findChildViewById(rootView, id);
            if (wiFi == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException, not the NullPointerException
            // below, when all ids are found but the root is another view type.
            return new ActivityFindDeviceBinding((ConstraintLayout) rootView, appCompatImageView, connectionWifi,
                    ctads, imageGif, imvBack, layoutEnd, layoutTop, layoutWebCast, nativeAdMediumView,
                    nativeAdMediumViewMax, netscoll, rvcListDevice, toolbarFindDevice, tvSearch, wiFi);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message,
        // and it runs only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException even though nothing was dereferenced, so
        // code that wants to catch this case must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
