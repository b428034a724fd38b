/*
 * Lists VimeoFile entries as rows showing quality and file name in the item_dialog_vimeo layout,
 * and reports a tapped row's URL to the click listener. The list arrives through setData, which
 * only stores the reference. getItemCount reads the list directly, so setData must run before the
 * RecyclerView asks for a count, and the caller must trigger any refresh.
 */
package com.telrivik.castscreenv2.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ashudevs.vimeourlextractor.VimeoFile;
import com.telrivik.castscreenv2.R;
import com.telrivik.castscreenv2.ui.utils.OnClickItemListener;

import java.util.ArrayList;

public class VimeoAdapter extends RecyclerView.Adapter<VimeoAdapter.VimeoViewHolder> {

    private OnClickItemListener<String> onClickItemListener;
    private ArrayList<VimeoFile> mData;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public VimeoAdapter(Context context, OnClickItemListener<String> onClickItemListener) {
        this.mContext = context;
        this.onClickItemListener = onClickItemListener;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the list without notifying the RecyclerView, so visible rows change only after a
     * separate notify call or a new attach.
     */
    public void setData(ArrayList<VimeoFile> mData) {
        this.mData = mData;
    }

    @Override
    public VimeoViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = mLayoutInflater.inflate(R.layout.item_dialog_vimeo, viewGroup, false);
        return new VimeoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VimeoViewHolder holder, int positon) {
        VimeoFile item = mData.get(positon);
        holder.tvSolution.setText(item.getQuality());
        holder.tvName.setText(item.getFilename());
        // Only the URL string leaves the adapter; the listener does not receive the item or its
        // position.
        holder.itemView.setOnClickListener(v -> {
            onClickItemListener.onClickItem(item.getUrl());
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class VimeoViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSolution, tvName;
        private ConstraintLayout cstUrl;

        public VimeoViewHolder(View itemView) {
            super(itemView);
            // The quality text goes into the view with id name_music, and the file name goes into
            // the view with id time_music.
            tvSolution = itemView.findViewById(R.id.name_music);
            tvName = itemView.findViewById(R.id.time_music);
        }
    }
}
