/*
 * Shows images as a horizontal strip of thumbnails and marks the flagged one with an overlay.
 * Selection lives in each ModelImage's selected flag plus lastCheckedPosition; setPositionSelected
 * moves the flag from the old row to the new one and asks for both rows to be redrawn. Clicks
 * reach the supplied listener only after a row's image has loaded, and a click on the row already
 * selected is ignored. setData must come before setPositionSelected, which indexes mData directly.
 */
package com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrivik.castscreenv2.R;
import com.telrivik.castscreenv2.ui.utils.OnClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.nekosoft.castscreen.data.entity.ModelImage;

import java.util.ArrayList;

public class SlideHorizontalImageAdapter extends RecyclerView.Adapter<SlideHorizontalImageAdapter.DetailSlideViewHolder> {

    private ArrayList<ModelImage> mData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnClickListener<ModelImage> onClickItemListener;
    /**
     * Index of the row last passed to setPositionSelected, -1 before the first call. The click
     * handler compares against it to skip taps on the current row.
     */
    private int lastCheckedPosition = -1;

    public SlideHorizontalImageAdapter(Context mContext, OnClickListener<ModelImage> onClickItemListener) {
        this.mContext = mContext;
        this.onClickItemListener = onClickItemListener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(ArrayList<ModelImage> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on position and clears it on lastCheckedPosition when that index differs and
     * is at least 0, then requests a rebind of both rows. Example: last 3, new 5 takes the final
     * branch, so row 3 is cleared, rows 3 and 5 are redrawn and last becomes 5. With last 0 and
     * new 0, the equal-position branch just sets the flag again.
     */
    public void setPositionSelected(int position) {
        if (position == 0 && lastCheckedPosition < 0) {
            mData.get(position).setSelected(true);
        } else if (position == 0 && lastCheckedPosition > 0) {
            mData.get(position).setSelected(true);
            mData.get(lastCheckedPosition).setSelected(false);
            notifyItemChanged(lastCheckedPosition);
        } else if (position == lastCheckedPosition) {
            mData.get(position).setSelected(true);
        } else {
            mData.get(position).setSelected(true);
            // The guard keeps the initial -1 from reaching mData.get.
            if (lastCheckedPosition >= 0)
                mData.get(lastCheckedPosition).setSelected(false);
            notifyItemChanged(lastCheckedPosition);
        }

        notifyItemChanged(position);
        lastCheckedPosition = position;
    }

    @Override
    public DetailSlideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_detail_image, parent, false);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Fixes each item to 22% of the parent's current width, truncated by the int cast. For
        // example, a 1000 px parent gives 220 px items.
        layoutParams.width = (int) (parent.getWidth() * 0.22);
        v.setLayoutParams(layoutParams);
        return new DetailSlideViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailSlideViewHolder holder, int position) {
        ModelImage modelImage = mData.get(position);
        // Drops any click handler left from the entry this recycled view showed before, so it
        // cannot fire for the old image while the new one loads.
        holder.itemView.setOnClickListener(null);
        Glide.with(mContext)
                .load("file://" + modelImage.getPath())
                .error(R.drawable.information_error)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The click handler is set only here, so a row whose load failed keeps the
                        // null handler set above and ignores taps.
                        boolean hasImage = (resource != null);
                        holder.itemView.setOnClickListener(v -> {
                            if (hasImage) {
                                // Tapping the row already selected does nothing; position is the
                                // value captured when this row was bound.
                                if (lastCheckedPosition == position)
                                    return;
                                onClickItemListener.onClickItem(modelImage, position);
                            } else {
                                Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // Returning false lets Glide go on to place the drawable in the view
                        // itself.
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.imvDetailAlbumPhoto);
        // INVISIBLE rather than GONE keeps the overlay's space in the layout whether or not the
        // row is selected.
        if (modelImage.getSelected()) {
            holder.selected.setVisibility(View.VISIBLE);
        } else
            holder.selected.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class DetailSlideViewHolder extends RecyclerView.ViewHolder {

        private ShapeableImageView imvDetailAlbumPhoto;
        private FrameLayout selected;

        public DetailSlideViewHolder(@NonNull View itemView) {
            super(itemView);
            imvDetailAlbumPhoto = itemView.findViewById(R.id.imDetailImage);
            selected = itemView.findViewById(R.id.view_selected);
        }
    }
}
