/*
 * Lists ModleYoutube entries in the same item_dialog_vimeo row layout used by the Vimeo list. Each
 * row shows name, resolution, type text and a thumbnail loaded with Glide. setData stores the list
 * reference without notifying, so it must be set before the RecyclerView queries the count, and
 * the caller handles refreshes. Tapping a row passes only that entry's URL to the listener.
 */
package com.telrivik.castscreenv2.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivik.castscreenv2.R;
import com.telrivik.castscreenv2.ui.model.data.entity.ModleYoutube;
import com.telrivik.castscreenv2.ui.utils.OnClickItemListener;

import java.util.ArrayList;

public class YoutubeAdapter extends RecyclerView.Adapter<YoutubeAdapter.VimeoViewHolder> {

    private OnClickItemListener<String> onClickItemListener;
    private ArrayList<ModleYoutube> mData;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public YoutubeAdapter(Context context, OnClickItemListener<String> onClickItemListener) {
        this.mContext = context;
        this.onClickItemListener = onClickItemListener;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list as given; rows update only when the caller notifies the adapter.
     */
    public void setData(ArrayList<ModleYoutube> mData) {
        this.mData = mData;
    }

    @Override
    public VimeoViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = mLayoutInflater.inflate(R.layout.item_dialog_vimeo, viewGroup, false);
        return new VimeoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VimeoViewHolder holder, int positon) {
        ModleYoutube item = mData.get(positon);
        holder.tvName.setText(item.getName());
        holder.tvSolution.setText(item.getResolution());

        // Glide loads the image asynchronously, tied to mContext, into the row's icon view. When a
        // row is recycled, the new request for that view takes the place of the earlier one.
        Glide.with(mContext).load(item.getImage()).into(holder.imageView);

        // The type text goes into the view with id format.
        holder.itemName.setText(item.getType());
        holder.itemView.setOnClickListener(v -> {
            onClickItemListener.onClickItem(item.getUrl());
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holder for the shared row layout. tvName is bound to time_music and tvSolution to
     * name_music, so the name sits where the Vimeo list shows the file name.
     */
    public class VimeoViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSolution, tvName;
        private AppCompatImageView imageView;
        private TextView itemName;

        public VimeoViewHolder(View itemView) {
            super(itemView);
            tvSolution = itemView.findViewById(R.id.name_music);
            tvName = itemView.findViewById(R.id.time_music);
            imageView = itemView.findViewById(R.id.item_icon);
            itemName = itemView.findViewById(R.id.format);
        }
    }
}
