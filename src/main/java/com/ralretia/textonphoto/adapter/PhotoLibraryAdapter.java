/*
 * Lists saved photos in a grid that mixes image rows and ad rows, choosing the type from whether
 * an item's photo string is empty. Image rows load the photo at 300 by 300 through Glide using the
 * BaseAdapter's Activity and report a tap with position and path. Ad rows only ask the Callback to
 * load ads and signal failures. addAllDataImage appends through BaseAdapter and then reverses the
 * whole list.
 */
package com.ralretia.textonphoto.adapter;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretia.textonphoto.model.PhotoLibrary;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import java.util.List;

public class PhotoLibraryAdapter extends BaseAdapter<PhotoLibrary, RecyclerView.ViewHolder> {
    private Callback callback;
    private Activity activity;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ADS = 1;
    private static final String spaceNameAds = "ADS_MY_WORK";

    public PhotoLibraryAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Does not call the BaseAdapter version, so listeners given through setOnItemSelected or
        // setOnItemLongClickListener are never attached here.
        if (holder instanceof PhotolibraryViewHoder) {
            ((PhotolibraryViewHoder) holder).bindData(data.get(position));
        } else if (holder instanceof AdsViewHolder) {
            ((AdsViewHolder) holder).bind();
        }


    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty photo string makes the row an ad slot, so such items act as placeholders
        // inside the data list.
        if (data.get(position).getPhotoLibrary() != null && !data.get(position).getPhotoLibrary().isEmpty())
            return TYPE_ITEM;
        else
            return TYPE_ADS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_background_image, parent, false);
            return new PhotolibraryViewHoder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_background, parent, false);
            return new AdsViewHolder(view);
        }
    }

    public class PhotolibraryViewHoder extends BaseViewHolder<PhotoLibrary> {

        ImageView imgPhotoLibrary;

        public PhotolibraryViewHoder(@NonNull View itemView) {
            super(itemView);
            imgPhotoLibrary = itemView.findViewById(R.id.img_item_template_background_image);
            // The loading indicator in the image row layout is hidden once when the holder is
            // built and never shown again here.
            itemView.findViewById(R.id.test_loading).setVisibility(View.GONE);
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (callback != null && position != RecyclerView.NO_POSITION) {
                    callback.onItemClick(position, data.get(position).getPhotoLibrary());
                }
            });
        }

        @Override
        public void bindData(@NonNull PhotoLibrary item) {
            // Items reaching this holder have a non-empty photo string, because getItemViewType
            // sends null or empty ones to the ad type; strings with a scheme separator are parsed
            // into a Uri first.
            if (item.getPhotoLibrary().contains("//")) {
                Log.i("bvfvfvfvbfvfvfvfvfvf", "vao1"+item.getPhotoLibrary());
                Glide.with(mContext)
                        .load(Uri.parse(item.getPhotoLibrary()))
                        .override(300, 300)
                        .into(imgPhotoLibrary);
            } else {
                Log.i("bvfvfvfvbfvfvfvfvfvf", "vao2");
                Glide.with(mContext)
                        .load(item.getPhotoLibrary())
                        .override(300, 300)
                        .into(imgPhotoLibrary);
            }
        }
    }

    public class AdsViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutAds;
        /**
         * Per holder, so each recycled ad view keeps its own flag across binds.
         */
        private boolean isLoadingAds = false;

        public AdsViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutAds = itemView.findViewById(com.ralretia.ads.R.id.layout_ads);
        }

        /**
         * Trace for one holder with a callback set: the first bind calls loadAds and sets the
         * flag; each later bind calls loadAds, sees the flag, calls loadFail, clears it and sets
         * it again. With no callback the flag still becomes true but nothing is called.
         */
        public void bind() {
            if (activity != null) {
                if (callback != null) {
                    callback.loadAds();
                }

                if (isLoadingAds) {
                    if (callback != null) {
                        isLoadingAds = false;
                        callback.loadFail();
                    }
                }
                isLoadingAds = true;
            }

        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public interface Callback {

        void loadAds();

        void onItemClick(int position, String path);

        void loadFail();

        void loadSuccess();
    }

    /**
     * Reversal covers the whole list, not only the new items: existing [A] plus [B, C] becomes [A,
     * B, C] and then [C, B, A].
     */
    public void addAllDataImage(List<PhotoLibrary> data) {
        addAllData(data);
        reverseData();
    }

}
