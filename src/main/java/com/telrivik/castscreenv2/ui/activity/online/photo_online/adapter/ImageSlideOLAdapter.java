/*
 * Displays a list of photo records in a RecyclerView, one image per row, loaded with Glide from
 * each record's large image URL. The list is given after construction through setItems, which
 * redraws every row; until then the adapter reports zero items. Each view holder looks up its
 * image view once, and each bind starts a new Glide load into it.
 */
package com.telrivik.castscreenv2.ui.activity.online.photo_online.adapter;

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
import com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto.Datum;

import java.util.List;

public class ImageSlideOLAdapter extends RecyclerView.Adapter<ImageSlideOLAdapter.ImageSlider1_ViewHolder> {
    private Context context;
    private List<Datum> items;

    public ImageSlideOLAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Passing null makes getItemCount return
     * 0.
     */
    public void setItems(final List<Datum> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageSlider1_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageSlider1_ViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.layout_item_queue_images,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ImageSlider1_ViewHolder holder, int position) {
        // Assumes setItems was called with a non-null list, because RecyclerView only binds
        // positions below getItemCount.
        holder.setImageView(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ImageSlider1_ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView imageView;

        ImageSlider1_ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ic_image);
        }

        void setImageView(Datum entry) {
            // centerCrop fills the image view and trims the overflow. PREFER_RGB_565 decodes at 2
            // bytes per pixel instead of 4, which gives up alpha to save memory.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .format(DecodeFormat.PREFER_RGB_565);
            // applyDefaultRequestOptions sets the defaults of the request manager returned for
            // this context, not only of this load. thumbnail(0.4f) first shows a copy at 40% of
            // the full size while the large image loads.
            Glide.with(context)
                    .applyDefaultRequestOptions(requestOptions)
                    .load(entry.getAttributes().getImage().getLarge())
                    .thumbnail(0.4f)
                    .into(imageView);
        }
    }
}
