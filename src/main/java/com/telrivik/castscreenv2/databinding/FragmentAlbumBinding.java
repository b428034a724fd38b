/*
 * Gives typed access to the single RecyclerView rcvAlbumImage in the fragment_album layout, whose
 * root is a FrameLayout. inflate builds the tree and calls bind, which returns a binding only when
 * that child is found.
 */
package com.telrivik.castscreenv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrivik.castscreenv2.R;

public final class FragmentAlbumBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView rcvAlbumImage;

    private FragmentAlbumBinding(FrameLayout rootView, RecyclerView rcvAlbumImage) {
        this.rootView = rootView;
        this.rcvAlbumImage = rcvAlbumImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false here. The addView below attaches when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAlbumBinding bind(View rootView) {
        // With one required view there is no running id variable; the throw names
        // R.id.rcv_album_image directly.
        RecyclerView rcvAlbumImage = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcv_album_image);
        if (rcvAlbumImage != null) {
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentAlbumBinding((FrameLayout) rootView, rcvAlbumImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rcv_album_image)));
    }
}
