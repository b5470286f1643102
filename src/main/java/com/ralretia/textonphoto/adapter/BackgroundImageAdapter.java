/*
 * Shows image paths as 300 by 300 center-cropped thumbnails loaded through Picasso. A tap sends
 * the position and path to the Callback; a long press marks the file at that path readable and
 * consumes the event, so no tap follows it. setListPath replaces the list only when given items,
 * and getListPath hands back the live list. The context field is taken from the parent in
 * onCreateViewHolder.
 */
package com.ralretia.textonphoto.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import java.io.File;
import java.util.ArrayList;

public class BackgroundImageAdapter extends RecyclerView.Adapter<BackgroundImageAdapter.ViewHolde> {
    private Callback mCallback;
    /**
     * The adapter's own copy, filled from the constructor argument and replaced by setListPath, so
     * it never shares structure with the caller's list.
     */
    private final ArrayList<String> mListPath = new ArrayList<>();
    private Context context;

    public BackgroundImageAdapter(ArrayList<String> list, Callback callback) {
        if (list != null && list.size() > 0) {
            mListPath.addAll(list);
        }
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public BackgroundImageAdapter.ViewHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View item = LayoutInflater.from(context).inflate(R.layout.item_background_image,parent,false);
        return new ViewHolde(item);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundImageAdapter.ViewHolde holder, int position) {
        holder.bindView(position, mListPath.get(position));
    }

    @Override
    public int getItemCount() {
        return mListPath.size();
    }

    public ArrayList<String> getListPath() {
        return mListPath;
    }

    public void setListPath(ArrayList<String> listPath) {
        // Logs the incoming size, 0 for null, before the size check decides whether anything
        // changes.
        Log.d("kq10", (listPath != null ? listPath.size() : 0) + " zzz");
        // Null or empty input keeps the current thumbnails; a non-empty list clears and refills,
        // so [A, B] replaced by [C] becomes [C].
        if (listPath != null && listPath.size() > 0) {
            this.mListPath.clear();
            this.mListPath.addAll(listPath);
            notifyDataSetChanged();
        }
    }

    public Callback getCallback() {
        return mCallback;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {
        void onClickItem(int position, String path);
    }

    class ViewHolde extends RecyclerView.ViewHolder {
        private final RoundedImageView imageView;

        ViewHolde(View view) {
            super(view);
            imageView = view.findViewById(R.id.img_item_bacground_image);
            view.setOnClickListener(view1 -> {
                int position = getAdapterPosition();
                // NO_POSITION (-1) is filtered so the list is never indexed with it while a row is
                // detached or animating out.
                if (mCallback != null && position != RecyclerView.NO_POSITION) {
                    mCallback.onClickItem(position, mListPath.get(position));
                }
            });
            view.setOnLongClickListener(view1 -> {
                int position = getAdapterPosition();
                // Returning true even here still consumes the long press, so no click is delivered
                // for it.
                if (position == RecyclerView.NO_POSITION) return true;
                String path = mListPath.get(position);
                Log.d("TestPath", path);
                File file = new File(path);
                // The boolean result of setReadable is ignored; the long press returns true
                // whether or not the permission change worked.
                file.setReadable(true);
                return true;
            });
        }


        void bindView(int position, String path) {
            // A null path skips loading entirely, so the image view keeps whatever it last showed.
            if (path != null) {
                if (path.contains("//")) {
                    Log.i("bvfvfvfvbfvfvfvfvfvf", "vao1");
                    Picasso.get().load(Uri.parse(path)).resize(300, 300).centerCrop().into(imageView);
                } else {
                    Log.i("bvfvfvfvbfvfvfvfvfvf", "vao2");
                    Picasso.get().load(path).resize(300, 300).centerCrop().into(imageView);
                }
            }

        }
    }
}
