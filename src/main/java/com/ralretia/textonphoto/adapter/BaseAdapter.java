package com.ralretia.textonphoto.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base Adapter, extends default RecyclerView.Adapter with some modification to more flexible in control data
 *
 * @param <T> RecyclerView Item Data type
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    Activity mContext;
    List<T> data;
    final LayoutInflater layoutInflater;
    private OnItemSelected onItemSelected;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseAdapter(Activity context, List<T> data) {
        this.mContext = context;
        // The caller's list is kept by reference, not copied. Edits made through this adapter
        // change that list, and outside edits need a notify call.
        this.data = data;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public BaseAdapter(Activity context) {
        this.mContext = context;
        this.data = new ArrayList<>();
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * add all items of data to adapter
     */
    public void addAllData(List<T> data) {
        // Appends and redraws everything. A null argument throws from List.addAll.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * remove item from adapter and notify item change
     */
    public void remove(int position) {
        Log.d("testRemove", position + "");
        // -1 is RecyclerView.NO_POSITION, the value getAdapterPosition returns while a holder is
        // detached. Any other out-of-range index throws from List.remove.
        if (position == -1)
            return;
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * remove item from adapter and notify item change
     */
    public void remove(T item) {
        int position = data.indexOf(item);
        if (position != -1) {
            // Removes the first element equal to item, which is the same index indexOf found
            // above.
            data.remove(item);
            notifyItemRemoved(position);
        }
    }

    /**
     * Return data list
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Add data to adapter position
     */
    public void add(int position, T item) {
        // Duplicates are detected with equals. A repeated item is skipped silently with no notify,
        // and addToFirst and addToLast follow the same rule.
        if (data.contains(item)) { // prevent duplicate case
            return;
        }
        data.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * add data to adapter at first position
     */
    public void addToFirst(T item) {
        add(0, item);
    }

    /**
     * add data to adapter at last position
     */
    public void addToLast(T item) {
        add(data.size(), item);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * set item at position data is updated and notify item change
     *
     * @param position position of item
     * @param item     updated data
     */
    public void set(int position, T item) {
        if (position == -1)
            return;
        data.set(position, item);
        // Notifies the position that was set, even when an equal item sits earlier in the list.
        notifyItemChanged(position);
    }

    /**
     * get item at position
     *
     * @param position position of item
     * @return data
     */
    public T get(int position) {
        // Positions at or past the end return null instead of throwing.
        return position < getItemCount() ? data.get(position) : null;
    }

    /**
     * get first item of data
     *
     * @return first item
     */
    public T first() {
        return getItemCount() > 0 ? data.get(0) : null;
    }

    /**
     * get last item of data
     *
     * @return last item
     */
    public T last() {
        return getItemCount() > 0 ? data.get(getItemCount() - 1) : null;
    }

    /**
     * set item data and notify item change
     *
     * @param item item which need set data
     * @apiNote this function looks up the index of item in data, then replaces the item at that index
     */
    public void set(T item) {
        try {
            // If item is absent, indexOf gives -1 and set throws. The catch then prints the trace
            // and leaves the data unchanged.
            data.set(data.indexOf(item), item);
            notifyItemChanged(data.indexOf(item));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * get item index and update data item or add to data if item not exist
     *
     * @param item item need set data or add to data if it does not exist in the list
     */

    public void setAndNotify(T item) {
        int pos = data.indexOf(item);
        // An absent item is appended, which also notifies the insertion.
        if (pos == -1) { // item not in data
            addToLast(item);
        } else {
            data.set(data.indexOf(item), item);
            notifyItemChanged(pos);
        }
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * get Adapter LayoutInflater
     *
     * @return LayoutInflater object
     */
    public LayoutInflater getLayoutInflater() {
        return this.layoutInflater;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        try {
            if (holder.itemView != null) {
                // Listeners are attached again on each bind, and only while set. The position is
                // read at click time because the bound position goes stale after inserts or
                // removals.
                if (onItemSelected != null)
                    holder.itemView.setOnClickListener(v -> {
                        onItemSelected.onSelected(holder.getAdapterPosition());
                    });

                if (onItemLongClickListener != null)
                    holder.itemView.setOnLongClickListener(v -> {
                        onItemLongClickListener.onItemLongClick(holder.getAdapterPosition());
                        // Returning false leaves the long press unconsumed, so the normal click
                        // can still fire afterwards.
                        return false;
                    });
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
    }

    public void reverseData() {
        // Reverses in place and redraws. An empty list is skipped without a notify.
        if(!data.isEmpty()) {
            Collections.reverse(data);
            notifyDataSetChanged();
        }
    }

    public interface OnItemSelected {
        void onSelected(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
