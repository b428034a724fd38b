/*
 * Shows a play queue of ModleMusic items in a RecyclerView, each row with album-art thumbnail,
 * name, formatted duration and file extension. setData installs the list, setPositionCurrent marks
 * the item whose path matches as selected and records its index, and onRowMoved reorders the list
 * during drag sorting. Row taps, remove-icon taps and long presses go to the three callbacks
 * passed to the constructor, each with the position from the latest bind. The selected row gets a
 * highlighted background and hides its remove icon.
 */
package com.telrivik.castscreenv2.ui.activity.local.music.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivik.castscreenv2.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telrivik.castscreenv2.ui.utils.OnClickListener;
import com.telrivik.castscreenv2.ui.utils.Utils;
import com.nekosoft.castscreen.data.entity.ModleMusic;

import java.util.ArrayList;
import java.util.Collections;

public class QueueMusicAdapter extends RecyclerView.Adapter<QueueMusicAdapter.QueueVideoViewHolder> {
    private OnRemoveVideo onRemoveVideo;

    private OnClickListener<ModleMusic> onClickItemListener;

    private OnLongClickItemSort mListener;

    private ArrayList<ModleMusic> mData;
    /**
     * Stays -1 until setPositionCurrent finds a matching path. A later call with no match
     * deselects every item but leaves the old index here.
     */
    private int currentPosition = -1;

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public QueueMusicAdapter(Context context, OnClickListener<ModleMusic> onClickItemListener, OnRemoveVideo onRemoveVideo, OnLongClickItemSort listener) {
        this.mContext = context;
        this.onClickItemListener = onClickItemListener;
        this.onRemoveVideo = onRemoveVideo;
        this.mListener = listener;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Sets up the shared ImageLoader instance with its default configuration, which
        // displayImage in onBindViewHolder relies on.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }

    public void setData(ArrayList<ModleMusic> modleVideos) {
        mData = modleVideos;
        notifyDataSetChanged();
    }

    /**
     * Needs setData to have been called with a non-null list in which every item has a non-null
     * path, since equals is called on getPath. Example: paths [a, b, c] with path b select only
     * index 1 and set currentPosition to 1. The notify at the end rebinds all rows so the
     * highlight moves.
     */
    public void setPositionCurrent(String path) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(mData.get(i).getPath().equals(path));
            if (mData.get(i).getPath().equals(path)) {
                mData.get(i).setSelected(true);
                currentPosition = i;
            } else {
                mData.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @NonNull
    @Override
    public QueueVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_quere_music, parent, false);
        return new QueueVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QueueVideoViewHolder holder, int position) {
        ModleMusic modleMusic = mData.get(position);
        // Builds the album-art content URI from getRedId. resetViewBeforeLoading clears a recycled
        // row's previous image, and a failed load shows the placeholder drawable.
        Uri songCoverUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), modleMusic.getRedId());
        ImageLoader.getInstance().displayImage(
                songCoverUri.toString(),
                holder.imvThumb,
                new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .showImageOnFail(R.drawable.ic_thump_music_1)
                        .resetViewBeforeLoading(true)
                        .build()
        );
        holder.tvName.setText(modleMusic.getName());
        holder.tvDuration.setText(Utils.formatTime(modleMusic.getDuration()));

        // The lambdas pass the index from this bind. Every change made through this adapter calls
        // notifyDataSetChanged, which rebinds all rows and refreshes those captured indexes.
        holder.imvClose.setOnClickListener(v -> onRemoveVideo.onRemove(position));
        holder.itemView.setOnClickListener(v -> onClickItemListener.onClickItem(modleMusic, position));

        // Shows the text after the last dot of the name as the format, e.g. "track.01.mp3" gives
        // "mp3". A name without a dot is shown whole.
        holder.format.setText(modleMusic.getName().split("\\.")[modleMusic.getName().split("\\.").length-1]);
        holder.itemView.setOnLongClickListener(v -> {
            // This background lasts only until the row is next bound, when the selection branch
            // below sets it again.
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.no_bg_detail_video));
            mListener.onStartMove(position);
            return true;
        });

        // Both branches set background and close-icon visibility, so a recycled view never keeps
        // the selected look of another item.
        if (modleMusic.getSelected()) {
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_detail_video));
            holder.imvClose.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setBackground(null);
            holder.imvClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Moves one item by swapping it with each neighbour in turn, so the items in between shift by
     * one. Example: moving from 1 to 3 in [A, B, C, D] swaps 1 and 2, then 2 and 3, giving [A, C,
     * D, B]. currentPosition is not changed here.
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
        notifyDataSetChanged();
    }

    public interface OnLongClickItemSort {
        void onStartMove(int positon);
    }

    public interface OnRemoveVideo {
        void onRemove(int position);
    }

    public class QueueVideoViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView imvThumb;
        private TextView tvDuration;
        private TextView tvName;
        private ImageView imvClose;
        private TextView format;

        public QueueVideoViewHolder(View itemView) {
            super(itemView);
            imvThumb = itemView.findViewById(R.id.icon_iamge_quere);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvName = itemView.findViewById(R.id.name_quere);
            imvClose = itemView.findViewById(R.id.remove);
            format = itemView.findViewById(R.id.tv_format);
        }
    }
}
