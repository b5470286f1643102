/*
 * Shows a grid of image URLs loaded with Glide, where tapping a cell passes its URL to
 * ChooseImageCallback. The adapter keeps the list reference it was given rather than copying it.
 * addToList adds to that list, and setList swaps in another list, each then rebinding every cell.
 * The cell layout is passed in and must contain img_item_gridview.
 */
package com.ralretia.textonphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretia.textonphoto.callback.ChooseImageCallback;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import java.util.ArrayList;

public class PhotoOnlineImageAdapter extends RecyclerView.Adapter<PhotoOnlineImageAdapter.ViewHolder> {

    private ArrayList<String> imgUrls;
    private Context context;
    private ChooseImageCallback callback;
    private int layout;
    private boolean isColorInterger;

    public PhotoOnlineImageAdapter(boolean isColorInterger, ArrayList<String> imgUrls, int layout, Context context, ChooseImageCallback callback) {
        this.imgUrls = imgUrls;
        this.context = context;
        this.callback = callback;
        this.layout = layout;
        this.isColorInterger = isColorInterger;
    }

    public void addToList(String item) {
        // Adds to the list passed in at construction or through setList, so the caller's list
        // grows too.
        this.imgUrls.add(item);
        notifyDataSetChanged();
    }

    public void setList(ArrayList<String> list) {
        // Keeps the new reference itself; a null list would fail at the next getItemCount.
        this.imgUrls = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(imgUrls.get(position)).into(holder.image);
        // position is fixed when the row binds, and callback is used without a check, so it must
        // be non-null before any tap.
        holder.itemView.setOnClickListener(view -> {
            callback.onImageSelected(imgUrls.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return imgUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_item_gridview);
        }
    }
}
