/*
 * Shows a queue of videos, each row with a thumbnail, name, formatted duration and remove button,
 * and lets the caller pick, remove and reorder entries. The entry whose path matches the one
 * passed to setPositionCurrent is highlighted, hides its remove button and becomes
 * currentPosition. Taps, remove taps and long presses go to three callbacks given in the
 * constructor. A long press passes the row index to OnLongClickItemSort, and onRowMoved then
 * reorders mData in place. setData must come before setPositionCurrent or onRowMoved, since both
 * use mData directly.
 */
package com.telrivik.castscreenv2.ui.activity.local.video.videokt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivik.castscreenv2.R;
import com.telrivik.castscreenv2.ui.utils.OnClickListener;
import com.telrivik.castscreenv2.ui.utils.Utils;
import com.nekosoft.castscreen.data.entity.ModelVideo;

import java.util.ArrayList;
import java.util.Collections;

public class QueueVideoAdapter extends RecyclerView.Adapter<QueueVideoAdapter.QueueVideoViewHolder> {

    private ArrayList<ModelVideo> mData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnClickListener<ModelVideo> onClickItemListener;
    private OnRemoveVideo onRemoveVideo;
    private OnLongClickItemSort mListener;
    /**
     * Index matched by the last setPositionCurrent call; stays -1 until a path matches and keeps
     * its old value when none does.
     */
    private int currentPosition = -1;


    public QueueVideoAdapter(Context mContext, OnClickListener<ModelVideo> onClickItemListener, OnRemoveVideo onRemoveVideo, OnLongClickItemSort mListener) {
        this.mContext = mContext;
        this.onClickItemListener = onClickItemListener;
        this.onRemoveVideo = onRemoveVideo;
        this.mListener = mListener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(ArrayList<ModelVideo> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Compares each entry's path with equals, so every stored path must be non-null. If several
     * paths match, all are selected and currentPosition ends on the last match.
     */
    public void setPositionCurrent(String path) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(mData.get(i).getPath().equals(path));
            if (mData.get(i).getPath().equals(path)){
                mData.get(i).setSelected(true);
                currentPosition = i;
            }else{
               mData.get(i).setSelected(false);
            }
        }
        // Rebinds every row, since both the old and the new highlighted rows may change.
        notifyDataSetChanged();

    }

    public interface OnRemoveVideo {
        void onRemove(int i);
    }

    @NonNull
    @Override
    public QueueVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_quere, parent, false);
        return new QueueVideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull QueueVideoViewHolder holder, int position) {
        final int p = position;
        ModelVideo modelVideo = mData.get(position);

        Glide.with(mContext)
                .load("file://" + modelVideo.getPath())
                .into(holder.imvThumb);
        holder.tvName.setText(modelVideo.getName());
        holder.tvDuration.setText(Utils.formatTime(modelVideo.getDuration()));
        // Hands the bind-time position to the remove callback; the adapter does not delete the
        // entry itself.
        holder.imvClose.setOnClickListener(v -> onRemoveVideo.onRemove(position));

        holder.itemView.setOnClickListener(v -> onClickItemListener.onClickItem(modelVideo, position));

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Gives the pressed row a different background before telling the listener.
                // Returning true consumes the long press, so the plain click handler does not also
                // fire.
                holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.no_bg_detail_video));
                mListener.onStartMove(p);
                return true;
            }
        });

        // Both branches set the background and the close button's visibility, so a recycled view
        // does not keep the previous entry's highlight.
        if (modelVideo.getSelected()) {
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_detail_video));
            holder.imvClose.setVisibility(View.INVISIBLE);

        } else {
            holder.itemView.setBackground(null);
            holder.imvClose.setVisibility(View.VISIBLE);

        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Moves one entry from fromPosition to toPosition by swapping it step by step with its
     * neighbours, shifting the entries between them by one place. Example: moving from 1 to 4
     * swaps (1,2), (2,3) and (3,4), so the item lands at 4 and the old items 2 to 4 move up to 1
     * to 3. Equal positions leave the list unchanged.
     */
    public void onRowMoved(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        // A full rebind refreshes the positions captured in every row's click lambdas to match the
        // new order.
        notifyDataSetChanged();
    }


    public class QueueVideoViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView imvThumb;
        private TextView tvDuration, tvName;
        private ImageView imvClose;

        public QueueVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            imvThumb = itemView.findViewById(R.id.icon_iamge_quere);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvName = itemView.findViewById(R.id.name_quere);
            imvClose = itemView.findViewById(R.id.remove);

        }

    }

    public interface OnLongClickItemSort {
        void onStartMove(int position);
    }

}
