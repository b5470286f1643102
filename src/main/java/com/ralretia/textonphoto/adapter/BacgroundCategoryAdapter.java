/*
 * Shows category names as a row of selectable chips, with one position highlighted by a select
 * background and white text and every other row drawn with the no-select background and color. A
 * row click reports the position and Category to the Callback, then moves the highlight there and
 * rebinds all rows. setSelect moves the highlight without calling back. The two text colors are
 * read in onCreateViewHolder, so they are set before any bindView reads them.
 */
package com.ralretia.textonphoto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.textonphoto.model.Category;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import java.util.ArrayList;

public class BacgroundCategoryAdapter extends RecyclerView.Adapter<BacgroundCategoryAdapter.ViewHolder> {
    private Callback callback;
    /**
     * Starts at 0, so the first row is highlighted until a click or setSelect changes it. The
     * value is only compared with bound positions and never checked against the list size.
     */
    private int select = 0;
    private final ArrayList<Category> mListItem = new ArrayList<>();
    private int colorSelect = 0;
    private int colorNoSelect = 0;

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show here. A null or empty list leaves the adapter empty.
     */
    public BacgroundCategoryAdapter(ArrayList<Category> list, Callback callback) {
        if (list != null && list.size() > 0) {
            mListItem.addAll(list);
        }
        this.callback = callback;
    }

    @NonNull
    @Override
    public BacgroundCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_bacground_category, parent, false);
        // Resolved again for every new holder; the values are the same each time, and because
        // binding only follows creation they are never still 0 when read.
        colorSelect = ContextCompat.getColor(parent.getContext(), R.color.white);
        colorNoSelect = ContextCompat.getColor(parent.getContext(), R.color.colorTemplateCategoryTextNoSelect);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BacgroundCategoryAdapter.ViewHolder holder, int position) {
        holder.bindView(mListItem.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mListItem.size();
    }

    /**
     * Appends rather than replaces: an adapter holding [C] given [A, B] ends as [C, A, B]. Null or
     * empty input does nothing and skips the refresh.
     */
    public void setListCategoy(ArrayList<Category> list) {
        if (list != null && list.size() > 0) {
            mListItem.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout bacground;
        private TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bacground = itemView.findViewById(R.id.background_template_category);
            textView = itemView.findViewById(R.id.tv_template_category);
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // getAdapterPosition gives NO_POSITION while a row is being removed or not yet
                // laid out, and indexing the list with it would throw.
                if (callback != null && position != RecyclerView.NO_POSITION) {
                    callback.onClickItem(position, mListItem.get(position));
                    // The callback runs before select changes, so it still sees the old selection;
                    // notifyDataSetChanged rebinds every row, which clears the old highlight as
                    // well as drawing the new one.
                    select = position;
                    notifyDataSetChanged();
                }
            });
        }

        public void bindView(Category category, int position) {
            textView.setText(category.getCateName());
            if (position == select) {
                bacground.setBackgroundResource(R.drawable.background_category_select);
                textView.setTextColor(colorSelect);
            } else {
                bacground.setBackgroundResource(R.drawable.background_category_no_select);
                textView.setTextColor(colorNoSelect);
            }
        }
    }

    public interface Callback {
        void onClickItem(int position, Category path);
    }
}
