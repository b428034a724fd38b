/*
 * Shows photo records as a horizontal strip of thumbnails, with each item's width set to 22% of
 * the parent's width. A selection overlay appears on any item whose attribute id equals
 * lastCheckedPosition1. The caller fills the strip with setData and moves the selection with
 * setPositionSelected, which writes the id into the selected record and rebinds the old and new
 * rows. A tap on any row other than the last selected position is passed to the click listener.
 */
package com.telrivik.castscreenv2.ui.activity.online.photo_online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrivik.castscreenv2.R;
import com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto.Datum;
import com.telrivik.castscreenv2.ui.utils.OnClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class SlideHorizontalIAdapter extends RecyclerView.Adapter<SlideHorizontalIAdapter.DetailSlideViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Adapter position of the last selected row, or -1 before the first call to
     * setPositionSelected.
     */
    private int lastCheckedPosition = -1;
    /**
     * An id, not a position; each bind compares it to the record's attribute id to decide whether
     * the overlay shows.
     */
    private int lastCheckedPosition1 = 0;
    private ArrayList<Datum> mData;
    private OnClickListener<Datum> onClickItemListener;

    public SlideHorizontalIAdapter(Context context, OnClickListener<Datum> onClickItemListener) {
        this.mContext = context;
        this.onClickItemListener = onClickItemListener;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<Datum> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Requires setData to have been called first. Example: if the previous selection was 1 and the
     * call is (3, 42), lastCheckedPosition1 becomes 42 and record 3's id is set to 42. Rows 1 and
     * 3 are then rebound, so only rows whose id is 42 show the overlay. If the previous selection
     * was 0 and the call is (0, id), no branch runs, so only row 0 is rebound and the id is not
     * written.
     */
    public void setPositionSelected(int selection, int id) {
        if (selection == 0 && lastCheckedPosition < 0) {
            lastCheckedPosition1 = id;
            mData.get(selection).getAttributes().setId(id);
        } else if (selection == 0 && lastCheckedPosition > 0) {
            lastCheckedPosition1 = id;
            mData.get(selection).getAttributes().setId(id);
            notifyItemChanged(lastCheckedPosition);

        } else if (selection != lastCheckedPosition) {
            lastCheckedPosition1 = id;
            mData.get(selection).getAttributes().setId(id);
            notifyItemChanged(lastCheckedPosition);
        }
        notifyItemChanged(selection);
        lastCheckedPosition = selection;
    }

    @Override
    public DetailSlideViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_detail_image, parent, false);
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // For example, a parent 1000 px wide gives items 220 px wide. A parent that has not been
        // laid out yet has width 0, which gives items of width 0.
        layoutParams.width = (int) (parent.getWidth() * 0.22d);
        view.setLayoutParams(layoutParams);
        return new DetailSlideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DetailSlideViewHolder holder, final int position) {
        Datum result = mData.get(position);
        // Skipping both the disk cache and the memory cache makes every bind fetch the image from
        // its source again.
        Glide.with(mContext)
                .load(result.getAttributes().getImage().getLarge())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.imvDetailAlbumPhoto);

        // Unboxes the Integer id, so a record with a null id throws here.
        if (result.getAttributes().getId().intValue() == lastCheckedPosition1) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.INVISIBLE);
        }


        // The lambda captures the position at bind time. Taps on the row equal to
        // lastCheckedPosition are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (lastCheckedPosition == position) {
                return;
            }
            onClickItemListener.onClickItem(result, position);

        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public class DetailSlideViewHolder extends RecyclerView.ViewHolder {
        private ShapeableImageView imvDetailAlbumPhoto;
        private FrameLayout selected;


        public DetailSlideViewHolder(View itemView) {
            super(itemView);
            imvDetailAlbumPhoto = itemView.findViewById(R.id.imDetailImage);
            selected = itemView.findViewById(R.id.view_selected);
        }
    }
}
