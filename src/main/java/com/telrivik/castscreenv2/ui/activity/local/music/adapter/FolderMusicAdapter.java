/*
 * Shows a list of FolderAudio entries in a RecyclerView, one row per folder with its name and a
 * fixed folder icon. setData replaces the whole list and refreshes every row; until it is first
 * called, the list counts as empty. Tapping a row hands that row's FolderAudio to the
 * OnClickFolder callback given to the constructor.
 */
package com.telrivik.castscreenv2.ui.activity.local.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivik.castscreenv2.R;
import com.telrivik.castscreenv2.ui.model.data.entity.FolderAudio;
import com.google.android.material.imageview.ShapeableImageView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class FolderMusicAdapter extends RecyclerView.Adapter<FolderMusicAdapter.FolderMusicViewHolder> {

    private ArrayList<FolderAudio> mData;

    private OnClickFolder onClickFolder;

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    public FolderMusicAdapter(Context context, OnClickFolder onClickFolder) {
        this.mContext = context;
        this.onClickFolder = onClickFolder;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list reference, so later changes made to that list show up only after
     * another setData or notify call.
     */
    public void setData(ArrayList<FolderAudio> modleVideos) {
        mData = modleVideos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FolderMusicViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_album_photo, parent, false);
        return new FolderMusicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull FolderMusicViewHolder holder, int position) {
        FolderAudio folder = mData.get(position);
        // The localized fallback is written back into the FolderAudio. A null or empty name is
        // therefore replaced on the item itself, and the click callback receives the replaced
        // name.
        if (folder.getName() == null || "".equals(folder.getName())) {
            folder.setName(mContext.getString(R.string.unknown));
        }
        holder.tvNameFolder.setText(folder.getName());
        holder.icon.setImageResource(R.drawable.ic_folder);

        // The listener captures this row's folder, so a recycled view always reports the item it
        // was last bound to.
        holder.itemView.setOnClickListener(v->{
            onClickFolder.clickFolder(folder);
        });
    }

    @Override
    public int getItemCount() {
        // mData is null before the first setData, which yields zero rows instead of a
        // NullPointerException.
        return mData == null ? 0 : mData.size();
    }

    public class FolderMusicViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNameFolder;

        private ShapeableImageView icon;


        public FolderMusicViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            tvNameFolder = itemView.findViewById(R.id.tv_name_folder);
            icon = itemView.findViewById(R.id.imv_album);
        }
    }

    public interface OnClickFolder{
        void clickFolder(FolderAudio folderAudio);
    }
}
