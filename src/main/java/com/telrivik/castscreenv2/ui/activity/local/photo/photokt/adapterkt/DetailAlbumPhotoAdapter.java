/*
 * Shows a grid of photos with a native ad row mixed in. The caller passes its own list through
 * setData, and setNativeAds then inserts a NativeAdsItem into that same list and reports the
 * insert. getItemViewType tells the rows apart by their class, so the bind step either loads a
 * photo with Glide or gives an ad to the ad view. A tap on a photo reports the photo and its
 * adapter position to the listener.
 */
package com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivik.castscreenv2.R;
import com.telrivik.castscreenv2.databinding.ItemDetailAlbumPhotoBinding;
import com.telrivik.castscreenv2.ui.utils.OnClickListener;
import com.melrovik.libads.NativeAdsLargeViewHome;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nekosoft.castscreen.data.entity.ModelImage;

import java.util.ArrayList;

/**
 * Photo grid: ModelImage rows are view type 0, anything else (the one native ad row) type 1.
 */
public class DetailAlbumPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final OnClickListener<ModelImage> onClickItemListener;
    /**
     * The caller's own list, so the ad row inserted here shows in it too.
     */
    private ArrayList<Object> data;
    /**
     * Only the getter reads this field, because each ad row takes its ad from its own
     * NativeAdsItem.
     */
    private NativeAd nativeAds;

    public DetailAlbumPhotoAdapter(Context context, OnClickListener<ModelImage> onClickItemListener) {
        this.context = context;
        this.onClickItemListener = onClickItemListener;
    }

    public ArrayList<Object> getData() {
        return data;
    }

    public void setData(ArrayList<Object> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public NativeAd getNativeAds() {
        return nativeAds;
    }

    /**
     * Inserts the ad row once: at index 3, or at 0 when fewer than 3 photos are listed.
     */
    public void setNativeAds(NativeAd nativeAd) {
        nativeAds = nativeAd;
        // This scan makes any later call leave the list as it is, although the field above still
        // takes the new ad.
        for (Object item : data) {
            if (item instanceof NativeAdsItem) return;
        }
        // With exactly 3 photos the ad goes in at index 3, which is the end of the list.
        int position = data.size() < 3 ? 0 : 3;
        data.add(position, new NativeAdsItem(1, nativeAd));
        // Only the rows from the insert point onward shift, with no full refresh.
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a ModelImage counts as an ad row and gets the small ad layout.
        return data.get(position) instanceof ModelImage ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = viewType == 0
                ? ItemDetailAlbumPhotoBinding.inflate(inflater, parent, false).getRoot()
                : inflater.inflate(R.layout.item_ads_small, parent, false);
        // This is a bare anonymous holder, so views are looked up again at bind time: by id for
        // the ad and through the binding for the photo.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = data.get(position);
        if (item instanceof NativeAdsItem) {
            // The small ad layout has to hold a NativeAdsLargeViewHome with this id, and its
            // shimmer is turned off before the ad is set.
            NativeAdsLargeViewHome adView = holder.itemView.findViewById(R.id.nativeAdSmallView);
            adView.showShimmer(false);
            adView.setNativeAd(((NativeAdsItem) item).nativeAd);
        } else if (item instanceof ModelImage) {
            ModelImage image = (ModelImage) item;
            // Glide loads the image from the file path into the view found by rebinding the row's
            // root.
            Glide.with(context).load(image.getPath())
                    .into(ItemDetailAlbumPhotoBinding.bind(holder.itemView).imvDetailAlbumPhoto);
            // The adapter position at tap time, ad row included.
            holder.itemView.setOnClickListener(v -> onClickItemListener.onClickItem(image, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // Until setData is called the list is null, so the grid shows no rows.
        return data == null ? 0 : data.size();
    }
}
