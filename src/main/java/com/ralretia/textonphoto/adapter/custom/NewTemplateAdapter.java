/*
 * Fills item_new_template rows with images that Glide loads from string paths, and passes the
 * tapped position and its path to CallBack. The list starts from the optional constructor argument
 * and only grows through addAllItem, which appends and refreshes the whole list.
 */
package com.ralretia.textonphoto.adapter.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import java.util.ArrayList;

public class NewTemplateAdapter extends RecyclerView.Adapter<NewTemplateAdapter.ViewHoder> {
    /**
     * Never reassigned or cleared; each change is an append.
     */
    private final ArrayList<String> mListImage = new ArrayList<>();
    private Context mContext;
    private CallBack mCallBack;

    public NewTemplateAdapter(CallBack callBack) {
        mCallBack = callBack;
    }

    public NewTemplateAdapter(CallBack callBack, ArrayList<String> listImage) {
        mCallBack = callBack;
        if (listImage != null) {
            mListImage.addAll(listImage);
        }
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The assignment inside the call records the context that binHoder later gives to Glide.
        View view = LayoutInflater.from(mContext = parent.getContext()).inflate(R.layout.item_new_template, parent, false);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(ViewHoder hoder, int position) {
        hoder.binHoder(mListImage.get(position));
    }

    @Override
    public int getItemCount() {
        return mListImage.size();
    }

    public void addAllItem(ArrayList<String> listImage) {
        // Appends the whole list at once, so one notifyDataSetChanged covers every new path; null
        // or empty input is ignored.
        if (listImage != null && listImage.size() > 0) {
            mListImage.addAll(listImage);
            notifyDataSetChanged();
        }
    }

    public interface CallBack {
        void clickItem(int position, String imagePathh);
    }

    class ViewHoder extends RecyclerView.ViewHolder {
        private ImageView mImage;

        private void binHoder(String imagePath) {
            Glide.with(mContext).load(imagePath).into(mImage);
        }

        ViewHoder(View view) {
            super(view);
            mImage = view.findViewById(R.id.img_new_template);
            mImage.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Skips taps on holders without a bound position, where getAdapterPosition gives
                // NO_POSITION (-1).
                if (mCallBack != null && position != RecyclerView.NO_POSITION) {
                    mCallBack.clickItem(position, mListImage.get(position));
                }
            });
        }
    }
}
