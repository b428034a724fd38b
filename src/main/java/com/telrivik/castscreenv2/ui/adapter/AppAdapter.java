/*
 * Shows a list of AppInfo entries as tappable tiles, each with the entry's name on a randomly
 * tinted background. Callers pass a click listener at construction and later hand over the list
 * through setmData, which redraws every row. Until then the list is null and the adapter reports
 * zero rows. Each tap is forwarded to the listener with the bound entry and its position.
 */
package com.telrivik.castscreenv2.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivik.castscreenv2.R;
import com.telrivik.castscreenv2.ui.sdk.core.AppInfo;
import com.telrivik.castscreenv2.ui.utils.OnClickListener;

import java.util.ArrayList;
import java.util.Random;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppInfoViewHolder> {

    /**
     * Held by reference and null until setmData is called.
     */
    private ArrayList<AppInfo> mData;
    private OnClickListener<AppInfo> onClickItemListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public AppAdapter(Context mContext, OnClickListener<AppInfo> onClickItemListener) {
        this.mContext = mContext;
        this.onClickItemListener = onClickItemListener;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the whole list and asks the RecyclerView to rebind every row, since no finer change
     * information is given.
     */
    public void setmData(ArrayList<AppInfo> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AppInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = mLayoutInflater.inflate(R.layout.item_channel, parent, false);
        return new AppInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppInfoViewHolder holder, int position) {
        final AppInfo appInfo = mData.get(position);
        holder.tvNameChannel.setText(appInfo.getName());
        // The lambda captures the position at bind time, so the listener receives the index the
        // row had when it was last bound.
        holder.itemView.setOnClickListener(v -> {
            onClickItemListener.onClickItem(appInfo, position);
        });

        // A fresh tint is picked on every bind, so a row that scrolls off and back, or is rebound
        // after setmData, gets a different colour. Alpha is fixed at 255, and each channel runs
        // from 0 to 255 inclusive because nextInt(256) excludes 256. SRC_ATOP keeps the drawable's
        // shape and replaces its colour.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.bg_btn);
        Random random = new Random();
        drawable.setColorFilter(Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256)), PorterDuff.Mode.SRC_ATOP);
        holder.layout.setBackground(drawable);

    }

    @Override
    public int getItemCount() {
        // Covers the time before setmData, when the list is still null.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the container and name views once for each inflated item_channel layout.
     */
    public class AppInfoViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout layout;
        TextView tvNameChannel;
        public AppInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_container);
            tvNameChannel = itemView.findViewById(R.id.tv_name_channel);
        }
    }

}
