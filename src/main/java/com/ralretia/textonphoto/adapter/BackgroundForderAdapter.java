/*
 * Lists text entries, usually paths, in a single-choice column where the chosen row gets the
 * resource background and text colors and the others are white with black text. The two highlight
 * colors are resolved once in the constructor from the given Context. A row click calls the
 * Callback with the position and entry, then stores the position in mSelect and rebinds every row
 * so only that row stays highlighted. setListForder swaps in a new set of entries but keeps
 * mSelect unchanged.
 */
package com.ralretia.textonphoto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import java.util.ArrayList;

public class BackgroundForderAdapter extends RecyclerView.Adapter<BackgroundForderAdapter.ViewHolder> {
    private Callback callback;
    /**
     * Defaults to 0, so the first entry is drawn as selected before any click.
     */
    private int mSelect;
    private int mColorBackgroundSelect;
    private int mColorTextSelect;
    /**
     * Returned as-is by getListForder, so a caller that edits it must notify the adapter itself or
     * the shown rows fall out of step.
     */
    private ArrayList<String> mListForder = new ArrayList<>();
    private boolean isClick = true;

    public BackgroundForderAdapter(Context context, ArrayList<String> list, Callback callback) {
        if (list != null && list.size() > 0) {
            mListForder.addAll(list);
        }
        this.callback = callback;
        mColorBackgroundSelect = ContextCompat.getColor(context, R.color.colorItemBackgroundForder);
        mColorTextSelect = ContextCompat.getColor(context, R.color.colorBottomNavigationSelect);

    }

    @NonNull
    @Override
    public BackgroundForderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background_forder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundForderAdapter.ViewHolder holder, int position) {
        holder.bindView(position, mListForder.get(position));
    }

    @Override
    public int getItemCount() {
        return mListForder.size();
    }

    public ArrayList<String> getListForder() {
        return mListForder;
    }

    public void setListForder(ArrayList<String> listForder) {


        // Replaces the contents only when the new list has items; null or empty input keeps the
        // old entries on screen. The selection index is kept, so after a swap from 5 entries to 2
        // with mSelect at 3, no row is highlighted.
        if (listForder != null && listForder.size() > 0) {
            this.mListForder.clear();
            this.mListForder.addAll(listForder);
            notifyDataSetChanged();
        }
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClickItem(int position, String path);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_item_background_forder);
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // The range check rejects NO_POSITION (-1) and any index beyond the current list,
                // which prevents get from throwing.
                if (callback != null && position >= 0 && position < mListForder.size()) {
                    callback.onClickItem(position, mListForder.get(position));
                    // Called on the click thread right after the callback, so this is the same
                    // index as position unless the callback changed the adapter's data.
                    mSelect = getAdapterPosition();
                    notifyDataSetChanged();

                }
            });
        }

        public void bindView(int position, String path) {
            mTextView.setText(path);
            // Both branches set background and text color, so a recycled row that was highlighted
            // before is reset when it binds to another index.
            if (mSelect == position) {
                mTextView.setBackgroundColor(mColorBackgroundSelect);
                mTextView.setTextColor(mColorTextSelect);
            } else {
                mTextView.setBackgroundColor(Color.WHITE);
                mTextView.setTextColor(Color.BLACK);
            }
        }
    }
}
