/*
 * Shows an Android menu resource as a horizontal RecyclerView strip and highlights one selected
 * position. The constructor sets a horizontal LinearLayoutManager and the adapter, then starts
 * LoadMenu, which inflates the menu in the background and assigns the shared menu field on the
 * main thread. Until then menu is null and the strip shows nothing. A tap updates select, forwards
 * the MenuItem to the Callback, and redraws every row.
 */
package com.ralretia.textonphoto.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

public class HorizontalScrollMenu {
    private static final String TAG = "HorizontalScrollMenu";
    /**
     * The unselected and selected colors; each is applied to the title text and also tints the
     * icon.
     */
    private int defaultColor = Color.WHITE;
    private int selectColor = Color.parseColor("#9FDC4B");
    private int menuId;
    private Menu menu;
    private Context context;
    private Callback callback;
    private RecyclerView mRecyclerView;
    /**
     * Adapter position of the highlighted item. It starts at 0, so the first item is highlighted
     * once the menu loads, and each tap sets it.
     */
    private int select = 0;
    private ScrollMenuAdapter mScrollMenuAdapter;

    public HorizontalScrollMenu(RecyclerView recyclerView, Context context, int menuId, Callback callback) {
        Log.d(TAG, "HorizontalScrollMenu: " + 1 + System.currentTimeMillis());
        this.callback = callback;
        this.mRecyclerView = recyclerView;
        this.context = context;
        this.menuId = menuId;

        mScrollMenuAdapter = new ScrollMenuAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mScrollMenuAdapter);
        // The constructor returns before the menu exists, so scroll and the adapter see a null
        // menu until onPostExecute runs.
        new LoadMenu().execute();
        Log.d(TAG, "HorizontalScrollMenu: " + 1 + System.currentTimeMillis());
    }

    public int getSelect() {
        return select;
    }

    /**
     * Only stores the index; call notifiData afterwards for the highlight to move on screen.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    public void notifiData() {
        mScrollMenuAdapter.notifyDataSetChanged();
    }

    public interface Callback {
        void itemClick(MenuItem item);
    }

    public void scroll(int i) {
        // Calls made before the menu loads are ignored, and so are positions past the end:
        // scroll(5) on a four-item menu does nothing.
        if (menu == null) return;
        if (menu.size() > i)
            mRecyclerView.smoothScrollToPosition(i);
    }


    public class ScrollMenuAdapter extends RecyclerView.Adapter<ScrollMenuAdapter.ViewHolder> {



        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view;


            if (viewType == 1) {
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_horizontal_menu, viewGroup, false);
            } else {
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_horizontal_menu_2, viewGroup, false);
            }

            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // menu is never null here, because getItemCount reports 0 until the menu loads.
            viewHolder.bindView(menu.getItem(i), i);
        }

        @Override
        public int getItemCount() {
            if (menu != null) {
                return menu.size();
            }
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView textView;
            private TextView tvNew;
            private ImageView imageView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvNew = itemView.findViewById(R.id.tv_item_horizontal_menu_new);
                textView = itemView.findViewById(R.id.tv_item_horizontal_menu);
                imageView = itemView.findViewById(R.id.img_item_horizontal_menu);
                itemView.setOnClickListener(v -> {
                    // getAdapterPosition returns -1 while the list is changing. select still
                    // stores that value, but the range check keeps such a tap from reaching the
                    // callback or getItem.
                    select = getAdapterPosition();
                    if (callback != null && select >= 0 && select < menu.size())
                        callback.itemClick(menu.getItem(getAdapterPosition()));
                    // A full refresh is needed because both the old and the new highlighted rows
                    // must be rebound.
                    notifyDataSetChanged();
                });
            }

            void bindView(MenuItem item, int position) {
                Log.e(TAG, "bindView: " + select);
                textView.setText(item.getTitle());
                imageView.setImageDrawable(item.getIcon());
                // The "new" label shows only when the item is checked in the menu resource and the
                // Hawk flag showNew3 is true; the flag defaults to true when unset. Otherwise the
                // label is hidden, including on recycled rows.
                if (item.isChecked()) {
                    if (Hawk.get("showNew3", true)){
                        // Show
                        tvNew.setVisibility(View.VISIBLE);
                    }else {
                        // hide
                        tvNew.setVisibility(View.GONE);
                    }
                }else {
                    tvNew.setVisibility(View.GONE);
                }
                // Both branches set colors, so a recycled view never keeps another row's
                // highlight.
                if (position == select) {
                    textView.setTextColor(selectColor);
                    imageView.setColorFilter(selectColor);
                } else {
                    textView.setTextColor(defaultColor);
                    imageView.setColorFilter(defaultColor);
                }
            }
        }
    }

    class LoadMenu extends AsyncTask<Void, Void, Menu> {
        @SuppressLint("RestrictedApi")
        @Override
        protected Menu doInBackground(Void... voids) {
            // The menu is built in a local here on the worker thread. The shared field is assigned
            // on the main thread in onPostExecute, before the refresh there.
            Menu loaded = new MenuBuilder(context);
            new MenuInflater(context).inflate(menuId, loaded);
            return loaded;
        }

        @Override
        protected void onPostExecute(Menu menu) {
            super.onPostExecute(menu);
            Log.e(TAG, "onPostExecute: ");
            // The parameter shadows the field, so the field is assigned explicitly. This refresh
            // makes the items appear.
            HorizontalScrollMenu.this.menu = menu;
            mScrollMenuAdapter.notifyDataSetChanged();
        }
    }
}
