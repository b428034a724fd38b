/*
 * Pager adapter that shows one image resource per page, taken in order from the list of drawable
 * ids passed to the constructor. instantiateItem inflates item_image, sets the image, adds the
 * view to the container and returns its root as the page key. isViewFromObject and destroyItem
 * both rely on that same root object.
 */
package com.telrivik.castscreenv2.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telrivik.castscreenv2.R;

import java.util.List;

public class ViewPagerAdapterScreen extends PagerAdapter {

    Context context;
    LayoutInflater mLayoutInflater;
    private List<Integer> imageList;

    public ViewPagerAdapterScreen(Context context, List<Integer> imageList) {
        this.context = context;
        this.imageList = imageList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches by identity against the root returned from instantiateItem; the cast means that
        // root must be a LinearLayout.
        return view == (LinearLayout) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_image, container, false);
        ImageView imageView = layout.findViewById(R.id.imageViewMain);

        // Each list entry is a drawable resource id, so the list index equals the page index.
        imageView.setImageResource(imageList.get(position));

        // The pager does not attach pages itself, so the view is added here before it is returned.
        container.addView(layout);

        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same root view that instantiateItem added for this page.
        container.removeView((LinearLayout) object);
    }
}
