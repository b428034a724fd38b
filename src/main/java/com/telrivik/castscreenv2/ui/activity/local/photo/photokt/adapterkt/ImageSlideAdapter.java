/*
 * Shows a list of ModelImage entries as a RecyclerView of images, each row inflated from one
 * layout and filled by loading the entry's path through Glide. The list comes in after
 * construction through setItems, which swaps the reference and redraws every row. Until then the
 * adapter reports zero rows.
 */
package com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telrivik.castscreenv2.R;
import com.nekosoft.castscreen.data.entity.ModelImage;

import java.util.List;

public class ImageSlideAdapter extends RecyclerView.Adapter<ImageSlideAdapter.ImageSlider1_ViewHolder> {

    private Context context;
    private List<ModelImage> items;


    public ImageSlideAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ModelImage> items) {
        // Keeps the caller's list itself rather than a copy, so later edits to that list are not
        // announced to the view without another notify call.
        this.items = items;
        notifyDataSetChanged();
    }
    class ImageSlider1_ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView imageView;
        ImageSlider1_ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ic_image);
        }
        /**
         * Asks Glide to decode with RGB_565 where it can, which uses 2 bytes per pixel instead of
         * 4 for ARGB_8888. It crops to fill the view and first shows a thumbnail at 40% of full
         * size. applyDefaultRequestOptions sets these options as defaults on the request manager
         * for the context before the load.
         */
        void setImageView(ModelImage image) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .format(DecodeFormat.PREFER_RGB_565);
            Glide.with(context)
                    .applyDefaultRequestOptions(requestOptions)
                    .load(image.getPath())
                    .thumbnail(0.4f)
                    .into(imageView);

        }
    }

    @NonNull
    @Override
    public ImageSlider1_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageSlider1_ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_item_queue_images,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageSlider1_ViewHolder holder, int position) {
        // items must be set before any bind; while it is null getItemCount returns 0, so no row is
        // bound.
        holder.setImageView(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }
}
