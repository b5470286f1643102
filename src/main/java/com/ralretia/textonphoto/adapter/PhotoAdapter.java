/*
 * Fills a grid from a list of plain objects that are either color ints, painted as the image
 * view's background, or image sources handed to Glide, as chosen by isColorInterger for the whole
 * list. A tap passes the bound object to ChooseImageCallback. The list is held by reference, so
 * the caller's later edits show after it notifies.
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

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private ArrayList<Object> imgUrls;
    private Context context;
    private ChooseImageCallback callback;
    /**
     * Layout resource inflated for every cell; it must contain the img_item_gridview image view.
     */
    private int layout;
    private boolean isColorInterger;

    public PhotoAdapter(boolean isColorInterger,ArrayList<Object> imgUrls, int layout, Context context, ChooseImageCallback callback) {
        this.imgUrls = imgUrls;
        this.context = context;
        this.callback = callback;
        this.layout = layout;
        this.isColorInterger = isColorInterger;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(isColorInterger) {
            // Requires each element to be a boxed Integer in color mode; any other type fails the
            // cast when the row binds.
            holder.image.setBackgroundColor((int)imgUrls.get(position));
        }
        else {
            Glide.with(context).load(imgUrls.get(position)).into(holder.image);
        }
        // The lambda captures position at bind time, so it stays correct only while rows are
        // rebound after changes. The callback must be set, since it is called without a check.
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
